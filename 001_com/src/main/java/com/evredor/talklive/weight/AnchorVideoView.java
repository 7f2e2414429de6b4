/*
 * Video player view on top of MyBaseVideoPlayer that wraps a URL and an optional title in a
 * JZDataSource before setup. Its onTouch override returns false, so this listener consumes no
 * touches.
 */
package com.evredor.talklive.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.JZDataSource;

import com.evredor.view.video.MyBaseVideoPlayer;

public class AnchorVideoView extends MyBaseVideoPlayer {

    public AnchorVideoView(Context context) {
        super(context);
    }

    public AnchorVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Shortcut for callers without a title: an empty string is passed as the title.
     */
    public void setUp(String url, int screen) {
        setUp(new JZDataSource(url, ""), screen);
    }

    @Override
    public void setUp(String url, String title, int screen) {
        setUp(new JZDataSource(url, title), screen);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

}
