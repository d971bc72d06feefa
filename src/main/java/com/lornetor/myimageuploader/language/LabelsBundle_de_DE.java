/*
 * Holds German labels for the de_DE locale, with the same keys and texts as LabelsBundle_de.
 * ResourceBundle lookup tries the language-and-country class before the language-only one, so a
 * de_DE request resolves here first, with LabelsBundle_de as parent for any key absent here.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_de_DE extends ListResourceBundle {

    /**
     * ListResourceBundle reads these pairs once, on the first getString or getObject call, into
     * its lookup table.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
    /**
     * A key removed from this table is still found through the parent LabelsBundle_de, so the
     * German text stays available under de_DE.
     */
    static final Object[][] contents = {

        {"bytes_sent", "Bytes gesendet"},
        {"cancel", "Abbrechen"},
        {"check_all", "alles auswählen"},
        {"creating_thumbnails", "Miniaturbild erstellen"},
        {"error_occurred", "Fehler aufgetreten."},
        {"file", "Datei"},
        {"files", "Dateien"},
        {"last_modified", "Zuletzt geändert"},
        {"max_files", "Sie können maximal eine Anzahl von <max_files> Dateien aufladen. Bitte verringern Sie die Anzahl der ausgewähten Dateien."},
        {"message", "Nachricht"},
        {"next", "weiter"},
        {"of", "von"},
        {"previous", "zurück"},
        {"progress", "Fortschritt"},
        {"resizing", "Bilder skalieren"},
        {"show_all_selected", "Gesamte Auswahl anzeigen"},
        {"show_image", "Bild anzeigen"},
        {"show_thumbnails", "Miniaturbild anzeigen"},
        {"size", "Größe"},
        {"status", "Status"},
        {"time_left", "Verbleibende Zeit"},
        {"total", "Ausgewählte Dateien: <no_files> | Größe: <no_bytes>"},
        {"uncheck_all", "alles abwählen"},
        {"upload", "Hochladen"},
        {"upload_completed", "Hochladen vollständig"},
        {"uploading", "Hochladen"},
        {"user_not_authenticated", "Benutzer nicht authentifiziert."}

    };
}
