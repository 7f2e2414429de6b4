/*
 * Keeps a list of entries and one scroll offset in pixels. Touch drags, flings and setCurrentIndex
 * all change that offset, and computeScroll advances it frame by frame while the OverScroller
 * runs. Each change of the offset goes through updateCurrentIndex, which rounds it to the nearest
 * entry and tells the listener when the index moves. onDraw lays out the entries near the middle
 * row from the same offset and hands each one to drawItem, which Wheel3DView overrides.
 */
package com.evredor.ielts.ui.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text entries; the entry in the middle row is the current one. It is scrolled
 * by touch or by setCurrentIndex, and snaps to an entry when the scroll ends.
 */
public class WheelView extends View {
    protected final List<CharSequence> entries = new ArrayList<>();
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fixed at five rows, which sets the measured height and, together with itemHeight, how many
     * entries onDraw visits.
     */
    protected final int visibleItems = 5;
    protected int itemHeight;
    /** Scroll offset in pixels: currentIndex * itemHeight when the wheel is at rest. */
    protected int scrollOffsetY;
    private int currentIndex;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private float lastTouchY;
    private OnWheelChangedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        float density = getResources().getDisplayMetrics().density;
        // At density 2, rows are 80 px and the text is 36 px, so the wheel asks for 400 px plus
        // padding.
        itemHeight = (int) (40 * density);
        textPaint.setTextSize(18 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
    }

    public void setEntries(List<? extends CharSequence> list) {
        entries.clear();
        if (list != null) entries.addAll(list);
        // Stops any running fling or animation so it cannot carry an offset from the old list into
        // the new one. The index is reset to 0 without calling the listener.
        scroller.forceFinished(true);
        currentIndex = 0;
        scrollOffsetY = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index, boolean animated) {
        if (entries.isEmpty()) return;
        // Clamps out-of-range indexes: with 10 entries, 15 becomes 9 and -2 becomes 0.
        index = Math.max(0, Math.min(entries.size() - 1, index));
        scroller.forceFinished(true);
        if (animated) {
            // Animates from the current offset to index*itemHeight over 1500 ms. computeScroll
            // then moves the offset each frame, so the listener may fire for each entry passed on
            // the way.
            scroller.startScroll(0, scrollOffsetY, 0, index * itemHeight - scrollOffsetY, 1500);
            postInvalidateOnAnimation();
        } else {
            // Jumps at once; the listener fires at most once, and only if the index changed.
            scrollOffsetY = index * itemHeight;
            updateCurrentIndex();
            invalidate();
        }
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private void updateCurrentIndex() {
        if (entries.isEmpty()) return;
        // Rounds to the nearest row and clamps to the list: at itemHeight 80, an offset of 130
        // gives 1.625, so index 2.
        int index = Math.max(0, Math.min(entries.size() - 1, Math.round(scrollOffsetY / (float) itemHeight)));
        if (index != currentIndex) {
            int old = currentIndex;
            currentIndex = index;
            if (listener != null) listener.onChanged(this, old, index);
        }
    }

    @Override
    public void computeScroll() {
        // Called by the framework while drawing; asking for another frame keeps the scroll going
        // until the scroller reports it has finished.
        if (scroller.computeScrollOffset()) {
            scrollOffsetY = scroller.getCurrY();
            updateCurrentIndex();
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when there are no entries lets touches go on to other views.
        if (entries.isEmpty()) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        // The largest offset, which puts the last entry in the middle: 10 entries at 80 px give
        // 720.
        int max = (entries.size() - 1) * itemHeight;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up lowers event Y and raises the offset, which brings later
                // entries to the middle; the result is held between 0 and max.
                scrollOffsetY = (int) Math.max(0, Math.min(max, scrollOffsetY + lastTouchY - event.getY()));
                lastTouchY = event.getY();
                updateCurrentIndex();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // Velocity is in pixels per second and is negated because the offset grows as the
                // finger moves up.
                int velocity = (int) -velocityTracker.getYVelocity();
                velocityTracker.recycle();
                // Cleared after recycling so that the next gesture obtains a fresh tracker.
                velocityTracker = null;
                // Fling, then land on the nearest entry.
                scroller.fling(0, scrollOffsetY, 0, velocity, 0, 0, 0, max);
                // Rounds the fling's landing point to a whole row: a final Y of 345 at 80 px
                // becomes 320, which is entry 4.
                int target = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                scroller.setFinalY(Math.max(0, Math.min(max, target)));
                postInvalidateOnAnimation();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (entries.isEmpty()) return;
        // The middle of the area inside the padding, where an entry at offset 0 is drawn.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Visits one row past the half-height on each side so that partly shown rows are drawn: at
        // offset 320 with 80 px rows, entries 1 to 7.
        int first = Math.max(0, scrollOffsetY / itemHeight - visibleItems / 2 - 1);
        int last = Math.min(entries.size() - 1, scrollOffsetY / itemHeight + visibleItems / 2 + 1);
        for (int i = first; i <= last; i++) {
            // Negative for entries above the middle row and positive for those below.
            float offset = i * itemHeight - scrollOffsetY;
            drawItem(canvas, entries.get(i), centerY, offset);
        }
    }

    /** Draws one entry whose center is offset pixels below the middle row. */
    protected void drawItem(Canvas canvas, CharSequence text, float centerY, float offset) {
        // Fades with distance: full alpha 255 at the middle, falling to 76 at three rows or more.
        float fraction = Math.min(1f, Math.abs(offset) / (itemHeight * (visibleItems / 2 + 1)));
        textPaint.setAlpha((int) (255 * (1 - fraction * 0.7f)));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so subtracting half of ascent plus descent centres the glyphs
        // vertically on the row.
        float baseline = centerY + offset - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, 0, text.length(), getWidth() / 2f, baseline, textPaint);
    }
}
