package com.lornetor.myimageuploader.ui;

import com.lornetor.myimageuploader.ImageItem;
import com.lornetor.myimageuploader.UploadController;
import com.lornetor.myimageuploader.utils.Localization;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyEventPostProcessor;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.font.TextAttribute;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.ToolTipManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class shows menu list of images to be uploaded.
 */
public final class ImageBrowser extends JScrollPane implements MouseListener,
        MouseWheelListener,
        MouseMotionListener,
        ListSelectionListener,
        ChangeListener,
        KeyEventPostProcessor {

    /** List of images to be uploaded. */
    private JList list = null;
    /** Model of list of images to be uploaded. */
    private ListModel listModel = null;

    /**
     * Selected row in full list of images to be uploaded.
     * Used to discern correct image when user returns from thumbnail view
     * to full view.
     */
    private int selectedRow = -1;

    /** Position of full list vertical scroll bar. */
    private int scrollPosition = -1;

    /** Check all files header label. */
    private JLabel checkAllLabel = null;

    /** Uncheck all files header label. */
    private JLabel uncheckAllLabel = null;

    /** Show preview label (used in filtered images list header). */
    private JLabel showImageLabel = null;

    /** 'Next' button. */
    private JLabel nextLabel = null;

    /** 'Previous' button. */
    private JLabel previousLabel = null;

    /** 'Show thumbnails' button. */
    private JLabel showThumbnailsLabel = null;

    /** Upload checkbox. */
    private JCheckBox uploadCheckBox = null;

    /** Disabled message color. */
    private Color disabledColor = new Color(150, 150, 150);

    /** Horizontal panel with list operation controls. */
    private JPanel topPanel = null;

    /**
     * Horizontal panel with 'Show thumbnails' button,
     * upload checkbox and navigation controls.
     */
    private JPanel bottomPanel = null;

    /**
     * Currently shown viewport image
     * (list of images, list of image thumbnails etc).
     */
    private Component currentView = null;

    /** Panel that show the thumbnail. */
    private ImagePanel imagePanel =  new ImagePanel();

    /** Instance of objectthat encapsulates localized messages. */
    private Localization messages = null;

    /** Instance of uploader. */
    private UploadController uploader = null;

    /** Font for underlined text. */
    private Font underlineFont = null;

    /**
     * Creates the image browser.
     * @param uploader image uploader object
     */
    public ImageBrowser(final UploadController uploader) {

        this.uploader = uploader;
        messages = Localization.getInstance();

        // Derived from the default label font so the underlined labels keep its family and size.
        underlineFont = new JLabel().getFont();
        // Underline the default label font
        Map fontAttributes = underlineFont.getAttributes();
        fontAttributes.put(TextAttribute.UNDERLINE,
                TextAttribute.UNDERLINE_ON);
        underlineFont = underlineFont.deriveFont(fontAttributes);

        buildHeaderPanel();
        buildFooterPanel();

        setColumnHeaderView(topPanel);

        list = new JList(uploader.getCurrentImages());
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // HORIZONTAL_WRAP with a visible row count of -1 wraps cells to the viewport width, using
        // as many rows as needed.
        list.setLayoutOrientation(JList.HORIZONTAL_WRAP);
        list.setVisibleRowCount(-1);

        list.getSelectionModel().addListSelectionListener(this);

        // Implements list item check/uncheck.
        new CheckListToggler(uploader, list);

        // Tooltips are disabled while scrolling and enabled again on mouse move
        addMouseWheelListener(this);

        list.addMouseMotionListener(this);

        // A viewport holds one view; adding a component replaces the one shown, which is how this
        // class switches between list and image panel.
        getViewport().add(list);

        setBackground(Color.white);
        setVerticalScrollBarPolicy(VERTICAL_SCROLLBAR_AS_NEEDED);
    }

    /**
     * Builds header panel with list operation controls.
     * The panel is used as component of JScrollPane.
     */
    private void buildHeaderPanel() {
        topPanel = new JPanel(new GridBagLayout());

        // The negative empty border takes one pixel off each side of the etched border's two-pixel
        // inset, leaving one pixel per side.
        topPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.
                createEmptyBorder(-1, -1, -1, -1),
                BorderFactory.createEtchedBorder()));

        checkAllLabel = new JLabel(messages.getLabel("check_all"));
        uncheckAllLabel = new JLabel(messages.getLabel("uncheck_all"));
        showImageLabel = new JLabel(messages.getLabel("show_image"));

        checkAllLabel.setFont(underlineFont);
        uncheckAllLabel.setFont(underlineFont);
        showImageLabel.setFont(underlineFont);

        // Header labels start grey and without mouse listeners; they become clickable only through
        // the set*Enabled methods.
        checkAllLabel.setForeground(disabledColor);
        uncheckAllLabel.setForeground(disabledColor);
        showImageLabel.setForeground(disabledColor);

        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 0;
        c.insets = new Insets(4, 5, 4, 5);
        c.fill = GridBagConstraints.HORIZONTAL;
        topPanel.add(showImageLabel, c);
        c.gridx = 1;
        c.fill = GridBagConstraints.FIRST_LINE_END;
        c.weightx = 1;
        // This spacer takes all extra width, pushing the check labels to the right edge.
        topPanel.add(new JLabel(" "), c);
        c.gridx = 2;
        c.weightx = 0;
        topPanel.add(checkAllLabel, c);
        c.gridx = 3;
        c.weightx = 0;
        topPanel.add(uncheckAllLabel, c);
        topPanel.updateUI();
        checkAllLabel.revalidate();
        checkAllLabel.updateUI();
    }

    /**
     * Builds footer panel with 'Show thumbnails' button,
     * upload checkbox and navigation controls.
     * The panel is used as component of JScrollPane.
     */
    private void buildFooterPanel() {
        bottomPanel = new JPanel(new GridBagLayout());

        bottomPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.
                   createEmptyBorder(-1, -1, -1, -1),
                   BorderFactory.createEtchedBorder()));

        nextLabel = new JLabel(messages.getLabel("next"));
        previousLabel = new JLabel(messages.getLabel("previous"));
        showThumbnailsLabel = new JLabel(messages.getLabel("show_thumbnails"));

        nextLabel.setFont(underlineFont);
        previousLabel.setFont(underlineFont);
        showThumbnailsLabel.setFont(underlineFont);

        uploadCheckBox = new JCheckBox(messages.getLabel("upload"));
        uploadCheckBox.addChangeListener(this);

        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 0;
        c.insets = new Insets(4, 5, 4, 5);
        c.fill = GridBagConstraints.HORIZONTAL;
        bottomPanel.add(showThumbnailsLabel, c);
        c.gridx = 1;
        c.fill = GridBagConstraints.FIRST_LINE_END;
        c.weightx = 1;
        // The checkbox takes the extra width and no insets, keeping the navigation labels at the
        // right.
        c.insets = new Insets(0, 0, 0, 0);
        bottomPanel.add(uploadCheckBox, c);
        c.gridx = 2;
        c.weightx = 0;
        c.insets = new Insets(4, 5, 4, 5);
        bottomPanel.add(previousLabel, c);
        c.gridx = 3;
        c.weightx = 0;
        bottomPanel.add(nextLabel, c);

        // Only this label is always clickable; previous and next get listeners from
        // updatePreviousButton and updateNextButton.
        showThumbnailsLabel.addMouseListener(this);
    }

    /**
     * Changes model of the list of images
     * when moving between full image list (thumbnail) view and
     * list of images filtered by filter view.
     * @param filteredImages list of images filtered by filter
     * @see #showFullList()
     */
    public void filterImages(final Map filteredImages) {
        // Model and selection are saved before showListView swaps the list in, so showFullList can
        // return to this state.
        listModel = list.getModel();
        selectedRow = list.getSelectedIndex();

        // Saved only while the bar is shown; otherwise the earlier value, initially -1, is kept
        // and later clamps to the top.
        if (getVerticalScrollBar().isVisible()) {
            scrollPosition = getVerticalScrollBar().getValue();
        }

        // Captured before showListView puts the list into the viewport; otherwise this would
        // always be the list and the single image view could not be restored.
        currentView = getViewport().getComponent(0);

        showImageLabel.setEnabled(false);
        showImageLabel.setVisible(false);

        showListView();

        // Each map value is a Vector of ImageItem; only items marked for upload are copied, in
        // map iteration order, which is not defined. An empty map gives an empty model and
        // disables both check labels.
        Iterator folders = filteredImages.values().iterator();
        DefaultListModel filteredListModel = new DefaultListModel();

        while (folders.hasNext()) {
            Vector folderImages = (Vector) folders.next();

            Iterator images = folderImages.iterator();
            ImageItem newListItem;

            while (images.hasNext()) {
                newListItem = (ImageItem) images.next();

                if (newListItem.isSelected()) {
                    filteredListModel.addElement(newListItem);
                }
            }
        }

        // Setting a model clears the JList selection, so the show image label is disabled right
        // after.
        list.setModel(filteredListModel);

        setShowImageEnabled(false);

        if (list.getModel().getSize() == 0) {
            setCheckAllEnabled(false);
            setUncheckAllEnabled(false);
        } else {
            setCheckAllEnabled(true);
            setUncheckAllEnabled(true);
        }
    }

    /**
     * Restores model of the list of full images
     * when moving between filtered and full image list view.
     * @see #filterImages(Map)
     */
    public void showFullList() {
        showListView();

        showImageLabel.setEnabled(true);
        showImageLabel.setVisible(true);

        // Returns to whichever view was active before filtering, the list with header controls or
        // the single image with the footer, overriding what showListView just set.
        if (currentView instanceof JList) {
            setColumnHeaderView(topPanel);
            getViewport().add(currentView);
        } else {
            setColumnHeaderView(bottomPanel);
            getViewport().add(currentView);
            // showListView removed the key processor; the image view steps with the keys again.
            KeyboardFocusManager.getCurrentKeyboardFocusManager().
                addKeyEventPostProcessor(this);
        }

        // Restores the model saved by filterImages, so filterImages must have run first, since
        // JList rejects a null model.
        list.setModel(listModel);
        setShowImageEnabled(false);
        setCheckAllEnabled(false);

        if (list.getModel().getSize() == 0) {
            setCheckAllEnabled(false);
            setUncheckAllEnabled(false);
        } else {
            setCheckAllEnabled(true);
            setUncheckAllEnabled(true);
        }

        // A single-shot 100 ms timer runs after the deferred restoreSelection and after layout of
        // the restored view; setValue clamps to the bar's current range, so setting it earlier
        // could stop short of the saved position.
        Timer launcher = new Timer(100, new ActionListener() {
            public void actionPerformed(final ActionEvent evt) {
                getVerticalScrollBar().setValue(scrollPosition);
            }
        });
        launcher.setRepeats(false);
        launcher.start();
    }

    /**
     * Restores list selection when user
     * returns from single image view to images model list view.
     */
    public void restoreSelection() {
        // The saved row belongs to the full list, so a filtered list keeps no selection.
        if (listModel == null || list.getModel() == listModel) {
            list.setSelectedIndex(selectedRow);
        }
        // Scroll first, then make the selected cell visible, so the selection stays on screen even
        // if the saved position no longer shows it; focus lets arrow keys move the list selection.
        getVerticalScrollBar().setValue(scrollPosition);
        list.ensureIndexIsVisible(selectedRow);
        list.requestFocus();
    }

    /**
     * Restores list when user returns
     * from single image view or full - filtered image view.
     */
    public void showListView() {
        setColumnHeaderView(topPanel);
        getViewport().add(list);

        if (list.getSelectedIndex() != -1) {
            setShowImageEnabled(true);
        }

        // Arrow and page keys step through images only while the single image view is open;
        // openImageView registers this processor and every return to the list removes it.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().
            removeKeyEventPostProcessor(this);

        // Deferred so it runs after the caller finishes, for example after filterImages or
        // showFullList has set the new model.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                restoreSelection();
            }
        });
    }

    /**
     * Refreshes list of all images.
     * @param clearSelection if list selection should be cleared
     */
    public synchronized void refreshView(final boolean clearSelection) {
        // The work is posted to the event dispatch thread, so this may be called from any thread;
        // synchronized covers only the posting.
        Runnable launch = new Runnable() {
            public void run() {
                // Recreates the list's UI delegate so cell sizes and rendering are recomputed
                // after items changed.
                list.updateUI();

                if (clearSelection) {
                    int selectedIndex = list.getSelectedIndex();
                    list.removeSelectionInterval(selectedIndex, selectedIndex);
                    setShowImageEnabled(false);
                }

                if (list.getModel().getSize() > 0) {
                    setCheckAllEnabled(true);
                    setUncheckAllEnabled(true);
                } else {
                    setCheckAllEnabled(false);
                    setUncheckAllEnabled(false);
                }

                uploader.updateTotals();
                uploader.updateSelection();
            }
        };

        SwingUtilities.invokeLater(launch);
    }

    /**
     * Empties the list at once when another folder is picked, before that folder loads.
     */
    public void clearImages() {
        uploader.getCurrentImages().removeAllElements();
        refreshView(true);
    }

    /**
     * Repaints the list once a thumbnail has been made, so it shows.
     * @param loading false when a thumbnail is ready
     */
    public void setLoading(final boolean loading) {
        if (!loading) {
            list.repaint();
        }
    }

    /** Fixes next button according to selected image - enable or disable it. */
    private void updateNextButton() {
        // A next item exists unless the selection is the last index. Example with 5 items: index 3
        // gives 3 < 4 and enables, index 4 disables. No selection (-1) also enables while the list
        // is not empty.
        if (list.getModel().getSize() > 0
                && list.getSelectedIndex() < list.getModel().getSize() - 1) {
            JLabel label = new JLabel();
            nextLabel.setForeground(label.getForeground());
            // A listener is added only when the label has none, so repeated calls never register
            // this browser twice.
            if (nextLabel.getMouseListeners() == null
                || nextLabel.getMouseListeners().length == 0) {
                nextLabel.addMouseListener(this);
            }
        } else {
            nextLabel.setForeground(disabledColor);
            // The cursor is reset here because, once the listener is removed, mouseExited no
            // longer reaches this label to restore it.
            nextLabel.setCursor(Cursor.getPredefinedCursor(
                    Cursor.DEFAULT_CURSOR));
            nextLabel.removeMouseListener(this);
        }
    }

    /** Fixes previous button according to selected image - enable or disable it. */
    private void updatePreviousButton() {
        if (list.getModel().getSize() > 0
                && list.getSelectedIndex() != 0) {
            JLabel label = new JLabel();
            previousLabel.setForeground(label.getForeground());
            if (previousLabel.getMouseListeners() == null
                || previousLabel.getMouseListeners().length == 0) {
                previousLabel.addMouseListener(this);
            }
        } else {
            previousLabel.setForeground(disabledColor);
            previousLabel.setCursor(Cursor.getPredefinedCursor(
                    Cursor.DEFAULT_CURSOR));
            previousLabel.removeMouseListener(this);
        }
    }

    /**
     * Enable or disable 'Show image' button according to image selection.
     * @param enabled if button should be enabled
     */
    public void setShowImageEnabled(final boolean enabled) {
        // The mouse listener is what makes the label clickable; the grey colour is only the visual
        // cue. A fresh JLabel supplies the look and feel's default foreground.
        if (enabled) {
            JLabel label = new JLabel();
            showImageLabel.setForeground(label.getForeground());
            if (showImageLabel.getMouseListeners() == null
                || showImageLabel.getMouseListeners().length == 0) {
                showImageLabel.addMouseListener(this);
            }
        } else {
            showImageLabel.setForeground(disabledColor);
            showImageLabel.removeMouseListener(this);
        }
    }

    /**
     * Enable or disable 'Check all' button.
     * @param enabled if button should be enabled
     */
    public void setCheckAllEnabled(final boolean enabled) {
        if (enabled) {
            JLabel fontTester = new JLabel();
            checkAllLabel.setForeground(fontTester.getForeground());
            if (checkAllLabel.getMouseListeners() == null
                || checkAllLabel.getMouseListeners().length == 0) {
                checkAllLabel.addMouseListener(this);
            }
        } else {
            checkAllLabel.setForeground(disabledColor);
            checkAllLabel.removeMouseListener(this);
        }
    }

    /**
     * Enable or disable 'Uncheck all' button.
     * @param enabled if button should be enabled
     */
    public void setUncheckAllEnabled(final boolean enabled) {
        if (enabled) {
            JLabel fontTester = new JLabel();
            uncheckAllLabel.setForeground(fontTester.getForeground());
            if (uncheckAllLabel.getMouseListeners() == null
                || uncheckAllLabel.getMouseListeners().length == 0) {
                uncheckAllLabel.addMouseListener(this);
            }
        } else {
            uncheckAllLabel.setForeground(disabledColor);
            uncheckAllLabel.removeMouseListener(this);
        }
    }

    /**
     * Shows image next to currently selected one.
     * In fact, if the image is not last in list,
     * next image is selected and itsviewis shown.
     */
    private void showNext() {
        int currentSelection = list.getSelectedIndex();

        // Example with 5 items: selection 3 moves to 4; at 4 nothing happens.
        if (list.getModel().getSize() > currentSelection + 1) {
            list.setSelectedIndex(++currentSelection);
            showImageAt(currentSelection);
            updateNextButton();
            updatePreviousButton();
            // Kept in step with the shown image so returning to the list reselects it.
            selectedRow = currentSelection;
        }
    }

    /**
     * Shows image previous to currently selected one.
     * In fact, if the image is not first in list,
     * previous image is selected and itsviewis shown.
     */
    private void showPrevious() {
        int currentSelection = 0;

        if ((currentSelection = list.getSelectedIndex()) != 0) {
        list.setSelectedIndex(--currentSelection);
        showImageAt(currentSelection);
        updateNextButton();
        updatePreviousButton();
        selectedRow = currentSelection;
        }
    }

    /**
     * Displays the image located on list position with index equals to
     * @param index.
     * @param index index of the image in the list model
     */
    private void showImageAt(final int index) {
        // The index must be valid in the current model; getElementAt fails otherwise.
        ImageItem item = (ImageItem) list.getModel().getElementAt(index);

        imagePanel.setItem(item);
        getViewport().add(imagePanel);
        getVerticalScrollBar().setVisible(false);
        imagePanel.updateView(getViewport().getVisibleRect());
        // Recorded so resizeImage and showFullList know the single image view is active.
        currentView = getViewport().getComponent(0);

        // The item was set on imagePanel just above, and changing the checkbox fires stateChanged,
        // which writes the value back to that item and updates totals; swapping the two steps
        // would write the mark to the previously shown item.
        uploadCheckBox.setSelected(item.isSelected());
    }

    /**
     * Marks all files in all list models
     * as selected for uploading or removes the mark according to param.
     * @param checked if the files should be marked for upload
     */
    private void setAllChecked(final boolean checked) {
        // Only items of the model currently in the list change, which is the filtered one while
        // filtering is active.
        ListModel listModel = list.getModel();

        for (int i = 0; i < listModel.getSize(); i++) {
            ImageItem item = (ImageItem) listModel.getElementAt(i);
            item.setSelected(checked);
        }
    }

    /** Open single image preview panel. */
    private void openImageView() {
        setColumnHeaderView(bottomPanel);
        // Scroll position and selection are saved before the image replaces the list, so
        // restoreSelection can return to them.
        scrollPosition = getVerticalScrollBar().getValue();
        selectedRow = list.getSelectedIndex();
        showImageAt(selectedRow);
        updateNextButton();
        updatePreviousButton();
        KeyboardFocusManager.getCurrentKeyboardFocusManager().
            addKeyEventPostProcessor(this);
    }

    /**
     * Updates panel with preview image
     * on changing viewport dimensions.
     */
    public void resizeImage() {
        // Only the single image view is rescaled; the list lays itself out.
        if (!(currentView instanceof JList) && imagePanel != null) {
            imagePanel.updateView(getViewport().getVisibleRect());
        }
    }

    /**
     * Catches mouse click on list header, next/previous buttons
     * and other buttons.
     */
    public void mouseClicked(final MouseEvent mouseEvent) {
        if (mouseEvent.getSource() == checkAllLabel) {
            setAllChecked(true);
            // Totals depend on the marks, so the view is refreshed while keeping the selection.
            refreshView(false);
        } else if (mouseEvent.getSource() == uncheckAllLabel) {
            setAllChecked(false);
            refreshView(false);
        } else if (mouseEvent.getSource() == showImageLabel) {
            openImageView();
        } else if (mouseEvent.getSource() == nextLabel) {
            showNext();
        } else if (mouseEvent.getSource() == previousLabel) {
            showPrevious();
        } else if (mouseEvent.getSource() == showThumbnailsLabel) {
            showListView();
        }
    }

    /**
     * Catches mouse cursor entering list header component, next/previous buttons
     * and other buttons. Shows corresponding mouse cursor.
     */
    public void mouseEntered(final MouseEvent mouseEvent) {
        if (mouseEvent.getSource() == checkAllLabel) {
            checkAllLabel.setCursor(Cursor.getPredefinedCursor(
                    Cursor.HAND_CURSOR));
        } else if (mouseEvent.getSource() == uncheckAllLabel) {
            uncheckAllLabel.setCursor(Cursor.getPredefinedCursor(
                    Cursor.HAND_CURSOR));
        } else if (mouseEvent.getSource() == showImageLabel) {
            showImageLabel.setCursor(Cursor.getPredefinedCursor(
                    Cursor.HAND_CURSOR));
        } else if (mouseEvent.getSource() == nextLabel) {
            nextLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        } else if (mouseEvent.getSource() == previousLabel) {
            previousLabel.setCursor(Cursor.getPredefinedCursor(
                    Cursor.HAND_CURSOR));
        } else if (mouseEvent.getSource() == showThumbnailsLabel) {
            showThumbnailsLabel.setCursor(Cursor.getPredefinedCursor(
                    Cursor.HAND_CURSOR));
        }
    }

    /**
     * Catches mouse cursor exiting list header component, next/previous buttons
     * and other buttons. Restores the default mouse cursor.
     */
    public void mouseExited(final MouseEvent mouseEvent) {
        if (mouseEvent.getSource() == checkAllLabel) {
            checkAllLabel.setCursor(Cursor.getPredefinedCursor(
                    Cursor.DEFAULT_CURSOR));
        } else if (mouseEvent.getSource() == uncheckAllLabel) {
            uncheckAllLabel.setCursor(Cursor.getPredefinedCursor(
                    Cursor.DEFAULT_CURSOR));
        } else if (mouseEvent.getSource() == showImageLabel) {
            showImageLabel.setCursor(Cursor.getPredefinedCursor(
                    Cursor.DEFAULT_CURSOR));
        } else if (mouseEvent.getSource() == nextLabel) {
            nextLabel.setCursor(Cursor.getPredefinedCursor(
                    Cursor.DEFAULT_CURSOR));
        } else if (mouseEvent.getSource() == previousLabel) {
            previousLabel.setCursor(Cursor.getPredefinedCursor(
                    Cursor.DEFAULT_CURSOR));
        } else if (mouseEvent.getSource() == showThumbnailsLabel) {
            showThumbnailsLabel.setCursor(Cursor.getPredefinedCursor(
                    Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Catches mouse press on list header,
     * next/previous buttons and other buttons.
     * Disables pressed items by changing their color.
     */
    public void mousePressed(final MouseEvent mouseEvent) {
        // Only labels with this listener attached, that is enabled ones, reach here; the grey is a
        // brief pressed flash.
        if (mouseEvent.getSource() == checkAllLabel) {
            checkAllLabel.setForeground(disabledColor);
        } else if (mouseEvent.getSource() == uncheckAllLabel) {
            uncheckAllLabel.setForeground(disabledColor);
        } else if (mouseEvent.getSource() == nextLabel) {
            nextLabel.setForeground(disabledColor);
        } else if (mouseEvent.getSource() == previousLabel) {
            previousLabel.setForeground(disabledColor);
        } else if (mouseEvent.getSource() == showThumbnailsLabel) {
            showThumbnailsLabel.setForeground(disabledColor);
        } else if (mouseEvent.getSource() == showImageLabel) {
            showImageLabel.setForeground(disabledColor);
        }
    }

    /**
     * Catches mouse release on list header,
     * next/previous buttons and other buttons.
     * Enables pressed items again by changing their color.
     */
    public void mouseReleased(final MouseEvent mouseEvent) {
        // AWT delivers the release before the click, so a click handler that disables the label,
        // such as showNext at the last image, sets the final grey colour.
        if (mouseEvent.getSource() == checkAllLabel) {
            JLabel fontTester = new JLabel();
            checkAllLabel.setForeground(fontTester.getForeground());
        } else if (mouseEvent.getSource() == uncheckAllLabel) {
            JLabel fontTester = new JLabel();
            uncheckAllLabel.setForeground(fontTester.getForeground());
        } else if (mouseEvent.getSource() == nextLabel) {
            JLabel fontTester = new JLabel();
            nextLabel.setForeground(fontTester.getForeground());
        } else if (mouseEvent.getSource() == previousLabel) {
            JLabel fontTester = new JLabel();
            previousLabel.setForeground(fontTester.getForeground());
        } else if (mouseEvent.getSource() == showThumbnailsLabel) {
            JLabel fontTester = new JLabel();
            showThumbnailsLabel.setForeground(fontTester.getForeground());
        } else if (mouseEvent.getSource() == showImageLabel) {
            JLabel fontTester = new JLabel();
            showImageLabel.setForeground(fontTester.getForeground());
        }
    }

    /** Disables tooltips while the mouse wheel is scrolled. */
    public void mouseWheelMoved(final MouseWheelEvent mouseWheelEvent) {
        // The shared ToolTipManager is global, so this disables tooltips across the whole
        // application until mouseMoved over the list enables them again.
        ToolTipManager tipManager =  ToolTipManager.sharedInstance();
        tipManager.setEnabled(false);
    }

    /*
     * Dummy method.
     * @param event mouse event generated by moving
     * the mouse with one of buttons pressed
     */
    public void mouseDragged(final MouseEvent event) {
        return;
    }

    /** Enables tooltips when the mouse is moving over the list. */
    public void mouseMoved(final MouseEvent mouseEvent) {
        ToolTipManager tipManager =  ToolTipManager.sharedInstance();
        tipManager.setEnabled(true);
    }

    /*
     * Enables 'Show image' button when an image is selected.
     * @param selectionEvent event generated by selecting an image
     */
    public void valueChanged(final ListSelectionEvent selectionEvent) {
        // Never disables; clearing is left to callers such as refreshView.
        if (list.getSelectedIndices().length > 0) {
            setShowImageEnabled(true);
        }
    }

    /**
     * Catches state change when user clicks on upload checkboxt.
     * The updated upload state is writted to image item.
     */
    public void stateChanged(final ChangeEvent changeEvent) {
        // JCheckBox also fires change events on rollover, arm and press, not only on toggle, so
        // this runs often and rewrites the same value; imagePanel must already hold an item, which
        // showImageAt ensures.
        imagePanel.getItem().setSelected(uploadCheckBox.isSelected());
        uploader.updateTotals();
        uploader.updateSelection();
    }

    /*
     * Responsible to catch key events
     * while single image view is active.
     */
    public boolean postProcessKeyEvent(final KeyEvent keyEvent) {
        // Acting only on release gives one step per keystroke.
        if (keyEvent.getID() == KeyEvent.KEY_RELEASED) {
            if (keyEvent.getKeyCode() == KeyEvent.VK_RIGHT
                || keyEvent.getKeyCode() == KeyEvent.VK_DOWN
                || keyEvent.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
                showNext();
            }

            if (keyEvent.getKeyCode() == KeyEvent.VK_LEFT
                || keyEvent.getKeyCode() == KeyEvent.VK_UP
                || keyEvent.getKeyCode() == KeyEvent.VK_PAGE_UP) {
                    showPrevious();
            }
        }

        // Returning false leaves the event unconsumed, so later post-processors and normal
        // handling still see it.
        return false;
    }

    /**
     * Returns true if list of images is shown.
     * @return true if list of images is shown
     */
    public boolean isListShown() {
        // The viewport holds a single view, so its first component is the one shown.
        if (getViewport().getComponent(0) instanceof JList) {
            return true;
        }

        return false;
    }
}
