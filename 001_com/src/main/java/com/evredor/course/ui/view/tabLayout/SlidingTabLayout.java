/*
 * Lays out the tabs in a LinearLayout inside the horizontal scroll view and listens to the pager.
 * Scroll callbacks store the current position and its fractional offset, which scrollToCurrentTab
 * and onDraw both read. The strip then scrolls to keep the moving tab centred, and the underline
 * slides between the current tab and the next in step with the offset. Page-selected callbacks
 * only recolour the titles. setViewPager must be called before any tab shows, and calling it again
 * rebuilds the tabs and registers this listener only once.
 */
package com.evredor.course.ui.view.tabLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;

/**
 * Tab strip bound to a ViewPager: one tab per title (layout_tab), the selected tab's title
 * highlighted and underlined; tapping a tab turns the pager, turning the pager moves the line and
 * scrolls the strip so the selected tab stays in view. Tabs share the strip's width equally.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Holds only the tab views, so a child's index equals its page index, which every currentTab
     * lookup relies on.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int indicatorWidth;
    private final int selectedColor;
    private final int normalColor;
    private ViewPager viewPager;
    /**
     * The page whose left edge is on screen during a swipe, not necessarily the selected page; it
     * is first set from getCurrentItem and then by each scroll callback.
     */
    private int currentTab;
    /**
     * How far, from 0 toward 1, the swipe has moved toward tab currentTab + 1.
     */
    private float currentOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Filling the viewport stretches the container to the strip's width, so the weighted tabs
        // split it evenly when they fit.
        setFillViewport(true);
        // Makes sure onDraw runs, since the indicator is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        indicatorWidth = dp(20);
        selectedColor = ContextCompat.getColor(context, R.color.color_0046c9);
        normalColor = ContextCompat.getColor(context, R.color.color_999999);
        indicatorPaint.setColor(selectedColor);
    }

    /** Titles taken from the pager adapter's page titles. */
    public void setViewPager(ViewPager viewPager) {
        // A pager with no adapter gives zero tabs, and null page titles become empty strings.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            CharSequence title = viewPager.getAdapter().getPageTitle(i);
            titles[i] = title == null ? "" : title.toString();
        }
        setViewPager(viewPager, titles);
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        this.viewPager = viewPager;
        // Removing first avoids a second registration when setViewPager is called again on the
        // same pager.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        currentTab = viewPager.getCurrentItem();
        tabsContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < titles.length; i++) {
            View tab = inflater.inflate(R.layout.layout_tab, tabsContainer, false);
            ((TextView) tab.findViewById(R.id.tv_tab_title)).setText(titles[i]);
            View msg = tab.findViewById(R.id.rtv_msg_tip);
            if (msg != null) msg.setVisibility(GONE);
            final int position = i;
            tab.setOnClickListener(v -> {
                // Tapping the tab that is already selected does nothing.
                if (this.viewPager.getCurrentItem() != position) {
                    this.viewPager.setCurrentItem(position);
                }
            });
            // A width of 0 with weight 1 gives every tab an equal share.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Colours the titles at once, because no page-selected callback arrives for the initial
        // page.
        updateTabSelection(currentTab);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = tabsContainer.getChildAt(i).findViewById(R.id.tv_tab_title);
            title.setTextColor(i == position ? selectedColor : normalColor);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // In a swipe from page 2 to page 3, position stays 2 while the offset climbs from 0 toward
        // 1; onPageSelected then recolours the titles.
        currentTab = position;
        currentOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) return;
        int offset = (int) (currentOffset * tab.getWidth());
        // Centres the tab: with a strip 400 wide and a tab 100 wide at left 300, an offset of 0.5
        // scrolls to 300 + 50 - 150 = 200; HorizontalScrollView clamps values that fall outside
        // its range.
        scrollTo(tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) return;
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        // Moves both edges toward the next tab; on the last tab next is null, so the line stays
        // where it is.
        if (next != null && currentOffset > 0f) {
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        float center = (left + right) / 2;
        int bottom = getHeight();
        // The underline keeps its fixed width, centred under the interpolated span, and rests on
        // the strip's bottom edge.
        canvas.drawRect(center - indicatorWidth / 2f, bottom - indicatorHeight,
                center + indicatorWidth / 2f, bottom, indicatorPaint);
    }

    /**
     * Converts dp to pixels and truncates, so dp(2) on a screen with density 2.75 gives 5.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
