package com.evredor.component.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list only for showing (e.g. labels inside a card): it takes no touches, so a tap on it goes to
 * the card around it.
 */
public class NoTouchRecyclerView extends RecyclerView {

    public NoTouchRecyclerView(Context context) {
        super(context);
    }

    public NoTouchRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The list never claims a gesture for itself, so dragging does not scroll it.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The down event is left unconsumed, so it goes back up to the parent, e.g. the enclosing
        // card.
        return false;
    }
}
