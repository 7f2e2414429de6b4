package com.evredor.view.mentionviews.listener;

import android.view.View;

import com.evredor.view.mentionviews.model.TopicModel;

/**
 * Tap on a #topic# in a rich text.
 */
public interface SpanTopicCallBack {
    void onClick(View textView, TopicModel topicModel);
}
