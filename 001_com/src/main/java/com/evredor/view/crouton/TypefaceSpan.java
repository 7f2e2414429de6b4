package com.evredor.view.crouton;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.LruCache;

/**
 * @desc: 自定义 Crouton 字体
 */
public class TypefaceSpan extends MetricAffectingSpan {
    /**
     * An <code>LruCache</code> for previously loaded typefaces.
     */
    private static LruCache<String, Typeface> sTypefaceCache = new LruCache<String, Typeface>(5);

    private Typeface mTypeface;

    /**
     * Load the {@link Typeface} and apply to a {@link Spannable}.
     */
    public TypefaceSpan(Context context, String typefaceName) {
        // Typefaces are cached by asset name across all spans, holding at most 5 entries.
        mTypeface = sTypefaceCache.get(typefaceName);

        if (mTypeface == null) {
            // The application context is used so the cached Typeface does not keep an Activity
            // alive.
            mTypeface = Typeface.createFromAsset(context.getApplicationContext()
                        .getAssets(), String.format("%s", typefaceName));

            // Cache the loaded Typeface
            sTypefaceCache.put(typefaceName, mTypeface);
        }
    }

    /**
     * Setting the typeface during measuring as well as drawing keeps text width consistent with
     * the drawn glyphs.
     */
    @Override
    public void updateMeasureState(TextPaint p) {
        p.setTypeface(mTypeface);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(mTypeface);
    }
}
