/*
 * Stacks a month calendar, a hidden week strip and one content child in a FrameLayout, and moves
 * the month and the content vertically as the user drags. onInterceptTouchEvent claims a vertical
 * drag made below the content's top edge. onTouchEvent then shifts both views by the amounts the
 * subclass's gesture-offset methods return. On release, settle() animates them to the folded
 * (week) or unfolded (month) positions and records calendarState. onLayout places the content for
 * the current state, but skips this during a drag so views are not pulled back mid-gesture.
 */
package com.evredor.component.view.calendar.calendar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.component.view.calendar.enumeration.CalendarState;
import com.evredor.utils.DensityUtils;

import org.joda.time.LocalDate;

/**
 * A folding calendar: a month calendar above the page's own content (its one child view). Dragging
 * the content up folds the month into a one-week strip, dragging it down unfolds it; on release
 * it settles in the nearer state. Subclasses say how far the month view moves with the content.
 */
public abstract class NCalendar extends FrameLayout {

    protected MonthCalendar monthCalendar;
    protected WeekCalendar weekCalendar;
    protected View childView;
    protected CalendarState calendarState = CalendarState.MONTH;
    protected int monthHeight;
    protected int weekHeight;
    private final int touchSlop;
    private float downY, lastY;
    private boolean dragging;

    public NCalendar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A week row is 50dp and the month is six such rows, matching the six-week, 42-day grid of
        // a month page.
        weekHeight = DensityUtils.dip2px(context, 50);
        monthHeight = weekHeight * 6;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        monthCalendar = new MonthCalendar(context, null);
        weekCalendar = new WeekCalendar(context, null);
        addView(monthCalendar, new LayoutParams(LayoutParams.MATCH_PARENT, monthHeight));
        addView(weekCalendar, new LayoutParams(LayoutParams.MATCH_PARENT, weekHeight));
        // Hidden at first because the calendar starts in the MONTH state; setWeekVisible changes
        // this later.
        weekCalendar.setVisibility(View.INVISIBLE);
    }

    /** The month view's y that shows localDate's row in the week strip's place. */
    protected abstract float getMonthYOnWeekState(LocalDate localDate);

    /** Where the month view ends when folding into the week strip. */
    protected abstract float getMonthCalendarAutoWeekEndY();

    /** Shows the week strip or the month view, as the content's place says. */
    protected abstract void setWeekVisible(boolean startDrag);

    protected abstract float getGestureMonthUpOffset(float dy);

    protected abstract float getGestureMonthDownOffset(float dy);

    protected abstract float getGestureChildDownOffset(float dy);

    protected abstract float getGestureChildUpOffset(float dy);

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content is any child that is neither calendar; if there are several, the last in
        // child order wins.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != monthCalendar && child != weekCalendar) {
                childView = child;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (childView != null && !dragging) {
            // The content's height leaves out one week row. In the folded state, with its top at
            // weekHeight, it then fills the rest of the view exactly.
            childView.layout(0, 0, right - left, bottom - top - weekHeight);
            childView.setY(calendarState == CalendarState.MONTH ? monthHeight : weekHeight);
            if (calendarState == CalendarState.WEEK) {
                // When folded, the month view is moved up so that the row holding the week strip's
                // first date sits where the strip is.
                monthCalendar.setY(getMonthYOnWeekState(weekCalendar.getFirstDate()));
            }
        }
    }

    /** offset limited to 0..maxOffset. */
    protected float getOffset(float offset, float maxOffset) {
        // Clamps to the range 0..maxOffset and never goes below 0: offset 30 with maxOffset 20
        // gives 20; offset -4 gives 0; any offset with maxOffset -5 gives 0.
        return Math.max(0, Math.min(offset, Math.max(0, maxOffset)));
    }

    /** Whether the content covers the month down to the week strip. */
    protected boolean isChildWeekState() {
        // A content top exactly at weekHeight counts as folded; a null content is never folded.
        return childView != null && childView.getY() <= weekHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (childView == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The down point is stored here because once the drag is intercepted, onTouchEvent
            // sees only the later events and not this ACTION_DOWN. Its first move then measures
            // from this point.
            downY = lastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - downY) > touchSlop
                && ev.getY() > childView.getY()) {
            // Reached only after the finger has moved more than the touch slop from the down point
            // while it is below the content's top edge. Touches on the calendars above the content
            // stay with them.
            dragging = true;
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (childView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A positive dy means the finger went up: lastY 400 and a new y of 390 give dy 10,
                // and both views move up (fold) by the subclass's amounts.
                float dy = lastY - ev.getY();
                lastY = ev.getY();
                dragging = true;
                if (dy > 0) {
                    monthCalendar.setY(monthCalendar.getY() - getGestureMonthUpOffset(dy));
                    childView.setY(childView.getY() - getGestureChildUpOffset(dy));
                } else if (dy < 0) {
                    // Here dy is negative and is passed to the down-offset methods as it is; the
                    // returned values are added, moving the views down (unfold).
                    monthCalendar.setY(monthCalendar.getY() + getGestureMonthDownOffset(dy));
                    childView.setY(childView.getY() + getGestureChildDownOffset(dy));
                }
                // Called on every move with true, so the subclass can switch between the strip and
                // the month view while the drag is under way.
                setWeekVisible(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the flag before settle lets onLayout place views from calendarState
                // again.
                dragging = false;
                settle();
                return true;
            default:
                return true;
        }
    }

    /** Moves to the nearer state. */
    private void settle() {
        // The threshold is the midpoint between the two content positions. With weekHeight 150px
        // and monthHeight 900px it is 525, so a content top at 500 settles to WEEK and one at 600
        // settles to MONTH.
        final boolean toWeek = childView.getY() < (monthHeight + weekHeight) / 2f;
        final float monthStart = monthCalendar.getY();
        // Unfolding always returns the month view to 0; the folded end position comes from the
        // subclass.
        final float monthEnd = toWeek ? getMonthCalendarAutoWeekEndY() : 0;
        final float childStart = childView.getY();
        final float childEnd = toWeek ? weekHeight : monthHeight;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue();
            monthCalendar.setY(monthStart + (monthEnd - monthStart) * t);
            childView.setY(childStart + (childEnd - childStart) * t);
            // The state and the visibility are set only on the final frame, so calendarState keeps
            // its old value during the 200ms animation.
            if (t >= 1f) {
                calendarState = toWeek ? CalendarState.WEEK : CalendarState.MONTH;
                setWeekVisible(false);
            }
        });
        animator.start();
    }
}
