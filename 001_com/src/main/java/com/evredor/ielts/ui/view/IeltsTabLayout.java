package com.evredor.ielts.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evredor.talklive.weight.talkhometablayout.TalkHomeTabLayout;

/**
 * The tab row of the IELTS pages (topics, examiners, reports): page titles of a ViewPager.
 */
public class IeltsTabLayout extends TalkHomeTabLayout {
    /**
     * The constructors only pass through; layout inflation calls the two-argument one.
     */
    public IeltsTabLayout(Context context) {
        super(context);
    }

    public IeltsTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
