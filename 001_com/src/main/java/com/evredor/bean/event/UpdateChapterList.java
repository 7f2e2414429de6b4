/*
 * Event wrapping an Android Bundle, either passed in whole or built from a single byte code.
 */
package com.evredor.bean.event;

import android.os.Bundle;

public class UpdateChapterList {
    private Bundle bundle;

    public static final byte UPDATE_LIST = 0x11;
    public static final byte UPDATE_ITEM = 0x22;

    public UpdateChapterList(Bundle bundle){
        this.bundle = bundle;
    }

    /**
     * Builds a fresh Bundle with the code under key "refresh"; UPDATE_LIST stores 0x11.
     */
    public UpdateChapterList(byte i){
        Bundle bundle = new Bundle();
        bundle.putByte("refresh",i);
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
