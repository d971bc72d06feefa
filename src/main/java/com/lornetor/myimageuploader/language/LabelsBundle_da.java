/*
 * Supplies Danish text for the uploader's interface keys, found by ResourceBundle lookup for a
 * Danish locale.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

/**
 * The _da suffix on the class name is what lets ResourceBundle.getBundle pick this bundle for
 * Danish under the base name LabelsBundle.
 */
public class LabelsBundle_da extends ListResourceBundle
{

    /**
     * ListResourceBundle reads this array on first lookup to build its key map; a null key or
     * value makes that load throw NullPointerException.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * Each row pairs a key with its Danish text; getString returns markers such as <max_files>
     * unchanged.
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
