package com.evredor.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Draws a span of text in a given Typeface (e.g. one loaded from the app's assets).
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    /**
     * With a null typeface, the paint keeps the one it already had.
     */
    private void apply(Paint paint) {
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        apply(ds);
    }

    /**
     * Measuring and drawing both apply the typeface, so the measured width matches the drawn text.
     */
    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }
}
