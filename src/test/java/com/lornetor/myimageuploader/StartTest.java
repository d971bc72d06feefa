/*
 * Opens the applet with language=de and checks that the chooser is built with its tree rooted at
 * the given home, and that its buttons and status bar carry the German labels.
 */
package com.lornetor.myimageuploader;

import static com.lornetor.myimageuploader.AppletFixture.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.lornetor.myimageuploader.ui.BrowserPanel;
import com.lornetor.myimageuploader.ui.tree.FileTree;

import java.nio.file.Path;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Its own JVM: the language is chosen once, when the labels are first loaded. */
class StartTest {

    @AfterEach
    void close() {
        closeAll();
    }

    @Test
    void initBuildsTheChooserWithTheLabelsOfTheLanguageParameter(@TempDir Path home) throws Exception {
        MyImageUploader applet = open(home.toFile(), "language=de", "uploadURL=upload.php");

        BrowserPanel chooser = find(applet, BrowserPanel.class);
        assertNotNull(chooser);
        assertEquals(home.toFile(), ((DefaultMutableTreeNode) find(chooser, FileTree.class).getModel().getRoot()).getUserObject());
        assertNotNull(button(chooser, "Hochladen"));
        assertNotNull(button(chooser, "Gesamte Auswahl anzeigen"));
        // The status bar is waited for rather than asserted at once, as its text may be set after
        // open returns.
        waitFor("the status bar", () -> label(chooser, "Ausgewählte Dateien: 0") != null);
    }
}
