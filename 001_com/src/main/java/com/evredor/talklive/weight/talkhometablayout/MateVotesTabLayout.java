package com.evredor.talklive.weight.talkhometablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab row of the mate vote page: the talk home tab row bound to their ViewPager.
 */
public class MateVotesTabLayout extends TalkHomeTabLayout {
    public MateVotesTabLayout(Context context) {
        super(context);
    }

    public MateVotesTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
