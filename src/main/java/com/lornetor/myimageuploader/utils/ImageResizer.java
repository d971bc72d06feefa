package com.lornetor.myimageuploader.utils;

import com.lornetor.myimageuploader.ui.ProgressView;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Vector;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Scales images down before upload into files of their own in temporary folders, under the source
 * file's name. The source files are only read; cleanup deletes what resize wrote.
 */
public final class ImageResizer
{
	private ProgressView progressView = null;
	
	private Vector writtenFiles = new Vector();
	
	public ImageResizer( ProgressView progressView )
	{
		this.progressView = progressView;
	}
	
	/**
	 * Returns the file to upload: the source itself when it fits within width x height, else a
	 * copy scaled to fit, keeping its aspect ratio. JPEG files are written with the given
	 * quality, PNG, GIF and BMP files in their own format. algorithm 0 is nearest neighbour, 2
	 * bicubic and anything else bilinear. The source's length is added to the progress when it is
	 * done.
	 */
	public final File resize( File source, int width, int height, float quality, int algorithm ) throws IOException
	{
		try
		{
			BufferedImage image = ImageIO.read( source );
			// ImageIO.read gives null when no reader handles the file, so that case is raised as
			// an IOException.
			if ( image == null ) throw new IOException( "No image reader for " + source.getName() );
			int w = image.getWidth();
			int h = image.getHeight();
			// A source that already fits is returned untouched and never listed for cleanup.
			if ( w <= width && h <= height ) return source;
			// For example 4000x3000 into 800x800 scales by 0.2 to 800x600; casting truncates, and
			// 1 is the floor.
			double scale = Math.min( (double)width / w, (double)height / h );
			int w2 = Math.max( 1, (int)( w * scale ) );
			int h2 = Math.max( 1, (int)( h * scale ) );
			
			String name = source.getName();
			// Format is the text after the last dot, lower-cased; a format ImageIO cannot write
			// makes write return false, raising IOException below.
			String format = name.substring( name.lastIndexOf( "." ) + 1 ).toLowerCase();
			boolean jpeg = format.equals( "jpg" ) || format.equals( "jpeg" ) || format.equals( "jpe" );
			// JPEG and BMP have no alpha channel; PNG and GIF keep their transparency.
			int type = ( jpeg || format.equals( "bmp" ) ) ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB;
			Object hint = RenderingHints.VALUE_INTERPOLATION_BILINEAR;
			if ( algorithm == 0 ) hint = RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR;
			if ( algorithm == 2 ) hint = RenderingHints.VALUE_INTERPOLATION_BICUBIC;
			BufferedImage scaled = new BufferedImage( w2, h2, type );
			Graphics2D g2 = scaled.createGraphics();
			g2.setRenderingHint( RenderingHints.KEY_INTERPOLATION, hint );
			g2.drawImage( image, 0, 0, w2, h2, null );
			g2.dispose();
			
			// A folder of its own, so files of the same name from different folders do not meet.
			File target = new File( Files.createTempDirectory( "myimageuploader" ).toFile(), name );
			// Listed before writing, so cleanup also removes a partly written file.
			writtenFiles.add( target );
			if ( jpeg )
			{
				writeJpeg( scaled, target, quality );
			} else if ( !ImageIO.write( scaled, format, target ) )
			{
				throw new IOException( "No image writer for " + name );
			}
			return target;
		} finally
		{
			// Runs on every outcome, so progress advances by the source length even when it was
			// not resized or failed.
			progressView.addBytesSent( source.length() );
		}
	}
	
	private static void writeJpeg( BufferedImage image, File target, float quality ) throws IOException
	{
		ImageWriter writer = ImageIO.getImageWritersByFormatName( "jpeg" ).next();
		ImageWriteParam param = writer.getDefaultWriteParam();
		// Explicit mode is required before setCompressionQuality, which accepts only 0 to 1.
		param.setCompressionMode( ImageWriteParam.MODE_EXPLICIT );
		param.setCompressionQuality( quality );
		ImageOutputStream out = ImageIO.createImageOutputStream( target );
		try
		{
			writer.setOutput( out );
			writer.write( null, new IIOImage( image, null, null ), param );
		} finally
		{
			out.close();
			writer.dispose();
		}
	}
	
	/**
	 * Deletes the files that resize wrote, and their temporary folders.
	 */
	public final void cleanup()
	{
		for ( int i = 0; i < writtenFiles.size(); i++ )
		{
			File file = (File)writtenFiles.elementAt( i );
			file.delete();
			// A folder deletes only when empty; failed deletes are ignored.
			file.getParentFile().delete();
		}
		writtenFiles.removeAllElements();
	}
}
