/*
 * A TextView that always reports itself focused, so a marquee ellipsize setting keeps scrolling
 * without the view holding real focus.
 */
package com.evredor.talklive.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Real focus can sit on only one view, so this override lets several of these views scroll at
     * once.
     */
    @Override
    public boolean isFocused() {
        // 返回true，表示view总是处于聚焦模式，以便于实现marquee动画效果
        return true;
    }
}
