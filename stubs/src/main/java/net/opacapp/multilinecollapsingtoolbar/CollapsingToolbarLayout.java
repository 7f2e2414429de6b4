// Stand-in for multiline-collapsingtoolbar (net.opacapp.multilinecollapsingtoolbar): a collapsing toolbar whose expanded title may wrap; the served material layout does the work.
package net.opacapp.multilinecollapsingtoolbar;

import android.content.Context;
import android.util.AttributeSet;

public class CollapsingToolbarLayout extends com.google.android.material.appbar.CollapsingToolbarLayout {
    private static final int DEFAULT_MAX_LINES = 3;

    public CollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Always 3 lines, even when the XML sets maxLines, unlike the library, which reads that
        // attribute.
        super(context, attrs, defStyleAttr);
        setMaxLines(DEFAULT_MAX_LINES);
    }
}
