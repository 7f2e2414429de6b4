package com.evredor.view.mentionviews.listener;

import android.view.View;

/**
 * Tap on a phone number or a web address in a rich text.
 */
public interface SpanUrlCallBack {
    void phone(View textView, String phoneNum);

    void url(View textView, String url);
}
