/*
 * Drives a batch upload inside a BackgroundTask. upload() starts runUploads, which checks access
 * with a HEAD request, builds thumbnails and resizes images when limits are configured, then sends
 * each file through a new ImageUploadJob with retries. Every stage reports to the shared
 * ProgressView. cancel() sets the volatile flag and aborts the current job, while getStatus() and
 * isFinished() expose the outcome, finished being set once runUploads has ended.
 */
package com.lornetor.myimageuploader.net;

import com.lornetor.myimageuploader.ImageItem;
import com.lornetor.myimageuploader.ui.ProgressView;
import com.lornetor.myimageuploader.utils.BackgroundTask;
import com.lornetor.myimageuploader.utils.ImageResizer;
import com.lornetor.myimageuploader.utils.Localization;
import com.lornetor.myimageuploader.utils.Logger;
import com.lornetor.myimageuploader.utils.Settings;
import com.lornetor.myimageuploader.utils.ThumbnailResizer;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.net.ProxySelector;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public final class ImageUploadTask {
	
	private ProgressView progressView = null;
	/**
	 * Stays -1 until runUploads sets it: 0 when the loop completes, 1 when cancelled, 3 when a
	 * file runs out of attempts, 4 for a 401 or 407 on the HEAD check, 9 for any other code or
	 * exception there.
	 */
	private volatile int status = -1;
	private volatile boolean cancelled = false;
	private volatile boolean finished = false;
	/**
	 * The job for the current file; volatile because cancel() reads it to abort the upload in
	 * progress.
	 */
	private volatile ImageUploadJob job = null;
	private BackgroundTask task = null;
	private Localization messages = null;
	/**
	 * Set only by resizeImages, so the finally in runUploads calls cleanup only when resizing
	 * started.
	 */
	private ImageResizer imageResizer = null;
	
	public ImageUploadTask(ProgressView progressView) {
		this.progressView = progressView;
		messages = Localization.getInstance();
	}
	
	
	public final void upload(final URL url, final Vector files) {
        task = new BackgroundTask() {
            @Override
            public Object doInBackground() {
                runUploads(url, files);
                return null;
            }
        };
        task.execute();
	}
	
	 /**
	  * Sends a HEAD request to the upload URL and returns true only on 200; every other outcome
	  * sets status so runUploads stops before touching the files.
	  */
	 private boolean authenticate(URL url) {
	        HttpURLConnection http = null;
	        boolean isAuthentificated = false;
	        try {
	            ProxySelector selector = ProxySelector.getDefault();
	            http = (HttpURLConnection) url.openConnection(selector.select(url.toURI()).get(0));
	            http.setUseCaches(false);
	            http.setRequestMethod("HEAD");
	            
	            int code = http.getResponseCode();
	            Logger.log("HttpUploadTask", "executeAuthenticateRequest()", "Response code: " + code, null);
	            if (code == HttpURLConnection.HTTP_OK) {
	            	isAuthentificated = true;
	            } else if ((code == HttpURLConnection.HTTP_UNAUTHORIZED) || (code == HttpURLConnection.HTTP_PROXY_AUTH)) {
	            	isAuthentificated = false;
	                status = 4;
	            } else {
	            	isAuthentificated = false;
	                status = 9;
	            }
	        } catch (IOException ex) {
	            status = 9;
	            Logger.log("HttpUploadTask", "executeAuthenticateRequest()", ex.toString(), ex);
	        }catch (URISyntaxException ex) {
	            status = 9;
	            Logger.log("HttpUploadTask", "executeAuthenticateRequest()", ex.toString(), ex);
	        }
	        return isAuthentificated;
	    }

	        
    /**
     * Every early return still passes through the finally, so finished becomes true whichever
     * status the run ends with.
     */
    private void runUploads(URL url, Vector files) {

		try {
			
	        int retries = Settings.getInt("maxRetries", 3);
	        long waitTime = Settings.getInt("waitForNextRetry", 1000);
	        int attempt = 0;
	        int fileCount = 0;
	        finished = false;
			
	        if (Settings.getBoolean("showCookies", false)) {
	        	showCookies(url);
	        }
	       	        
	        if (!authenticate(url)) {
	        	return;
	        }

	        int maxUploadThumbnailHeight = Settings.getInt("maxUploadThumbnailHeight", -1);
	        int maxUploadThumbnailWidth = Settings.getInt("maxUploadThumbnailWidth", -1);
	        
			// Both limits must be set; a width without a height, or the reverse, skips thumbnails.
			if ((maxUploadThumbnailHeight != -1)&&(maxUploadThumbnailWidth != -1)) {
				createThumbnails(files, maxUploadThumbnailWidth, maxUploadThumbnailHeight);
			}
			
			int maxUploadImageHeight = Settings.getInt("maxUploadImageHeight", -1);
			int maxUploadImageWidth = Settings.getInt("maxUploadImageWidth", -1);
			
			if ((maxUploadImageHeight != -1)&&(maxUploadImageWidth != -1)) {
				try {
					resizeImages(files, maxUploadImageWidth, maxUploadImageHeight);
				} catch (Exception e) {
					Logger.log("HttpUploadTask", "executeUploadRequests()", "Images cannot be resized.", e);
				}
			}
			
			// The thumbnail and resize passes reset the view for themselves, so it is reset again
			// here and switched to showing bytes sent.
			progressView.reset();
			progressView.setFiles(files, false);
            progressView.setFilesTotal(files.size());
            progressView.setStatus(messages.getLabel("uploading")+"....");
            progressView.setShowSent(true);
			
			Enumeration e = files.elements();
			while (e.hasMoreElements()) {
			
				// Cancel is checked between files and after the last one. The job in progress is
				// stopped through cancel() aborting it.
				if (cancelled == true) {
					status = 1;
					task.cancel();
					return;
				}
				
				attempt = 1;
                progressView.setFilesDone(fileCount);
            
                // One job per file, shared by its retries; cancel() aborts it, the aborted upload
                // returns normally, uploadImage reports success and the next loop pass sees
                // cancelled.
                job = new ImageUploadJob(progressView);
                ImageItem imagefile = (ImageItem) e.nextElement();
            
                progressView.setCurrentFile(imagefile.getName());
                progressView.setPending(0);
            
                if (imagefile.getThumbnail() != null) {
                    progressView.setThumbnail(imagefile.getThumbnail());
                }
                
				Logger.log("HttpUploadTask", "executeUploadRequests()", "Attempt: "+attempt, null);
                // With retries = 3 a file gets at most two upload calls: after the second failure
                // attempt becomes 3, the short-circuit stops the loop before a third call, and the
                // check below ends the run with status 3.
                while ((attempt != retries)&&(!uploadImage(url, imagefile))) {
                	// An interrupt during the pause is ignored and the next attempt starts early.
                	try {Thread.sleep(waitTime);}catch (InterruptedException e2) {}
                    progressView.revertPending();
                    attempt++;
    				Logger.log("HttpUploadTask", "executeUploadRequests()", "Attempt: "+attempt, null);
                }					
                
                if (attempt == retries) {
   				 	Logger.log("HttpUploadTask", "executeUploadRequests", "Max attemps reached : " + attempt, null);
                    status = 3;
					task.cancel();
                    return;
                }
                
				fileCount++;
			}
			
			// A cancel during the last file, which the loop no longer checks, still ends as cancelled.
			status = cancelled ? 1 : 0;
			return;
		}finally {
			finished = true;
			if (imageResizer != null)
				imageResizer.cleanup();
		}
	}
	
	
	
	/**
	 * Turns any Throwable from the job, UploadException and HttpRetryException included, into
	 * false so runUploads retries.
	 */
	private boolean uploadImage(URL url, ImageItem imagefile) {
		boolean result = false;
        try {
            job.upload(imagefile, url);
            result = true;
        } catch (Throwable ex) {
            Logger.log("HttpUploadTask", "executeUploadImageRequest()", ex.toString(),null);
            result = false;
        }
        
        return result;
	}
	
	
	
	/**
	 * Builds a thumbnail for each file whose lower-cased name ends in jpg, jpeg, png, gif or bmp;
	 * other files get none but still add their size to the sent count.
	 */
	private void createThumbnails(Vector files, int width, int height) {
		
		int fileCount = 0;
		ThumbnailResizer thumbnailResizer = new ThumbnailResizer();
        progressView.reset();
        progressView.setStatus(messages.getLabel("creating_thumbnails")+"....");
        progressView.setShowSent(false);
        progressView.setFiles(files, true);
        progressView.setFilesTotal(files.size());
			
		Enumeration e = files.elements();
		
		while (e.hasMoreElements()) {
			if (cancelled == true) {
				return;
			}
			
            // setFilesDone gets the count before this file, then fileCount steps on, so the third
            // file shows 2 done.
            progressView.setFilesDone(fileCount++);
            progressView.setPending(0);
            
        	ImageItem imagefile = (ImageItem) e.nextElement();
        	String name = imagefile.getName();
            progressView.setCurrentFile(name);
            progressView.setThumbnail(imagefile.getThumbnail());
        		
        	if ((name.toLowerCase().endsWith("jpg"))||
        		(name.toLowerCase().endsWith("jpeg"))||
        		(name.toLowerCase().endsWith("png"))||	
				(name.toLowerCase().endsWith("gif"))||
        		(name.toLowerCase().endsWith("bmp"))) {
        		    imagefile.setBufferedThumbnail(thumbnailResizer.createThumbnail(imagefile.getFile(), width, height));
        	}
    
        	progressView.addBytesSent(imagefile.getFile().length());
		}
		
        return;
	}
	
	
	
	/**
	 * Replaces each image's upload file, picked by the same suffix test as createThumbnails, with
	 * the resized copy; an IOException leaves that file's upload file as it was and is logged,
	 * while other exceptions reach runUploads.
	 */
	private void resizeImages(Vector files, int width, int height) throws Exception {
		
		int quality = Settings.getInt("compressionQuality", 75);
		// Quality outside 0 to 100 falls back to 75, and the resizer gets it as a fraction, 75
		// becoming 0.75f.
		if ((quality < 0)||(quality > 100)) {
			quality = 75;
		}
		
		int algorithm = Settings.getInt("imageInterpolation", 1);
		
		int fileCount = 0;
        progressView.reset();
        progressView.setStatus(messages.getLabel("resizing")+"....");
        progressView.setShowSent(false);
        progressView.setFiles(files, true);
        progressView.setFilesTotal(files.size());
	
		Enumeration e = files.elements();
		// Kept in the field so runUploads can call cleanup after the batch, also when a cancel
		// ends this pass early.
		imageResizer = new ImageResizer(progressView);
		
		while (e.hasMoreElements()) {
			if (cancelled == true) {
				return;
			}
			
            progressView.setFilesDone(fileCount++);
            progressView.setPending(0);
            
        	ImageItem imagefile = (ImageItem) e.nextElement();
        	String name = imagefile.getName();
            progressView.setCurrentFile(name);
            progressView.setThumbnail(imagefile.getThumbnail());
 
        	if ((name.toLowerCase().endsWith("jpg"))||
        		(name.toLowerCase().endsWith("jpeg"))||
				(name.toLowerCase().endsWith("png"))||
				(name.toLowerCase().endsWith("gif"))||
        		(name.toLowerCase().endsWith("bmp"))) {
        		try {
    				File file = imageResizer.resize(imagefile.getFile(), width, height, quality/100f, algorithm);
    				imagefile.setUploadFile(new File(file.getAbsolutePath()));
        		} catch (IOException ex) {
                    Logger.log("HttpUploadTask", "resizeImages()", "file: "+imagefile.getFile().getPath()+" "+ex.toString(), ex);
                }
        	}
		}
	}
	
	
	
	/**
	 * Sets the flag first so runUploads stops at its next check, then aborts the job in progress;
	 * with no job yet, the flag alone stops the passes and the upload loop.
	 */
	public final void cancel() {
		cancelled = true;
		if (job != null)
			job.abort();
	}

	
	public final int getStatus() {
		return status;
	}
	
	public final boolean isFinished() {
		return finished;
	}
	
	/**
	 * Logs the cookies the default CookieHandler holds for the URL, joined with ';', so a=1 and
	 * b=2 become a=1;b=2.
	 */
	private static void showCookies(URL url) {
        String cookiesHeader = null;
        try {
        CookieHandler cookieHandler = CookieHandler.getDefault();
        if (cookieHandler != null) {
            Map cookies = cookieHandler.get(url.toURI(), new HashMap());
            List cookiesList = (List) cookies.get("Cookie");
            
            Iterator i = cookiesList.iterator();
            while (i.hasNext()) {
                String cookie = (String) i.next();
                if (cookiesHeader == null) {
                    cookiesHeader = cookie;
                } else {
                    cookiesHeader = cookiesHeader + ";" + cookie;
                }
            }
            Logger.log("HttpUploadTask", "showCookies()", "Cookies: " + cookiesHeader, null);
       } else {
    	   Logger.log("HttpUploadTask", "showCookies()", "CookieHandler is null", null);
       }
        }catch (Throwable e) {
        	// showing the cookies is optional; any failure is ignored
       }
        
    }
}
