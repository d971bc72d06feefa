/*
 * Provides labels for the en_US locale, the most specific class in the LabelsBundle family. A
 * lookup that misses here falls back to LabelsBundle_en and then to the base LabelsBundle.
 */
package com.lornetor.myimageuploader.language;

import java.util.ListResourceBundle;

public class LabelsBundle_en_US extends ListResourceBundle {

    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Keys must be spelled exactly as in the other LabelsBundle classes. getString throws
     * MissingResourceException when no bundle in the chain has the requested key.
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
