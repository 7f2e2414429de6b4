package com.evredor.view.guide.model;

import android.view.View;

/**
 * A view cut out of a guide page's dim layer, with its shape, corner radius and padding (px).
 */
public class HighLight {

    public enum Shape {
        CIRCLE, ROUND_RECTANGLE
    }

    private final View view;
    private final Shape shape;
    /**
     * Corner radius in px, used only by ROUND_RECTANGLE.
     */
    private final int round;
    /**
     * Added on every side, so a view 40 px wide with padding 8 gives a hole 56 px wide.
     */
    private final int padding;
    /**
     * May be null. The hole then has no tap action of its own.
     */
    private final HighlightOptions options;

    public HighLight(View view, Shape shape, int round, int padding, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }

    public View getView() {
        return view;
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    public int getPadding() {
        return padding;
    }

    public HighlightOptions getOptions() {
        return options;
    }
}
