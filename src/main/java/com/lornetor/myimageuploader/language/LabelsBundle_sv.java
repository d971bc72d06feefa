/*
 * Supplies Swedish UI strings for the uploader as key/value pairs that ResourceBundle lookups
 * under the LabelsBundle base name return for a Swedish locale, with unknown keys falling back to
 * the base bundle.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_sv extends ListResourceBundle {
    /**
     * Each row is a key and its text; tokens such as <max_files> and <no_bytes> stay literal here,
     * so whoever reads the string must replace them with real values.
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
     * Returns the shared static array itself, which the bundle reads once into its lookup table.
     */
    public Object[][] getContents() {
        return contents;
    }
}
