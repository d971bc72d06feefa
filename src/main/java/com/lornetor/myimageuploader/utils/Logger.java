package com.lornetor.myimageuploader.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class Logger
{
	/**
	 * Formats the dates for the Logger.
	 */
	private static DateFormat dateFormat = SimpleDateFormat.getDateTimeInstance();
	
	/**
	 * Boolean indicating if exception's stack traces should be printed.
	 */
	private static boolean printStackTraces = true;
	
	/**
	 * Synchronized so lines from concurrent threads do not interleave; the stack trace goes to
	 * standard error.
	 */
	public static synchronized void log( final String className, final String methodName, 
                                       final String message, final Throwable e )
	{
		System.out.println( dateFormat.format( new Date() ) + " - " 
			                + className + " - " + methodName + " - " + message );
		if ( printStackTraces )
		{
			if ( e != null ) e.printStackTrace();
		}
	}
}
