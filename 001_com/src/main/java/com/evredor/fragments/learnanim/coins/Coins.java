package com.evredor.fragments.learnanim.coins;

import android.graphics.Bitmap;
import android.graphics.Path;

/**
 * One flying coin: the path it follows, its picture, and how far along the path it is (0 to 1).
 */
public class Coins {

    private Path path;
    /**
     * Holds the picture itself as a Bitmap, not a resource id.
     */
    private Bitmap resId;
    /**
     * For example, 0.5 puts the coin halfway along its path.
     */
    private float value;

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public Bitmap getResId() {
        return resId;
    }

    public void setResId(Bitmap resId) {
        this.resId = resId;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
