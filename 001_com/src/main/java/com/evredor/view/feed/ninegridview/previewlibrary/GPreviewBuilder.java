/*
 * Collects the pictures, start index and single-fling flag through chained setters, then start()
 * opens them. start() builds a full-screen Dialog whose only content is a PhotoViewPager. Its
 * adapter creates one SmoothImageView per picture on demand, fills it through the loader
 * registered in ZoomMediaLoader, and removes it again when the pager drops the page.
 */
package com.evredor.view.feed.ninegridview.previewlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evredor.view.feed.ninegridview.previewlibrary.enitity.IThumbViewInfo;
import com.evredor.view.feed.ninegridview.previewlibrary.wight.PhotoViewPager;
import com.evredor.view.feed.ninegridview.previewlibrary.wight.SmoothImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture preview: the pictures side by side in a pager on black, starting at the
 * current index; with single fling a tap closes it.
 */
public class GPreviewBuilder {

    private final Activity activity;
    private final List<IThumbViewInfo> data = new ArrayList<>();
    private int currentIndex;
    private boolean singleFling;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    /**
     * Replaces rather than appends. The items are copied into this builder's own list, so later
     * changes to the caller's list don't reach the pager, and null leaves the list empty.
     */
    public GPreviewBuilder setData(List<? extends IThumbViewInfo> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        this.currentIndex = index;
        return this;
    }

    public GPreviewBuilder setSingleFling(boolean singleFling) {
        this.singleFling = singleFling;
        return this;
    }

    public void start() {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        PhotoViewPager pager = new PhotoViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its view itself, because instantiateItem returns the
                // view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                SmoothImageView image = new SmoothImageView(activity);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ZoomMediaLoader.Loader loader = ZoomMediaLoader.getInstance().getLoader();
                // With no loader registered through ZoomMediaLoader.init, pages open blank.
                if (loader != null) {
                    loader.displayImage(activity, data.get(position).getUrl(), image);
                }
                if (singleFling) {
                    image.setOnClickListener(v -> dialog.dismiss());
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Must follow setAdapter, since a pager without an adapter has no page to select.
        pager.setCurrentItem(currentIndex);
        dialog.setContentView(pager);
        dialog.show();
    }
}
