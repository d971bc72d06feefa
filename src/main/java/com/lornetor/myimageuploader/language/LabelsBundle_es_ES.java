/*
 * Supplies the texts for the es_ES locale, which ResourceBundle tries before LabelsBundle_es. Its
 * table has the same keys and texts as LabelsBundle_es, so both bundles give the same lookup
 * results.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_es_ES extends ListResourceBundle {

    /**
     * Hands ListResourceBundle the static table directly, and the parent class builds its key
     * lookup from it.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Any key missing from this table is looked up in the parent bundle instead. A change made to
     * one Spanish table must be copied into the other to keep the results equal.
     */
    static final Object[][] contents = {
        {"cancel" ,  "Cancelar" },
        {"check_all" ,  "seleccionar todos" },
        {"creating_thumbnails" ,  "Creando miniaturas" },
        {"bytes_sent" ,  "Bytes enviados" },
        {"error_occurred" ,  "Se produjo un error." },
        {"file" ,  "Archivo" },
        {"files" ,  "Archivos" },
        {"last_modified", "Última modificación" },
        {"max_files", "El número máximo de archivos que puede subir es de <max_files>. Por favor, disminuir el número de archivos seleccionados."},
        {"message", "Mensaje" },
        {"next" ,  "siguiente" },
        {"of" ,  "de" },
        {"previous" ,  "anterior" },
        {"progress" ,  "Progreso" },
        {"show_image" ,  "mostrar imagen" },
        {"show_all_selected" ,  "Mostrar todos los seleccionados" },
        {"show_thumbnails" ,  "mostrar miniaturas" },
        {"size" ,  "Tamaño" },
        {"status" ,  "Estado" },
        {"time_left" ,  "Tiempo restante"},
        {"total", "Archivos seleccionados: <no_files> | Tamaño total: <no_bytes>"},
        {"resizing" ,  "Cambiar el tamaño de las imágenes" },
        {"uncheck_all" ,  "deseleccionar todos" },
        {"upload" ,  "Subir" },
        {"upload_completed" ,  "Carga completa" },
        {"uploading" ,  "Subiendo" },
        {"user_not_authenticated" ,  "Usuario no autenticado." },
    };

}
