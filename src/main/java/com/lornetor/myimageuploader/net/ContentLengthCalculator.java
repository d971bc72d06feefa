/*
 * Predicts the exact byte length of the multipart/form-data body that ImageUploadJob writes, so
 * the request can use fixed-length streaming. computeLength resets the running total and adds the
 * size of each field part, the file part, the optional thumbnail part and the closing delimiter.
 * The helper methods all add into the shared len and read boundaryLen, so they give a correct sum
 * only when called through computeLength. Every header byte counted here must match a byte the
 * writer sends, because HttpURLConnection fails the request when the written length differs from
 * the fixed one.
 */
package com.lornetor.myimageuploader.net;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ContentLengthCalculator {
	
	private long len = 0;
	private int boundaryLen = 0;
	
	
	public ContentLengthCalculator() {}
	
	
	/**
	 * Expects String keys and values in fields and the boundary length without its leading dashes;
	 * file.length() is counted, so the file must not change before it is sent. Parts are added in
	 * a different order than they are written (file before thumbnail), which does not matter for a
	 * sum.
	 */
	public final long computeLength(Hashtable fields, File file, byte[] thumbnail, String thname, int boundaryLength) {
		
		boundaryLen = boundaryLength;
		len = 0;
		
		addFieldsLength(fields);  
        addFileLength(file);
        if (thumbnail != null) {
            addThumbnailLength(thumbnail, thname);
        }
        // The closing delimiter is "--", the boundary and "--", then CRLF; with a 31-character
        // boundary that is 2 + 31 + 2 + 2 = 37 bytes, split over this line and the next.
        len = len + 2 + boundaryLen + 2;
        len = len + 2; 
        
        return len;
	}
	
	
	private void addFieldsLength(Hashtable fields) {
		Iterator iterator;
        Map.Entry entry;
        Set set = fields.entrySet();
        iterator = set.iterator();
        while (iterator.hasNext()) { 
            entry = (Map.Entry) iterator.next();
            len = len + 2; // --
            len = len + boundaryLen; // boundary
            len = len + 2; // \r\n
            len = len + 39; // Content-Disposition: form-data; name="" without the name
            // Keys are counted in chars because the writer sends them with writeBytes, one byte
            // per char. Example with a 31-character boundary, key "path" and value "a/b.jpg":
            // 2+31+2+39+4+2+2+7+2 = 91 bytes.
            len = len + ((String)entry.getKey()).length();
            len = len + 2; // \r\n
            len = len + 2; // \r\n
            len = len + ((String)entry.getValue()).getBytes(StandardCharsets.UTF_8).length;
            len = len + 2; // \r\n
        } 
	}
	

    private void addFileLength(File file) {
        len = len + 2; // --
        len = len + boundaryLen; // boundary
        len = len + 2; // \r\n
        len = len + 52; // Content-Disposition: form-data; name=""; filename="" without the names
        len = len + "sourcefile".length(); // name 
        len = len + file.getName().getBytes(StandardCharsets.UTF_8).length; // file name
        len = len + 2; // \r\n
        len = len + 14; // Content-Type: 
        len = len + MimeTypes.getInstance().getMimeType(file).length();
        len = len + 2; // \r\n
        len = len + 2; // \r\n
        len = len + file.length();
        len = len + 2; // \r\n
	}
    
    
    private void addThumbnailLength(byte[] thumb, String thumbname) {
        len = len + 2; // --
        len = len + boundaryLen; // boundary
        len = len + 2; // \r\n
        len = len + 52; // Content-Disposition: form-data; name=""; filename="" without the names
        len = len + "thumbfile".length(); // thumbfile 
        len = len + thumbname.getBytes(StandardCharsets.UTF_8).length; // file name
        len = len + 2; // \r\n
        len = len + 14; // Content-Type: 
        String ext = thumbname.substring(thumbname.lastIndexOf(".")+1);
        len = len + MimeTypes.getInstance().getMimeType(ext).length();
        len = len + 2; // \r\n
        len = len + 2; // \r\n
        len = len + thumb.length;
        len = len + 2; // \r\n
    }
}
