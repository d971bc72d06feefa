/*
 * Turns a click on the checkbox corner of a list cell, or a released space key, into flipping an
 * ImageItem's checked flag, then has the controller recompute totals and selection. The
 * constructor installs ImageCellRenderer on the list and registers this object as both its mouse
 * and key listener.
 */
package com.lornetor.myimageuploader.ui;

import com.lornetor.myimageuploader.ImageItem;
import com.lornetor.myimageuploader.UploadController;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JList;

public final class CheckListToggler extends MouseAdapter implements ActionListener, KeyListener {

  private JList list = null;
  /**
   * Width of a default checkbox; a click must land within this many pixels of the cell's top-left
   * corner, both across and down.
   */
  int hitMargin = 0;
  private UploadController uploader = null;

  public CheckListToggler(UploadController uploader, JList list) {
    this.uploader = uploader;
    this.list = list;

    //set renderer
    list.setCellRenderer(new ImageCellRenderer());

    //create dummy checkbox to get size
    JCheckBox dummy = new JCheckBox();
    Dimension dim = dummy.getPreferredSize();
    hitMargin = dim.width;

    list.addKeyListener(this);
    list.addMouseListener(this);
  }

  private void toggleSelected(int index) {
    // Acts on the clicked or selected row; -1, no row, toggles nothing.
    if (index < 0) return;
    ImageItem item = (ImageItem) list.getModel().getElementAt(index);

    //toggle checkbox
    item.setSelected( !item.isSelected());
    // The checked flag lives on the item, not in the list's selection, so the list is repainted by
    // hand.
    list.repaint();

    //update totals
    uploader.updateTotals();
    uploader.updateSelection();
  }

  //handle mouse clicks
  @Override
  public final void mouseClicked(MouseEvent event) {
    //get list index
    int index = list.locationToIndex(event.getPoint());
    if (index < 0) return;

    //ignore click on label after checkbox
    int hit = event.getX();
    Rectangle r = list.getCellBounds(index, index);
    // Example: with a 21-pixel checkbox and a cell at x=0, y=110, a click at (15, 120) toggles,
    // while (40, 120) or (15, 140) is ignored; the height test reuses the width.
    if (hit > (r.x + hitMargin)) return;
    int vhit = event.getY();
    if (vhit > (r.y + hitMargin)) return;

    toggleSelected(index);
  }

  //handle space key
  public final void actionPerformed(ActionEvent ae) {
    if (ae.getID() == KeyEvent.VK_SPACE) {
      int index = list.getSelectedIndex();
      toggleSelected(index);
    }
  }

  public final void keyReleased(KeyEvent event) {
    // Space acts on the list's selected row, which need not be one of the checked rows.
    if (event.getKeyCode() == KeyEvent.VK_SPACE) {
      int index = list.getSelectedIndex();
      toggleSelected(index);
    }
  }

  public final void keyPressed(KeyEvent event) {
  }

  public final void keyTyped(KeyEvent event) {
  }
}
