/*
 * Backs a ViewPager with one page view per item, where subclasses build each page in createView
 * and setData swaps the whole list and asks the pager to rebuild. Every page made in
 * instantiateItem gets a click listener that reports its position and item, and a touch listener
 * that reports finger down and finger up or cancel.
 */
package com.evredor.view.banner;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a BannerView, one per data item; reports taps on a page and when a finger goes down on
 * or up from the banner (to pause auto scrolling).
 */
public abstract class BannerBaseAdapter<T> extends PagerAdapter {

    /**
     * Every callback fires only while a listener is set, and the field is read when the event
     * happens, so a listener set after pages exist still works.
     */
    public interface OnPageTouchListener<T> {
        void onPageClick(int pos, T data);

        void onPageDown();

        void onPageUp();
    }

    protected final Context context;
    private final List<T> data = new ArrayList<>();
    private OnPageTouchListener<T> onPageTouchListener;

    public BannerBaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the items rather than keeping the caller's list, so later edits to that list are not
     * seen; null leaves the adapter empty.
     */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnPageTouchListener(OnPageTouchListener<T> listener) {
        this.onPageTouchListener = listener;
    }

    protected abstract View createView(T item);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = createView(data.get(position));
        view.setOnClickListener(v -> {
            if (onPageTouchListener != null) {
                onPageTouchListener.onPageClick(position, data.get(position));
            }
        });
        // Returning false leaves the event unconsumed, so the page's click listener still fires
        // after ACTION_UP.
        view.setOnTouchListener((v, event) -> {
            if (onPageTouchListener != null) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    onPageTouchListener.onPageDown();
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    onPageTouchListener.onPageUp();
                }
            }
            return false;
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page, which refreshes the
        // positions captured by the click listeners.
        return POSITION_NONE;
    }
}
