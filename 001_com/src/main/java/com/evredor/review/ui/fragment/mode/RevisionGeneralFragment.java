/*
 * Shows the general revision mode as a tabbed pager with one page per course level. When the view
 * is created, it loads the current user's levels for the course, builds a title and a child
 * RevisionGeneralLevelFragment for each level, and attaches them to the pager and the tab strip.
 * If there are no levels, the pager gets no adapter. Page switches are sent to analytics with the
 * level title, and the pager opens at the level index kept in the shared app config.
 */
package com.evredor.review.ui.fragment.mode;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evredor.DB.Engine.course.LevelEngine;
import com.evredor.DB.Mapping.course.Level;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.course.utils.CourseConstants;
import com.evredor.databinding.FragmentGeneralRevisionBinding;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.review.ui.activity.RevisionBookActivity;
import com.evredor.utils.Constants.AppCommonConfig;
import com.evredor.utils.umeng.AppTrackUtils;

import java.util.ArrayList;
import java.util.List;

public class RevisionGeneralFragment extends LazyLoadBaseFragment {

    private FragmentGeneralRevisionBinding binding;

    private User user;
    private String courseCode;
    private RevisionBookActivity activity;

    /**
     * The fragments list and the titles array are filled in parallel by initView, so index i of
     * each refers to the same level, and the adapter reads both by position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    private String[] titles;
    private List<Level> levelList;
    /**
     * This is the number of levels found for the course, and a value of zero skips initView
     * entirely.
     */
    private int tabCount;
    /**
     * Read from the shared AppCommonConfig rather than from this fragment's arguments, and only
     * values above zero move the pager.
     */
    private int currentLevelIndex;

    /**
     * The course code travels in the arguments Bundle, and onCreate reads it back under the same
     * "courseCode" key.
     */
    public static RevisionGeneralFragment newInstance(String courseCode) {
        RevisionGeneralFragment fragment = new RevisionGeneralFragment();
        Bundle args = new Bundle();
        args.putString("courseCode", courseCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is a RevisionBookActivity, and the
        // stored activity is the context for analytics calls.
        activity = (RevisionBookActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, courseCode stays null and is passed unchanged to the level query.
        if (null != bundle) {
            courseCode = bundle.getString("courseCode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentGeneralRevisionBinding.inflate(getLayoutInflater(), container, false);

        // initData has to run before the check below because it sets tabCount.
        initData();
        if (tabCount > 0) {
            initView();
        }

        return binding.getRoot();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        // This assumes getUser_2 returns a user, and the size of the returned list becomes the tab
        // count.
        levelList = LevelEngine.queryCourseLevels(user.getUserId(), courseCode);
        tabCount = levelList.size();
        currentLevelIndex = AppCommonConfig.getInstance().getCurrentLevelIndex();
    }

    private void initView() {
        titles = new String[tabCount];
        // The fragments list belongs to the fragment instance, not the view, so clearing it stops
        // a recreated view from appending a second set of pages.
        fragments.clear();
        for (int i = 0; i < tabCount; i++) {
            Level level = levelList.get(i);
            // Titles are looked up by 1-based position rather than by level code, so the third
            // level (i = 2) gets the map entry for 3.
            titles[i] = CourseConstants.PRO_LEVEL_NAME_MAP.get(i + 1);
            fragments.add(RevisionGeneralLevelFragment.newInstance(courseCode, level.getLevelCode(), level.getUuid()));
        }
        // Using the child fragment manager makes the level pages owned by this fragment instead of
        // the host activity.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(viewPagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager, titles);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (titles.length > position) {
                    AppTrackUtils.uploadPageAction(activity,
                            "Notepad_RegularPattern_TheLevelSwitch",
                            "course_level", titles[position]);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The pager already starts on page 0, so only a positive stored index needs applying; for
        // example, 2 opens the third level.
        if (currentLevelIndex > 0) {
            binding.viewPager.setCurrentItem(currentLevelIndex);
        }
    }

    @Override
    public String genJsonLog() {
        return null;
    }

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
         * This override does not call super, so FragmentPagerAdapter never detaches a page's
         * fragment when the pager drops it, and level pages keep their state once created.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }
    }
}
