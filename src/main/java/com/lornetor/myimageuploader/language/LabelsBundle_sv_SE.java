/*
 * Holds the same Swedish strings for the Sweden variant; a sv_SE locale finds this bundle before
 * LabelsBundle_sv, so its entries shadow that parent and any key missing here falls through to it.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_sv_SE extends ListResourceBundle {
    /**
     * Mirrors the sv table row for row, so each key gives the same text whichever bundle answers;
     * a text changed only here would differ for sv_SE users.
     */
    static final Object[][] contents = new Object[][]{{"bytes_sent", "Bytes skickade"},
            {"cancel", "Avbryt"},
            {"check_all", "markera alla"},
            {"creating_thumbnails", "Skapar miniatyrer"},
            {"error_occurred", "Fel uppstod."},
            {"file", "Fil"},
            {"files", "Filer"},
            {"last_modified", "Senast ändrad"},
            {"max_files", "Du kan ladda upp som mest <max_files> filer. Vänligen välj färre filer."},
            {"message", "Meddelande"},
            {"next", "nästa"},
            {"of", "av"},
            {"previous", "föregående"},
            {"progress", "Förlopp"},
            {"resizing", "Ändrar bildstorlekar"},
            {"show_all_selected", "Visa alla valda"},
            {"show_image", "visa bild"},
            {"show_thumbnails", "visa miniatyrer"},
            {"size", "Storlek"},
            {"status", "Status"},
            {"time_left", "Återstående tid"},
            {"total", "Valda filer: <no_files> | Total storlek: <no_bytes>"},
            {"uncheck_all", "avmarkera alla"},
            {"upload", "Ladda upp"},
            {"upload_completed", "Uppladdning slutförd"},
            {"uploading", "Laddar upp"},
            {"user_not_authenticated", "Användaren är inte autensierad."},};

    /**
     * Returns the static table directly, not a copy.
     */
    public Object[][] getContents() {
        return contents;
    }
}
