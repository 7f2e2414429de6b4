/*
 * Cancels the pager's sideways slide so pages stay in place, while pages left of center move up by
 * their position times their height.
 */
package com.evredor.view.verticalviewpager.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 设定轮播页面的切换效果
 */
public class StackTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        view.setTranslationX(-position * view.getWidth());
        view.setTranslationY(position < 0 ? position * view.getHeight() : 0f);

    }


}
