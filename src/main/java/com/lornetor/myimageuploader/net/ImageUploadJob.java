/*
 * Uploads one image as a multipart/form-data POST. upload() opens the connection through the
 * default proxy selector, builds the form fields, asks ContentLengthCalculator for the exact body
 * size, then writes the fields, the optional thumbnail, the file and the closing delimiter in that
 * order. The write helpers share the out stream and boundary that upload() sets, so they work only
 * after it has opened the connection. abort() can be called while upload() runs; it closes the
 * stream so the pending write fails, and upload() then returns without throwing.
 */
package com.lornetor.myimageuploader.net;

import com.lornetor.myimageuploader.ImageItem;
import com.lornetor.myimageuploader.ui.ProgressView;
import com.lornetor.myimageuploader.utils.Logger;
import com.lornetor.myimageuploader.utils.Settings;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpRetryException;
import java.net.HttpURLConnection;
import java.net.ProxySelector;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ImageUploadJob {

    /**
     * Read by abort(), which ImageUploadTask.cancel() calls from outside the upload; volatile so a
     * stream set in upload() is seen there.
     */
    private volatile DataOutputStream out = null;
    private String boundary = null;
    private HttpURLConnection connection = null;
    private ProgressView progressView = null;
    private volatile boolean aborted = false;
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    
    
    public ImageUploadJob(ProgressView progressView) {
    	this.progressView = progressView;
    }
    
    
    /**
     * Returns normally on HTTP 200 or after an abort; throws UploadException on any other status,
     * on an I/O failure or when the URL cannot become a URI, and rethrows HttpRetryException.
     */
    public final void upload(ImageItem imagefile, URL url) throws UploadException, HttpRetryException {
    	
        try {
            File file = imagefile.getUploadFile();
            
            ProxySelector selector = ProxySelector.getDefault();
            // Uses the first proxy the default selector returns for the URL, which may be a direct
            // connection.
            connection = (HttpURLConnection) url.openConnection(selector.select(url.toURI()).get(0));
            // The boundary is 20 dashes plus the current time in hex; its length is passed to
            // computeLength so every delimiter line is counted exactly.
            boundary = "--------------------" + Long.toString(System.currentTimeMillis(), 16);
            
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-type", "multipart/form-data; boundary=" + boundary);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            
            ContentLengthCalculator clc = new ContentLengthCalculator();
            
            Hashtable fields = new Hashtable();
            fields.put("path", imagefile.getFilePath());
            fields.put("lastmodified", dateFormat.format(imagefile.getLastModified()));
            
            if (Settings.getString("uploadDirectory", null) != null) {
            	fields.put("directory", Settings.getString("uploadDirectory", null));
            }
            
            // Field values and file names are sent and counted as UTF-8 bytes, so the two totals
            // agree.
            byte[] thumbnail = imagefile.getThumbnailBytes();
            int len = (int) clc.computeLength(fields, file,  thumbnail, imagefile.getThumbnailName(), boundary.length());
            
            // Fixed-length streaming sends the body without buffering it all, but the bytes
            // written must equal len; the connection also cannot resend the body, so an
            // authentication challenge surfaces as HttpRetryException.
            connection.setFixedLengthStreamingMode(len);
            connection.connect();
            out = new DataOutputStream (new BufferedOutputStream(connection.getOutputStream()));
            // An abort() that came before the stream was set closes it now.
            if (aborted) {
            	abort();
            }
            
            writeFields(fields);
                      
            // The same thumbnail data that computeLength counted, or none when it counted none.
            if (thumbnail != null) {
                writeThumbnail(thumbnail, imagefile.getThumbnailName());
            }
            
            writeFile(file);
            writeFooter();
              
            // Reading the status completes the request; the whole body has been written by this
            // point.
            int responseCode = connection.getResponseCode();
            String responseMessage = connection.getResponseMessage();

            Logger.log("HttpUploadImageJob", "uploadImage()", file.getName()+": "+responseCode+" "+responseMessage, null);

            if (responseCode != HttpURLConnection.HTTP_OK) {
                String responseText = readErrorResponse();
                throw new UploadException(responseText);
            }
            
        } catch (HttpRetryException ex) {
            // HttpRetryException is an IOException, so this catch must come before the IOException
            // one; it is logged and rethrown as it is, not wrapped.
            Logger.log("HttpUploadImageJob", "uploadImage()", "Authentication required, http response code: "+ex.responseCode(), ex);
            throw ex;
        } catch (IOException ex) {
                // An IOException after abort() returns normally; the caller sees its cancel flag
                // and ends the run as cancelled.
                if (aborted) {
                	return;
                }
            Logger.log("HttpUploadImageJob", "uploadImage()", ex.toString(), ex);
            String responseText = readErrorResponse();
            throw new UploadException(responseText);
        }catch (URISyntaxException ex) {
            Logger.log("HttpUploadImageJob", "uploadImage()", ex.toString(), ex);
            throw new UploadException("");
        } finally {
            // Runs after success, abort and every failure, so each attempt releases its
            // connection.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
     
    
    /**
     * Streams the file in 1024-byte chunks and flushes after each, giving addBytesSent the chunk
     * size and setPending the running total; a 2500-byte file gives chunks 1024, 1024, 452 and
     * totals 1024, 2048, 2500.
     */
    private void writeFile(File file) throws IOException {
        
        BufferedInputStream input = null;
        long bytes = 0;
        
        try {
            input = new BufferedInputStream(new FileInputStream(file));
            out.writeBytes("--");
            out.writeBytes(boundary);
            out.writeBytes("\r\n");
            // The disposition line is encoded as UTF-8 to match how computeLength counts the file
            // name, while the ASCII-only lines go through writeBytes.
            out.write(("Content-Disposition: form-data; name=\"sourcefile\"; filename=\""+file.getName()+"\""+"\r\n").getBytes(StandardCharsets.UTF_8));
            out.writeBytes("Content-Type: "+MimeTypes.getInstance().getMimeType(file)+"\r\n");
            out.writeBytes("\r\n");
  
            int read = 0;
            byte[] data = new byte[1024];

            while ((read = input.read(data, 0, data.length)) != -1) {
                out.write(data, 0, read);
                bytes = bytes + read;
                out.flush();
                progressView.addBytesSent(read);
                progressView.setPending(bytes);
            }           
           
            out.writeBytes("\r\n");
            out.flush();
        } finally {
            if (input != null) {
                try {input.close();} catch(IOException e) {}
            }
        }
        return;
    }
    
   
    private void writeThumbnail(byte[] buffer, String name) throws IOException {
        out.writeBytes("--");
        out.writeBytes(boundary);
        out.writeBytes("\r\n");
        out.write(("Content-Disposition: form-data; name=\"thumbfile\"; filename=\""+name+"\""+"\r\n").getBytes(StandardCharsets.UTF_8));
        // With no dot, lastIndexOf gives -1 and the whole name is used as the extension;
        // "thumb.png" gives "png".
        String ext = name.substring(name.lastIndexOf(".")+1);
        out.writeBytes("Content-Type: "+MimeTypes.getInstance().getMimeType(ext)+"\r\n");
        out.writeBytes("\r\n");
        
        out.write(buffer, 0, buffer.length);
        out.writeBytes("\r\n");
        return;
    }
    
    
    private void writeFields(Hashtable fields) throws IOException { 
    
        Set set = null;
        Map.Entry entry = null;
        Iterator iterator = null;
             
        set = fields.entrySet();
        iterator = set.iterator();
        while (iterator.hasNext()) {
        
            entry = (Map.Entry) iterator.next();
            out.writeBytes("--");
            out.writeBytes(boundary);
            out.writeBytes("\r\n");
            // The key goes through writeBytes, one byte per char, matching computeLength counting
            // key chars; the keys put in upload() are ASCII.
            out.writeBytes("Content-Disposition: form-data; name=\""+entry.getKey()+"\""+"\r\n");
            out.writeBytes("\r\n");
            out.write(((String)entry.getValue()).getBytes(StandardCharsets.UTF_8));
            out.writeBytes("\r\n");
        }
        return;
    }
    
    
    private void writeFooter() throws IOException { 
        out.writeBytes("--");
        out.writeBytes(boundary);
        out.writeBytes("--");
        out.writeBytes("\r\n");
        out.flush();
        return;
    }
       
    
    
    /**
     * Reads the server's error body for UploadException; bout.toString decodes it with the
     * platform default charset.
     */
    private String readErrorResponse() {
        String message = null;
        InputStream in = null;
        
        try {
            in = connection.getErrorStream();
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            int read = 0;
            byte[] buffer = new byte[512];
            while ((read = in.read(buffer)) != -1) {
                bout.write(buffer, 0, read);
            }
            message = bout.toString();
        } catch (Throwable ex) {
            // a missing or unreadable error stream leaves the message null
        } finally {
            if (in != null) {
                try {in.close();}catch (IOException e) {}
            }
        }
        return message;
    }
    
    
    /**
     * Closes the output stream so a blocked write fails, and sets the flag before the close so
     * upload() sees it. Before the stream is set, upload() closes it as soon as it is.
     */
    public final void abort() {
    	synchronized (this) {
    		try {
    			aborted = true;
    			if (out != null) {
    				out.close();
    			}
    		} catch (IOException e) {
    		}
    	}
    }
}
