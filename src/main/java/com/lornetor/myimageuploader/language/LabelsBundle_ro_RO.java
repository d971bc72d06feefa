/*
 * Holds the same Romanian labels under the more specific "ro_RO" locale suffix, so lookups for
 * Romania resolve here first, with the "ro" bundle as its parent. Every key from the "ro" bundle
 * is repeated here, so none of them falls through to that parent.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_ro_RO extends ListResourceBundle
{
    /**
     * The rows match the "ro" bundle text for text. A label changed in only one of the two bundles
     * would make ro and ro_RO users see different wording.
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
     * Returns the static array itself; ListResourceBundle reads it once on first lookup and keeps
     * its own copy of the entries.
     */
    public Object[][] getContents()
    {
        return contents;
    }

}
