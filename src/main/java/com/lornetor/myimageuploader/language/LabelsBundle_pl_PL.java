/*
 * Polish labels for the pl_PL locale, which ResourceBundle lookup finds before the pl bundle. Its
 * keys and decoded texts equal those of the pl bundle, so a lookup under either locale returns the
 * same strings.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_pl_PL extends ListResourceBundle {

	static final Object[][] contents = {
			{"bytes_sent", "Bajt\u00F3w wys\u0142ano"},
			{"cancel", "Anuluj"},
			{"check_all", "zaznacz wszystko"},
			{"creating_thumbnails", "Tworzenie miniaturek"},
			{"error_occurred", "Wyst\u0105pi\u0142 b\u0142\u0105d."},
			{"file", "Plik"},
			{"files", "Pliki"},
			{"last_modified","Ostatnio zmodyfikowano"},
			{"max_files","Maksymalna liczna plik\u00F3w jakich mo\u017Cesz wys\u0142a\u0107 to <max_files>. Prosz\u0119 zmniejsz liczb\u0119 wybranych plik\u00F3w."},
			{"message", "Wiadomo\u015B\u0107"},
			{"next", "dalej"},
			{"of","z"},
			{"previous", "wstecz"},
			{"progress", "Post\u0119p"},
			{"resizing", "Skalowanie obrazk\u00F3w"},
			{"show_all_selected", "Poka\u017C wszystkie zaznaczone"},
			{"show_image", "poka\u017C obrazek"},
			{"show_thumbnails", "poka\u017C miniaturki"},
			{"size", "Rozmiar"},
			{"status", "Status"},
			{"time_left", "Pozosta\u0142y czas"},
			{"total","Wybrane pliki: <no_files> | Rozmiar razem: <no_bytes>"},
			{"uncheck_all", "odznacz wszystko"},
			{"upload", "Wy\u015Blij"},
			{"upload_completed", "Wysy\u0142anie uko\u0144czone"},
			{"uploading", "Wysy\u0142anie"},
			{"user_not_authenticated","U\u017Cytkownik niezweryfikowany."}};

	/**
	 * Like the pl bundle, this returns the static table directly rather than a copy.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
