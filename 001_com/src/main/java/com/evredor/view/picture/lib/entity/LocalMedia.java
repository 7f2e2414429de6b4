package com.evredor.view.picture.lib.entity;

public class LocalMedia {
    private String path;
    private int width;
    private int height;
    private String pictureType;
    private int mimeType;
    private boolean compressed;
    private String compressPath;
    private long duration;

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getPictureType() {
        return pictureType;
    }

    public int getMimeType() {
        return mimeType;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public long getDuration() {
        return duration;
    }
}
