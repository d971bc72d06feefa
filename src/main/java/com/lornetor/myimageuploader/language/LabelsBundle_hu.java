/*
 * Hungarian-language labels for the uploader's interface, served through Java's ResourceBundle
 * lookup under the base name LabelsBundle for the hu locale. Each entry pairs a key with its
 * translated text, and ListResourceBundle builds its lookup table from getContents.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_hu extends ListResourceBundle {

  /**
   * Each row is {key, text}, and the keys are in alphabetical order. Tokens such as <max_files>,
   * <no_files> and <no_bytes> are returned exactly as written, so whoever reads the string must
   * replace them. A null key or value makes ListResourceBundle throw NullPointerException when it
   * loads the table.
   */
  static final Object[][] contents = {

                        {"bytes_sent", "Küldött bájtok"},
                        {"cancel", "Mégsem"},
                        {"check_all", "Összes kiválasztása"},
			{"creating_thumbnails", "Miniatűrök létrehozása"},
                        {"error_occurred", "Hiba történt."},
                        {"file", "Fájl"},
                        {"files", "Fájlok"},
                        {"last_modified", "Utolsó módosítás"},
                        {"max_files", "A maximum feltölthető fájlok száma <max_files>. Csökkentse a kiválasztott fájlok számát."},
                        {"message", "Üzenet"},
                        {"next", "következő"},
                        {"of", "/"},
                        {"previous", "előző"},
                        {"progress", "Folyamat"},
			{"resizing", "Képek átméretezése"},
                        {"show_all_selected", "Összes kiválasztott mutatása"},
                        {"show_image", "kép mutatása"},
			{"show_thumbnails", "miniatűrök mutatása"},
		        {"size", "Méret"},
    		        {"status", "Állapot"},
                        {"time_left", "Hátralévő idő"},
    			{"total", "Kiválasztott fájlok: <no_files> | Méret: <no_bytes>"},
			{"uncheck_all", "összes kijelölés megszűntetése"},
                        {"upload", "Feltöltés"},
                        {"upload_completed", "Feltöltés befejezve"},
			{"uploading", "Feltöltés folyamatban"},
                        {"user_not_authenticated", "A felhasználó nincs hitelesítve."}

  };
  
  /**
   * ListResourceBundle calls this when it first needs a key and keeps the entries in its own map.
   */
  public Object [][] getContents() {
    return contents;
  }
}
