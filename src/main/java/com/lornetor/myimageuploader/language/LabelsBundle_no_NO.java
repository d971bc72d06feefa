/*
 * Supplies the same Norwegian label texts for the no_NO locale. Resource-bundle lookup tries the
 * most specific suffix first, so a no_NO request is answered from this class. It falls back to the
 * _no bundle only for a key missing here, and no key is missing.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_no_NO extends ListResourceBundle {    
    
    /**
     * Keys match the _no table one for one, so any change to a text must be made in both tables or
     * the two locales will show different wording.
     */
    static final Object[][] contents = new Object[][]{
        {"bytes_sent", "Bytes sendt"},
        {"cancel", "Avbryt"},
        {"check_all", "velg alle"},
        {"creating_thumbnails", "Oppretter miniatybilder"},
        {"error_occurred", "Feil oppstod."},
        {"file", "Fil"},
        {"files", "Filer"},
        {"last_modified", "Sist endret"},
        {"max_files", "Du kan maksimalt laste opp <max_files> filer. Vennligst reduser antall valgte filer."},
        {"message", "Melding"},
        {"next", "neste"},
        {"of", "av"},
        {"previous", "forrige"},
        {"progress", "Fremdrift"},
        {"resizing", "Endrer bildestørrelse"},
        {"show_all_selected", "Vis alle valgte"},
        {"show_image", "vis bilde"},
        {"show_thumbnails", "vis miniatyrbilde"},
        {"size", "Størrelse"},
        {"status", "Status"},
        {"time_left", "Tid igjen"},
        {"total", "Valgte filer: <no_files> | Total størrelse: <no_bytes>"},
        {"uncheck_all", "fjern alle markeringer"},
        {"upload", "Last opp"},
        {"upload_completed", "Opplasting fullført"},
        {"uploading", "Laster opp"},
        {"user_not_authenticated", "Bruker er ikke autentisert."}
    };

    @Override
    public Object[][] getContents() {
        return contents;
    }
}
