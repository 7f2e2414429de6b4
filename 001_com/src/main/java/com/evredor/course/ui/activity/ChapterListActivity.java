/*
 * Shows a course's levels as swipeable tabs, one page per level, and opens on the level passed in
 * by the caller. newInstance packs the launch extras. doInit then reads them, looks up the user's
 * current chapter, builds the tab titles, wires the views, and finally creates one fragment per
 * tab and attaches the pager and tab strip. The titles array and the fragments list are both sized
 * by tabCount, so one pager position indexes both. Each page selection is reported to analytics
 * with that page's title.
 */
package com.evredor.course.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evredor.DB.Engine.course.LevelEngine;
import com.evredor.DB.Engine.user.CurrentCourseEngine;
import com.evredor.DB.Mapping.course.Level;
import com.evredor.DB.Mapping.user.CurrentCourse;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.course.ui.fragment.king.CourseLevelDefaultFragment;
import com.evredor.course.ui.fragment.king.CourseLevelFragment;
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;
import com.evredor.course.utils.CourseUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.umeng.AppTrackConstants;
import com.evredor.utils.umeng.AppTrackUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ChapterListActivity extends BaseActivity implements View.OnClickListener {

    private int courseType;

    private String courseCode;

    private String chapterCode;

    private int currentLevel;

    private int levelCount;

    private int tabCount;

    private String[] titles;

    private List<Fragment> fragments = new ArrayList<>();

    private ImageView imgBack;
    private TextView tvTitle;

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;

    private User user;

    /**
     * Starts the screen without keeping any reference to it. The extra keys written here must
     * match the ones read in getIntentData, and currentLevel is 1-based, so level 1 opens the
     * first tab.
     */
    public static void newInstance(Context context,
                                   int courseType,
                                   String courseCode,
                                   int currentLevel,
                                   int levelCount) {
        Intent intent = new Intent(context, ChapterListActivity.class);
        intent.putExtra("courseType", courseType);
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
        // Order matters: initData fills the titles and chapterCode that initFragment needs, and
        // initView finds the pager before initFragment gives it an adapter.
        setContentView(R.layout.activity_chapter_list);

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
    public void doDestroy() {

    }

    private void initData() {
        // The user is read first because both database lookups that follow are keyed on its user
        // id.
        user = KuyuApplication.getUser_2();
        getIntentData();
        getCurrentCourseInfo();
        initTabTitles();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        courseType = intent.getIntExtra("courseType", 0);
        courseCode = intent.getStringExtra("courseCode");
        // Missing extras fall back to level 1 of 1, which gives a single tab opened at position 0.
        currentLevel = intent.getIntExtra("currentLevel", 1);
        levelCount = intent.getIntExtra("levelCount", 1);

        // One tab per level; the titles and the fragments are both built from this count.
        tabCount = levelCount;
    }

    private void getCurrentCourseInfo() {
        CurrentCourse currentCourse = CurrentCourseEngine.queryCurrentCourse(user.getUserId(), courseCode);
        // With no saved current-course record the chapter code is an empty string rather than
        // null, and that value is passed to every level fragment.
        chapterCode = currentCourse != null ? currentCourse.getCurrentChapter() : "";
    }

    /**
     * The titles array is sized by tabCount before it is filled. Every entry gets a title.
     */
    private void initTabTitles() {
        titles = new String[tabCount];
        // For course type 8 the titles come from stored level records by index. For example, with
        // tabCount 4 and two stored levels, tabs 0 and 1 use the localized titles and tabs 2 and 3
        // fall back to getLevelName(8, 3) and getLevelName(8, 4). Other types use the numbered
        // level name for every tab.
        if (courseType == 8) {
            List<Level> levels = LevelEngine.queryCourseLevels(user.getUserId(), courseCode);
            for (int i = 0; i < tabCount; i++) {
                titles[i] = i < levels.size() ? levels.get(i).getLocalizedTitle()
                        : CourseUtils.getLevelName(courseType, i + 1);
            }
        } else {
            for (int i = 0; i < tabCount; i ++) {
                titles[i] = CourseUtils.getLevelName(courseType, i + 1);
            }
        }
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.my_course));

        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position comes from the pager, whose page count equals titles.length, so this
                // lookup stays in range.
                AppTrackUtils.uploadPageAction(ChapterListActivity.this, AppTrackConstants.LearnedChooseLevel,
                        "course_level", titles[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initFragment() {
        // Levels are 1-based here, so fragment i sits at pager position i - 1, matching the title
        // at titles[i - 1].
        for (int i = 1; i <= tabCount; i ++) {
            // A level within levelCount gets a full level page; any other level gets a placeholder
            // page that is given only the course type.
            if (levelExisted(i)) {
                fragments.add(CourseLevelFragment.newInstance(
                        courseType,
                        courseCode,
                        chapterCode,
                        i,
                        levelCount));
            } else {
                fragments.add(CourseLevelDefaultFragment.newInstance(
                        courseType));
            }
        }

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // The tab strip is bound after the adapter is set, so it can read the pages and pair them
        // with the same titles array.
        tabLayout.setViewPager(viewPager, titles);
        // Converts the 1-based level to a 0-based pager position; for example, level 3 selects the
        // third tab.
        viewPager.setCurrentItem(currentLevel - 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics SDK can time the visit to this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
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
     * Serves the fragments already built in initFragment instead of creating them on demand.
     * FragmentPagerAdapter asks getItem for a page only when the fragment manager holds no
     * fragment for that position.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter{

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * True when the 1-based level number is within the level count, for example level 3 of 5.
     */
    private boolean levelExisted(int level) {
        return levelCount >= level;
    }

    @Override
    public void genLogJson() {

    }
}
