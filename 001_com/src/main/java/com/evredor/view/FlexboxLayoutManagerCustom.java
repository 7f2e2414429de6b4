package com.evredor.view;

import android.content.Context;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * Wrapping flexbox layout manager (tags) limited to the given number of lines.
 */
public class FlexboxLayoutManagerCustom extends FlexboxLayoutManager {

    public FlexboxLayoutManagerCustom(Context context, int maxLine) {
        super(context);
        setFlexWrap(FlexWrap.WRAP);
        // Items past maxLine flex lines are not laid out.
        setMaxLine(maxLine);
    }
}
