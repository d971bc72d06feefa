package com.lornetor.myimageuploader.utils;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.FileImageInputStream;
import javax.imageio.stream.ImageInputStream;

public final class ThumbnailResizer
{
	/**
	 * Images already smaller than the box in both dimensions are returned as read; otherwise
	 * scaled to fit keeping aspect ratio, e.g. 800x600 into 100x100 gives 100x75, and at least one
	 * pixel each way. A file that cannot be read as an image gives null.
	 */
	public final BufferedImage createThumbnail( File file, int thumbWidth, int thumbHeight )
	{
		BufferedImage readImage = readImage( file, thumbWidth, thumbHeight );
		if ( readImage == null ) return null;
		int w = readImage.getWidth();
		int h = readImage.getHeight();
		if ( w < thumbWidth && h < thumbHeight )
		{
			return readImage;
		}
		float ratio = (float) w / h;
		int h2 = Math.max( 1, (int)( thumbWidth / ratio ) );
		int thumbWidth2 = thumbWidth;
		if ( h2 > thumbHeight )
		{
			h2 = thumbHeight;
			thumbWidth2 = Math.max( 1, (int)( thumbHeight * ratio ) );
		}
		return scaleImage( readImage, thumbWidth2, h2, RenderingHints.VALUE_INTERPOLATION_BILINEAR, true );
	}
	
	/**
	 * Attempts to read file as a BufferedImage, returns null on an invalid file image format.
	 * 
	 * @param file
	 * @param width
	 * @param height
	 * @return
	 */
	private static BufferedImage readImage( File file, int width, int height )
	{
		BufferedImage bi = null;
		ImageReader imageReader = null;
		ImageInputStream fiis = null;
		try
		{
			// Takes the first reader; with no reader, next() throws, which the Throwable catch
			// logs and null results.
			Iterator it = ImageIO.getImageReaders( fiis = new FileImageInputStream( file ) );
			imageReader = (ImageReader)it.next();
			imageReader.setInput( fiis );
			ImageReadParam irp = imageReader.getDefaultReadParam();
			int oWidth = imageReader.getWidth( 0 );
			int oHeight = imageReader.getHeight( 0 );
			// Subsamples by the largest whole factor that keeps the image at least twice the
			// target size, e.g. 4000 wide into 100 gives step 20, so full-resolution pixels are
			// never decoded.
			int k = oWidth / ( width * 2 );
			int l = oHeight / ( height * 2 );
			int min = ( k < l ? k : l );
			// Factor 1 reads every pixel when the source is already under twice the target.
			if ( min < 1 ) min = 1;
			irp.setSourceSubsampling( min, min, 0, 0 );
			bi = imageReader.read( 0, irp );
		} catch ( IOException ex )
		{
			Logger.log( "ThumbnailResizer", "readBufferedImage()", "file: " + file.getPath() + " " + ex.toString(), ex );
		} catch ( Throwable ex )
		{
			Logger.log( "ThumbnailResizer", "readBufferedImage()", "file: " + file.getPath() + " " + ex.toString(), ex );
		} finally
		{
			try
			{
				if ( imageReader != null ) imageReader.dispose();
			} catch ( Exception ex ){}
			try
			{
				if ( fiis != null ) fiis.close();
			} catch ( Exception ex ){}
		}
		return bi;
	}

	/**
	 * Convenience method that returns a scaled instance of the
	 * provided {@code BufferedImage}.
	 * 
	 * @param img the original image to be scaled
	 * @param targetWidth the desired width of the scaled instance,
	 *    in pixels
	 * @param targetHeight the desired height of the scaled instance,
	 *    in pixels
	 * @param hint one of the rendering hints that corresponds to
	 *    {@code RenderingHints.KEY_INTERPOLATION} (e.g.
	 *    {@code RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR},
	 *    {@code RenderingHints.VALUE_INTERPOLATION_BILINEAR},
	 *    {@code RenderingHints.VALUE_INTERPOLATION_BICUBIC})
	 * @param higherQuality if true, this method will use a multi-step
	 *    scaling technique that provides higher quality than the usual
	 *    one-step technique (only useful in downscaling cases, where
	 *    {@code targetWidth} or {@code targetHeight} is
	 *    smaller than the original dimensions, and generally only when
	 *    the {@code BILINEAR} hint is specified)
	 * @return a scaled version of the original {@code BufferedImage}
	 */
	private static BufferedImage scaleImage( BufferedImage img,
		                                     int targetWidth,
		                                     int targetHeight,
		                                     Object hint,
		                                     boolean higherQuality )
	{
		BufferedImage ret = img;
		int w, h;
		if ( higherQuality )
		{
			// Use multi-step technique: start with original size, then
			// scale down in multiple passes with drawImage()
			// until the target size is reached
			w = img.getWidth();
			h = img.getHeight();
		} else
		{
			// Use one-step technique: scale directly from original
			// size to target size with a single drawImage() call
			w = targetWidth;
			h = targetHeight;
		}
		
		// Halves each dimension per pass but never below the target, so the loop ends exactly on
		// the target size.
		do
		{
			if ( higherQuality && w > targetWidth )
			{
				w /= 2;
				if ( w < targetWidth )
				{
					w = targetWidth;
				}
			}

			if ( higherQuality && h > targetHeight )
			{
				h /= 2;
				if ( h < targetHeight )
				{
					h = targetHeight;
				}
			}

			// Output is always opaque RGB, so transparency is lost.
			BufferedImage tmp = new BufferedImage( w, h, BufferedImage.TYPE_INT_RGB );
			Graphics2D g2 = tmp.createGraphics();
			g2.setRenderingHint( RenderingHints.KEY_INTERPOLATION, hint );
			g2.drawImage( ret, 0, 0, w, h, null );
			g2.dispose();

			ret = tmp;
		} while ( w != targetWidth || h != targetHeight );
		return ret;
	}
}
