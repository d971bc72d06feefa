package com.lornetor.myimageuploader.utils;

import java.io.File;

/**
 * Lets the folder tree list folders only; hidden folders are left out.
 */
public final class FileFilter
	implements java.io.FileFilter
{
	public final boolean accept( File file )
	{
		// Hidden is decided per platform, such as a leading dot on Unix.
		return file.isDirectory() && !file.isHidden();
	}
}
