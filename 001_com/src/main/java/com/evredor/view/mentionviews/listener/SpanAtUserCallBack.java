package com.evredor.view.mentionviews.listener;

import android.view.View;

import com.evredor.view.mentionviews.model.UserModel;

/**
 * Tap on an @user mention in a rich text.
 */
public interface SpanAtUserCallBack {
    void onClick(View textView, UserModel userModel);
}
