/*
 * Draws each entry of the image list as a fixed-size cell: a checkbox at the top left mirroring
 * the item's checked flag, the item name at the bottom, and a white thumbnail box with the
 * thumbnail centred. Each cell also gets a tooltip with the name, size and modification date. One
 * panel is reused for every cell, so getListCellRendererComponent stores the row's state in fields
 * that paintComponent reads right after.
 */
package com.lornetor.myimageuploader.ui;

import com.lornetor.myimageuploader.ImageItem;
import com.lornetor.myimageuploader.utils.ByteFormatter;
import com.lornetor.myimageuploader.utils.Localization;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

//renderer for image selector list
//shows selection info and checkbox
public final class ImageCellRenderer extends JPanel implements ListCellRenderer {

  private JCheckBox checkBox = new JCheckBox();
  private JLabel nameLabel = new JLabel("");
  /**
   * The tooltip date uses SimpleDateFormat's default pattern for the default locale.
   */
  private SimpleDateFormat dateFormat = new SimpleDateFormat();
  private Image thumbnail = null;
  private Localization messages = null;
  /**
   * Whether the row being painted is the list's selected row; this is separate from the checkbox
   * state.
   */
  private boolean selected = false;
  private UIDefaults defaults = UIManager.getDefaults();

  public ImageCellRenderer() {

    messages = Localization.getInstance();

    // With the default 80-pixel thumbnails this is 100 by 110.
    setPreferredSize(new Dimension(ThumbnailSizes.getCellWidth(), ThumbnailSizes.getCellHeight()));
    checkBox.setBackground(Color.white);
    // Not opaque, so the cell background shows around the box.
    checkBox.setOpaque(false);

    //create panel
    this.setLayout(new GridBagLayout());

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.insets = new Insets(4, 4, 0, 0);
    gbc.anchor = GridBagConstraints.FIRST_LINE_START;
    add(checkBox, gbc);
    // The name label sits in a second row, anchored to the bottom centre.
    gbc.anchor = GridBagConstraints.PAGE_END;
    gbc.gridy = 1;
    gbc.insets = new Insets(0, 6, 3, 6);
    add(nameLabel, gbc);

    //get smaller font for name label
    JList l = new JList();
    Font lf = l.getFont();
    // One point smaller than the list's default font.
    Font f = new Font(lf.getFamily(), lf.getStyle(), lf.getSize() - 1);
    nameLabel.setFont(f);
  }

  public final Component getListCellRendererComponent(JList list, Object object, int index, boolean isSelected, boolean cellHasFocus) {

    if (isSelected) {
      selected = true;
      setBackground(list.getSelectionBackground());
      setForeground(list.getSelectionForeground());
    } else {
      selected = false;
      // Unselected rows are white whatever the list's own background is.
      setBackground(Color.white);
      setForeground(list.getForeground());
    }

    //get info from image item
    ImageItem item = (ImageItem) object;
    checkBox.setSelected(item.isSelected());
    nameLabel.setText(item.getName());

    // When this is null, paintComponent draws only the empty box.
    thumbnail = item.getThumbnail();

    StringBuffer tip = new StringBuffer();
    tip.append("<html>");
    tip.append(item.getName());
    tip.append("<br>");
    tip.append(messages.getLabel("size") + ": ");
    tip.append(" ");
    // The file's length and timestamp are read from disk each time the row is rendered.
    tip.append(ByteFormatter.format(item.getFile().length()));
    tip.append("<br>");
    tip.append(messages.getLabel("last_modified") + ": ");
    tip.append(" ");
    tip.append(dateFormat.format(new Date(item.getFile().lastModified())));

    setToolTipText(tip.toString());

    return this;
  }

  @Override
  public final void paintComponent(Graphics gx) {
    super.paintComponent(gx);

    //draw selection rect
    if (selected) {

      //paintSelection
      gx.setColor((Color) defaults.get("Tree.selectionBorderColor"));
      gx.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
    }

    //draw background
    gx.setColor(Color.white);
    // Box at (10,10), the size of the largest thumbnail, drawn over the panel background.
    gx.fillRect(10, 10, ThumbnailSizes.getThumbnailMaxWidth(), ThumbnailSizes.getThumbnailMaxHeight());

    //draw thumbnail image
    if (thumbnail != null) {

      int height = thumbnail.getHeight(null);
      int width = thumbnail.getWidth(null);

      // Centred in the whole cell, then raised 5 pixels; e.g. a 60x80 thumbnail in a 100x110 cell
      // gives offsetX 20 and offsetY 15, so it is drawn at (20, 10).
      int offsetY = (ThumbnailSizes.getCellHeight() - height) / 2;
      int offsetX = (ThumbnailSizes.getCellWidth() - width) / 2;
      gx.drawImage(thumbnail, offsetX, offsetY - 5, this);
    }

    //draw border
    gx.setColor(new Color(220, 220, 220));
    // Drawn last so it frames the box over any thumbnail edge; drawRect spans width plus one
    // pixel, 81 for the default size.
    gx.drawRect(10, 10, ThumbnailSizes.getThumbnailMaxWidth(), ThumbnailSizes.getThumbnailMaxHeight());
  }
}
