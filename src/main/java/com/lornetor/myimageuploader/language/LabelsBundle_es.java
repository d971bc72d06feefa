/*
 * Supplies Spanish texts for the label keys through Java's ResourceBundle lookup, which loads this
 * class for the es locale and falls back to it from other Spanish locales that have no bundle of
 * their own. getContents hands the static key-value table to ListResourceBundle, which reads it to
 * answer getString calls.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_es extends ListResourceBundle {

    /**
     * Returns the shared table itself, not a copy; ListResourceBundle reads it into its own lookup
     * map when the bundle is first queried.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a key followed by its Spanish text. A null key or value makes the first lookup
     * fail with a NullPointerException.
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
