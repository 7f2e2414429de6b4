/*
 * Shows the subscriptions screen: a banner strip loaded from the server above a four-page
 * ViewPager that two rows of tabs switch between. doInit inflates the binding and loads both fonts
 * before initData, initView and initViewPager run, because the banner callback writes to the
 * binding and the tab styling uses the fonts. The top tabs (selectTopTab) choose a pair of pages
 * and relabel the two lower tabs, and the lower tabs (selectSonTab) choose a page within that
 * pair. topCurrentPosition is the state that links the two rows. Page selections are reported
 * through AppTrackUtils, and the analytics agent is told of each resume and pause.
 */
package com.evredor.subscribe.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.WebViewActivity;
import com.evredor.databinding.ActivityMySubscriptionBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.subscribe.ui.fragment.AccompanyingVideoFragment;
import com.evredor.subscribe.ui.fragment.CollectFragment;
import com.evredor.subscribe.ui.fragment.SubscribeOfficialFragment;
import com.evredor.subscribe.ui.fragment.SubscribeUnofficialFragment;
import com.evredor.talklive.bean.BannerListBean;
import com.evredor.talklive.bean.BannerResultBean;
import com.evredor.talklive.weight.TalkBannerItemView;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.umeng.AppTrackUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订阅页面
 *
 */
public class MySubscriptionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key under which newInstance stores the course code.
     */
    public static final String KEY_COURSE_CODE = "courseCode";

    private ActivityMySubscriptionBinding binding;
    private Typeface typefaceTitle;
    private Typeface typeface;
    /**
     * Banner page views built from the server list; filled on success and handed to the banner as
     * a whole.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Pages in ViewPager order: 0 and 1 belong to the first top tab, 2 and 3 to the second, and
     * selectSonTab depends on this order.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Selected top tab, 0 or 1, read by selectSonTab to pick the page pair; it starts at 0,
     * matching the first pair.
     */
    private int topCurrentPosition;

    public static void newInstance(Context context, String courseCode){
        Intent intent = new Intent();
        intent.setClass(context, MySubscriptionActivity.class);
        intent.putExtra(KEY_COURSE_CODE, courseCode);
        context.startActivity(intent);
    }

    @Override
    public void doInit() {
        // The binding must exist before initData, whose callback writes to its views.
        binding = ActivityMySubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // typefaceTitle marks the selected tab in each row and typeface the unselected ones; both
        // must be loaded before initView and the tab selectors assign them.
        typefaceTitle = Typeface.createFromAsset(getAssets(), "AlibabaPuHuiTi_Black.ttf");
        typeface = Typeface.createFromAsset(getAssets(), "Alibaba_Regular.ttf");

        initData();
        initView();
        initViewPager();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        StatusBarUtil.darkMode(this);
    }

    private void initData() {
        ApiManager.getTalkBannerList("subscribe", new HttpCallback<BannerResultBean>() {
            @Override
            public void onSuccess(BannerResultBean bannerResultBean) {
                // The response can arrive after the screen has begun finishing, and its views are
                // then left untouched.
                if (isFinishing()) {
                    return;
                }

                // Each entry becomes one banner page; when CommonUtils.isListValid rejects the
                // list, the whole banner frame is hidden instead.
                List<BannerListBean> list = bannerResultBean.getData().getQueryForList();
                if (CommonUtils.isListValid(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        views.add(new TalkBannerItemView(MySubscriptionActivity.this, list.get(i), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The tapped view's tag is passed as a string to WebViewActivity,
                                // but only while the first lower tab is visible.
                                if (binding.tvTab1.getVisibility() == View.VISIBLE) {
                                    WebViewActivity.newInstance(MySubscriptionActivity.this, String.valueOf(view.getTag()));
                                }
                            }
                        }));
                    }
                    binding.rvBanner.setData(views);
                    // The banner library's page indicator is hidden, and pages advance every 5000
                    // ms.
                    binding.rvBanner.findViewById(cn.bingoogolapple.bgabanner.R.id.banner_indicatorId).setVisibility(View.GONE);
                    binding.rvBanner.setAutoPlayInterval(5000);
                } else {
                    binding.flBanner.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void initView() {
        // The title row's top margin is the status bar height plus the dp5 dimension, which keeps
        // it clear of the status bar area.
        int topHeight = DensityUtils.getStatusHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.llTitle.getLayoutParams();
        params.topMargin = topHeight + getResources().getDimensionPixelOffset(R.dimen.dp5);
        binding.llTitle.setLayoutParams(params);
        binding.tvTitle.setText(R.string.mine_page_study_record_subscribe_title);

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // AppBarLayout reports an offset of 0 when fully expanded and negative values as
                // it collapses. With a 400px banner, offset 0 gives alpha 1, -100 gives 0.5 and
                // -200 gives 0, so the banner fades out over half its height.
                float alpha = i / (binding.flBanner.getHeight() / 2f) + 1;
                binding.flBanner.setAlpha(alpha);
            }
        });

        // All five clickable views share this activity's onClick, which dispatches on the view id.
        binding.imgBack.setOnClickListener(this);
        binding.tvTab1.setOnClickListener(this);
        binding.tvTab2.setOnClickListener(this);
        binding.tvTabLanguages.setOnClickListener(this);
        binding.tvTabVideos.setOnClickListener(this);
        // These initial fonts match what selectTopTab(0) and selectSonTab(0) set: the first tab of
        // each row gets the title font.
        binding.tvTabLanguages.setTypeface(typefaceTitle);
        binding.tvTabVideos.setTypeface(typeface);
        binding.tvTab1.setTypeface(typefaceTitle);
        binding.tvTab2.setTypeface(typeface);
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(SubscribeOfficialFragment.newInstance());
        fragments.add(AccompanyingVideoFragment.newInstance());
        fragments.add(SubscribeUnofficialFragment.newInstance());
        fragments.add(CollectFragment.newInstance());
        // The adapter reads the fragments list built above, so the list must be filled before
        // setAdapter.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This also fires for page changes made by the tab selectors' setCurrentItem
                // calls, so tab taps are reported as well.
                uploadSelectedPageTrack(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Any id not listed here does nothing.
        int id = view.getId();
        if(id == R.id.img_back){
            finish();
        } else if(id == R.id.tv_tab_1){
            selectSonTab(0);
        } else if (id == R.id.tv_tab_2){
            selectSonTab(1);
        } else if (id == R.id.tv_tab_languages){
            selectTopTab(0);
        } else if (id == R.id.tv_tab_videos){
            selectTopTab(1);
        }
    }

    /**
     * 选择二级菜单
     */
    private void selectSonTab(int position) {
        // The chosen lower tab gets the highlight color, 14sp, the title font and the dot drawable
        // at its start. The other tab gets the muted color, 12sp and the regular font, with its
        // drawable cleared.
        if (position == 0) {
            binding.tvTab1.setTextColor(getResources().getColor(R.color.color_f0446d));
            binding.tvTab1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.tvTab1.setTypeface(typefaceTitle);
            binding.tvTab2.setTextColor(getResources().getColor(R.color.color_3e3e3e_50t));
            binding.tvTab2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            binding.tvTab2.setTypeface(typeface);
            binding.tvTab1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tab_red_dot, 0, 0, 0);
            binding.tvTab2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            binding.tvTab1.setTextColor(getResources().getColor(R.color.color_3e3e3e_50t));
            binding.tvTab1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            binding.tvTab1.setTypeface(typeface);
            binding.tvTab2.setTextColor(getResources().getColor(R.color.color_f0446d));
            binding.tvTab2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.tvTab2.setTypeface(typefaceTitle);
            binding.tvTab1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.tvTab2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tab_red_dot, 0, 0, 0);
        }

        // Maps the two rows to a page: top tab 0 with lower tab 0 or 1 shows page 0 or 1, and top
        // tab 1 shows page 2 or 3. For example, the second top tab with the second lower tab shows
        // page 3, and the switch is not animated.
        if (topCurrentPosition == 0) {
            //语言课程
            if (position == 0) {
                binding.viewPager.setCurrentItem(0, false);
            } else {
                binding.viewPager.setCurrentItem(1, false);
            }
        } else {
            if (position == 0) {
                //二级导航：已经订阅
                binding.viewPager.setCurrentItem(2, false);
            } else {
                //二级导航：已经收藏
                binding.viewPager.setCurrentItem(3, false);
            }
        }
    }

    /**
     * 选择一级菜单
     * @param position 0:语言课程，1：视频
     */
    private void selectTopTab(int position) {
        // Stored before the selectSonTab call at the end, because that call reads it to pick the
        // page pair.
        topCurrentPosition = position;
        if (position == 0) {
            // The lower tabs are relabeled for the chosen top tab, and the chosen top tab gets the
            // highlight color, the title font and the bottom line drawable.
            binding.tvTab1.setText(R.string.languages);
            binding.tvTab2.setText(R.string.accompanying_video);
            binding.tvTabLanguages.setTextColor(getResources().getColor(R.color.color_ec426b));
            binding.tvTabLanguages.setTypeface(typefaceTitle);
            binding.tvTabLanguages.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_subscription_bottom_line);
            binding.tvTabVideos.setTextColor(getResources().getColor(R.color.color_a2a2a2));
            binding.tvTabVideos.setTypeface(typeface);
            binding.tvTabVideos.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            binding.tvTab1.setText(R.string.subscribed);
            binding.tvTab2.setText(R.string.have_already_collected);
            binding.tvTabLanguages.setTextColor(getResources().getColor(R.color.color_a2a2a2));
            binding.tvTabLanguages.setTypeface(typeface);
            binding.tvTabLanguages.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.tvTabVideos.setTextColor(getResources().getColor(R.color.color_ec426b));
            binding.tvTabVideos.setTypeface(typefaceTitle);
            binding.tvTabVideos.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_subscription_bottom_line);
        }

        // Every top-tab switch resets to the first lower tab, so the first page of the new pair is
        // shown.
        selectSonTab(0);
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the instances created in initViewPager instead of creating new ones.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Left empty, so the base FragmentPagerAdapter's detaching of a page's fragment is skipped
         * when the page leaves the offscreen range.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Every page gets an empty title.
            return "";
        }
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {
    }


    private void uploadSelectedPageTrack(int position) {
        // Page 0 reports one action name and every other position reports the second, so pages 1,
        // 2 and 3 share one name.
        AppTrackUtils.uploadPageAction(MySubscriptionActivity.this, (position == 0 ? "Subscribe_FunctionBar_MySubscriptions" : "Subscribe_FunctionBar_CoursesPurchased"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the MobclickAgent.onPause call in onPause, so the analytics agent sees both
        // when this screen resumes and when it pauses.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
