package com.evredor.talklive.weight.talkhometablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab row of the mate competition page: the talk home tab row bound to their ViewPager.
 */
public class MateTabLayout extends TalkHomeTabLayout {
    public MateTabLayout(Context context) {
        super(context);
    }

    public MateTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
