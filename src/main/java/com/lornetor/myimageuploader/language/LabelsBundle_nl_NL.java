/*
 * Holds the Dutch texts for the nl_NL locale; standard bundle lookup tries this class before
 * LabelsBundle_nl, which acts as its parent for any key missing here.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_nl_NL extends ListResourceBundle{

	/**
	 * The keys and texts match the plain Dutch bundle row for row, so lookups never fall back to
	 * the parent; tokens such as <no_files> stay literal text.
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
	 * Hands the static table to ListResourceBundle, which loads it into its lookup map on first
	 * use.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
