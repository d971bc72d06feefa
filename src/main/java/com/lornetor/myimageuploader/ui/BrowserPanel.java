/*
 * Builds the image chooser screen. The left side of a split pane holds a root combo above a file
 * tree, and the right side holds an image browser. A bottom bar holds a status label, a show-all
 * toggle and an upload button. Picking a root re-roots the tree, and the toggle swaps the split
 * pane for the image browser alone, filtered by the controller's folder cache, and back again. The
 * toggle handler and the split pane property listener share the remembered divider location: the
 * handler restores it, and the listener clears the controller's thumbnail cache when the divider
 * actually moves.
 */
package com.lornetor.myimageuploader.ui;

import com.lornetor.myimageuploader.UploadController;
import com.lornetor.myimageuploader.ui.tree.FileCellRenderer;
import com.lornetor.myimageuploader.ui.tree.FileItem;
import com.lornetor.myimageuploader.ui.tree.FileTree;
import com.lornetor.myimageuploader.utils.IconLoader;
import com.lornetor.myimageuploader.utils.Localization;
import com.lornetor.myimageuploader.utils.Settings;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

/**
 * Panel that contains local disk browser and list of selected images
 */

public final class BrowserPanel extends JPanel implements ActionListener, PropertyChangeListener {

  //root select combo
  private JComboBox rootCombo = null;

  private JToggleButton showAllToggle = null;
  private JButton uploadButton = null;

  //file tree
  private FileTree tree = null;
  private JScrollPane treeScroll = null;

  //file list
  private ImageBrowser filePanel = null;

  private JPanel leftPanel = null;
  private JSplitPane splitPane = null;
  private JPanel centerPanel = null;

  /**
   * Static so that setStatus needs no instance; it holds the label of whichever panel ran
   * initButtons last and stays null until one has.
   */
  private static JLabel statusLabel = null;

  private UploadController uploader = null;

  /**
   * Last divider position seen; propertyChange compares against it to detect a real move, and the
   * toggle handler restores the split pane to it.
   */
  private int dividerLocation = 0;

  private Color background = null;
  private Localization messages = null;

  public BrowserPanel(UploadController uploader) {
    this.uploader = uploader;
    messages = Localization.getInstance();

    //set background
    String colString = Settings.getString("backgroundColor", "#FFFFFF");
    // The leading '#' is dropped and the rest is parsed as hexadecimal RGB, so the default
    // "#FFFFFF" gives white; a value with non-hex digits after the first character throws
    // NumberFormatException.
    background = new Color(Integer.parseInt(colString.substring(1), 16));

    dividerLocation = Settings.getInt("dividerLocation", 190);

    setLayout(new BorderLayout());
    setBackground(background);

    initTreePanel();
    initButtons();
  }


  private void initButtons() {

    //initialize icons
    URL app = null;
    try {
      // If getApplet returns null, the caught exception leaves app null and the icons are still
      // looked up with it.
      app = uploader.getApplet().getCodeBase();
    } catch (NullPointerException npe) {
    }


    //buttons
    showAllToggle = new JToggleButton(messages.getLabel("show_all_selected"));
    uploadButton = new JButton(messages.getLabel("upload"));

    //set icons
    String file = Settings.getString("iconUpload", null);
    ImageIcon icon = IconLoader.loadIcon(file, app);
    if (uploadButton != null) uploadButton.setIcon(icon);
    file = Settings.getString("iconShowAllSelected", null);
    icon = IconLoader.loadIcon(file, app);
    if (showAllToggle != null) showAllToggle.setIcon(icon);


    //buttons panel
    JPanel butPanel = new JPanel(new GridBagLayout());
    butPanel.setOpaque(false);
    butPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

    GridBagConstraints gc = new GridBagConstraints();
    gc.fill = GridBagConstraints.HORIZONTAL;
    gc.weightx = 1.0;
    gc.gridx = 0;
    gc.gridy = 0;
    statusLabel = new JLabel("");
    butPanel.add(statusLabel, gc);

    gc.gridx = 1;
    gc.weightx = 0.0;
    gc.insets = new Insets(0, 10, 0, 10);
    butPanel.add(showAllToggle, gc);

    gc.gridx = 2;
    gc.insets = new Insets(0, 0, 0, 0);
    butPanel.add(uploadButton, gc);

    showAllToggle.addActionListener(this);
    uploadButton.addActionListener(this);
    // Starts disabled; only setUploadEnabled turns it on.
    uploadButton.setEnabled(false);

    add(butPanel, BorderLayout.SOUTH);
  }

  private void initTreePanel() {

    centerPanel = new JPanel(new BorderLayout());
    centerPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
    centerPanel.setBackground(background);

    //file panel
    filePanel = new ImageBrowser(uploader);

    //create tree
    tree = new FileTree(uploader);
    treeScroll = new JScrollPane();
    treeScroll.getViewport().add(tree);
    treeScroll.setPreferredSize(new Dimension(200, 200));

    //root select
    File[] roots = File.listRoots();
    Vector v = new Vector();

    // The user's home directory goes first, so it is the combo's initial selection, followed by
    // each filesystem root.
    File homeRoot = new File(System.getProperty("user.home"));
    FileItem homeItem = new FileItem(homeRoot);
    v.add(homeItem);

    for (int i = 0; i < roots.length; i++) {
      v.add(new FileItem(roots[i]));
    }

    rootCombo = new JComboBox(v);
    rootCombo.setMinimumSize(new Dimension(0, 0));
    rootCombo.setRenderer(new FileCellRenderer());
    rootCombo.setPreferredSize(new Dimension(200, 25));
    // The listener is attached after the items are in place, so building the combo does not
    // re-root the tree.
    rootCombo.addActionListener(this);
    rootCombo.setFocusable(false);

    JPanel comboPanel = new JPanel(new BorderLayout());
    comboPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    comboPanel.setOpaque(false);
    comboPanel.add(rootCombo);

    //panel
    leftPanel = new JPanel(new BorderLayout());
    leftPanel.add(comboPanel, BorderLayout.NORTH);
    leftPanel.add(treeScroll, BorderLayout.CENTER);
    leftPanel.setOpaque(false);

    //split pane
    splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftPanel, filePanel);
    // Uses the value read from Settings, 190 by default.
    splitPane.setDividerLocation(dividerLocation);
    splitPane.setBorder(null);
    // Fires for every split pane property, not only the divider; propertyChange filters by
    // comparing locations.
    splitPane.addPropertyChangeListener(this);

    centerPanel.add(splitPane);
    add(centerPanel, BorderLayout.CENTER);
  }

	public final ImageBrowser getFilePanel() {
    return filePanel;
  }

  public final void refreshTree() {
    tree.selectRoot();
  }

  /**
   * Writes to the static label, so a BrowserPanel must have been constructed first.
   */
  public static void setStatus(String status) {
    statusLabel.setText(status);
  }

  // handle actions from root combo
  public final void actionPerformed(ActionEvent ae){

    if (ae.getSource() == rootCombo) {
      FileItem item = (FileItem) rootCombo.getSelectedItem();
      tree.setRootFile(item.getFile());
    } else if (ae.getSource() == uploadButton) {
      // The upload button only switches the controller to the progress card here.
      uploader.showCard("progressPanel");
    }else if(ae.getSource() == showAllToggle){

      if(showAllToggle.isSelected()){
        // Layout changes are queued on the event thread.
        SwingUtilities.invokeLater(new Runnable(){
          public final void run(){
            // Show-all mode: the split pane is taken out, and the image browser fills the centre
            // alone, listing images from the controller's folder cache.
            centerPanel.remove(splitPane);
            centerPanel.add(filePanel);
            centerPanel.updateUI();
            filePanel.filterImages(UploadController.getFolderCache());
          }
        }
        );
      }else{
        SwingUtilities.invokeLater(new Runnable(){
          public final void run(){
            centerPanel.remove(filePanel);
            centerPanel.add(splitPane);
            // Adding filePanel to centerPanel took it out of splitPane, so it is put back here;
            // the left side is still occupied, so it returns as the right component.
            splitPane.add(filePanel, 2);
            // Restores the divider to the last position recorded by propertyChange.
            splitPane.setDividerLocation(dividerLocation);
            centerPanel.updateUI();
            filePanel.showFullList();
          }
        }
        );
      }
    }
  }

  public final void setUploadEnabled(boolean b){
    uploadButton.setEnabled(b);
  }

  public final void propertyChange(PropertyChangeEvent evt){
    SwingUtilities.invokeLater(new Runnable(){
      public final void run(){
        int loc = splitPane.getDividerLocation();
        // Only a location different from the remembered one counts; other split pane property
        // changes leave them equal and do nothing.
        if (dividerLocation != loc) {

          //clear cache
          UploadController.clearThumbnails();

          //update divider location;
          dividerLocation = splitPane.getDividerLocation();
          // resizeImage is called only when the browser is not in list mode.
          if (!filePanel.isListShown()) filePanel.resizeImage();
        }
      }
    }
    );
  }
}
