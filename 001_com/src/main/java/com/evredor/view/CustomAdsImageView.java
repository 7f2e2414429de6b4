/*
 * An image view that always measures to the width and height given at construction, ignoring the
 * parent's measure specs, and loads its picture through ImageLoader.
 */
package com.evredor.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.evredor.utils.ImageLoader;

/**
 * Advertisement banner image of a fixed size that loads its picture from a URL.
 */
public class CustomAdsImageView extends AppCompatImageView {

    private final int adWidth;
    private final int adHeight;

    public CustomAdsImageView(Context context, int width, int height) {
        super(context);
        this.adWidth = width;
        this.adHeight = height;
    }

    public void setImageUrl(String url) {
        ImageLoader.show(getContext(), url, this, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The values are used as raw pixels, so the layout cannot stretch or shrink the banner.
        setMeasuredDimension(adWidth, adHeight);
    }
}
