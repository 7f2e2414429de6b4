/*
 * Runs a multi-page guide described by a Builder. show() checks and records the label in the
 * NewbieGuide preferences, then puts page 0 on the anchor. Each page is a GuideLayout filling the
 * anchor, which dims everything, cuts holes for the highlights and routes taps. current and
 * pageIndex track the one page on screen: showPage swaps it, next() advances or calls remove(),
 * and remove() detaches it and notifies the listener.
 */
package com.evredor.view.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evredor.view.guide.model.GuidePage;
import com.evredor.view.guide.model.HighLight;

/**
 * Shows a guide's pages one at a time over the anchor view: a dim layer with the page's
 * highlighted views cut out and the page layout on top. A tap on a highlight runs its option's
 * click listener; with "everywhere cancelable" a tap elsewhere moves to the next page (or ends
 * the guide after the last). Unless alwaysShow, a label is shown only once.
 */
public class Controller {

    private static final String PREFS = "NewbieGuide";
    private final Builder builder;
    private GuideLayout current;
    private int pageIndex;

    Controller(Builder builder) {
        this.builder = builder;
    }

    private SharedPreferences prefs() {
        return builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private ViewGroup anchor() {
        View anchor = builder.anchor != null ? builder.anchor : builder.activity.getWindow().getDecorView();
        // The anchor must be a ViewGroup, or this cast throws.
        return (ViewGroup) anchor;
    }

    public void show() {
        // A null label is never recorded, so such a guide shows each time.
        if (!builder.alwaysShow && builder.label != null && prefs().getBoolean(builder.label, false)) {
            return;
        }
        if (builder.pages.isEmpty() || isShowing()) {
            return;
        }
        // The label is marked as shown as soon as the guide starts, not when the user finishes it.
        if (builder.label != null) {
            prefs().edit().putBoolean(builder.label, true).apply();
        }
        showPage(0);
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
    }

    public void showPage(int index) {
        // Out-of-range indices are ignored, leaving the current page up.
        if (index < 0 || index >= builder.pages.size()) {
            return;
        }
        if (current != null) {
            anchor().removeView(current);
        }
        pageIndex = index;
        current = new GuideLayout(builder.activity, builder.pages.get(index));
        anchor().addView(current, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        // A page detached by other code counts as not showing.
        return current != null && current.getParent() != null;
    }

    public void remove() {
        if (current == null) {
            return;
        }
        anchor().removeView(current);
        // Clearing current lets show() run again later. pageIndex is left as it is, but show()
        // starts at page 0.
        current = null;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    private void next() {
        if (pageIndex + 1 < builder.pages.size()) {
            showPage(pageIndex + 1);
        } else {
            remove();
        }
    }

    /** One page: dim layer with holes, the page layout over it. */
    private class GuideLayout extends FrameLayout {

        private final GuidePage page;
        private final Paint dim = new Paint();
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            // FrameLayout skips onDraw unless told that it draws.
            setWillNotDraw(false);
            // The CLEAR holes need an offscreen layer; drawn straight onto the window, they would
            // punch to black rather than reveal the views beneath.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            // About 70% opaque black.
            dim.setColor(0xB2000000);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            if (page.getLayoutResId() != 0) {
                // Inflated with this view as parent so its layout params apply, but attached by
                // hand.
                View content = LayoutInflater.from(context).inflate(page.getLayoutResId(), this, false);
                addView(content);
                if (page.getOnLayoutInflatedListener() != null) {
                    // Receives the controller, so the page's own views can call showPage or
                    // remove.
                    page.getOnLayoutInflatedListener().onLayoutInflated(content, Controller.this);
                }
            }
        }

        /**
         * Maps the highlighted view from screen coordinates to this layout's coordinates and grows
         * it by padding on each side. A 200x80 view at screen (100, 300), under a layout at (0,
         * 75) with padding 10, gives (90, 215, 310, 305). It is recomputed on every draw and tap,
         * so it follows the view.
         */
        private RectF rectOf(HighLight h) {
            int[] loc = new int[2];
            int[] own = new int[2];
            h.getView().getLocationOnScreen(loc);
            getLocationOnScreen(own);
            float pad = h.getPadding();
            return new RectF(loc[0] - own[0] - pad, loc[1] - own[1] - pad,
                    loc[0] - own[0] + h.getView().getWidth() + pad, loc[1] - own[1] + h.getView().getHeight() + pad);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), dim);
            for (HighLight h : page.getHighLights()) {
                RectF r = rectOf(h);
                if (h.getShape() == HighLight.Shape.CIRCLE) {
                    // The radius is half the longer side, so the circle spans the rect's larger
                    // dimension.
                    canvas.drawCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, clear);
                } else if (h.getShape() == HighLight.Shape.ROUND_RECTANGLE) {
                    canvas.drawRoundRect(r, h.getRound(), h.getRound(), clear);
                } else {
                    // Any other shape, including null, cuts a plain rectangle.
                    canvas.drawRect(r, clear);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Every event is consumed, so nothing under the guide reacts; only the finger lift
            // acts.
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            for (HighLight h : page.getHighLights()) {
                // A highlight without options or a listener does not take the tap, which then
                // falls through to the cancel rule.
                if (rectOf(h).contains(event.getX(), event.getY()) && h.getOptions() != null
                        && h.getOptions().getOnClickListener() != null) {
                    h.getOptions().getOnClickListener().onClick(h.getView());
                    return true;
                }
            }
            // When the page is not cancelable, a tap outside the highlights does nothing.
            if (page.isEverywhereCancelable()) {
                next();
            }
            return true;
        }
    }
}
