package com.lornetor.myimageuploader;

import java.io.File;

/**
 * Told by the folder tree which folder the user picked.
 */
public interface FileSelectionListener {

	/**
	 * Receives the folder picked in the tree. UploadController answers by loading that folder's
	 * images.
	 */
	public void onFileSelected(File file);
}
