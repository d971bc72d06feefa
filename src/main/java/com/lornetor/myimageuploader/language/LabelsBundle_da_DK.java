/*
 * Supplies the same Danish text as the language-only bundle, under identical keys, for the Denmark
 * locale.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

/**
 * The _da_DK suffix makes getBundle prefer this class for locale da_DK; a key missing here falls
 * back to the parent _da bundle.
 */
public class LabelsBundle_da_DK extends ListResourceBundle
{

    /**
     * Returns the static array itself, not a copy; ListResourceBundle builds its lookup map from
     * it on first use.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * Rows match the _da table entry for entry, so a text change must be made in both files to
     * keep the two locales alike.
     */
    static final Object[][] contents =
    {
        { "bytes_sent", "Bytes sendt" },
        { "cancel", "Annullér" },
        { "check_all", "vælg alle" },
        { "creating_thumbnails", "Opretter thumbnails" },
        { "error_occurred", "En fejl opstod." },
        { "file", "Fil" },
        { "files", "Filer" },
        { "last_modified", "Sidst ændret" },
        { "max_files", "Det maksimale antal filer du kan uploade er <max_files>. Vælg venligst et mindre antal filer." },
        { "message", "Meddelelse" },
        { "next", "næste" },
        { "of", "af" },
        { "previous", "forrige" },
        { "progress", "Fremgang" },
        { "resizing", "Justerer billedstørrelser" },
        { "show_all_selected", "Vis alle valgte" },
        { "show_image", "vis billede" },
        { "show_thumbnails", "vis thumbnails" },
        { "size", "Størrelse" },
        { "status", "Status" },
        { "time_left", "Tid tilbage" },
        { "total", "Valgte filer: <no_files> | Størrelse i alt: <no_bytes>" },
        { "uncheck_all", "fravælg alle" },
        { "upload", "Upload" },
        { "upload_completed", "Upload fuldført." },
        { "uploading", "Uploader" },
        { "user_not_authenticated", "Bruger ikke godkendt." }
    };
    
}
