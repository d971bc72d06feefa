/*
 * Drives the applet from test threads as a user would: opens it through AppletHost with a chosen
 * home folder, finds components by type, text or label prefix, clicks them on the event thread and
 * polls for conditions with a time limit. Standard output is copied into a buffer from class load
 * on, so tests can check what the host and the server printed. Modal dialogs are met by clicking
 * later and then polling for the showing dialog. Private fields are read through reflection to
 * reach the running upload task and the progress count.
 */
package com.lornetor.myimageuploader;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lornetor.myimageuploader.net.ImageUploadTask;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import stubs.AppletHost;

/** Drives the applet in its host stand-in as a user would: finds components, clicks, waits. */
final class AppletFixture {

    /**
     * Grows for the whole JVM run and is never cleared, so a check on printed() also sees what
     * earlier tests printed.
     */
    private static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();

    static {
        final PrintStream console = System.out;
        // Each byte goes both to the real console and to the buffer; the autoflush flag on the new
        // PrintStream flushes after each println.
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                console.write(b);
                PRINTED.write(b);
            }
        }, true));
    }

    /** Everything printed on standard output so far (the host's showDocument, the server's saves). */
    static String printed() {
        return PRINTED.toString();
    }

    /** Opens the applet in the host stand-in, its folder tree rooted at home. */
    static MyImageUploader open(File home, String... args) throws Exception {
        // The folder tree takes its root from user.home, as StartTest checks; the cache is cleared
        // so an earlier open in this JVM leaves nothing behind for this one.
        System.setProperty("user.home", home.getPath());
        UploadController.getFolderCache().clear();
        return AppletHost.open(args);
    }

    static void closeAll() {
        // Disposes every window of this JVM, dialogs included, so the next test starts with none
        // showing and dialog() finds no leftover.
        for (Window window : Window.getWindows()) {
            window.dispose();
        }
    }

    static File image(File folder, String name, int width, int height) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        // The ImageIO format name comes from the extension, lower-cased, so "B.PNG" is written as
        // png and "a.JPG" as jpg.
        String format = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // One red pixel per column, on the line from the top left towards the bottom right; y =
        // x*height/width stays below height since x < width, e.g. 2000x4 puts column 1999 at row
        // 3.
        for (int x = 0; x < width; x++) {
            image.setRGB(x, x * height / width, 0xFF0000);
        }
        ImageIO.write(image, format, file);
        return file;
    }

    static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
        // Depth first over the children in their order; the root itself is never tested, the first
        // match wins, and null comes back when nothing matches.
        for (Component child : root.getComponents()) {
            if (type.isInstance(child) && test.test(type.cast(child))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    static <T extends Component> T find(Container root, Class<T> type) {
        return find(root, type, c -> true);
    }

    static AbstractButton button(Container root, String text) {
        return find(root, AbstractButton.class, b -> text.equals(b.getText()));
    }

    static JLabel label(Container root, String start) {
        // Matches by prefix, so a status text can be found by its start alone; labels with null
        // text are skipped.
        return find(root, JLabel.class, l -> l.getText() != null && l.getText().startsWith(start));
    }

    /** Clicks later on the event thread, since the click may open a modal dialog. */
    static void press(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    static void onEdt(Runnable work) throws Exception {
        SwingUtilities.invokeAndWait(work);
    }

    static void clickLabel(Container root, String text) throws Exception {
        JLabel label = label(root, text);
        // A single MOUSE_CLICKED at (1,1) inside the label, with no press or release before it; a
        // missing label makes the lambda throw on the event thread.
        onEdt(() -> label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
    }

    /** Clicks the checkbox corner of a list cell, as CheckListToggler expects. */
    static void toggle(JList list, int index) throws Exception {
        onEdt(() -> {
            list.setSelectedIndex(index);
            // The click lands 3 pixels inside the cell's top-left corner; the row is selected
            // first, as a user's press would do.
            java.awt.Rectangle cell = list.getCellBounds(index, index);
            list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 3, cell.y + 3, 1, false));
        });
    }

    static void waitFor(String what, BooleanSupplier condition) throws Exception {
        // Polls every 20 ms for up to 15 seconds, then fails the test with the name of what it
        // waited for.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "timed out waiting for " + what);
            Thread.sleep(20);
        }
        // An empty invokeAndWait returns only after the events queued before it have run, so
        // follow-up work on the event thread is done when waitFor returns.
        onEdt(() -> { });
    }

    static JDialog dialog() {
        // Only a showing dialog counts, since hidden dialogs remain in Window.getWindows.
        for (Window window : Window.getWindows()) {
            if (window instanceof JDialog && window.isShowing()) return (JDialog) window;
        }
        return null;
    }

    /** Waits for a modal dialog, presses its OK as a user would and returns its message. */
    static Object closeDialog() throws Exception {
        waitFor("a dialog", () -> dialog() != null);
        JDialog dialog = dialog();
        Object message = find(dialog, JOptionPane.class).getMessage();
        press(button(dialog, "OK"));
        // Waiting for the dialog to hide keeps the next closeDialog from finding this same one
        // again.
        waitFor("the dialog to close", () -> !dialog.isShowing());
        return message;
    }

    /** Presses Upload and closes the Free Edition notice that comes first. */
    static void upload(MyImageUploader applet) throws Exception {
        press(button(applet, "Upload"));
        Object notice = closeDialog();
        // The notice's message is a panel rather than a string, which tells it apart from the
        // result messages.
        assertTrue(notice instanceof JPanel, "the purchase notice");
    }

    static Object field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the runtime class itself, not its superclasses, so
            // the field must be declared there.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The upload task the controller started last. */
    static ImageUploadTask task(MyImageUploader applet) {
        // Reads the applet's controller field, then that object's uploader field; a null
        // controller would throw inside field.
        return (ImageUploadTask) field(field(applet, "controller"), "uploader");
    }

    /** Waits until the folder's list shows count items, each with its thumbnail. */
    static void waitForImages(JList list, int count) throws Exception {
        waitFor(count + " thumbnails", () -> {
            // False while the list has another size, e.g. while a folder's listing is still being
            // filled in.
            if (list.getModel().getSize() != count) return false;
            for (int i = 0; i < count; i++) {
                if (((ImageItem) list.getModel().getElementAt(i)).getThumbnail() == null) return false;
            }
            return true;
        });
    }
}
