/*
 * Image loader for a youth banner: Glide loads each path into its view and shows the same loading
 * drawable while waiting and on error.
 */
package com.evredor.component.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evredor.R;
import com.youth.banner.loader.ImageLoader;

/**
 * banner的图片加载器
 */


public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        try {
            // Loading is skipped when checkContext returns false.
            if (com.evredor.utils.ImageLoader.checkContext(context)) {
                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(R.drawable.img_activities_loading)
                                .error(R.drawable.img_activities_loading);
                        Glide.with(context).load(path).apply(requestOptions).into(imageView);
                    }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so a failed load does not propagate to the
            // banner.
            e.printStackTrace();
        }
    }
}
