// Stand-in for Alibaba OpenIM's GifView: an image view that starts its animated drawable.
package com.alibaba.mobileim.fundamental.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {
    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPlay() {
        if (getDrawable() instanceof Animatable) ((Animatable) getDrawable()).start();
    }
}
