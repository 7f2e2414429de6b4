/*
 * Lets the picture preview load each URL through the app's ImageLoader; passing an instance to
 * ZoomMediaLoader.init makes the preview use it.
 */
package com.evredor.view.feed.ninegridview.loader;

import android.content.Context;
import android.widget.ImageView;

import com.evredor.utils.ImageLoader;
import com.evredor.view.feed.ninegridview.previewlibrary.ZoomMediaLoader;

/**
 * Preview picture loading through the app's ImageLoader.
 */
public class NineGridImageLoader implements ZoomMediaLoader.Loader {

    @Override
    public void displayImage(Context context, String url, ImageView imageView) {
        ImageLoader.show(context, url, imageView, false);
    }
}
