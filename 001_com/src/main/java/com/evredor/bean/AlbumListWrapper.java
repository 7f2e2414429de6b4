package com.evredor.bean;

public class AlbumListWrapper {
    private AlbumListData data;
    /**
     * success and data are independent fields; data can be null even when success is true.
     */
    private boolean success;

    public AlbumListData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
