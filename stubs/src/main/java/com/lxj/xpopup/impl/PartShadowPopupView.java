// Stand-in for XPopup (com.lxj.xpopup): a drop-down popup under its anchor view, over a dimmed area that closes it when tapped.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
    }

    @Override
    protected void addInnerContent(View content) {
        content.setClickable(true);
        addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** Covers the content frame from the anchor's bottom edge down. */
    @Override
    protected ViewGroup.LayoutParams layoutParamsIn(ViewGroup decor) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] a = new int[2];
            int[] d = new int[2];
            anchor.getLocationInWindow(a);
            decor.getLocationInWindow(d);
            lp.topMargin = Math.max(0, a[1] - d[1] + anchor.getHeight());
        }
        return lp;
    }
}
