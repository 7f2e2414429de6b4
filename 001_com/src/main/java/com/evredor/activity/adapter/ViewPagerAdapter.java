/*
 * A ViewPager adapter over a fixed list of ready-made views. Each page's key object is the View
 * itself, so paging only adds and removes those views from the container.
 */
package com.evredor.activity.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> mViewList;

    public ViewPagerAdapter(List<View> list) {
        this.mViewList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Compares by identity, since instantiateItem returns the page View itself as its key.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        // The view is added to the pager container on creation, and destroyItem removes the same
        // view.
        parent.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup parent, int position, Object object) {
        parent.removeView(mViewList.get(position));
    }
}
