/*
 * Holds the English labels, which ResourceBundle.getBundle picks for any en locale that has no
 * more specific class. Its entries match the base LabelsBundle one for one. A key removed here
 * would still resolve through the parent chain.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_en extends ListResourceBundle {

    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * A key absent from this table falls through to the base LabelsBundle, which acts as this
     * bundle's parent. getKeys also reports the keys found in that parent.
     */
    static final Object[][] contents = {
        {"bytes_sent", "Bytes sent"},
        {"cancel", "Cancel"},
        {"check_all", "select all"},
        {"creating_thumbnails", "Creating thumbnails"},
        {"error_occurred", "Error occurred."},
        {"file", "File"},
        {"files", "Files"},
        {"last_modified", "Last modified"},
        {"max_files", "The maximum number of files you can upload is <max_files>. Please decrease the number of selected files."},
        {"message", "Message"},
        {"next", "next"},
        {"of", "of"},
        {"previous", "previous"},
        {"progress", "Progress"},
        {"resizing", "Resizing images"},
        {"show_all_selected", "Show all selected"},
        {"show_image", "show image"},
        {"show_thumbnails", "show thumbnails"},
        {"size", "Size"},
        {"status", "Status"},
        {"time_left", "Time left"},
        {"total", "Selected files: <no_files> | Total size: <no_bytes>"},
        {"uncheck_all", "deselect all"},
        {"upload", "Upload"},
        {"upload_completed", "Upload completed"},
        {"uploading", "Uploading"},
        {"user_not_authenticated", "User not authenticated."}
    };
}
