package com.evredor.view.Flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.evredor.view.MyFlowLayout;

/**
 * Lays its children (tags) out left to right, wrapping to new lines.
 */
public class FlowLayout extends MyFlowLayout {

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        // Adds only constructors to MyFlowLayout. TagAdapter.getView receives this type.
        super(context, attrs);
    }
}
