// Stand-in for aitsuki SwipeRecyclerView (com.aitsuki.swipe): a RecyclerView that closes open swipe menus when another row is touched.
package com.aitsuki.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {
    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View touched = findChildViewUnder(e.getX(), e.getY());
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child == touched) continue;
                SwipeLayout swipe = find(child);
                if (swipe != null && swipe.isMenuOpen()) swipe.closeMenu();
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    private static SwipeLayout find(View view) {
        if (view instanceof SwipeLayout) return (SwipeLayout) view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                SwipeLayout s = find(g.getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }
}
