package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

/**
 * Portuguese labels, chosen by ResourceBundle lookup for any "pt" locale that has no more specific
 * bundle. It is also the parent of LabelsBundle_pt_PT, so keys missing there fall back to this
 * table.
 */
public class LabelsBundle_pt extends ListResourceBundle
{
    /**
     * Each row is {key, value}. A null key or value makes loading throw NullPointerException, and
     * a repeated key keeps only the later row. The tokens in angle brackets match the English text
     * in the trailing comments; keep them verbatim.
     */
    static final Object[][] contents =
    {
        {"bytes_sent", "Bytes enviados"},               //Bytes sent
        {"cancel", "Cancelar"},                         //Cancel
        {"check_all", "selecionar todos"},              //Check all
        {"creating_thumbnails", "Criando thumbnails"},  //Creating thumbnails
        {"error_occurred", "Ocorreu um erro."},         //An error occurred.
        {"file", "Arquivo"},                            //File
        {"files", "Arquivos"},                          //Files
        {"last_modified", "Modificada"},                //Modified
        {"max_files", "O número máximo de arquivos que você pode carregar é de <max_files>. Por favor, diminua o número de arquivos selecionados."}, //Max files per upload is <max_files>. Please, reduce the number of selected files.
        {"message", "Mensagem"},                        //Message
        {"next", "próxima"},                            //next
        {"of", "de"},                                   //of
        {"previous", "anterior"},                       //previous
        {"progress", "Progresso"},                      //Progress
        {"resizing", "A redimensionar imagens"},        //Resizing images
        {"show_all_selected", "Mostrar todos os selecionados"}, //show all selected
        {"show_image", "Mostrar Imagem"},               //Show image
        {"show_thumbnails", "mostrar miniaturas"},      //show thumbnails
        {"size", "Tamanho"},                            //Size
        {"status", "Status"},                           //Status
        {"time_left", "Tempo restante"},                //Time left
        {"total", "Os arquivos selecionados: <no_files> | O tamanho total: <no_bytes>"}, //Selected files: <no_files> | Total size: <no_bytes>
        {"uncheck_all", "desmarcar todos"},             //Uncheck all
        {"upload", "Upload"},                           //Upload
        {"upload_completed", "Upload concluído"},       //Upload completed
        {"uploading", "Enviando"},                      //Uploading
        {"user_not_authenticated", "Utilizador não autenticado."} //User not authenticated.
    };

    /**
     * ListResourceBundle calls this once, on first lookup, and copies the rows into its own map.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array rather than a copy. Changes made after the bundle has
        // loaded are not seen by lookups.
        return contents;
    }
}
