/*
 * Shows a subscription screen with a week calendar that drives a year/month label, and a pager of
 * three grid course-list pages under a sliding tab strip. The course list passed to newInstance
 * travels through the arguments Bundle, is copied into radioList in onCreate, and onCreateView
 * then reads the user and builds the views and pages from that list. Within initView the titles
 * and the page list are filled before the pager adapter is attached, because the adapter and tab
 * strip read those fields directly. isPrepared records that the views exist and gates the
 * visibility callbacks.
 */
package com.evredor.discovery.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.view.calendar.calendar.BaseCalendar;
import com.evredor.component.view.calendar.calendar.WeekCalendar;
import com.evredor.component.view.calendar.enumeration.CheckModel;
import com.evredor.component.view.calendar.enumeration.DateChangeBehavior;
import com.evredor.component.view.calendar.listener.OnCalendarChangedListener;
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;
import com.evredor.discovery.ui.adapter.RadioCourseAdapter;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * 我的订阅
 */
public class MySubFragment extends LazyLoadBaseFragment implements View.OnClickListener, OnCalendarChangedListener {

    /**
     * Bundle key that newInstance writes and onCreate reads for the course list.
     */
    private static String KEY_RADIO_LIST = "radioList";

    /**
     * Becomes true only at the end of onCreateView and is never reset in this class.
     */
    private boolean isPrepared;

    private User user;

    private LinearLayout llDate;
    private TextView tvDate;
    private WeekCalendar weekView;
    private TextView tvLessonNum;
    private RecyclerView recyclerView;
    private RadioCourseAdapter adapter;
    private SlidingTabLayout tab;
    private ViewPager viewPager;

    /**
     * Backs ViewPagerAdapter, so its order is the page order and must line up index by index with
     * titles.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * One title per page; getPageTitle indexes it with the pager position.
     */
    private String[] titles = new String[3];

    private GridRadioListFragment latestStudyFragment;
    private GridRadioListFragment latestUpdateFragment;
    private GridRadioListFragment allFragment;

    /**
     * All three pages are given this same list instance.
     */
    private ArrayList<LiveCourseDetail> radioList = new ArrayList<>();

    public MySubFragment() {
        // Required empty public constructor
    }

    /**
     * Storing the list in the arguments Bundle rather than a field lets onCreate recover it when
     * the fragment is re-created.
     */
    public static MySubFragment newInstance(ArrayList<LiveCourseDetail> list) {
        MySubFragment fragment = new MySubFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_RADIO_LIST, list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to be built through newInstance; with the bare constructor
        // getArguments() returns null.
        ArrayList<LiveCourseDetail> list = (ArrayList<LiveCourseDetail>) getArguments().getSerializable(KEY_RADIO_LIST);
        // When CommonUtils.isListValid rejects the list, radioList stays empty and every page gets
        // an empty list.
        if (CommonUtils.isListValid(list)) {
            radioList.addAll(list);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_sub, container, false);

        initData();
        initView(view);

        isPrepared = true;
        return view;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView(View view) {
        llDate = (LinearLayout) view.findViewById(R.id.ll_date);
        tvDate = (TextView) view.findViewById(R.id.tv_date);
        weekView = (WeekCalendar) view.findViewById(R.id.weekCalendar);
        weekView.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
        weekView.setOnCalendarChangedListener(this);
        tvLessonNum = (TextView) view.findViewById(R.id.tv_lesson_num);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        tab = (SlidingTabLayout) view.findViewById(R.id.tab);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);

        initTabTitles();
        initFragment();
        initViewPager();
    }

    private void initTabTitles() {
        titles[0] = getString(R.string.my_sub_tab_latest_study);
        titles[1] = getString(R.string.my_sub_tab_latest_update);
        titles[2] = getString(R.string.my_sub_tab_latest_all);
    }

    private void initFragment() {
        latestStudyFragment = GridRadioListFragment.newInstance(radioList);
        latestUpdateFragment = GridRadioListFragment.newInstance(radioList);
        allFragment = GridRadioListFragment.newInstance(radioList);

        // The field outlives the view, so clearing it keeps a second onCreateView from growing the
        // pager to six pages.
        fragmentList.clear();
        fragmentList.add(latestStudyFragment);
        fragmentList.add(latestUpdateFragment);
        fragmentList.add(allFragment);
    }

    private void initViewPager() {
        // The child fragment manager nests the pages in this fragment's lifecycle.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // Titles go to the tab strip directly, alongside the adapter's getPageTitle.
        tab.setViewPager(viewPager, titles);
    }

    private void updateView() {

    }

    public class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the prebuilt instance, so the pager reuses these three fragments; valid
         * positions are 0 to 2.
         */
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are kept alive, so nothing is destroyed here
        }
    }

    @Override
    public void onCalendarChange(BaseCalendar calendar, int year, int month, LocalDate localDate, DateChangeBehavior behavior) {
        // Pads single-digit months: month 3 becomes "03" while month 11 stays "11", so the label
        // is the year, a slash and a two-digit month.
        String monthStr = month >= 10 ? String.valueOf(month) : "0" + month;
        tvDate.setText(year + "/" + monthStr);
    }

    @Override
    public void onClick(View v) {
        // Returns early when ClickCheckUtils.isFastClick(500) reports a repeat tap, so rapid
        // double taps are dropped.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_date:
                break;
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();

        // Returns while the view is not yet created, since a visibility change can be reported
        // before onCreateView finishes.
        if (!isPrepared) {
            return;
        }
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();

        // Same guard as onFragmentVisible, keyed on isPrepared.
        if (!isPrepared) {
            return;
        }
    }

    @Override
    public String genJsonLog() {
        return null;
    }

}
