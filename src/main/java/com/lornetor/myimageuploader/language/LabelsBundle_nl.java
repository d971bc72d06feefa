/*
 * Supplies Dutch user-interface texts, keyed by short identifiers, which Java's ResourceBundle
 * lookup returns for a Dutch locale when no more specific bundle exists.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_nl extends ListResourceBundle{

	/**
	 * Each row pairs a key with its Dutch text; row order does not matter because
	 * ListResourceBundle copies the rows into a hash map, where a null key or value raises
	 * NullPointerException.
	 */
	static final Object[][] contents = {
		{"bytes_sent", "Bytes verzonden"},
		{"cancel", "Annuleer"},
		{"check_all", "selecteer alles"},
		{"creating_thumbnails", "Maken thumbnails"},		
		{"error_occurred", "Er is een fout opgetreden."},
		{"file", "Bestand"},
		{"files", "Bestanden"},
		{"last_modified", "Laatst aangepast"},
		{"max_files", "Het maximale aantal bestanden die u kunt uploaden is <max_files>. \n" +
				"Verklein het aantal geselecteerde bestanden."
		},
		{"message","Melding"},
		{"next", "volgende"},
		{"of", "van"},
		{"previous", "vorige"},
		{"progress","Voortgang"},
		{"size","Grootte"},
		{"show_all_selected","Toon alle geselecteerde"},
		{"show_image","toon afbeelding"},
		{"show_thumbnails","toon thumbnails"},
		{"status", "Status"},
		{"resizing", "Afbeeldingen verkleinen"},
		{"time_left","Resterende tijd"},
		{"total","Bestanden: <no_files> | Totale grootte: <no_bytes>"},
		{"uncheck_all", "deselecteer alles"},
		{"upload", "Upload"},
		{"uploading", "Uploaden"},
		{"upload_completed","Het uploaden is voltooid."},
		{"user_not_authenticated", "Gebruiker kan niet worden geauthentificeerd."}
	};

	/**
	 * Returns the shared static array itself, which ListResourceBundle reads once to build its
	 * lookup.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
