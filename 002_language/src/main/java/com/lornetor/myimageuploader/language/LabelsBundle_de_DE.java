/*
 * Supplies the same German label text for the de_DE locale; ResourceBundle picks this class over
 * LabelsBundle_de for that locale and only falls back to its parent for keys missing here.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_de_DE extends ListResourceBundle {

	/**
	 * Constructor for DE,DE language
	 * Resource Bundle to store translatable language strings/labels.
	 */
	public LabelsBundle_de_DE(){
		
	}
	
	/**
	 * Rows match the de bundle entry for entry, so changing one table needs the same change here,
	 * or the two locales show different text.
	 */
	static final Object[][] contents = {
		{"bytes_sent","Bytes gesendet"},
		{"cancel","Abbrechen"},
		{"check_all","alle markieren"},
		{"creating_thumbnails","Miniaturbild erstellen"},
		{"error_occurred","Fehler aufgetreten."},
		{"file","Datei"},
		{"files","Dateien"},
		{"last_modified","Zuletzt geändert" },
		{"max_files","Sie können maximal eine Anzahl von <max_files> Dateien aufladen. Bitte verringern Sie die Anzahl der ausgewähten Dateien."},
		{"message","Nachricht"},
		{"next","Nächstes",},
		{"of","von"},
		{"previous","Vorheriges",},
		{"progress","Fortschritt",},
		{"resizing","Bilder skalieren"},
		{"show_all_selected", "Alle markierten anzeigen"},
		{"show_image","Bilder anzeigen"},
		{"show_thumbnails", "Thumbnails anzeigen"},
		{"size", "Größe"},
		{"status", "Status"},
		{"time_left", "Verbleibende Zeit"},
		{"total", "Markierte Bilder: <no_files> | Gesamtgröße: <no_bytes>"},
		{"uncheck_all", "alle demarkieren"},
		{"upload","Hochladen"},
		{"upload_completed","Hochladen vollständig"},
		{"uploading","Hochladen"},
		{"user_not_authenticated","Benutzer nicht authentifiziert."}
		
	};

	@Override
	public Object[][] getContents() {
		// A null key or value in any row makes that first load throw NullPointerException.
		return contents;
	}
	
}
