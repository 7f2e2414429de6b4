/*
 * Converts finger drags into vertical offsets for the month calendar and the child view under it.
 * Each method measures how far the view can still travel in the drag direction and passes that
 * limit to getOffset with the drag amount. For the month calendar the drag is scaled so that it
 * moves in step with the child's travel between weekHeight and monthHeight.
 */
package com.evredor.component.view.calendar.calendar;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;

import com.evredor.component.view.calendar.enumeration.CalendarState;

/**
 * Miui10 style calendar
 */
public class Miui10Calendar extends MiuiCalendar {

    public Miui10Calendar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getGestureMonthUpOffset(float dy) {
        float dragTop, dragBottom;
        if (calendarState == CalendarState.MONTH) {
            dragTop = monthCalendar.getPivotDistanceFromTop() - Math.abs(monthCalendar.getY());
            dragBottom = monthCalendar.getPivotDistanceFromTop();
        } else {
            dragTop = monthCalendar.getDistanceFromTop(weekCalendar.getFirstDate()) - Math.abs(monthCalendar.getY());
            dragBottom = monthCalendar.getDistanceFromTop(weekCalendar.getFirstDate());
        }
        // The month grid only has to move dragBottom while the child moves monthHeight -
        // weekHeight, so dy is scaled; with dragBottom 200, monthHeight 600 and weekHeight 100, a
        // dy of 50 becomes 20.
        return getOffset(dy * dragBottom / (monthHeight - weekHeight), dragTop);
    }

    @Override
    protected float getGestureMonthDownOffset(float dy) {
        float dragTop, dragBottom;
        dragTop = Math.abs(monthCalendar.getY());
        if (calendarState == CalendarState.MONTH) {
            dragBottom = monthCalendar.getPivotDistanceFromTop();
        } else {
            dragBottom = monthCalendar.getDistanceFromTop(weekCalendar.getFirstDate());
        }
        // Same scaling as the upward case, but the magnitude is taken and the remaining room is
        // the month grid's current upward shift.
        return getOffset(Math.abs(dy * dragBottom / (monthHeight - weekHeight)), dragTop);
    }


    @Override
    protected float getGestureChildDownOffset(float dy) {
        float dragTop;
        // The child can move down only until its top reaches monthHeight.
        dragTop = monthHeight - childView.getY();
        return getOffset(Math.abs(dy), dragTop);
    }

    @Override
    protected float getGestureChildUpOffset(float dy) {
        float dragBottom;
        // The child can move up only until its top reaches weekHeight.
        dragBottom = childView.getY() - weekHeight;
        return getOffset(dy, dragBottom);
    }
}
