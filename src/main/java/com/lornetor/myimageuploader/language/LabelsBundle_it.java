/*
 * Supplies Italian label text as a ListResourceBundle that Java's ResourceBundle lookup can select
 * for an Italian locale. Keyed lookups through the inherited getString read the pairs returned by
 * getContents.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_it extends ListResourceBundle{
    /**
     * Each row is a String key followed by its text, and keys must not repeat. Tokens in angle
     * brackets, such as <max_files>, stay literal here.
     */
    static final Object[][] contents = { {"bytes_sent", "Byte inviati"},
{"cancel", "Annulla"},
{"check_all", "seleziona tutto"},
{"creating_thumbnails", "Creazione miniature in corso"},
{"error_occurred", "Si è verificato un errore."},
{"file", "File"},
{"files", "Files"},
{"last_modified", "Ultima modifica"},
{"max_files", "Il numero massimo di file che è possibile caricare è <max_files>. Ridurre il numero dei file selezionati."},
{"message", "Messaggio"},
{"next", "prossimo"},
{"of", "di"},
{"previous", "precedente"},
{"progress", "Avanzamento"},
{"resizing", "Ridimensionamento immagine"},
{"show_all_selected", "Mostra tutta la selezione"},
{"show_image", "mostra immagine"},
{"show_thumbnails", "mostra miniature"},
{"size", "Dimensione"},
{"status", "Stato"},
{"time_left", "Tempo rimasto"},
{"total", "File selezionati: <no_files> | Byte totali: <no_bytes>"},
{"uncheck_all", "deseleziona tutto"},
{"upload", "Caricamento"},
{"upload_completed", "Caricamento completato"},
{"uploading", "Caricamento in corso"},
{"user_not_authenticated", "Utente non autenticato."} };

    @Override
    public Object[][] getContents(){
        // Returns the shared static array itself; ListResourceBundle reads it on first lookup and
        // caches the pairs.
        return contents;
    }
}
