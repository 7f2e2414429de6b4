package com.evredor.talklive.weight.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame a gift view is shown in; ICustormAnim builds its enter, combo and exit animations.
 */
public class GiftFrameLayout extends FrameLayout {
    public GiftFrameLayout(Context context) {
        super(context);
    }

    public GiftFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
