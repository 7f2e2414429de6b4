/*
 * Receives taps on FormTypeLayout's settings image, with that image as the view.
 */
package com.evredor.course.ui.view.type;

import android.view.View;

/**
 * 点击设置按钮的回调
 */
public interface TypeLayoutCallback {

    void clickSettings(View view);
}
