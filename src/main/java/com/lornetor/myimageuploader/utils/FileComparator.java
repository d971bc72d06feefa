/*
 * Orders Files by File.compareTo, the platform's ordering of abstract path names.
 */
package com.lornetor.myimageuploader.utils;

import java.io.File;
import java.util.Comparator;

public final class FileComparator
	implements Comparator
{
	public final int compare( Object obj1, Object obj2 )
	{
		File f1 = (File)obj1;
		File f2 = (File)obj2;
		return f1.compareTo( f2 );
	}
}
