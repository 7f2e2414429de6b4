package com.evredor.component.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that does not take part in nested scrolling, so scrolling it never moves the parent.
 */
public class NoNestedRecyclerView extends RecyclerView {

    public NoNestedRecyclerView(Context context) {
        this(context, null);
    }

    public NoNestedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoNestedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Every constructor reaches this line, since the shorter constructors delegate here.
        setNestedScrollingEnabled(false);
    }
}
