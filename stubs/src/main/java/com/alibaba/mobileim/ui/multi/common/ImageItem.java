// Stand-in for Alibaba OpenIM's ImageItem: one picture of the device's gallery.
package com.alibaba.mobileim.ui.multi.common;

public class ImageItem {
    private final String imageId;
    private final String imagePath;
    private final String dateAdded;
    private final int orientation;

    public ImageItem(String imageId, String imagePath, String dateAdded, int orientation) {
        this.imageId = imageId;
        this.imagePath = imagePath;
        this.dateAdded = dateAdded;
        this.orientation = orientation;
    }

    public String getImageId() {
        return imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    /** Seconds since the epoch, as MediaStore gives it. */
    public String getDateAdded() {
        return dateAdded;
    }

    public int getOrientation() {
        return orientation;
    }
}
