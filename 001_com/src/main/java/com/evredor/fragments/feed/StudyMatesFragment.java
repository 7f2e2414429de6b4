package com.evredor.fragments.feed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;
import com.evredor.bean.event.UnReadEvent;
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.fragments.classes.MessageFragment;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StatusBarUtil;

import io.rong.imkit.utils.RouteUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 -- 学习同伴
 */
public class StudyMatesFragment extends LazyLoadBaseFragment implements View.OnClickListener {

    private View needOffsetView;
    private ViewPager viewPager;
    private ImageView imgMessage;
    private TextView tvMessageNum;
    private String[] title;
    private SlidingTabLayout tabLayout;
    private ArrayList<Fragment> fragmentList;
    private FeedsFragment feedsFragment;
    private MessageFragment messageFragment;

    public static StudyMatesFragment newInstance() {
        StudyMatesFragment fragment = new StudyMatesFragment();
        return fragment;
    }

    public StudyMatesFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so root layout params from XML are not applied.
        View view = inflater.inflate(R.layout.fragment_study_mates, null);
        initData();
        initView(view);
        // Registered on the first onCreateView and unregistered only in onDestroy, so a second view
        // creation does not register the same subscriber again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void initData() {
        // getString needs the fragment to be attached; if it is not, title stays null and the tab
        // setup fails.
        if (isAdded()) {
            title = new String[] { getString(R.string.feed), getString(R.string.speak_partner) };
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        StatusBarUtil.setColorNoTranslucent(getLifecycleActivity(), Color.WHITE);
    }

    private void initView(View view) {
        needOffsetView = view.findViewById(R.id.ll_offset);
        tvMessageNum = (TextView) view.findViewById(R.id.tv_message_num);
        imgMessage = (ImageView) view.findViewById(R.id.img_message);
        imgMessage.setOnClickListener(this);
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.tab_discovery);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        initFragementPager();
        initNeedOffsetView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initFragementPager() {
        fragmentList = new ArrayList<>();
        initMessageFragment();
        feedsFragment = new FeedsFragment();
        fragmentList.add(feedsFragment);
        // The order must match title: index 0 is the feed and index 1 is the message list.
        fragmentList.add(messageFragment);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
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
                return title[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // pages are kept, nothing is destroyed
            }
        };

        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, title);
    }

    private void initNeedOffsetView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) needOffsetView.getLayoutParams();
        // The top margin equals the status bar height, so the content sits below a transparent
        // status bar.
        layoutParams.setMargins(0, DensityUtils.getStatusHeight(getLifecycleActivity()), 0, 0);
        needOffsetView.setLayoutParams(layoutParams);
    }

    /**
     * 初始化 MessageFragment
     * */
    private void initMessageFragment() {
        try {
            if (messageFragment == null) {
                messageFragment = new MessageFragment();
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onClick(View v) {
        // Taps within 500 ms of the last one are ignored, so the message list is not opened twice.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_message:  //message
                goToMessage();
                break;
            default:
                break;
        }
    }

    // go to 消息列表
    private void goToMessage() {
        if (getLifecycleActivity() != null) {
            // An empty string is passed as the title argument.
            RouteUtils.routeToConversationListActivity(getLifecycleActivity(), "");
        }
    }

    /**
     * Sticky, so the latest unread count is delivered right after registration even if it was
     * posted earlier.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnReadEvent event) {
        int num = event.getNum();
        if (num > 0) {
            tvMessageNum.setVisibility(View.VISIBLE);
            // Counts above 99 show as "99+" to keep the badge short; zero or a negative count
            // hides it but keeps its space.
            if (num < 100) {
                tvMessageNum.setText("" + num);
            } else {
                tvMessageNum.setText("99+");
            }
        } else {
            tvMessageNum.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public String genJsonLog() {
        return null;
    }
}
