/*
 * Same Czech labels as the language-only "cz" bundle, picked first for a locale with language "cz"
 * and country "CZ". For such a locale getBundle makes the language-only bundle its parent, which
 * answers any key missing here.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_cz_CZ extends ListResourceBundle {
    /**
     * Every key here also appears in the parent bundle, so this table alone decides the text for
     * that locale.
     */
    static final Object[][] contents = {
        {"error_occurred", "Nastala chyba."},
        {"upload", "Nahrání"},
        {"creating_thumbnails", "Vytváření náhledů"},       
        {"resizing", "Změna velikosti obrázků"},
        {"file", "Soubor"},
        {"files", "Soubory"},
        {"last_modified", "Poslední modifikace"},
        {"size", "Velikost"},
        {"uncheck_all", "zrušit výběr"},
        {"check_all", "vybrat všechno"},        
        {"show_all_selected", "Ukázat všechny vybrané"},
        {"show_image", "ukázat obrázek"},
        {"show_thumbnails", "ukázat náhledy"},
        {"of", "z"},
        {"next", "další"},
        {"previous", "předchozí"},
        {"total", "Vybrané soubory: <no_files> | Velikost <no_bytes>"},
        {"user_not_authenticated", "Uživatel neověřen."},
        {"max_files", "Můžete nahrát maximálně <max_files> soubory. Prosím, znižte počet vybraných souborů."},
        {"upload_completed", "Nahrávání ukončeno"},
        {"uploading", "Nahrává se"},
        {"cancel", "Storno"},
        {"bytes_sent", "Bytů posláno"},
        {"progress", "Stav"},
        {"status", "Stav"},
        {"time_left", "Zbývající čas"},
        {"message", "Zpráva"}
    };
    
    @Override
    public Object[][] getContents() {
        // The same array is returned on every call.
        return contents;
    }  
}
