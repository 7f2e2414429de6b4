/*
 * Keeps an expansion fraction from 0 to 1 and, in onMeasure, scales its measured height by it, so
 * children measure at full height while only part is shown. setExpanded either jumps to 0 or 1 or
 * runs a 300 ms animator. Both paths go through setExpansion, which derives the state, sets
 * visibility, requests layout and tells the listener.
 */
package com.evredor.view.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.evredor.view.expandablelayout.util.FastOutSlowInInterpolator;

/**
 * Layout that shows its children at a height between 0 (collapsed) and their full height
 * (expanded), animating between the two. Starts collapsed.
 */
public class ExpandableLayout extends FrameLayout {

    public interface State {
        int COLLAPSED = 0;
        int COLLAPSING = 1;
        int EXPANDING = 2;
        int EXPANDED = 3;
    }

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    private static final int DURATION = 300;
    private float expansion;
    private int state = State.COLLAPSED;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        // An expansion under way counts as expanded, so toggle during expanding collapses.
        return state == State.EXPANDING || state == State.EXPANDED;
    }

    public void toggle() {
        setExpanded(!isExpanded(), true);
    }

    public void expand() {
        expand(true);
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    public void collapse() {
        collapse(true);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    public void setExpanded(boolean expand, boolean animate) {
        // Nothing happens when already on the target side, including while animating toward it.
        if (expand == isExpanded()) {
            return;
        }
        float target = expand ? 1 : 0;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animate) {
            setExpansion(target);
            return;
        }
        // Starts from the current fraction, so a reversal continues from where the last animation
        // stopped.
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> setExpansion((float) a.getAnimatedValue(), expand));
        animator.start();
    }

    private void setExpansion(float value) {
        // The direction comes from comparing with the old value, so going from 0 to 1 counts as
        // expanding.
        setExpansion(value, value > expansion);
    }

    private void setExpansion(float value, boolean expanding) {
        expansion = value;
        // Only the exact ends give COLLAPSED or EXPANDED; values in between take the given
        // direction.
        state = value == 0 ? State.COLLAPSED : value == 1 ? State.EXPANDED
                : expanding ? State.EXPANDING : State.COLLAPSING;
        setVisibility(state == State.COLLAPSED ? GONE : VISIBLE);
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(value, state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // Hides the view when it is collapsed and the children measure zero; otherwise visibility
        // is left unchanged.
        setVisibility(expansion == 0 && height == 0 ? GONE : getVisibility());
        // Children 200 px tall at expansion 0.5 give 100 px.
        setMeasuredDimension(getMeasuredWidth(), Math.round(height * expansion));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The default state is COLLAPSED, so an inflated layout starts hidden until expanded.
        if (state == State.COLLAPSED) {
            setVisibility(View.GONE);
        }
    }

    public void setExpanded(boolean expand) {
        setExpanded(expand, true);
    }

    public int getState() {
        return state;
    }
}
