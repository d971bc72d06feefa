package com.lornetor.myimageuploader.utils;

public final class ByteFormatter
{
	private static final String[] UNITS = { "KB", "MB", "GB", "TB" };

	/**
	 * A byte count as short text with binary units, e.g. 512 gives "512 B", 13312 gives "13.0 KB"
	 * and 1572864 gives "1.5 MB".
	 */
	public static String format( long bytes )
	{
		if ( bytes < 1024 ) return bytes + " B";
		double value = bytes;
		// Starts below KB so the first division selects "KB"; the loop stops at TB, so 2 PB gives
		// "2048.0 TB".
		int unit = -1;
		while ( value >= 1024 && unit < UNITS.length - 1 )
		{
			value /= 1024;
			unit++;
		}
		return ( Math.round( value * 10 ) / 10.0 ) + " " + UNITS[unit];
	}
}
