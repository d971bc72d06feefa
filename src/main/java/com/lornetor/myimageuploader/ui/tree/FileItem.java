/*
 * Pairs a File with a label worked out once at construction from FileSystemView, so later reads do
 * no file-system lookups.
 */
package com.lornetor.myimageuploader.ui.tree;

import java.io.File;

import javax.swing.filechooser.FileSystemView;

public final class FileItem
{
	private File file = null;
	private String displayName = null;
	
	public FileItem( File file )
	{
		this.file = file;
		FileSystemView fsv = FileSystemView.getFileSystemView();
		// Floppy drives skip the display-name lookup, so they always take the fallback label
		// below.
		if ( !fsv.isFloppyDrive( file ) )
		{
			displayName = fsv.getSystemDisplayName( file );
		}
		if ( displayName == null || displayName.trim().equals( "" ) )
		{
			displayName = fsv.getSystemTypeDescription( file );
			String path = file.getPath();
			// A path such as C:\ loses its trailing backslash, so the label ends in " (C:)".
			if ( path.endsWith( "\\" ) )
			{
				path = path.substring( 0, path.length() - 1 );
			}
			displayName += " (" + path + ")";
		}
	}
	
	public final String getDisplayName()
	{
		return displayName;
	}
	
	public final File getFile()
	{
		return file;
	}
}
