/*
 * Derives thumbnail and cell sizes from settings read on every call, default 80 each; cells add 20
 * pixels across and 30 down, so the default cell is 100 by 110.
 */
package com.lornetor.myimageuploader.ui;

import com.lornetor.myimageuploader.utils.Settings;

public final class ThumbnailSizes {

  public static int getThumbnailMaxWidth() {
    return Settings.getInt("maxThumbnailWidth",80);
  }

  public static int getThumbnailMaxHeight() {
    return Settings.getInt("maxThumbnailHeight",80);
  }

  public static int getCellHeight() {
    return getThumbnailMaxHeight() + 20 + 10;
  }

  public static int getCellWidth() {
    return getThumbnailMaxWidth() + 20;
  }

  public static int getGapX() {
    return 10;
  }

  public static int getGapY() {
    return 10;
  }
}
