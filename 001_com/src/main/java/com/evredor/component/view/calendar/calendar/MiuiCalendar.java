/*
 * Shared base for calendars whose month grid slides up when collapsing to week mode. It positions
 * the month grid so that the row holding the relevant date sits at the top, then toggles which of
 * the week and month calendars is shown. Subclasses supply the gesture offset methods.
 */
package com.evredor.component.view.calendar.calendar;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.evredor.component.view.calendar.enumeration.CalendarState;

import org.joda.time.LocalDate;

/**
 * Miui style calendar, implement MIUI notes  phone calendar style.
 */
public abstract class MiuiCalendar extends NCalendar {

    public MiuiCalendar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getMonthYOnWeekState(LocalDate localDate) {
        // A negative y moves the month grid up by the distance of the date's row, so that row
        // lines up with the week bar.
        return -monthCalendar.getDistanceFromTop(localDate);
    }

    @Override
    protected float getMonthCalendarAutoWeekEndY() {
        // In month state the pivot row is used; otherwise the row of the week calendar's first
        // date, so the grid ends aligned with the week already shown.
        if (calendarState == CalendarState.MONTH) {
            return -monthCalendar.getPivotDistanceFromTop();
        } else {
            return -monthCalendar.getDistanceFromTop(weekCalendar.getFirstDate());
        }
    }

    @Override
    protected void setWeekVisible(boolean startDrag) {
        // Exactly one of the two calendars is visible: the week calendar when the child is in week
        // state, otherwise the month grid. The checks skip setVisibility calls when the state
        // already matches.
        if (isChildWeekState()) {
            if (weekCalendar.getVisibility() != View.VISIBLE) {
                weekCalendar.setVisibility(View.VISIBLE);
            }

            if (monthCalendar.getVisibility() != View.INVISIBLE) {
                monthCalendar.setVisibility(View.INVISIBLE);
            }

        } else {
            if (weekCalendar.getVisibility() != View.INVISIBLE) {
                weekCalendar.setVisibility(View.INVISIBLE);
            }

            if (monthCalendar.getVisibility() != View.VISIBLE) {
                monthCalendar.setVisibility(View.VISIBLE);
            }
        }
    }
}
