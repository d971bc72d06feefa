package com.lornetor.myimageuploader.utils;

import java.applet.Applet;
import java.util.HashMap;

/**
 * Static holder for applet tag parameters, read through typed getters with defaults.
 */
public final class Settings {

    /**
     * Parameters, from the applet tag, used in the application
     */
    private static HashMap parameters = null;

    /**
     * Must run before any getter, since parameters stays null until then. Each call replaces the
     * map with a fresh one holding every listed name.
     */
    public static void loadAppletParameters(Applet applet) {
        parameters = new HashMap();

        putParameter(applet, "backgroundColor");
        putParameter(applet, "compressionQuality");
        putParameter(applet, "debug");
        putParameter(applet, "dividerLocation");
        putParameter(applet, "errorURL");
        putParameter(applet, "errorURLTarget");
        putParameter(applet, "iconCancel");
        putParameter(applet, "iconShowAllSelected");
        putParameter(applet, "iconUpload");
        putParameter(applet, "imageInterpolation");
        putParameter(applet, "language");
        putParameter(applet, "lookAndFeel");
        putParameter(applet, "maxFiles");
        putParameter(applet, "maxUploadImageHeight");
        putParameter(applet, "maxUploadImageWidth");
        putParameter(applet, "maxUploadThumbnailHeight");
        putParameter(applet, "maxUploadThumbnailWidth");
        putParameter(applet, "maxRetries");
        putParameter(applet, "maxThumbnailHeight");
        putParameter(applet, "maxThumbnailWidth");
        putParameter(applet, "showCookies");
        putParameter(applet, "successURL");
        putParameter(applet, "successURLTarget");
        putParameter(applet, "uploadDirectory");
        putParameter(applet, "uploadURL");
        putParameter(applet, "waitForNextRetry");
    }

    private static void putParameter(Applet applet, String name) {
        try {
            parameters.put(name, applet.getParameter(name));
        } catch (NullPointerException e) {
            parameters.put(name, null);
        }
    }

    /**
     * Get a String parameter value
     * @param key The parameter name
     * @param defaultValue The default value to be served if the requested parameter
     * has been not found
     * @return The parameter's value as String or, if not found, the default value
     */
    public static synchronized String getString(Object key, String defaultValue) {
        Object value;
        // A missing key and a parameter absent from the applet tag both map to null here, so
        // either one falls back to the default.
        if ((value = parameters.get(key)) == null) return defaultValue;
        else return value.toString();
    }

    /**
     * Get a boolean parameter value
     * @param key The parameter name
     * @param defaultValue The default value to be served if the requested parameter
     * has been not found
     * @return The parameter's value as boolean or, if not found, the default value
     */
    public static synchronized boolean getBoolean(Object key, boolean defaultValue) {
        // Boolean.valueOf is true only for "true", ignoring case; any other text, such as "yes" or
        // "1", gives false rather than the default.
        return Boolean.valueOf(getString(key, Boolean.toString(defaultValue)));
    }

    /**
     * Get an int parameter value
     * @param key The parameter name
     * @param defaultValue The default value to be served if the requested parameter
     * has been not found
     * @return The parameter's value as int or, if not found, the default value
     */
    public static synchronized int getInt(Object key, int defaultValue){
        String value = getString(key, Integer.toString(defaultValue));
        int result = 0;
        try {
            result = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            Logger.log ("Parameters", "getParameter(name, int)", "incorrect " + key + " format: " + value, e);
        }
        // A value that fails to parse yields 0, not the default value; e.g. maxFiles="ten" returns
        // 0 and is logged.
        return result;
    }

}
