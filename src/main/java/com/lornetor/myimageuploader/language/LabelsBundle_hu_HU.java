/*
 * Hungarian (Hungary) labels with the same keys and texts as the hu bundle. A hu_HU locale
 * therefore finds every key here without falling back to its hu parent.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_hu_HU extends ListResourceBundle {

  /**
   * Any change to a key or text here must also be made in the hu bundle. Otherwise hu and hu_HU
   * users will see different labels, because hu_HU never needs its parent for these keys.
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
   * Returns the shared static table, so every instance of this bundle exposes the same rows.
   */
  public Object [][] getContents() {
    return contents;
  }
}
