/*
 * Builds one ImageItem's thumbnail within the maximum sizes from ThumbnailSizes, stores it on the
 * item, then clears the browser's loading flag.
 */
package com.lornetor.myimageuploader.utils;

import com.lornetor.myimageuploader.ImageItem;
import com.lornetor.myimageuploader.ui.ImageBrowser;
import com.lornetor.myimageuploader.ui.ThumbnailSizes;

import java.awt.image.BufferedImage;

public final class ThumbnailTask
	implements Runnable
{
	private ImageBrowser panel = null;
	
	private ImageItem item = null;
	
	public ThumbnailTask( ImageBrowser panel, ImageItem item )
	{
		this.panel = panel;
		this.item = item;
	}
	
	public final void run()
	{
		ThumbnailResizer resizer = new ThumbnailResizer();
		BufferedImage thumbnail = resizer.createThumbnail( item.getFile(), ThumbnailSizes.getThumbnailMaxWidth(), ThumbnailSizes.getThumbnailMaxHeight() );
		// An unreadable image stores null here and still reaches setLoading(false).
		item.setThumbnail( thumbnail );
		panel.setLoading( false );
	}
}
