/*
 * Turns an icon location into a URL and loads it as an ImageIcon; a null location or malformed URL
 * gives null, and the latter is logged.
 */
package com.lornetor.myimageuploader.utils;

import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;

public final class IconLoader
{
	public static synchronized ImageIcon loadIcon( String location, URL base )
	{
		if ( location == null ) return null;
		URL url = null;
		try 
		{ 
			// Locations starting with http are taken as absolute; any other location resolves
			// against base.
			if ( !location.startsWith( "http" ) )
			{
				url = new URL( base, location ); 
			} else
			{
				url = new URL( location );
			}
		} catch( MalformedURLException e )
		{
			Logger.log( "IconManager", "getImageIcon()", "Incorrect URL format: " + location + " " + e.toString(), e );
		}
		if ( url == null ) return null;
		return new ImageIcon( url );
	}
}
