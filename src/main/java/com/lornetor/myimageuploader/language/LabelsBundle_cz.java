/*
 * Czech UI labels as a standard Java resource bundle, found through ResourceBundle.getBundle for a
 * locale whose language is "cz". The base ListResourceBundle calls getContents once, on first
 * lookup, and builds its key table from the returned pairs.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_cz extends ListResourceBundle {
    /**
     * Each row is a key and its text; keys and values must be non-null. Tokens such as <no_files>
     * and <max_files> are kept as written.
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
        // Returns the shared static array itself, not a copy.
        return contents;
    }  
}
