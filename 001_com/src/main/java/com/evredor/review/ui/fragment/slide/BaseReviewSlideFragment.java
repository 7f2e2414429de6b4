/*
 * Base for vertical pagers of review pages. A subclass assigns viewPager and fills fragmentList,
 * then calls setViewPagerAdapter. That method wraps the list in a FragmentPagerAdapter on the
 * child fragment manager, swaps in a 500 ms eased scroller and keeps the selected page in
 * position. Subclasses read position to move ahead and implement finish.
 */
package com.evredor.review.ui.fragment.slide;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.evredor.fragments.BaseFragment;
import com.evredor.review.ui.activity.BaseReviewBookActivity;
import com.evredor.review.ui.fragment.form.ReviewEmptyFragment;
import com.evredor.view.FlexibleVerticalViewPager;
import com.evredor.view.ViewPagerScroller;
import com.evredor.view.verticalviewpager.VerticalViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseReviewSlideFragment extends BaseFragment {

    protected BaseReviewBookActivity activity;
    protected FragmentPagerAdapter fpAdapter;
    protected FlexibleVerticalViewPager viewPager;  // 垂直方向的ViewPager,具有滚动速度
    protected int position;  // 当前界面的序号
    protected String courseCode;  //课程code
    /**
     * Pages in display order; the adapter reads this list directly, so it must be filled before
     * setViewPagerAdapter.
     */
    protected List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Appends a blank ReviewEmptyFragment as the next page.
     */
    protected void addEmptyFragment() {
        fragmentList.add(new ReviewEmptyFragment());
    }

    /**
     * 设置Adapter
     */
    protected void setViewPagerAdapter() {
        // 初始化FragmentPagerAdapter
        fpAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        // Replaces the private mScroller declared in VerticalViewPager so page changes take 500 ms
        // with a fast-out-slow-in curve; if the field is missing or cannot be set, the error is
        // printed and the default scroller stays.
        try {
            // 通过反射设置ViewPager滚动速度与动画
            Field field = VerticalViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(
                    viewPager.getContext(),
                    new FastOutSlowInInterpolator());
            field.set(viewPager, scroller);
            scroller.setDuration(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int arg0) {
            }
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            // Keeps position in step with swipes and setCurrentItem calls; it stays 0 until a page
            // is selected.
            public void onPageSelected(int position) {
                BaseReviewSlideFragment.this.position = position;
            }
        });

        viewPager.setAdapter(fpAdapter);
    }

    /**
     * 结束Fragment
     */
    public abstract void finish();
}
