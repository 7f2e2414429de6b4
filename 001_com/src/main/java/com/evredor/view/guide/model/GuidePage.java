/*
 * Holds one guide page's settings for Controller: an ordered list of highlights, the layout to
 * inflate over them, the listener given that layout, and the tap-anywhere flag.
 */
package com.evredor.view.guide.model;

import android.view.View;

import com.evredor.view.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a newbie guide: the views to highlight, the layout drawn over them and whether a
 * tap anywhere moves on.
 */
public class GuidePage {
    private final List<HighLight> highLights = new ArrayList<>();
    private int layoutResId;
    /**
     * By default, a tap outside the highlights moves to the next page.
     */
    private boolean everywhereCancelable = true;
    private OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, HighlightOptions options) {
        // No corner radius and no padding.
        return addHighLightWithOptions(view, shape, 0, 0, options);
    }

    /**
     * round is used only by ROUND_RECTANGLE, and padding grows the cut-out on every side. With
     * null options, taps on the highlight fall through to the cancel rule.
     */
    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int round, int padding, HighlightOptions options) {
        highLights.add(new HighLight(view, shape, round, padding, options));
        return this;
    }

    /**
     * 0, the default, means no layout is inflated.
     */
    public GuidePage setLayoutRes(int layoutResId) {
        this.layoutResId = layoutResId;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }

    public List<HighLight> getHighLights() {
        // The live list, not a copy.
        return highLights;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return onLayoutInflatedListener;
    }
}
