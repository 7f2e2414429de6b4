package com.evredor.view.mentionviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Rich text view used for short feed comments (mentions, topics and links, see RichTextView).
 */
public class FeedSimpleTextView extends RichTextView {

    public FeedSimpleTextView(Context context) {
        this(context, null);
    }

    /**
     * Adds no behaviour of its own; all rich text handling comes from RichTextView.
     */
    public FeedSimpleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
