/*
 * Supplies Italian label text for the Italy country variant. ResourceBundle lookup tries this
 * class before LabelsBundle_it and only falls back to it for keys missing here.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_it_IT extends ListResourceBundle{
    /**
     * Holds the same keys and texts as LabelsBundle_it, so every lookup for these keys resolves
     * here without reaching the parent bundle.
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
        // Returns the shared static array, which the base class reads once and caches.
        return contents;
    }
}
