/*
 * Maps lower-cased image file extensions to MIME type strings and answers application/octet-stream
 * for anything else, sharing one lazily built table through getInstance(). getMimeType(File) takes
 * the extension after the last dot of the file name, while getMimeType(String) takes an extension
 * directly. The upload code uses both for its Content-Type headers and counts the same strings
 * when computing the body length.
 */
package com.lornetor.myimageuploader.net;

import java.io.File;
import java.util.Hashtable;

public class MimeTypes {

	private Hashtable mimeTypes = new Hashtable();	
	private static volatile MimeTypes instance = null;
	
	
	private MimeTypes() {
		mimeTypes.put("bmp","image/bmp");
		mimeTypes.put("cmx","image/x-cmx");
		mimeTypes.put("cod","image/cis-cod");
		mimeTypes.put("gif","image/gif");
		mimeTypes.put("ico","image/x-icon");
		mimeTypes.put("ief","image/ief");
		mimeTypes.put("jfif","image/pipeg");
		mimeTypes.put("jpe","image/jpeg");
		mimeTypes.put("jpeg","image/jpeg"); 
		mimeTypes.put("jpg","image/jpeg"); 
		mimeTypes.put("pbm","image/x-portable-bitmap");
		mimeTypes.put("png","image/png");
		mimeTypes.put("ras","image/x-cmu-raster");
		mimeTypes.put("rgb","image/x-rgb");
		mimeTypes.put("tif","image/tiff");
		mimeTypes.put("tiff","image/tiff");
		mimeTypes.put("xbm","image/x-xbitmap");
		mimeTypes.put("xpm","image/x-xpixmap");
		mimeTypes.put("xwd","image/x-xwindowdump");
	}
	
	
	/**
	 * "Photo.JPG" gives "jpg" and image/jpeg; a name ending in "." gives an empty extension, which
	 * has no entry, so octet-stream.
	 */
	public final String getMimeType(File file) {
	    
		String filename = file.getName(); 
	    int dotpos = filename.lastIndexOf(".");
	    
	    if (dotpos == -1) {
	    	return "application/octet-stream";
	    }
	        
	    if (dotpos == filename.length()) {
	      return "application/octet-stream";
	    }
	    
	    String ext = filename.substring(dotpos + 1).toLowerCase();
	    Object mimetype = mimeTypes.get(ext);
	    if (mimetype != null) {
	      return mimetype.toString();
	    } else {
	      return "application/octet-stream";
	    }
	}

	
	public final String getMimeType(String type) {
		
		if (type == null) {
			return "application/octet-stream";
		}
		
		type = type.toLowerCase();
		Object mimetype = mimeTypes.get(type);
		if (mimetype != null) {
		  return mimetype.toString();
		} else {
		  return "application/octet-stream";
		}
	}
	
	
	/**
	 * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
	 * built instance, and the lock makes sure only one is built.
	 */
	public static MimeTypes getInstance() {
		if (instance == null) {
			synchronized (MimeTypes.class) {
				if (instance == null) {
					instance = new MimeTypes();
				}
			}
		}
		
		return instance;
	}
	
	
}
