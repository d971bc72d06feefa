/*
 * Checks the chooser side of the applet against folders made in a fresh temporary home for each
 * test: how the folder tree lists and orders subfolders, which files of a folder the image list
 * shows and in what order, how marking changes the status bar and the Upload button, how the
 * single image view steps and marks, and how Show all selected gathers marked images across
 * folders. Each test opens the applet through AppletFixture, drives it on the event thread and
 * waits for lists and thumbnails that fill in later; all windows are disposed after each test.
 */
package com.lornetor.myimageuploader;

import static com.lornetor.myimageuploader.AppletFixture.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lornetor.myimageuploader.ui.ImageBrowser;
import com.lornetor.myimageuploader.ui.ImagePanel;
import com.lornetor.myimageuploader.ui.tree.FileTree;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The chooser: folder tree, a folder's images, marking, single image view, show all selected. */
class BrowsingTest {

    /**
     * JUnit makes a new empty folder for each test and deletes it afterwards; it serves as
     * user.home and so as the root of the tree.
     */
    @TempDir
    Path home;

    MyImageUploader applet;
    JList list;

    @AfterEach
    void close() {
        closeAll();
    }

    /**
     * Every image is 120x90 and lies straight in home, so it shows in the list opened first; the
     * wait covers thumbnails that arrive after open returns.
     */
    private void openWithImages(String... names) throws Exception {
        for (String name : names) {
            image(home.toFile(), name, 120, 90);
        }
        applet = open(home.toFile(), "uploadURL=upload.php");
        // The image list is the first JList found inside the ImageBrowser.
        list = find(find(applet, ImageBrowser.class), JList.class);
        waitForImages(list, names.length);
    }

    private static List<String> names(JList list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getModel().getSize(); i++) {
            names.add(((ImageItem) list.getModel().getElementAt(i)).getName());
        }
        return names;
    }

    private static List<String> children(TreeNode node) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < node.getChildCount(); i++) {
            // Tree nodes carry the folder's File as user object, so names come from File.getName.
            names.add(((File) ((DefaultMutableTreeNode) node.getChildAt(i)).getUserObject()).getName());
        }
        return names;
    }

    private void pick(File folder) throws Exception {
        FileTree tree = find(applet, FileTree.class);
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
        // Only the root's direct children are searched; a folder deeper down or not in the tree is
        // quietly not picked.
        for (int i = 0; i < root.getChildCount(); i++) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) root.getChildAt(i);
            if (folder.equals(node.getUserObject())) {
                // Selection happens on the event thread, as a user's click would; the folder's
                // images load after this returns.
                onEdt(() -> tree.setSelectionPath(new TreePath(node.getPath())));
            }
        }
    }

    @Test
    void treeShowsSubfoldersSortedByNameAndExpandsThem() throws Exception {
        // ".hidden" is left out of the expected list below, and alpha gets a subfolder so
        // expanding it has something to show.
        for (String name : new String[] {"gamma", "Beta", "alpha/inner", ".hidden"}) {
            Files.createDirectories(home.resolve(name));
        }
        Files.write(home.resolve("file.txt"), new byte[] {1});
        applet = open(home.toFile());
        FileTree tree = find(applet, FileTree.class);
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();

        // The order is by name ignoring case: plain String order would put "Beta" before "alpha".
        // The text file is not listed, as the tree shows folders only.
        assertEquals(List.of("alpha", "Beta", "gamma"), children(root));
        TreeNode alpha = root.getChildAt(0);
        onEdt(() -> tree.expandPath(new TreePath(((DefaultMutableTreeNode) alpha).getPath())));
        // The inner folder is checked after expandPath has run on the event thread.
        assertEquals(List.of("inner"), children(alpha));
    }

    @Test
    void folderListsItsImagesSortedByNameWithThumbnails() throws Exception {
        // A text file and a TIFF lie beside the images and are expected to stay out of the list.
        Files.write(home.resolve("notes.txt"), new byte[] {1});
        Files.write(home.resolve("scan.tiff"), new byte[] {1});
        File thin = home.resolve("thin").toFile();
        image(thin, "line.png", 2000, 4);
        openWithImages("d.bmp", "B.PNG", "a.JPG", "e.gif", "c.jpeg");

        // The files were made in the order d, B, a, e, c and must be listed as a, B, c, d, e
        // whatever the case of name or extension.
        assertEquals(List.of("a.JPG", "B.PNG", "c.jpeg", "d.bmp", "e.gif"), names(list));
        // an image far wider than high still gets a thumbnail, at least a pixel high
        pick(thin);
        // Waiting for one item with a thumbnail is the whole check: a null thumbnail would make
        // this wait time out.
        waitForImages(list, 1);
    }

    @Test
    void markingUpdatesTheStatusBarAndTheUploadButton() throws Exception {
        openWithImages("a.bmp", "b.bmp");
        AbstractButton upload = button(applet, "Upload");
        assertFalse(upload.isEnabled());

        toggle(list, 0);
        // The two BMPs are the same size, so marking both doubles the total from 31.7 KB to 63.4
        // KB, sizes in the form ByteFormatter gives, bytes over 1024 to one decimal.
        assertTrue(label(applet, "Selected files: 1 | Total size: 31.7 KB") != null);
        assertTrue(upload.isEnabled());

        clickLabel(applet, "select all");
        // Select all and deselect all are checked with waitFor rather than at once, since the
        // label may change after the click returns.
        waitFor("2 selected", () -> label(applet, "Selected files: 2 | Total size: 63.4 KB") != null);
        clickLabel(applet, "deselect all");
        waitFor("0 selected", () -> label(applet, "Selected files: 0 | Total size: 0 B") != null);
        assertFalse(upload.isEnabled());

        // Ctrl+click on the box of the selected row deselects the row and marks its image
        onEdt(() -> {
            list.setSelectedIndex(1);
            Rectangle cell = list.getCellBounds(1, 1);
            list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, 0, InputEvent.CTRL_DOWN_MASK | InputEvent.BUTTON1_DOWN_MASK, cell.x + 3, cell.y + 3, 1, false, MouseEvent.BUTTON1));
            list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, InputEvent.CTRL_DOWN_MASK, cell.x + 3, cell.y + 3, 1, false, MouseEvent.BUTTON1));
        });
        // -1 means no row is selected in the list, while the marked item stays in place at index
        // 1.
        assertEquals(-1, list.getSelectedIndex());
        assertEquals("b.bmp", names(list).get(1));
        assertTrue(((ImageItem) list.getModel().getElementAt(1)).isSelected());
        // Space with no row selected marks nothing
        onEdt(() -> list.dispatchEvent(new KeyEvent(list, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_SPACE, ' ')));
        // A prefix match, since the total size after the count is not what this checks.
        assertTrue(label(applet, "Selected files: 1") != null);
    }

    @Test
    void singleImageViewStepsThroughImagesAndMarksTheShownOne() throws Exception {
        openWithImages("a.png", "b.png", "c.png");
        ImageBrowser browser = find(applet, ImageBrowser.class);
        // The single image view opens on the selected row, here a.png.
        onEdt(() -> list.setSelectedIndex(0));

        clickLabel(browser, "show image");
        assertFalse(browser.isListShown());
        clickLabel(browser, "next");
        clickLabel(browser, "next");
        // From a, next gives b, next gives c, previous gives b again, so the shown item must be
        // b.png.
        clickLabel(browser, "previous");
        ImagePanel shown = find(browser, ImagePanel.class);
        assertEquals("b.png", shown.getItem().getName());
        assertTrue(shown.getItem().getDisplayImage() != null);

        // The view's own checkbox, found by its text, marks the shown image; doClick on the event
        // thread fires its action as a click would.
        JCheckBox mark = find(browser, JCheckBox.class, c -> "Upload".equals(c.getText()));
        onEdt(mark::doClick);
        assertTrue(shown.getItem().isSelected());
        assertTrue(label(applet, "Selected files: 1") != null);

        // back from "Show all selected" to the image, the arrow keys step on again
        AbstractButton showAll = button(applet, "Show all selected");
        onEdt(showAll::doClick);
        // Show all selected replaces the list with the marked images, here only b.png; a second
        // press goes back to the single image view, still on b.png.
        waitFor("the marked image", () -> browser.isListShown() && names(list).equals(List.of("b.png")));
        onEdt(showAll::doClick);
        waitFor("the image again", () -> !browser.isListShown());
        // The released right arrow key steps from b.png to c.png.
        onEdt(() -> browser.dispatchEvent(new KeyEvent(browser, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED)));
        assertEquals("c.png", shown.getItem().getName());

        clickLabel(browser, "show thumbnails");
        assertTrue(browser.isListShown());
    }

    @Test
    void showAllSelectedShowsTheMarkedImagesOfEveryFolderVisited() throws Exception {
        File other = home.resolve("other").toFile();
        // The second folder is a child of home, so pick finds it among the root's children.
        image(other, "x.png", 50, 50);
        image(other, "y.png", 50, 50);
        openWithImages("a.png", "b.png");
        toggle(list, 1);
        pick(other);
        // Checked at once after pick: the old folder's items are gone before the new ones arrive.
        assertEquals(0, list.getModel().getSize());
        waitFor("the other folder", () -> names(list).equals(List.of("x.png", "y.png")));
        toggle(list, 0);
        AbstractButton showAll = button(applet, "Show all selected");

        onEdt(showAll::doClick);
        // The marked images come from two folders, b.png from home and x.png from other;
        // containsAll leaves their order open.
        waitFor("the marked images", () -> names(list).size() == 2 && names(list).containsAll(List.of("b.png", "x.png")));
        // the folder's selected row is not carried over to the marked images
        assertEquals(-1, list.getSelectedIndex());
        onEdt(showAll::doClick);
        // A second press brings back the list of the folder picked last, not home's.
        waitFor("the folder's list", () -> names(list).equals(List.of("x.png", "y.png")));
    }
}
