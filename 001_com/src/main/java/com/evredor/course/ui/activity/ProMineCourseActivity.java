/*
 * Shows the user's course as six level tabs in a ViewPager and opens on the level passed in.
 * doInit first loads the intent extras, the current chapter from the local CurrentCourse record
 * and the tab titles, then binds the views, and then creates one CourseLevelFragment per level and
 * attaches the adapter. The order matters: the fragments need courseCode, chapterCode and
 * levelCount, and the adapter reads the fragments list and the titles array. Levels above
 * levelCount still get a tab but are flagged as not existing.
 */
package com.evredor.course.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Engine.user.CurrentCourseEngine;
import com.evredor.DB.Mapping.user.CurrentCourse;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.course.ui.fragment.CourseLevelFragment;
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;
import com.evredor.course.utils.CourseConstants;
import com.evredor.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ProMineCourseActivity extends BaseActivity implements View.OnClickListener {

    private String courseCode;
    private String chapterCode;
    private int currentLevel;
    private int levelCount;
    /**
     * Fixed at six entries, one per level tab. Indices 0 to 5 hold levels 1 to 6.
     */
    private String[] titles = new String[6];
    private List<Fragment> fragments = new ArrayList<>();

    private ImageView imgBack;
    private TextView tvTitle;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private ViewPagerAdapter viewPagerAdapter;
    private User user;

    public static void newInstance(Context context, String courseCode, int currentLevel, int levelCount) {
        Intent intent = new Intent(context, ProMineCourseActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("currentLevel", currentLevel);
        intent.putExtra("levelCount", levelCount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_pro_my_course);
        initData();
        initView();
        initFragment();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);
        StatusBarUtil.darkMode(this);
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

    private void initData() {
        user = KuyuApplication.getUser_2();
        getIntentData();
        getCurrentCourseInfo();
        initTabTitles();
    }

    private void getIntentData() {
        Intent intent = this.getIntent();
        courseCode = intent.getStringExtra("courseCode");
        // Both values default to 1 when missing, which selects the first tab and marks only level
        // 1 as existing.
        currentLevel = intent.getIntExtra("currentLevel", 1);
        levelCount = intent.getIntExtra("levelCount", 1);
    }

    private void getCurrentCourseInfo() {
        CurrentCourse currentCourse = CurrentCourseEngine.queryCurrentCourse(user.getUserId(), courseCode);
        // With no stored current course, the chapter code is an empty string rather than null when
        // it is passed to each fragment.
        chapterCode = currentCourse != null ? currentCourse.getCurrentChapter() : "";
    }

    private void initTabTitles() {
        // Titles come from PRO_LEVEL_NAME_MAP keys 1 to 6, in the same order as the fragments
        // built in initFragment.
        titles[0] = CourseConstants.PRO_LEVEL_NAME_MAP.get(1);
        titles[1] = CourseConstants.PRO_LEVEL_NAME_MAP.get(2);
        titles[2] = CourseConstants.PRO_LEVEL_NAME_MAP.get(3);
        titles[3] = CourseConstants.PRO_LEVEL_NAME_MAP.get(4);
        titles[4] = CourseConstants.PRO_LEVEL_NAME_MAP.get(5);
        titles[5] = CourseConstants.PRO_LEVEL_NAME_MAP.get(6);
    }

    private void initView() {
        imgBack = (ImageView) this.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        tvTitle.setText(this.getResources().getString(R.string.my_course));
        tabLayout = (SlidingTabLayout) this.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) this.findViewById(R.id.view_pager);
    }

    private void initFragment() {
        // Every level gets a fragment whether or not it exists. With levelCount 4, levels 5 and 6
        // receive false from levelExisted.
        fragments.add(CourseLevelFragment.newInstance(courseCode, chapterCode, 1, levelCount, levelExisted(1)));
        fragments.add(CourseLevelFragment.newInstance(courseCode, chapterCode, 2, levelCount, levelExisted(2)));
        fragments.add(CourseLevelFragment.newInstance(courseCode, chapterCode, 3, levelCount, levelExisted(3)));
        fragments.add(CourseLevelFragment.newInstance(courseCode, chapterCode, 4, levelCount, levelExisted(4)));
        fragments.add(CourseLevelFragment.newInstance(courseCode, chapterCode, 5, levelCount, levelExisted(5)));
        fragments.add(CourseLevelFragment.newInstance(courseCode, chapterCode, 6, levelCount, levelExisted(6)));

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // The titles array is handed to the tab strip together with the pager, so it must already
        // be filled when this runs.
        tabLayout.setViewPager(viewPager, titles);

        // Levels are 1-based and pages are 0-based, so currentLevel 3 opens page index 2.
        viewPager.setCurrentItem(currentLevel - 1);
    }

    /**
     * Serves pages straight from the fragments list and titles array, so positions 0 to 5 map to
     * levels 1 to 6.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages stay attached when scrolled away
        }
    }

    private boolean levelExisted(int level) {
        // A level exists when it is at or below the course's level count. For example, with
        // levelCount 6, level 6 is true, and with levelCount 5 it is false.
        return levelCount >= level;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void genLogJson() {
    }

}
