package com.evredor.view.azlist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Second-style A-Z index bar (used by the school and major pickers); behaves as AZWaveSideBarView.
 */
public class AZWaveSideBarView2 extends AZWaveSideBarView {

    public AZWaveSideBarView2(Context context) {
        this(context, null);
    }

    /**
     * Adds nothing of its own. All drawing and touch handling come from AZWaveSideBarView.
     */
    public AZWaveSideBarView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
