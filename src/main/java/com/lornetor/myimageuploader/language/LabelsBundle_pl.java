/*
 * Supplies the Polish user-interface labels as a ListResourceBundle, which ResourceBundle lookup
 * chooses for the pl language. Callers fetch each text by key. The keys and texts match the pl_PL
 * bundle.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_pl extends ListResourceBundle {

    /**
     * Each row is a {key, value} pair, and ResourceBundle rejects a null key or value. Tokens in
     * angle brackets, such as <max_files> or <no_bytes>, are stored as literal text, and nothing
     * in this class fills them in.
     */
    static final Object[][] contents = {
        {"bytes_sent", "Bajtów wysłano"},
        {"cancel", "Anuluj"},
        {"check_all", "zaznacz wszystko"},
        {"creating_thumbnails", "Tworzenie miniaturek"},
        {"error_occurred", "Wystąpił błąd."},
        {"file", "Plik"},
        {"files", "Pliki"},
        {"last_modified","Ostatnio zmodyfikowano"},
        {"max_files","Maksymalna liczna plików jakich możesz wysłać to <max_files>. Proszę zmniejsz liczbę wybranych plików."},
        {"message", "Wiadomość"},
        {"next", "dalej"},
        {"of","z"},
        {"previous", "wstecz"},
        {"progress", "Postęp"},
        {"resizing", "Skalowanie obrazków"},
        {"show_all_selected", "Pokaż wszystkie zaznaczone"},
        {"show_image", "pokaż obrazek"},
        {"show_thumbnails", "pokaż miniaturki"},
        {"size", "Rozmiar"},
        {"status", "Status"},
        {"time_left", "Pozostały czas"},
        {"total","Wybrane pliki: <no_files> | Rozmiar razem: <no_bytes>"},
        {"uncheck_all", "odznacz wszystko"},
        {"upload", "Wyślij"},
        {"upload_completed", "Wysyłanie ukończone"},
        {"uploading", "Wysyłanie"},
        {"user_not_authenticated","Użytkownik niezweryfikowany."}};

    /**
     * Returns the shared static table itself, not a copy.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
}
