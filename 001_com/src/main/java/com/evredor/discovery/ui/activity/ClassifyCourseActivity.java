/*
 * Shows course categories as tabs: each channel gets one tab and one ClassifyCourseFragment, and
 * all of them share the same language code. Callers start it with newInstance and a Channel list
 * or with toActivity and a ChannelsDTO list; initData turns the second kind into Channel objects,
 * so the pager code handles only one type. doInit sets the layout, reads the intent, binds the
 * views and then builds the pager, and this order matters because initViewPager reads both tagList
 * and the bound views. The back and search buttons ignore taps that come within 500 ms of the last
 * one, and the loading indicator animates only while the activity is resumed.
 */
package com.evredor.discovery.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;
import com.evredor.discovery.model.Channel;
import com.evredor.discovery.ui.fragment.ClassifyCourseFragment;
import com.evredor.mate.SearchRadioNewActivity;
import com.evredor.review.model.MateIndexEntity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.musicSloading.LoadingIndicatorView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClassifyCourseActivity extends BaseActivity implements View.OnClickListener {

    public static final String LANCODE = "lanCode";
    /**
     * The UUID extra carries a Channel list and NEW_UUID carries a ChannelsDTO list; initData
     * checks UUID first.
     */
    public static final String UUID = "uuid";
    public static final String NEW_UUID = "Newuuid";

    private View llTitle;
    private ImageView imgBack;
    private TextView tvTitle;
    private ImageView imgSearch;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private LoadingIndicatorView indicatorView;

    private String lanCode;
    private ArrayList<Channel> tagList;
    private ArrayList<Fragment> fragmentList;
    private FragmentStatePagerAdapter adapter;

    public static void newInstance(Context context, String lanCode, ArrayList<Channel> tagList) {
        Intent intent = new Intent(context, ClassifyCourseActivity.class);
        intent.putExtra(LANCODE, lanCode);
        intent.putExtra(UUID, tagList);
        context.startActivity(intent);
    }

    /**
     * The ArrayList is passed as a Serializable extra, so its elements must be serializable for
     * the activity to start.
     */
    public static void toActivity(Context context, String lanCode, ArrayList<MateIndexEntity.DataDTO.ChannelsDTO> channelsDTO) {
        Intent intent = new Intent(context, ClassifyCourseActivity.class);
        intent.putExtra(LANCODE, lanCode);
        intent.putExtra(NEW_UUID, channelsDTO);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_classify_class);
        initData();
        initView();
        initViewPager();
    }

    private void initData() {
        Intent intent = getIntent();
        lanCode = intent.getStringExtra(LANCODE);
        // If the UUID extra is absent, the NEW_UUID extra is expected in its place.
        if (intent.hasExtra(UUID)) {
            tagList = (ArrayList<Channel>) intent.getSerializableExtra(UUID);
        } else {
            tagList = new ArrayList<>();
            ArrayList<MateIndexEntity.DataDTO.ChannelsDTO> oldChannel = (ArrayList<MateIndexEntity.DataDTO.ChannelsDTO>) intent.getSerializableExtra(NEW_UUID);
            // Only the uuid, list order and title are copied into each Channel, and the source
            // order is kept.
            for (int i = 0; i < oldChannel.size(); i++) {
                MateIndexEntity.DataDTO.ChannelsDTO channelsDTO = oldChannel.get(i);
                Channel channel = new Channel();
                channel.setChannelUUID(channelsDTO.getUuid());
                channel.setListOrder((channelsDTO.getListOrder()));
                channel.setTitle(channelsDTO.getTitle());
                tagList.add(channel);
            }
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, llTitle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        indicatorView.startPlaying();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        indicatorView.stopPlaying();
    }

    private void initView() {
        llTitle = (View) findViewById(R.id.ll_title);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.classify_course));
        imgSearch = (ImageView) findViewById(R.id.img_search);
        imgSearch.setOnClickListener(this);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicatorView = (LoadingIndicatorView) findViewById(R.id.loading_indicator_view);
        // A top padding equal to the status-bar height keeps the title row below the translucent
        // status bar.
        llTitle.setPadding(0, DensityUtils.getStatusHeight(this),0,0);
    }

    private void initViewPager() {
        fragmentList = new ArrayList<>();
        // Titles and fragments are filled at the same index i, so tab i always labels page i.
        String[] strings = new String[tagList.size()];
        for (int i = 0; i < tagList.size(); i++) {
            Channel channel = tagList.get(i);
            // The tab label is the channel title's getSysLanged value.
            strings[i] = channel.getTitle().getSysLanged();
            ClassifyCourseFragment fragment = ClassifyCourseFragment.newInstance(channel.getChannelUUID(), lanCode);
            fragmentList.add(fragment);
        }

        // Pages are built ahead of time, so getItem returns the stored instance and does not
        // create a new one.
        adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int pos) {
                return fragmentList.get(pos);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };

        viewPager.setAdapter(adapter);
        // The titles array has the same length as fragmentList, which gives one label for each
        // page.
        tabLayout.setViewPager(viewPager, strings);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    @Override
    public void genLogJson() {
        Map<String, String> paramsMap = new HashMap<>();
        // The map is empty, so the page log carries no extra parameters.
        logPageParams = CollectKeyDataUtils.getJsonParams(paramsMap);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // A null token removes every pending callback and message from the inherited handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View view) {
        // A second tap within 500 ms of the previous one is ignored.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                goSearch();
                break;
        }
    }

    private void goSearch() {
        SearchRadioNewActivity.newInstance(this, "");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
