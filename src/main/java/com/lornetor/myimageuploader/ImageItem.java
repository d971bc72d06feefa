/*
 * Holds one image file with its selection flag and the thumbnail and display images that callers
 * compute and set on it. It also names the file to upload, which is the original file unless a
 * separate one was set. On request it encodes the buffered thumbnail to bytes, in the format named
 * by the file's extension.
 */
package com.lornetor.myimageuploader;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Date;

import javax.imageio.ImageIO;

public final class ImageItem {
	// file name
	private String name = "";
	// full path to file
	private File file = null;
	// flag; true if selected.
	private boolean selected = false;
	private Image thumbnail = null;
	private BufferedImage bufferedThumbnail = null;
	private Image displayImage = null;
	private File uploadFile = null;

	/**
	 * The file must be non-null, because its name is read once here and kept in name.
	 */
	public ImageItem(File file) {
		this.file = file;
		this.name = file.getName();
	}

	/**
	 * Two items are equal when their files are equal; the argument is cast to ImageItem.
	 */
	public final boolean equals(Object o) {
		return (file.equals(((ImageItem)o).getFile()));
	}

	// returns image for display
	public final Image getDisplayImage() {
		return displayImage;
	}

	public final File getFile() {
		return file;
	}

	public final String getName() {
		return name;
	}

	public final Image getThumbnail() {
		return thumbnail;
	}

	public final boolean isSelected() {
		return selected;
	}

	// sets image for display
	public final void setDisplayImage(Image displayImage) {
		this.displayImage = displayImage;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	public final void setThumbnail(Image thumbnail) {
		this.thumbnail = thumbnail;
	}

	public final String getFilePath() {
		return this.file.getPath();
	}

	public final Date getLastModified() {
		return new Date(this.file.lastModified());
	}

	public final void setUploadFile(File file) {
		uploadFile = file;
	}

	public final File getUploadFile() {
		// If setUploadFile was never called, or was called with null, the original file is
		// returned.
		if(uploadFile != null) {
			return uploadFile;
		}

		return getFile();
	}

	public final BufferedImage getBufferedThumbnail() {
		return bufferedThumbnail;
	}

	public final void setBufferedThumbnail(BufferedImage bufferedThumbnail) {
		this.bufferedThumbnail  = bufferedThumbnail;
	}

	// returns image in byte array
	public final byte[] getThumbnailBytes() {

		if(bufferedThumbnail == null) {
			return null;
		}

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The format is the extension of the thumbnail name: photo.PNG gives thumb_photo.PNG and
		// format PNG; a name with no dot uses the whole name, since lastIndexOf returns -1.
		String format = getThumbnailName();
		int pos = format.lastIndexOf(".");
		format = format.substring(pos + 1);

		try {
			ImageIO.write(bufferedThumbnail, format, baos);
		} catch (IOException ex) {
			// A write failure gives null, the same result as having no thumbnail.
			return null;
		}

		return baos.toByteArray();
	}

	// returns thumbnail name.
	public final String getThumbnailName() {
		if(file == null) {
			return null;
		}

		return "thumb_" + file.getName();
	}
}
