/*
 * A ViewPager whose page count and start page come from the subclass's date arithmetic. It holds
 * the checked date and check mode that every page draws from. Swipes, taps and mode changes update
 * checkedDate, invalidate the attached pages, and report to one OnCalendarChangedListener with a
 * DateChangeBehavior naming the cause. The current page is found by tag to answer questions about
 * row positions.
 */
package com.evredor.component.view.calendar.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.evredor.component.view.calendar.adapter.BasePagerAdapter;
import com.evredor.component.view.calendar.enumeration.CheckModel;
import com.evredor.component.view.calendar.enumeration.DateChangeBehavior;
import com.evredor.component.view.calendar.listener.OnCalendarChangedListener;
import com.evredor.component.view.calendar.view.CalendarView;

import org.joda.time.LocalDate;

/**
 * A calendar that pages through months or weeks (by subclass) between 1901-02-01 and 2099-12-31,
 * opening on today. A tapped day is checked; the listener hears every page turn and check.
 */
public abstract class BaseCalendar extends ViewPager {

    /**
     * Every page position is measured from startDate, so getIntervalDate(startDate, 0) gives
     * position 0.
     */
    private final LocalDate startDate = new LocalDate(1901, 2, 1);
    private final LocalDate endDate = new LocalDate(2099, 12, 31);
    private final LocalDate initializeDate = new LocalDate();
    private LocalDate checkedDate;
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_UNCHECKED;
    private OnCalendarChangedListener listener;
    private final int pagerSize;
    private final int currIndex;

    public BaseCalendar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Both values are fixed before setAdapter because the adapter is built from this calendar
        // and can read them through getCalendarPagerSize and getCalendarCurrIndex.
        pagerSize = getTwoDateCount(startDate, endDate, 1) + 1;
        currIndex = getTwoDateCount(startDate, initializeDate, 0);
        setAdapter(getPagerAdapter(context, this));
        setCurrentItem(currIndex, false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                LocalDate pageDate = getIntervalDate(startDate, position);
                // In SINGLE_DEFAULT_CHECKED mode the check follows the swipe by the distance from
                // its own page to the new one: a day checked on page 10, swiped to page 11,
                // becomes getIntervalDate(checkedDate, 1).
                if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED && checkedDate != null) {
                    checkedDate = getIntervalDate(checkedDate, position - getTwoDateCount(startDate, checkedDate, 0));
                }
                refreshPages();
                // In that mode the year and month come from the moved check; otherwise they come
                // from the page's own date.
                notifyChanged(checkModel == CheckModel.SINGLE_DEFAULT_CHECKED && checkedDate != null ? checkedDate : pageDate, DateChangeBehavior.PAGE);
            }
        });
    }

    /** The adapter making this calendar's pages. */
    protected abstract BasePagerAdapter getPagerAdapter(Context context, BaseCalendar calendar);

    /** Pages between two dates (type 1: for the page count, 0: for a position). */
    protected abstract int getTwoDateCount(LocalDate startDate, LocalDate endDate, int type);

    /** The date position pages after date. */
    protected abstract LocalDate getIntervalDate(LocalDate date, int position);

    public LocalDate getInitializeDate() {
        return initializeDate;
    }

    public int getCalendarPagerSize() {
        return pagerSize;
    }

    public int getCalendarCurrIndex() {
        return currIndex;
    }

    public LocalDate getCheckedDate() {
        return checkedDate;
    }

    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
        // Turning on default-checked with nothing checked checks the creation day; other modes
        // leave checkedDate unchanged.
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED && checkedDate == null) {
            checkedDate = initializeDate;
            refreshPages();
        }
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        // The listener hears the current state at once and does not wait for the first swipe or
        // tap.
        notifyChanged(checkedDate != null ? checkedDate : initializeDate, DateChangeBehavior.INITIALIZE);
    }

    /** A day of a page was tapped. */
    public void onClickDate(LocalDate date) {
        checkedDate = date;
        // checkedDate is set before the redraw and the callback, so both see the new day.
        refreshPages();
        notifyChanged(date, DateChangeBehavior.CLICK);
    }

    private void notifyChanged(LocalDate shown, DateChangeBehavior behavior) {
        if (listener != null) {
            listener.onCalendarChange(this, shown.getYear(), shown.getMonthOfYear(), checkedDate, behavior);
        }
    }

    private void refreshPages() {
        for (int i = 0; i < getChildCount(); i++) {
            // Every attached child is redrawn, not only the current page, so the neighbouring
            // pages the pager keeps also show or drop the check.
            getChildAt(i).invalidate();
        }
    }

    private CalendarView currentPage() {
        // This relies on the adapter tagging each page view with its position; before the page is
        // attached the lookup gives null.
        View view = findViewWithTag(getCurrentItem());
        return view instanceof CalendarView ? (CalendarView) view : null;
    }

    /** The first day the current page shows. */
    public LocalDate getFirstDate() {
        CalendarView page = currentPage();
        return page == null ? initializeDate : page.getFirstDate();
    }

    /** How far from the page's top the row holding date is (0 when not on the page). */
    public int getDistanceFromTop(LocalDate date) {
        CalendarView page = currentPage();
        return page == null ? 0 : page.getDistanceFromTop(date);
    }

    /** The distance of the checked day's row, or of the first row when none is on the page. */
    public int getPivotDistanceFromTop() {
        CalendarView page = currentPage();
        if (page == null) {
            return 0;
        }
        // When the checked day is on another page, the row of the page's first shown day gives the
        // distance instead.
        return page.getDistanceFromTop(checkedDate != null && page.contains(checkedDate) ? checkedDate : page.getFirstDate());
    }
}
