package com.lornetor.myimageuploader.utils;

import com.lornetor.myimageuploader.ImageItem;
import com.lornetor.myimageuploader.ui.ImagePanel;
import com.lornetor.myimageuploader.ui.ThumbnailSize;

import java.awt.image.BufferedImage;

/**
 * Builds an item's thumbnail off the event thread, then clears the panel's loading state.
 */
public final class ThumbnailTask
	implements Runnable
{
	private ImagePanel panel = null;
	
	private ImageItem item = null;
	
	public ThumbnailTask( ImagePanel panel, ImageItem item )
	{
		this.panel = panel;
		this.item = item;
	}
	
	public final void run()
	{
		ThumbnailResizer resizer = new ThumbnailResizer();
		BufferedImage thumbnail = resizer.createThumbnail( item.getFile(), ThumbnailSize.getWidth(), ThumbnailSize.getHeight() );
		item.setThumbnail( thumbnail );
		// Called from this worker thread, not the Swing event thread.
		panel.setLoading( false );
	}
}
