/*
 * Supplies Romanian-language UI labels for the uploader as a ListResourceBundle, so that
 * ResourceBundle.getBundle can pick this class by locale suffix "ro". The base class calls
 * getContents on first lookup and caches the key-value pairs.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_ro extends ListResourceBundle
{
    /**
     * Each row is a string key and its Romanian text. Tokens such as <max_files>, <no_files> and
     * <no_bytes> stay as literal text here, so any caller must replace them itself. The "of" entry
     * is a slash, not a word.
     */
    static final Object[][] contents =
            {
            {"bytes_sent", "Octeti trimisi"},
            {"cancel", "Renuntare"},
            {"check_all", "selecteaza tot"},
            {"creating_thumbnails", "Creare de thumbnails"},
            {"error_occurred", "Eroare aparuta."},
            {"file", "Fisier"},
            {"files", "Fisiere"},
            {"last_modified", "Ultima modificare"},
            {"max_files", "Numarul maxim de fisiere ce pot fi incarcate este <max_files>. Va rugam descresteti numarul de fisiere selectate."},
            {"message", "Mesaj"},
            {"next", "urmatorul"},
            {"of", "/"},
            {"previous", "precedent"},
            {"progress", "Progres"},
            {"resizing", "Redimensionarea imaginilor"},
            {"show_all_selected", "Arata toata selectia"},
            {"show_image", "arata imaginea"},
            {"show_thumbnails", "arata thumbnails"},
            {"size", "Marime"},
            {"status", "Status"},
            {"time_left", "Timp ramas"},
            {"total", "Fisiere selectate: <no_files> | Numar total de octeti: <no_bytes>"},
            {"uncheck_all", "deselecteaza tot"},
            {"upload", "Incarcare"},
            {"upload_completed", "Incarcare finalizata"},
            {"uploading", "Se incarca"},
            {"user_not_authenticated", "User neautentificat."}
        };

    /**
     * Hands the shared static array to ListResourceBundle, which builds its lookup table from it.
     * A duplicate key in the rows would let one entry hide the other.
     */
    public Object[][] getContents()
    {
        return contents;
    }

}
