/*
 * Hosts the discovery screen: a TabLayout over a ViewPager with three course pages, a title that
 * shows whether the network is connected, and a search button. onCreateView fills the tab titles
 * in initData before initView builds the pager, because the adapter and the tabs read the title
 * array. Network state reaches setTitle from onResume and from NetStateChangeEvent posts, which
 * EventBus delivers on the main thread. Tab selections and search clicks are reported as
 * FIND-CLICK key-data strings, built by uploadKeyFindClick and sent at once through FailKeyData.
 */
package com.evredor.fragments.Discovery;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.FailKeyData;
import com.evredor.R;
import com.evredor.activity.SearchCourseActivity;
import com.evredor.bean.event.NetStateChangeEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.fragments.Course.CourseCenterFragment;
import com.evredor.fragments.Course.DetailRankTopFragment;
import com.evredor.fragments.Course.ThemeCourseFragment;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.NetUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoveryFragment extends BaseFragment implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String[] title;
    /**
     * Report keys for the three pages, indexed by pager position; switchTabs relies on exactly
     * three entries in the same order as fragmentList.
     */
    private String[] titleEn = {"offical", "top", "rank"};
    private ImageView imgSearch;
    private TextView tvTitle;

    private CourseCenterFragment centerFragment;
    private ThemeCourseFragment themeCourseFragment;
    private DetailRankTopFragment courseRankFragment;
    private ArrayList<Fragment> fragmentList;

    public static DiscoveryFragment newInstance(){
        DiscoveryFragment fragment = new DiscoveryFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout attributes on the root of fragment_discovery are
        // not resolved against the container.
        View view = inflater.inflate(R.layout.fragment_discovery, null);
        initData();
        initView(view);
        // Registered in onCreateView only when not yet registered, and unregistered in onDestroy;
        // the catch in onDestroy absorbs a failing unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void initData() {
        if(isAdded()){
            // getString needs an attached context, so title is only filled while the fragment is
            // added; its three entries label pages 0, 1 and 2.
            title = new String[]{getString(R.string.official_courses), getString(R.string.theme_course), getString(R.string.course_rank)};
        }
    }

    private void initView(View view){

        tvTitle = (TextView) view.findViewById(R.id.tv_lable);
        imgSearch = (ImageView) view.findViewById(R.id.img_search);
        imgSearch.setOnClickListener(this);

        tabLayout = (TabLayout) view.findViewById(R.id.tab_discovery);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        initFragementPager();
    }

    @Override
    public void onResume() {
        super.onResume();
        // setTitle takes true to show the disconnected suffix, hence the negation of isNetworkOk.
        setTitle(!NetUtil.isNetworkOk(getContext()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetStateChangeEvent event) {
        // A state of 0 is treated as disconnected and adds the suffix; any other state restores
        // the plain title.
        setTitle((event.getState() == 0));
    }

    // 统一处理一下UI显示：网络状态变化的时候
    private void setTitle(boolean isShow) {
        try {
            // Guards calls that arrive before initView has set the view; getString can also throw
            // once the fragment is detached, and the catch absorbs that.
            if (tvTitle != null) {
                if (!isShow) {
                    tvTitle.setText(getString(R.string.discovery));
                } else {
                    // Produces the discovery label followed by the unconnected label in
                    // parentheses.
                    tvTitle.setText(getString(R.string.discovery)+"(" + getString(R.string.unconnected)+")");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initFragementPager() {
        fragmentList = new ArrayList<>();
        // The three pages are created once per view and held in fragmentList; their order defines
        // the positions that title and titleEn index.
        centerFragment = new CourseCenterFragment();
        themeCourseFragment = new ThemeCourseFragment();
        courseRankFragment = new DetailRankTopFragment();

        fragmentList.add(centerFragment);
        fragmentList.add(themeCourseFragment);
        fragmentList.add(courseRankFragment);

        FragmentPagerAdapter fpAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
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

            // An empty destroyItem keeps pages attached when they leave the adapter's range, so
            // all three keep their state instead of being detached.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // do nothing
            }
        };

        viewPager.setAdapter(fpAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change, whether by swipe or tab tap, posts a FIND-CLICK record for
                // that page.
                switchTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.addTab(tabLayout.newTab().setText(title[0]));
        // setupWithViewPager builds the tabs from the adapter's getPageTitle and links tab taps
        // with page swipes.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_search:
                goToSearchCourse();
                // Posted after the search screen is started, with "search" as the first field.
                uploadKeyFindClick("search");
                break;
        }
    }

    private void goToSearchCourse() {
        if (getActivity() != null){
            Intent intent = new Intent(getActivity(), SearchCourseActivity.class);
            startActivity(intent);
            // The search screen enters with the top popup animation while this screen fades out.
            getActivity().overridePendingTransition(R.anim.popup_top_show, android.R.anim.fade_out);
        }
    }

    /**
     * 上传发现页点击的相关数据：
     * key: FIND-CLICK value: 参数&null
     */
    private void uploadKeyFindClick(String firstParam){
        // The payload is the basic FIND-CLICK params followed by "&first&null". For example,
        // "search" gives basic + "&search&null", and an empty argument gives basic + "&null&null".
        String temp = CollectKeyDataUtils.getBasicParams("FIND-CLICK");
        StringBuilder builder = new StringBuilder(temp);
        builder.append("&");
        if(!TextUtils.isEmpty(firstParam)){
            builder.append(firstParam).append("&").append("null");
        }
        else {
            builder.append("null").append("&").append("null");
        }
        String datas = builder.toString();
        FailKeyData.postKeyDataNow(datas);
    }

    private void switchTabs(int position){
        try {
            // Guards the index into titleEn, so only positions 0 to 2 are reported; for example,
            // position 1 sends "top".
            if(titleEn != null && titleEn.length == 3){
                if(position >= 0 && position < 3) uploadKeyFindClick(titleEn[position]);
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Uses the same payload format as the private overload, but with a caller-supplied second
     * field. An empty or null argument becomes the literal "null", so ("a", null) gives basic +
     * "&a&null".
     */
    public static void uploadKeyFindClick(String firstParam, String secondParam){
        String temp = CollectKeyDataUtils.getBasicParams("FIND-CLICK");
        StringBuilder builder = new StringBuilder(temp);
        builder.append("&");
        if(!TextUtils.isEmpty(firstParam)){
            builder.append(firstParam).append("&");
        }
        else {
            builder.append("null").append("&");
        }
        if(!TextUtils.isEmpty(secondParam)){
            builder.append(secondParam);
        }else {
            builder.append("null");
        }

        String datas = builder.toString();
        FailKeyData.postKeyDataNow(datas);
    }
}
