/*
 * Shows the user's study time and study days above two ranking tabs, one for today and one for all
 * days, inside a collapsing app bar. doInit reads the course code and learned time from the
 * intent, fills the two tab titles, builds the two rank fragments and the pager, and writes the
 * minutes line. It then hooks the app bar so a white mask fades in as the header collapses. Both
 * number lines are built from format strings whose unit word is shrunk with a size span. The days
 * line is set only through the public updateStudyDays, which takes the day count from its caller.
 */
package com.evredor.course.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.course.ui.fragment.king.AllDaysStudyRankFragment;
import com.evredor.course.ui.fragment.king.TodayStudyRankFragment;
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.TimeUtils;
import com.evredor.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class KidMineStudyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Base color for the toolbar mask; it is set to white in initView and faded through
     * changeAlpha.
     */
    protected int headerColor;
    protected int learnTime;

    protected ImageView imgBack;
    protected AppBarLayout appbar;

    protected LinearLayout llHeader;
    protected View maskView;

    protected TextView tvMinutes;
    protected TextView tvDays;

    protected SlidingTabLayout tab;
    protected ViewPager viewPager;

    protected String courseCode = "";
    /**
     * Fixed at two entries to match the two rank fragments: index 0 for today and index 1 for all
     * days.
     */
    protected String[] titles = new String[2];
    protected List<Fragment> fragmentList = new ArrayList<>();

    public static void newInstance(Context context, String courseCode, int learnTime) {
        Intent intent = new Intent(context, KidMineStudyActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("learnTime", learnTime);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // initTitles must run before initViewPager binds the tab strip to titles, and updateView
        // needs the TextViews found in initView.
        setContentView(R.layout.activity_kid_mine_study);

        initData();
        initTitles();
        initView();
        updateView();
        changeToolBarColor();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);
        StatusBarUtil.darkMode(this);
    }

    @Override
    public void doDestroy() {
        
    }

    private void updateView() {
        updateStudyMinutes();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void genLogJson() {

    }

    private void initData() {
        Intent intent = getIntent();
        courseCode = intent.getStringExtra("courseCode");
        // Learned time defaults to 0; it is shown through TimeUtils.convertToMinute and also
        // passed to the today rank fragment.
        learnTime = intent.getIntExtra("learnTime", 0);
    }

    private void initTitles() {
        titles[0] = getString(R.string.today_rank);
        titles[1] = getString(R.string.days_rank);
    }

    private void initView() {
        headerColor = Color.WHITE;
        maskView = findViewById(R.id.mask);
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        tab = (SlidingTabLayout) findViewById(R.id.tab);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        llHeader = (LinearLayout) findViewById(R.id.ll_header);

        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvMinutes = (TextView) findViewById(R.id.tv_minutes);
        tvDays = (TextView) findViewById(R.id.tv_days);

        // push the header content below the toolbar
        ViewUtils.setPadding(llHeader, 0,
                (int) getResources().getDimension(R.dimen.head_include) +
                (int) getResources().getDimension(R.dimen.height_28_36),
                0, 0);

        initFragment();
        initViewPager();
    }

    private void initFragment() {
        TodayStudyRankFragment todayStudyRankFragment = TodayStudyRankFragment.newInstance(courseCode,
                learnTime);
        AllDaysStudyRankFragment allDaysStudyRankFragment = AllDaysStudyRankFragment.newInstance(courseCode);
        // The insertion order fixes the page positions, today at 0 and all days at 1, matching
        // titles.
        fragmentList.add(todayStudyRankFragment);
        fragmentList.add(allDaysStudyRankFragment);
    }

    private void initViewPager() {
        ViewPagerAdapter adapter = new KidMineStudyActivity.ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Binding after setAdapter lets the tab strip read both pages together with their titles.
        tab.setViewPager(viewPager, titles);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Fills the xx_study_minutes pattern with the converted learned time, then shrinks the last
     * occurrence of the localized minute word.
     */
    public void updateStudyMinutes() {
        tvMinutes.setText(getSpannableString(
                String.format(getResources().getString(R.string.xx_study_minutes),
                        TimeUtils.convertToMinute(learnTime)),
                getResources().getString(R.string.minute)));
    }

    /**
     * Builds the line the same way as the minutes line, using the given day count and the
     * localized day word.
     */
    public void updateStudyDays(int studyDays) {
        tvDays.setText(getSpannableString(
                String.format(getResources().getString(R.string.xx_study_days),
                        String.valueOf(studyDays)),
                getResources().getString(R.string.day)));
    }

    protected void changeToolBarColor() {
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Gives the fraction of the app bar scrolled away. verticalOffset runs from 0 down to
            // minus the total scroll range, so an offset of -150 with a range of 300 gives 0.5.
            float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
            maskView.setBackgroundColor(changeAlpha(headerColor, alpha));
        });
    }

    /**
     * Keeps the RGB of color and scales only its alpha. For white at 0.5 the alpha becomes
     * (int)(255 * 0.5) = 127, so the mask is about half transparent.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    private SpannableStringBuilder getSpannableString(String unformattedString, String unit) {
        SpannableString ss = new SpannableString(unformattedString);
        SpannableStringBuilder sb = new SpannableStringBuilder(ss);

        // If the unit word is absent, the text is returned without any span.
        if (!unformattedString.contains(unit)) {
            return sb;
        }

        // lastIndexOf styles the final occurrence of the unit; for example, in "35 min" with unit
        // "min" the span covers indices 3 to 6.
        int daysIndex = unformattedString.lastIndexOf(unit);
        // The span size is 16dp converted to pixels, so the unit renders at that fixed size
        // whatever the size of the surrounding text.
        AbsoluteSizeSpan smallSpan = new AbsoluteSizeSpan(DensityUtils.dip2px(this, 16));
        sb.setSpan(smallSpan, daysIndex, daysIndex + unit.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sb;
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
