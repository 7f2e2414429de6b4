package com.evredor.view.picture.lib.entity;

public class LocalMedia {
    private int width;
    private int height;
    private String pictureType;
    private String path;
    private int duration;
    private boolean compressed;
    private String compressPath;
    private int mimeType;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getPictureType() {
        return pictureType;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public int getMimeType() {
        return mimeType;
    }
}
