/*
 * Formats a duration in milliseconds as HH:MM:SS, rounding any partial second up.
 */
package com.lornetor.myimageuploader.utils;

public final class DurationFormatter
{
	public static String formatDuration( int millis )
	{
		int totalSeconds = millis / 1000;
		// A remainder rounds up, e.g. 61001 ms gives 62 seconds, then 1 minute 2 seconds, so
		// "00:01:02".
		if ( ( millis % 1000 ) > 0 ) totalSeconds++;
		int seconds = totalSeconds % 60;
		int minutes = ( totalSeconds / 60 ) % 60;
		// Hours are not wrapped, so 100 hours prints as "100:00:00".
		int hours = totalSeconds / ( 60 * 60 );
		String strHours = String.valueOf( hours );
		if ( strHours.length() == 1 ) strHours = "0" + strHours;
		String strMinutes = String.valueOf( minutes );
		if ( strMinutes.length() == 1 ) strMinutes = "0" + strMinutes;
		String strSeconds = String.valueOf( seconds );
		if ( strSeconds.length() == 1 ) strSeconds = "0" + strSeconds;
		return strHours + ":" + strMinutes + ":" + strSeconds;
	}
}
