package com.lornetor.myimageuploader.net;

/**
 * Signals that an upload attempt failed.
 */
public final class UploadException extends Exception {
	
	public UploadException(String responseText) {
		// the response text is not kept
	}
	
}
