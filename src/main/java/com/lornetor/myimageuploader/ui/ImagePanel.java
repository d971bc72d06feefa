package com.lornetor.myimageuploader.ui;

import com.lornetor.myimageuploader.ImageItem;
import com.lornetor.myimageuploader.utils.ThumbnailResizer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Image displaying panel explicitly for image uploader.
 */
public final class ImagePanel extends JPanel {

    /** Label with dynamically changing image name. */
    private JLabel captionLabel = new JLabel("");

    /** Image item panel represents. */
    private ImageItem item = null;

    /** New size of the panel. */
    private Rectangle viewBounds = null;

    /** Creates preview panel. */
    public ImagePanel() {
        setBackground(Color.white);
        setLayout(new GridBagLayout());

        GridBagConstraints c = new GridBagConstraints();
        c.weighty = 1;
        // Weight 1 with PAGE_END keeps the caption at the bottom; the image is painted in
        // paintComponent, not added as a child.
        c.anchor = GridBagConstraints.PAGE_END;
        c.insets = new Insets(0, 6, 3, 6);
        add(captionLabel, c);
    }

    /**
     * Sets the image item
     * whose image thumbnail should be shown in panel.
     * @param newItem image item whose thumbnail should be shown
     */
    public void setItem(final ImageItem newItem) {
        this.item = newItem;
    }

    /** Returns image item displayed by panel.
     * @return image item displayed by panel
     */
    public ImageItem getItem() {
        return item;
    }

    /**
     * Updates panel with preview image and its name label
     * on changing viewport dimensions.
     * @param newBounds panel resizing bounds
     */
    public void updateView(final Rectangle newBounds) {
        this.viewBounds = newBounds;
        // The item must be set through setItem first.
        captionLabel.setText(item.getName());

        // The thumbnail is built once per item and cached on it, so later resizes reuse the first
        // size. Example: bounds 600 by 400 with gaps of 10 and 20 give 580 by 360.
        if (item.getDisplayImage() == null) {
            ThumbnailResizer thumb = new ThumbnailResizer();
            BufferedImage thumbImage = thumb.createThumbnail(item.getFile(),
                    newBounds.width - 2 * ThumbnailSizes.getGapX(),
                    newBounds.height
                        - 2 * ThumbnailSizes.getGapX()
                        - ThumbnailSizes.getGapY());
            item.setDisplayImage(thumbImage);
        }
        repaint();
    }

    /**
     * Paints a white background and the centered preview image.
     * @param graphics reference graphics object
     */
    @Override
    public void paintComponent(final Graphics graphics) {

        super.paintComponent(graphics);

        // viewBounds is null until updateView runs, so painting needs that call first.
        int width = viewBounds.width;
        int height = viewBounds.height;

        graphics.setColor(Color.white);
        graphics.fillRect(0, 0, width + 20, height);

        Image image = item.getDisplayImage();

        if (image != null) {
            int imageHeight = image.getHeight(null);
            int imageWidth = image.getWidth(null);
            // Example: width 600 and image width 400 put the image at x 100; it is drawn 5 pixels
            // above the vertical centre.
            int imageY = (height - imageHeight) / 2;
            graphics.drawImage(image, (width - imageWidth) / 2,
                    imageY - 5, this);
        }

        graphics.setColor(new Color(220, 220, 220));
    }
}
