/*
 * Adds no behaviour of its own; both constructors pass straight to PreviewViewPager, giving the
 * preview its own pager type for code or XML.
 */
package com.evredor.view.feed.ninegridview.previewlibrary.wight;

import android.content.Context;
import android.util.AttributeSet;

import com.evredor.view.picture.lib.widget.PreviewViewPager;

/**
 * Pager of the picture preview (see PreviewViewPager).
 */
public class PhotoViewPager extends PreviewViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
