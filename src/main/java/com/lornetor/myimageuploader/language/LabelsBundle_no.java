/*
 * Supplies Norwegian user-interface label texts as a list resource bundle: the JDK resource-bundle
 * lookup chooses this class by its _no name suffix, calls getContents and answers key lookups from
 * the pairs returned. Other locale bundles use the same keys, so a key renamed here must be
 * renamed in each of them.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_no extends ListResourceBundle {    
    
    /**
     * Each row is a {key, text} pair, and a null in either slot makes ListResourceBundle throw
     * while it builds its table. Tokens such as <max_files> stay literal here, because this bundle
     * does no substitution.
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
