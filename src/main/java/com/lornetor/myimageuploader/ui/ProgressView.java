/*
 * Shows a running upload: status, current file, file count, a byte-based progress bar, bytes sent
 * and an estimated time left, beside a thumbnail and above a cancel button. Upload code pushes
 * numbers into fields through the setters and addBytesSent, and a Swing timer started by
 * startTimer reads them every 400 ms to refresh the labels. setQueue must be called before the
 * timer runs, since each tick asks the task whether it has finished. setFiles sets the byte total,
 * and reset clears the counters for a new run. On finish or cancel the timer stops and control
 * returns to the controller.
 */
package com.lornetor.myimageuploader.ui;

import com.lornetor.myimageuploader.ImageItem;
import com.lornetor.myimageuploader.UploadController;
import com.lornetor.myimageuploader.net.ImageUploadTask;
import com.lornetor.myimageuploader.utils.ByteFormatter;
import com.lornetor.myimageuploader.utils.DurationFormatter;
import com.lornetor.myimageuploader.utils.IconLoader;
import com.lornetor.myimageuploader.utils.Localization;
import com.lornetor.myimageuploader.utils.Settings;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;
import javax.swing.plaf.metal.MetalBorders;

public final class ProgressView extends JPanel implements ActionListener {

  private UploadController uploader = null;

  //status components
  private JButton cancelButton = null;
  private JProgressBar progressBar = new JProgressBar();
  private JLabel statusLabel = null;
  private JLabel fileLabel = null;
  private JLabel filesLabel = null;
  private JLabel progressLabel = null;
  private JLabel bytesLabel = null;
  private JLabel timeLabel = null;
  private JLabel statusValueLabel = null;
  private JLabel fileNameLabel = null;
  private JLabel filesValueLabel = null;
  private JLabel sentValueLabel = null;
  private JLabel timeLeftValueLabel = null;
  private JLabel thumbnailLabel = null;
  private JLabel progressTextLabel = null;

  private String currentFile = null;
  /**
   * Shown one-based: setFilesDone stores its argument plus one.
   */
  private int filesDone = 0;
  private long filesTotal = 0;
  /**
   * Bytes counted for the file being sent; revertPending takes them back out of bytesSent if that
   * file is aborted.
   */
  private long pending = 0;
  private long totalBytes = 0;
  private long bytesSent = 0;
  /**
   * While false, the timer leaves the bytes-sent row untouched.
   */
  private boolean showSent = false;
  private Timer timer = null;
  private long startTime = 0;

  private ImageUploadTask queue = null;

  private Localization messages = null;
  private String ofText = null;
  private Color background = null;

  public ProgressView(UploadController uploader) {
    this.uploader = uploader;
    messages = Localization.getInstance();
    // Localized word padded with spaces, as in "3 of 10".
    ofText = " " + messages.getLabel("of") + " ";

    //set background
    String colString = Settings.getString("backgroundColor", "#FFFFFF");
    // Same parse as the chooser panel: the first character is dropped and the rest read as
    // hexadecimal RGB.
    background = new Color(Integer.parseInt(colString.substring(1), 16));

    setLayout(new BorderLayout());

    //create labels
    progressTextLabel = new JLabel();
    thumbnailLabel = new JLabel();

    statusLabel = new JLabel(messages.getLabel("status") + ": ");
    fileLabel = new JLabel(messages.getLabel("file") + ": ");
    filesLabel = new JLabel(messages.getLabel("files") + ": ");
    progressLabel = new JLabel(messages.getLabel("progress") + ": ");
    bytesLabel = new JLabel(messages.getLabel("bytes_sent") + ": ");
    timeLabel = new JLabel(messages.getLabel("time_left") + ": ");

    statusValueLabel = new JLabel();
    fileNameLabel = new JLabel();
    filesValueLabel = new JLabel();
    sentValueLabel = new JLabel();
    timeLeftValueLabel = new JLabel();

    //create top label
    progressTextLabel.setText(messages.getLabel("progress"));
    progressBar.setStringPainted(true);
    progressBar.setOpaque(false);

    JPanel topLabel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    topLabel.add(progressTextLabel);

    // The negative outer insets make the etched border reach 2 pixels past the left and top edges
    // and 1 past the right.
    topLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder( -2, -2, 0, -1), BorderFactory.createEtchedBorder()));

    //create status panel
    JPanel statusPanel = new JPanel();
    statusPanel.setLayout(new BorderLayout());
    statusPanel.add(createInfoPanel());
    statusPanel.setBackground(Color.white);

    //thumbnailPanel
    JPanel thumbnailPanel = new JPanel();
    // Minimum, maximum and preferred are all the largest thumbnail plus 30 pixels (110 by 110 by
    // default), so the panel keeps one size whatever thumbnail is shown.
    thumbnailPanel.setMinimumSize(new Dimension(ThumbnailSizes.getThumbnailMaxWidth() + 30, ThumbnailSizes.getThumbnailMaxHeight() + 30));
    thumbnailPanel.setMaximumSize(new Dimension(ThumbnailSizes.getThumbnailMaxWidth() + 30, ThumbnailSizes.getThumbnailMaxHeight() + 30));
    thumbnailPanel.setPreferredSize(new Dimension(ThumbnailSizes.getThumbnailMaxWidth() + 30, ThumbnailSizes.getThumbnailMaxHeight() + 30));
    thumbnailPanel.add(thumbnailLabel);
    thumbnailPanel.setBackground(Color.white);
    thumbnailPanel.setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 10));

    //create padded status Panel
    JPanel statusPaddedPanel = new JPanel();
    statusPaddedPanel.setLayout(new BorderLayout());
    statusPaddedPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    statusPaddedPanel.add(statusPanel, BorderLayout.NORTH);
    statusPaddedPanel.setBackground(Color.white);

    //create status area panel
    JPanel statusAreaPanel = new JPanel(new BorderLayout());
    statusAreaPanel.add(topLabel, BorderLayout.NORTH);
    statusAreaPanel.add(thumbnailPanel, BorderLayout.EAST);
    statusAreaPanel.add(statusPaddedPanel, BorderLayout.CENTER);
    statusAreaPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5), MetalBorders.getTextFieldBorder()));
    statusAreaPanel.setBackground(background);

    add(statusAreaPanel, BorderLayout.CENTER);

    //create cancel panel
    add(createCancelPanel(), BorderLayout.SOUTH);
  }

  private JPanel createCancelPanel() {

    //initialize icons
    URL app = null;
    try {
      // If getApplet returns null, app stays null and the icon is still looked up with it.
      app = uploader.getApplet().getCodeBase();
    } catch (NullPointerException npe) {
    }

    //cancel button
    cancelButton = new JButton(messages.getLabel("cancel"));

    //set icon
    String file = Settings.getString("iconCancel", null);
    ImageIcon icon = IconLoader.loadIcon(file, app);
    if (cancelButton != null) cancelButton.setIcon(icon);

    //create panel
    JPanel cancelPanel = new JPanel(new BorderLayout());
    cancelPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    cancelPanel.setBackground(background);

    cancelPanel.add(cancelButton, BorderLayout.EAST);
    cancelButton.addActionListener(this);

    return cancelPanel;
  }

  private JPanel createInfoPanel() {
    //info panel
    JPanel infoPanel = new JPanel();
    infoPanel.setOpaque(false);
    infoPanel.setLayout(new BorderLayout());

    //labels panel
    JPanel labelPanel = new JPanel(new GridLayout(6, 0, 5, 5));
    labelPanel.setOpaque(false);
    labelPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 50));
    // Extra vertical padding on the first caption only.
    statusLabel.setBorder(BorderFactory.createEmptyBorder(3, 0, 3, 0));
    labelPanel.add(statusLabel);
    labelPanel.add(fileLabel);
    labelPanel.add(filesLabel);
    labelPanel.add(progressLabel);
    labelPanel.add(bytesLabel);
    labelPanel.add(timeLabel);
    infoPanel.add(labelPanel, BorderLayout.WEST);

    //values panel
    JPanel valuePanel = new JPanel(new GridLayout(6, 0, 5, 5));
    valuePanel.setOpaque(false);
    valuePanel.add(statusValueLabel);
    valuePanel.add(fileNameLabel);
    valuePanel.add(filesValueLabel);
    valuePanel.add(progressBar);
    valuePanel.add(sentValueLabel);
    valuePanel.add(timeLeftValueLabel);
    infoPanel.add(valuePanel, BorderLayout.CENTER);

    return infoPanel;
  }

  //handle actions from cancel button and timer
  public final void actionPerformed(ActionEvent event) {
    if (event.getSource() == cancelButton) {
      // The timer is stopped before the controller cancels and switches back to the chooser card,
      // so no tick refreshes the labels meanwhile.
      timer.stop();
      uploader.cancelUpload();
      uploader.showCard("chooserPanel");
    }else {

      //update labels
      fileNameLabel.setText(currentFile);
      if (showSent) sentValueLabel.setText(ByteFormatter.format(bytesSent) + ofText + ByteFormatter.format(totalBytes));

      //progress bar
      progressBar.setValue((int) (bytesSent / 100));
      filesValueLabel.setText(filesDone + ofText + filesTotal);
      timeLeftValueLabel.setText(DurationFormatter.formatDuration(estimateTimeLeft()));

      //check if finished
      if (queue.isFinished()) {
        timer.stop();
        onComplete();
      }
    }
  }

  public final void addBytesSent(long bytes) {
    bytesSent += bytes;
  }

  private void onComplete() {
    // Only status 0 sets the completed text; otherwise the status already shown stays, and the
    // controller is notified either way.
    if (queue.getStatus() == 0) setStatus(messages.getLabel("upload_completed"));
    uploader.onUploadFinished();
  }

  /**
   * Scales the elapsed time by the ratio of bytes left to bytes sent; e.g. 10 MB total with 2 MB
   * sent after 4,000 ms gives a ratio of 4 and 16,000 ms left. Returns 0 before any bytes are
   * sent, which also keeps it from dividing by zero.
   */
  private int estimateTimeLeft() {
    if (bytesSent == 0) return 0;
    double multi = (double)(totalBytes - bytesSent)/bytesSent;
    return (int)(multi*(System.currentTimeMillis()-startTime));
  }

  //called before queue from start
  public final void reset() {
    // totalBytes, filesTotal and the start time are left alone here; setFiles, setFilesTotal and
    // startTimer set those.
    filesDone = 0;
    pending = 0;
    bytesSent = 0;
    progressBar.setValue(0);
  }

  //called if file in queue is aborted
  public final void revertPending() {
    // Removes the bytes counted for the aborted file, so the bar and the time estimate no longer
    // include them.
    bytesSent -= pending;
    pending = 0;
  }

  public final void setPending(long bytes) {
    pending = bytes;
  }

  public final void setCurrentFile(String file) {
    currentFile = file;
  }

  public final void setQueue(ImageUploadTask task) {
    queue = task;
  }

  public final void setFilesDone(int files) {
    // Stored plus one, so passing 2 shows "3 of" the total.
    filesDone = files + 1;
  }

  public final void setFilesTotal(int files) {
    filesTotal = files;
  }

  public final void setFiles(Vector files, boolean originals) {
    long size = 0;

    // Originals are measured by their source file, other items by the file prepared for upload; an
    // empty vector gives a total of 0.
    if (originals) {
      Enumeration en = files.elements();
      ImageItem file = null;

      //get file size and update total
      while (en.hasMoreElements()) {
        file = (ImageItem) en.nextElement();
        size += file.getFile().length();
      }
    } else {
      Enumeration e = files.elements();
      ImageItem file = null;

      //get file size and update total
      while (e.hasMoreElements()) {
        file = (ImageItem) e.nextElement();
        size += file.getUploadFile().length();
      }
    }

    totalBytes = size;
    progressBar.setMaximum((int) (size / 100));
  }

  public final void setStatus(String status) {
    statusValueLabel.setText(status);
  }

  public final void setThumbnail(Image image) {
    // An image whose thumbnail is missing or not made yet shows none.
    thumbnailLabel.setIcon(image == null ? null : new ImageIcon(image));
  }

  public final void setShowSent(boolean show) {
    showSent = show;
    // Hiding clears the row at once, since the timer will no longer write to it.
    if(!show) sentValueLabel.setText("");
  }

  public final void startTimer() {
    // Each call creates a new timer that fires actionPerformed every 400 ms; the elapsed time used
    // by estimateTimeLeft is measured from here.
    timer = new Timer(400, this);
    timer.start();
    startTime = System.currentTimeMillis();
  }
}
