/*
 * Stand-in for the applet's host, a web browser's Java plug-in, which these machines lack. It does
 * the browser's part and no more: it hands MyImageUploader its parameters and code base through an
 * AppletStub, prints on standard output each page the applet asks it to show (where a browser
 * would open that page), and runs init, start, stop and destroy around a window.
 *
 * Start: java -cp target/myimageuploader-1.1.jar stubs/AppletHost.java
 *        [CODE_BASE_URL] [name=value ...]
 * The code base defaults to the upload server stand-in on http://localhost:8080/.
 */
package stubs;

import com.lornetor.myimageuploader.MyImageUploader;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

@SuppressWarnings("removal")
public final class AppletHost implements AppletStub, AppletContext {

    private final URL codeBase;
    private final Map<String, String> parameters;
    private boolean active = false;

    private AppletHost(URL codeBase, Map<String, String> parameters) {
        this.codeBase = codeBase;
        this.parameters = parameters;
    }

    public static void main(String[] args) throws Exception {
        open(args);
    }

    /** Creates the applet from the arguments, runs init, shows it in a window and starts it. */
    public static MyImageUploader open(String... args) throws Exception {
        URL codeBase = new URL("http://localhost:8080/");
        Map<String, String> parameters = new HashMap<>();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (eq < 0) {
                codeBase = new URL(arg);
            } else {
                parameters.put(arg.substring(0, eq), arg.substring(eq + 1));
            }
        }
        final AppletHost host = new AppletHost(codeBase, parameters);
        final MyImageUploader applet = new MyImageUploader();
        applet.setStub(host);
        applet.init();
        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = new JFrame("MyImageUploader");
            frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
            frame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent event) {
                    host.active = false;
                    applet.stop();
                    applet.destroy();
                    System.exit(0);
                }
            });
            frame.getContentPane().add(applet);
            frame.setSize(800, 600);
            frame.setVisible(true);
        });
        applet.start();
        host.active = true;
        return applet;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * This stub returns the code base as the document base; a browser gives the URL of the page
     * holding the applet.
     */
    public URL getDocumentBase() {
        return codeBase;
    }

    public URL getCodeBase() {
        return codeBase;
    }

    public String getParameter(String name) {
        return parameters.get(name);
    }

    public AppletContext getAppletContext() {
        return this;
    }

    public void appletResize(int width, int height) {
    }

    public void showDocument(URL url) {
        showDocument(url, "_self");
    }

    public void showDocument(URL url, String target) {
        System.out.println("showDocument " + url + " " + target);
    }

    public AudioClip getAudioClip(URL url) {
        return null;
    }

    public Image getImage(URL url) {
        return null;
    }

    public Applet getApplet(String name) {
        return null;
    }

    public Enumeration<Applet> getApplets() {
        return Collections.emptyEnumeration();
    }

    /**
     * This stub drops the status text, where a browser shows it in its status bar.
     */
    public void showStatus(String status) {
    }

    public void setStream(String key, InputStream stream) {
    }

    public InputStream getStream(String key) {
        return null;
    }

    public Iterator<String> getStreamKeys() {
        return Collections.emptyIterator();
    }
}
