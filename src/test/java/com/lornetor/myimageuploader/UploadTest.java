/*
 * Runs whole uploads end to end: each test writes images into a pics folder, starts the applet
 * with a code base pointing at a local HTTP server from UploadServer, marks every image and
 * presses Upload, then checks what the server saved into the received folder, what was printed,
 * which dialog or page followed and the status of the upload task. Cases cover success with and
 * without a success page, thumbnails and resizing, cancelling mid-file, a login and a missing
 * page, retries of a refused POST, the file count limit and a missing uploadURL. The server is
 * stopped and all windows disposed after each test.
 */
package com.lornetor.myimageuploader;

import static com.lornetor.myimageuploader.AppletFixture.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lornetor.myimageuploader.net.ImageUploadJob;
import com.lornetor.myimageuploader.ui.BrowserPanel;
import com.lornetor.myimageuploader.ui.ImageBrowser;
import com.lornetor.myimageuploader.ui.ProgressView;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.UploadServer;

/** Uploads from the applet in its host stand-in to the upload server stand-in on localhost. */
class UploadTest {

    @TempDir
    Path temp;

    File pics;
    File received;
    HttpServer server;
    MyImageUploader applet;

    @BeforeEach
    void startServer() throws Exception {
        pics = temp.resolve("pics").toFile();
        received = temp.resolve("received").toFile();
        // Port 0 lets the system pick a free port, read back through getAddress; the last argument
        // is null here, while failedChecksShowTheirMessages passes a login.
        server = UploadServer.start(0, "/upload.php", received, null);
    }

    @AfterEach
    void stop() {
        closeAll();
        server.stop(0);
    }

    private static String codeBase(HttpServer server) {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** Opens the applet on the pictures folder and marks all its count images. */
    private void openAndMarkAll(String codeBase, int count, String... parameters) throws Exception {
        List<String> args = new ArrayList<>(List.of(parameters));
        // The code base goes first, ahead of the name=value parameters; open passes the whole
        // array on to AppletHost.
        args.add(0, codeBase);
        applet = open(pics, args.toArray(new String[0]));
        JList list = find(find(applet, ImageBrowser.class), JList.class);
        waitFor(count + " images", () -> list.getModel().getSize() == count);
        clickLabel(applet, "select all");
        // Select all marks every image, and the status bar count confirms it before Upload is
        // pressed.
        waitFor("all marked", () -> label(applet, "Selected files: " + count) != null);
    }

    private static BufferedImage read(File file) throws Exception {
        return ImageIO.read(file);
    }

    @Test
    void markedFilesReachTheServerWithTheirFieldsAndTheSuccessPageIsShown() throws Exception {
        File a = image(pics, "a.jpg", 300, 200);
        File b = image(pics, "b.png", 100, 100);
        // A non-ASCII file name, with a non-ASCII uploadDirectory below, checks that names reach
        // the server intact.
        File c = image(pics, "фото.png", 60, 40);
        openAndMarkAll(codeBase(server), 3, "uploadURL=upload.php", "uploadDirectory=альбом", "successURL=done.html");

        upload(applet);
        // The success page is shown through the host's showDocument, which is printed with the
        // target _self.
        waitFor("the success page", () -> printed().contains("showDocument " + codeBase(server) + "done.html _self"));

        // Status 0 is what the task is expected to end with on this success.
        assertEquals(0, task(applet).getStatus());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        for (File file : new File[] {a, b, c}) {
            // Files arrive unchanged, byte for byte, under a subfolder named by uploadDirectory.
            assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(new File(received, "альбом/" + file.getName()).toPath()));
            // Each saved file is printed with its name, length, full local path, last modified
            // time in the SimpleDateFormat pattern above, and the directory, so this checks every
            // field the server received.
            assertTrue(printed().contains("saved sourcefile " + file.getName() + " " + file.length() + " bytes path=" + file.getPath()
                + " lastmodified=" + format.format(new Date(file.lastModified())) + " directory=альбом"));
        }
    }

    @Test
    void withoutSuccessPageTheMessageShowsAndThumbnailsAreSentAlong() throws Exception {
        File a = image(pics, "a.jpg", 300, 200);
        image(pics, "b.png", 100, 200);
        File broken = new File(pics, "c.jpg");
        // Three bytes under a .jpg name: no image reader takes them, which sets up the case
        // checked at the end.
        Files.write(broken.toPath(), new byte[] {1, 2, 3});
        openAndMarkAll(codeBase(server), 3, "uploadURL=upload.php", "maxUploadThumbnailWidth=40", "maxUploadThumbnailHeight=30");

        upload(applet);
        assertEquals("Upload completed", closeDialog());

        assertTrue(find(applet, BrowserPanel.class).isShowing());
        // After a success without successURL the chooser is shown again with nothing marked.
        assertTrue(label(applet, "Selected files: 0") != null);
        assertArrayEquals(Files.readAllBytes(a.toPath()), Files.readAllBytes(new File(received, "a.jpg").toPath()));
        BufferedImage thumbA = read(new File(received, "thumb_a.jpg"));
        BufferedImage thumbB = read(new File(received, "thumb_b.png"));
        // Fitting into 40x30 keeps the ratio with the smaller scale and drops the fraction:
        // 300x200 takes min(40/300, 30/200) = 0.133, giving 40x26; 100x200 takes min(0.4, 0.15) =
        // 0.15, giving 15x30.
        assertEquals(List.of(40, 26, 15, 30), List.of(thumbA.getWidth(), thumbA.getHeight(), thumbB.getWidth(), thumbB.getHeight()));
        // a file that no image reader takes is sent as it is, without a thumbnail
        assertArrayEquals(Files.readAllBytes(broken.toPath()), Files.readAllBytes(new File(received, "c.jpg").toPath()));
        assertFalse(new File(received, "thumb_c.jpg").exists());
    }

    @Test
    void imagesAreResizedToFitBeforeUploadAndTheTemporaryFilesRemoved() throws Exception {
        image(pics, "a.jpg", 800, 600);
        image(pics, "b.png", 300, 900);
        File tmp = new File(System.getProperty("java.io.tmpdir"));
        // Counts entries in the system temp folder starting with "myimageuploader", the prefix
        // ImageResizer gives its folders, so the same count afterwards shows none were left
        // behind.
        int temporaries = tmp.list((dir, name) -> name.startsWith("myimageuploader")).length;
        openAndMarkAll(codeBase(server), 2, "uploadURL=upload.php", "maxUploadImageWidth=200", "maxUploadImageHeight=200");
        List<String> statuses = Collections.synchronizedList(new ArrayList<>());
        ProgressView progress = find(applet, ProgressView.class);
        // The predicate only serves to reach every JLabel of the progress view and listen to its
        // text; returning false keeps find from stopping early.
        find(progress, JLabel.class, label -> {
            label.addPropertyChangeListener("text", event -> statuses.add(String.valueOf(event.getNewValue())));
            return false;
        });

        upload(applet);
        assertEquals("Upload completed", closeDialog());

        BufferedImage a = read(new File(received, "a.jpg"));
        BufferedImage b = read(new File(received, "b.png"));
        // Both are fitted into 200x200: 800x600 scales by 0.25 to 200x150, and 300x900 by 0.222 to
        // 66x200, the fraction dropped by the int cast in ImageResizer.
        assertEquals(List.of(200, 150, 66, 200), List.of(a.getWidth(), a.getHeight(), b.getWidth(), b.getHeight()));
        int resizing = statuses.indexOf("Resizing images....");
        // Resizing must be announced before uploading starts; the collected texts are shown if
        // this fails.
        assertTrue(resizing >= 0 && resizing < statuses.indexOf("Uploading...."), statuses.toString());
        assertEquals(temporaries, tmp.list((dir, name) -> name.startsWith("myimageuploader")).length);
    }

    @Test
    void cancelDuringAnUploadReturnsToTheChooser() throws Exception {
        // 40 MiB of random bytes from a fixed seed, named a_big.jpg so it sorts first and is still
        // being sent when Cancel is pressed.
        byte[] big = new byte[40 << 20];
        new Random(1).nextBytes(big);
        image(pics, "b.png", 50, 50);
        Files.write(new File(pics, "a_big.jpg").toPath(), big);
        image(pics, "c.png", 50, 50);
        openAndMarkAll(codeBase(server), 3, "uploadURL=upload.php");

        upload(applet);
        ProgressView progress = find(applet, ProgressView.class);
        // bytesSent is read by reflection; above zero means the progress view has counted part of
        // the upload.
        waitFor("a_big.jpg on its way", () -> (long) field(progress, "bytesSent") > 0);
        press(button(progress, "Cancel"));

        waitFor("the chooser", () -> find(applet, BrowserPanel.class).isShowing());
        waitFor("the task to end", () -> task(applet).isFinished());
        // Status 1 is expected after this cancel, and the received folder must not exist.
        assertEquals(1, task(applet).getStatus());
        assertFalse(received.exists());

        // a Cancel that comes before the POST has connected stops that file too
        ImageUploadJob job = new ImageUploadJob(progress);
        // The job is aborted before upload is called, and upload must still leave the server
        // without a file.
        job.abort();
        job.upload(new ImageItem(new File(pics, "b.png")), new URL(codeBase(server) + "upload.php"));
        assertFalse(received.exists());
        closeAll();

        // a cancel during the last file of the batch ends as cancelled too
        new File(pics, "b.png").delete();
        new File(pics, "c.png").delete();
        openAndMarkAll(codeBase(server), 1, "uploadURL=upload.php");
        upload(applet);
        ProgressView last = find(applet, ProgressView.class);
        waitFor("a_big.jpg on its way", () -> (long) field(last, "bytesSent") > 0);
        press(button(last, "Cancel"));
        waitFor("the task to end", () -> task(applet).isFinished());
        assertEquals(1, task(applet).getStatus());
    }

    @Test
    void failedChecksShowTheirMessages() throws Exception {
        image(pics, "a.png", 50, 50);
        // A second server that demands a login the applet is not given in its parameters; the
        // expected result is the authentication message and status 4.
        HttpServer login = UploadServer.start(0, "/upload.php", received, "user:secret");
        String closed = codeBase(login);
        openAndMarkAll(closed, 1, "uploadURL=upload.php");
        upload(applet);
        assertEquals("User not authenticated.", closeDialog());
        assertEquals(4, task(applet).getStatus());
        login.stop(0);
        closeAll();

        // uploadURL names a page this server does not have, which is expected to give the general
        // error and status 9.
        openAndMarkAll(codeBase(server), 1, "uploadURL=missing.php");
        upload(applet);
        assertEquals("Error occurred.", closeDialog());
        assertEquals(9, task(applet).getStatus());
        closeAll();

        // login was stopped above, so nothing listens at this code base any more; this too ends
        // with the general error and status 9.
        openAndMarkAll(closed, 1, "uploadURL=upload.php");
        upload(applet);
        assertEquals("Error occurred.", closeDialog());
        assertEquals(9, task(applet).getStatus());
        assertFalse(received.exists());
    }

    @Test
    void aRefusedPostIsRetriedThenTheErrorPageIsShown() throws Exception {
        AtomicInteger posts = new AtomicInteger();
        // Bound to the loopback address on a free port, it answers each POST with 500 after
        // reading its body, and any other request with 200.
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        refusing.createContext("/", exchange -> {
            if (exchange.getRequestMethod().equals("POST")) {
                posts.incrementAndGet();
                exchange.getRequestBody().readAllBytes();
                exchange.sendResponseHeaders(500, -1);
            } else {
                exchange.sendResponseHeaders(200, -1);
            }
            exchange.close();
        });
        refusing.start();
        image(pics, "a.png", 50, 50);
        try {
            // Retries are allowed with a small wait between them; after the last refused POST the
            // errorURL page is expected through showDocument.
            openAndMarkAll(codeBase(refusing), 1, "uploadURL=upload.php", "maxRetries=4", "waitForNextRetry=10", "errorURL=failed.html");
            upload(applet);
            waitFor("the error page", () -> printed().contains("showDocument " + codeBase(refusing) + "failed.html _self"));
        } finally {
            refusing.stop(0);
        }
        assertEquals(3, task(applet).getStatus());
        // With maxRetries=4 the test expects three POSTs and status 3, and the progress view, not
        // the chooser, is left showing.
        assertEquals(3, posts.get());
        assertTrue(find(applet, ProgressView.class).isShowing());
    }

    @Test
    void moreFilesThanAllowedAreRefusedBeforeAnythingIsSent() throws Exception {
        for (String name : new String[] {"a.png", "b.png", "c.png", "d.png"}) {
            image(pics, name, 50, 50);
        }
        // maxFiles=10 with four marked images still reports a limit of 3, while maxFiles=2 below
        // reports 2; in both cases the chooser stays and nothing is sent.
        openAndMarkAll(codeBase(server), 4, "uploadURL=upload.php", "maxFiles=10");
        upload(applet);
        assertTrue(String.valueOf(closeDialog()).startsWith("The maximum number of files you can upload is 3."));
        assertTrue(find(applet, BrowserPanel.class).isShowing());
        closeAll();

        new File(pics, "d.png").delete();
        openAndMarkAll(codeBase(server), 3, "uploadURL=upload.php", "maxFiles=2");
        upload(applet);
        assertTrue(String.valueOf(closeDialog()).startsWith("The maximum number of files you can upload is 2."));
        assertTrue(find(applet, BrowserPanel.class).isShowing());
        assertFalse(received.exists());
    }

    @Test
    void withoutUploadUrlNothingIsSent() throws Exception {
        image(pics, "a.png", 50, 50);
        // Only the code base is passed, with no uploadURL parameter.
        openAndMarkAll(codeBase(server), 1);
        upload(applet);
        assertEquals("Error occurred.", closeDialog());
        assertTrue(find(applet, BrowserPanel.class).isShowing());
        // The task is not finished, and the received folder was never made.
        assertFalse(task(applet).isFinished());
        assertFalse(received.exists());
    }
}
