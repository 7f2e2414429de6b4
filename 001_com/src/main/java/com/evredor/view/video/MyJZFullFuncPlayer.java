/*
 * Routes every setUp overload through the JZDataSource version. After the library setup, that
 * version shows the title view only when currentScreen is 2.
 */
package com.evredor.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JZDataSource;

public class MyJZFullFuncPlayer extends MyBaseVideoPlayer {

    public MyJZFullFuncPlayer(Context context) {
        super(context);
    }

    public MyJZFullFuncPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, int screen) {
        // No title is given, so an empty one is used.
        setUp(new JZDataSource(url, ""), screen);
    }

    @Override
    public void setUp(String url, String title, int screen) {
        setUp(new JZDataSource(url, title), screen);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        // title only shown in full screen
        if (currentScreen == 2) {
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE still keeps the title's layout space, unlike GONE.
            titleTextView.setVisibility(View.INVISIBLE);
        }
    }

}
