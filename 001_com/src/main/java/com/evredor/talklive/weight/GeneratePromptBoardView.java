/*
 * Draggable LinearLayout whose position follows the finger. It does this by rewriting its own
 * RelativeLayout margins on every move event. Each onDraw caches the screen size and the view's
 * own drawn size. onTouchEvent uses those cached values to keep the view inside the screen. Each
 * event stores the raw pointer position, so every move is measured from the previous event.
 */
package com.evredor.talklive.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evredor.utils.DensityUtils;

public class GeneratePromptBoardView extends LinearLayout {
    /**
     * Screen size in pixels as of the last draw; both stay zero until onDraw has run once.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Raw screen coordinates of the previous touch event, used as the origin of each move delta.
     */
    private int mLastX;
    private int mLastY;
    private float width;
    private float height;

    public GeneratePromptBoardView(Context context) {
        super(context);
    }

    public GeneratePromptBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GeneratePromptBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GeneratePromptBoardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Refreshes the cached limits on every draw; the canvas size stands in for the view's width
     * and height in the clamping below.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        screenWidth = DensityUtils.getScreenWidth();
        screenHeight = DensityUtils.getScreenHeight(getContext());
        width = canvas.getWidth();
        height = canvas.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawx = (int) event.getRawX();
        int rawy = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Delta since the previous event, e.g. last raw x 400 and current 430 gives x =
                // 30.
                int x = rawx - mLastX;
                int y = rawy - mLastY;
                // The cast assumes the parent is a RelativeLayout; any other parent's params would
                // throw ClassCastException here.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.getLayoutParams();
                // Clamps the new left edge to [0, screenWidth - width], e.g. screenWidth 1080,
                // width 300, left 700, x 100: 800 > 780, so leftMargin becomes 780.
                if (this.getLeft() + x > (screenWidth - width)) {
                    layoutParams.leftMargin = (int) (screenWidth - width);
                } else {
                    if (this.getLeft() + x < 0) {
                        layoutParams.leftMargin = 0;
                    } else {
                        layoutParams.leftMargin = this.getLeft() + x;
                    }
                }
                // Same clamp vertically, using the screen height and the drawn height.
                if (this.getTop() + y > (screenHeight - height)) {
                    layoutParams.topMargin = (int) (screenHeight - height);
                } else {
                    if (this.getTop() + y < 0) {
                        layoutParams.topMargin = 0;
                    } else {
                        layoutParams.topMargin = this.getTop() + y;
                    }
                }
                requestLayout();
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Updated after every action, including DOWN, so the first MOVE measures from the
        // touch-down point instead of a stale position.
        mLastX = rawx;
        mLastY = rawy;
        // Always consumes the event; otherwise no MOVE events would reach this view after DOWN.
        return true;
    }
}
