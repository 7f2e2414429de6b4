package com.evredor.view.guide.core;

import android.app.Activity;
import android.view.View;

import com.evredor.view.guide.listener.OnGuideChangedListener;
import com.evredor.view.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a guide's label, pages, anchor and listener; build() gives the Controller. Pages may
 * still be added after build(), before show().
 */
public class Builder {

    final Activity activity;
    final List<GuidePage> pages = new ArrayList<>();
    /**
     * With no label nothing is stored, and the guide appears on every show().
     */
    String label;
    /**
     * Must be a ViewGroup, because Controller casts it.
     */
    View anchor;
    boolean alwaysShow;
    OnGuideChangedListener onGuideChangedListener;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /** Name under which "already shown" is remembered. */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    /** View the guide is laid over (the decor view by default). */
    public Builder anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    /** Shows the guide every time instead of only once. */
    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.onGuideChangedListener = listener;
        return this;
    }

    /**
     * Each call gives a new Controller that reads this builder's fields. Setter calls made later
     * also reach controllers already built.
     */
    public Controller build() {
        return new Controller(this);
    }
}
