/*
 * Feeds a ViewPager with calendar pages. The page count and the current index come from the
 * BaseCalendar, and each page is a new CalendarView built for the date that a subclass maps the
 * position to. The view itself is returned as the pager's key object. Subclasses supply only the
 * position-to-date mapping and the page type.
 */
package com.evredor.component.view.calendar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evredor.component.view.calendar.calendar.BaseCalendar;
import com.evredor.component.view.calendar.enumeration.CalendarType;
import com.evredor.component.view.calendar.view.CalendarView;

import org.joda.time.LocalDate;

/**
 * The pages of a calendar: one CalendarView per month or week, counted from the calendar's start
 * date; the page holding the initial date is getPageCurrIndex().
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final BaseCalendar mCalendar;

    public BasePagerAdapter(Context context, BaseCalendar calendar) {
        mContext = context;
        mCalendar = calendar;
    }

    /** The date whose month or week page position shows. */
    protected abstract LocalDate getPageInitializeDate(int position);

    protected abstract CalendarType getCalendarType();

    public LocalDate getInitializeDate() {
        return mCalendar.getInitializeDate();
    }

    public int getPageCurrIndex() {
        return mCalendar.getCalendarCurrIndex();
    }

    @Override
    public int getCount() {
        return mCalendar.getCalendarPagerSize();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A fresh view is built on every call and nothing is recycled. It is both added to the
        // container and returned, so the key that isViewFromObject compares is the page view
        // itself.
        CalendarView view = new CalendarView(mContext, mCalendar, getPageInitializeDate(position), getCalendarType());
        view.setTag(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view; this fits instantiateItem, which always builds a new one.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison is enough because instantiateItem returns the page view itself as
        // the key.
        return view == object;
    }
}
