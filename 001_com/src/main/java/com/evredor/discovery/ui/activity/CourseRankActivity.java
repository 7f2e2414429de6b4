/*
 * Shows course rankings in two tabs, one per sort key sent to CourseRankFragment, both using the
 * language code from the launching intent. doInit sets the layout, then initData reads the intent
 * and tab titles before initView builds the back button, tab strip and pager. That order matters
 * because the fragments and the tab titles are built from values initData stores. The inner
 * adapter serves the prebuilt fragment list and titles array by position.
 */
package com.evredor.discovery.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;
import com.evredor.discovery.ui.fragment.CourseRankFragment;
import com.evredor.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CourseRankActivity extends BaseActivity {

    /**
     * Intent extra key that newInstance writes and initData reads back into langCode.
     */
    public static final String LANCODE = "lanCode";
    public static final String SORT_PLAY_COUNT = "-play_count";
    public static final String SORT_BUY_NUM = "-buy_num";

    private String langCode;

    private ImageView imgBack;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * One title per tab, filled in initData in the same order as the fragments list: index 0 is
     * play count, index 1 is subscribe count.
     */
    private String[] titles = new String[2];

    private ViewPagerAdapter viewPagerAdapter;

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Starts the activity from the given context instead of returning an instance; the language
     * code travels under LANCODE.
     */
    public static void newInstance(Context context, String lanCode) {
        Intent intent = new Intent(context, CourseRankActivity.class);
        intent.putExtra(LANCODE, lanCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_course_rank);
        initData();
        initView();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, findViewById(R.id.ll_offset));
    }

    @Override
    public void genLogJson() {

    }

    private void initData() {
        langCode = getIntent().getStringExtra(LANCODE);

        titles[0] = getString(R.string.play_count);
        titles[1] = getString(R.string.subscribe_count);
    }

    private void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(view -> finish());
        initTab();
        initFragment();
    }

    /**
     * Must run before initFragment, which passes the pager and titles to this tab strip.
     */
    private void initTab() {
        tabLayout = findViewById(R.id.tab_layout);
    }

    /**
     * The order of the two adds must match titles: position 0 ranks by SORT_PLAY_COUNT, position 1
     * by SORT_BUY_NUM. The adapter is set on the pager before the tab strip is bound to it.
     */
    private void initFragment() {
        viewPager = findViewById(R.id.view_pager);
        fragments.add(CourseRankFragment.newInstance(SORT_PLAY_COUNT, langCode));
        fragments.add(CourseRankFragment.newInstance(SORT_BUY_NUM, langCode));

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setViewPager(viewPager, titles);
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
    public void doDestroy() {

    }

    /**
     * Reads the activity's fragments list and titles array directly, so getCount is 2 and each
     * position maps to the same slot in both.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * Leaving out the super call skips FragmentPagerAdapter's default detach of the page's
         * fragment.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // 不销毁页面,保留已创建的fragment
        }
    }

}
