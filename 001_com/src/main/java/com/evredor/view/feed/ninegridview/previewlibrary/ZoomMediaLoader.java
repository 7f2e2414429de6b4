package com.evredor.view.feed.ninegridview.previewlibrary;

import android.content.Context;
import android.widget.ImageView;

/**
 * Holds the image loader the picture preview uses (set once at start-up).
 */
public class ZoomMediaLoader {

    /** Loads a picture into a view. */
    public interface Loader {
        void displayImage(Context context, String url, ImageView imageView);
    }

    /**
     * One instance shared by the whole app.
     */
    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();
    /**
     * Null until init is called; the preview then shows no pictures.
     */
    private Loader loader;

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(Loader loader) {
        // Replaces any earlier loader.
        this.loader = loader;
    }

    public Loader getLoader() {
        return loader;
    }
}
