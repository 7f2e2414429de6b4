/*
 * Toggles a text view between a three-line ellipsized view and its full text by changing the max
 * line count. A click flips the state through setExpandState and then calls onExpand or onShrink
 * for the new state. Calling setExpandState alone changes the lines without telling the listener,
 * so an adapter can restore a recycled row quietly.
 */
package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text shown shrunk to 3 lines (state 0) or in full (state 1); a tap toggles and tells the
 * listener, so lists can remember each row's state.
 */
public class ExpandableTextView extends AppCompatTextView {

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }

    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;
    private static final int MAX_LINES_SHRINK = 3;
    private int expandState = STATE_SHRINK;
    private OnExpandListener expandListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        setMaxLines(MAX_LINES_SHRINK);
        setOnClickListener(v -> {
            setExpandState(expandState == STATE_EXPAND ? STATE_SHRINK : STATE_EXPAND);
            if (expandListener != null) {
                if (expandState == STATE_EXPAND) {
                    expandListener.onExpand(this);
                } else {
                    expandListener.onShrink(this);
                }
            }
        });
    }

    public void setExpandState(int state) {
        expandState = state;
        // Any state other than STATE_EXPAND is treated as shrunk, and Integer.MAX_VALUE lifts the
        // line limit.
        setMaxLines(state == STATE_EXPAND ? Integer.MAX_VALUE : MAX_LINES_SHRINK);
    }

    public void setExpandListener(OnExpandListener listener) {
        this.expandListener = listener;
    }
}
