/*
 * Supplies German label text for the image uploader as a ListResourceBundle; a ResourceBundle
 * lookup for a German locale loads it and resolves each key through the key/value rows that
 * getContents returns.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_de extends ListResourceBundle {

	/**
	 * Constructor for DE language
	 * Resource Bundle to store translatable language strings/labels.
	 */
	public LabelsBundle_de(){
		
	}
	
	/**
	 * Each row is a String key followed by its text; tokens such as <max_files> stay literal here,
	 * and a trailing comma inside a row still leaves exactly two elements.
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
		// ListResourceBundle reads this array once, on the first lookup, and caches the pairs in a
		// map for later calls.
		return contents;
	}
	
}
