/*
 * createView makes a new centre-cropped ImageView for each banner and has ImageLoader load the
 * banner's image URL into it, using the context held by the base adapter.
 */
package com.evredor.view.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.evredor.bean.BannerWrapper;
import com.evredor.utils.ImageLoader;

/**
 * Radio home banners: each page is the banner's picture.
 */
public class BannerAdapter extends BannerBaseAdapter<BannerWrapper> {

    public BannerAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createView(BannerWrapper item) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.show(context, item.getImage_url(), image, false);
        return image;
    }
}
