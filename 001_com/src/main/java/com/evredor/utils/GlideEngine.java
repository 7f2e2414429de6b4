/*
 * Gives the photo album library an image engine that hands each picture's Uri to Glide, through
 * one shared instance.
 */
package com.evredor.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Loads the photo album's pictures with Glide.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created when the class loads, so getInstance always returns this same object.
     */
    private static final GlideEngine instance = new GlideEngine();

    public static GlideEngine getInstance() {
        return instance;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }
}
