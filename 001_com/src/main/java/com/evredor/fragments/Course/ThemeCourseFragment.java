/*
 * Shows a themed course page made of a sliding ad banner with dot indicators, a four-column grid
 * of course kinds and a list of themed course groups, all filled from a ThemeCourseCenterBean. On
 * the first visible load, lazyLoad shows a cached bean behind a two-second loading overlay and
 * schedules a server refresh. When there is no cache it fetches from the server instead, and
 * pull-to-refresh also calls loadFromServer. Every path ends in initViewData, which builds the
 * banner only once per view and rebinds the lists each time. One main-thread Handler runs the
 * banner auto-advance, the overlay toggles and the delayed refresh.
 */
package com.evredor.fragments.Course;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evredor.DB.Engine.CacheEngine;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.UserCourseModel;
import com.evredor.Rest.Model.Store.ThemeCourse;
import com.evredor.Rest.Model.Store.ThemeCourseCenterBean;
import com.evredor.Rest.RestClient;
import com.evredor.adapter.ThemeCourseAdapter;
import com.evredor.adapter.ThemeCourseLinearAdapter;
import com.evredor.adapter.UserCourseKindsAdapter;
import com.evredor.fragments.LazyLoadFragment;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageOptimizeUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.CustomAdsImageView;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.linearlayoutlistview.LinearListView;
import com.evredor.view.springview.container.DefaultHeader;
import com.evredor.view.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 主題課程
 */
public class ThemeCourseFragment extends LazyLoadFragment implements
        ViewPager.OnPageChangeListener {

    /**
     * The OPEN_LOADING and CLOSE_LOADING message codes hide or show the SpringView content while
     * the MultipleStatusView overlay is toggled.
     */
    private static final int OPEN_LOADING = 0x1010;
    private static final int CLOSE_LOADING = 0x1011;
    /**
     * Posted once, 140000 ms (140 s) after cached content is scheduled, so a fresh copy replaces
     * the cache when the network is up.
     */
    private static final int MSG_AUTO_REFRESH = 2; //自动刷新
    private MultipleStatusView msView;
    private FrameLayout bannerView;
    private ViewPager viewPager;
    private LinearLayout linloutAdIndex;
    private RecyclerView rvCourseArea;
    private SpringView springView;

    /**
     * Dot indicators, indexed in parallel with imageViews and bannerMap; onPageSelected indexes
     * into this array.
     */
    private ImageView[] views;
    /**
     * The page shown by the banner, shared by the auto-advance message and onPageSelected so a
     * manual swipe and the timer stay in step.
     */
    private int currentIndex = 0;
    private List<ImageView> imageViews = new ArrayList<>();
    /**
     * Null means the banner has not been built for this view; initViewData fills it once, so later
     * refreshes leave the banner as it is.
     */
    private List<Map<String, String>> bannerMap = null;
    private User user;

    /**
     * Both adapters are created over this same list, and updateView replaces its contents in place
     * so mAdapter sees the new items.
     */
    private List<ThemeCourse> mDatas = new ArrayList<>();
    private ThemeCourseAdapter adapter;
    private UserCourseKindsAdapter kindsAdapter;

    private ThreadPoolExecutor executor;
    /**
     * Index of the dot that is currently focused, so the next page change can reset it.
     */
    private int oldPosition = 0;
    private LinearListView linearListView;
    private ThemeCourseLinearAdapter mAdapter;
    private CacheEngine cacheEngine = new CacheEngine();
    /**
     * isPrepared turns true once the view exists. hasLoadedOnce turns true inside initViewData.
     * Together they keep lazyLoad to one run per view.
     */
    private boolean isPrepared;
    private boolean hasLoadedOnce;

    /**
     * The Handler is built with no Looper argument, so it uses the Looper of the thread that
     * creates the fragment. Its messages and delayed Runnables therefore touch views on that
     * thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Auto-advance wraps past the last banner. With 3 banners the index goes 0, 1, 2,
                // 0. The case reposts itself every 4000 ms, so the loop runs until message 1 is
                // removed.
                case 1:
                    currentIndex++;
                    if (currentIndex >= imageViews.size()) {
                        currentIndex = 0;
                    }
                    viewPager.setCurrentItem(currentIndex);
                    handler.sendEmptyMessageDelayed(1, 4000);
                    break;
                case MSG_AUTO_REFRESH:
                    // Any exception from the network check or the request setup is dropped here,
                    // so the refresh never crashes the handler.
                    try {
                        /***
                         * 有网时自动刷新
                         */
                        if (NetUtil.isNetworkOk(getActivity())) {
                            loadFromServer();
                        }
                    } catch (Exception e) {
                    }
                    break;
                case OPEN_LOADING:
                    springView.setVisibility(View.GONE);
                    msView.showLoading(getActivity().getResources().getString(R.string.loading_wait));
                    break;
                case CLOSE_LOADING:
                    msView.closeLoadingView();
                    springView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    public static final String PAGE_NAME = "D2";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The banner state is reset because any earlier ImageViews belonged to a previous view.
        // Removing message 1 stops an old auto-advance loop so two loops never run together.
        // isPrepared is set just before lazyLoad so this call can proceed.
        final View rootView = inflater.inflate(R.layout.fragment_course_center, container, false);
        initView(rootView);
        initData();
        hasLoadedOnce = false;
        bannerMap = null;
        imageViews.clear();
        currentIndex = 0;
        oldPosition = 0;
        handler.removeMessages(1);
        isPrepared = true;
        lazyLoad();
        KuyuApplication.curPageName = PAGE_NAME;
        return rootView;
    }

    @Override
    protected void lazyLoad() {
        // Nothing happens until the view is built, the fragment is visible and nothing has been
        // bound yet.
        if (!isPrepared || !isVisible || hasLoadedOnce) {
            return;
        }
        // With a cached bean, the overlay shows, the bean is bound after 2000 ms, and a refresh is
        // queued. If the fragment is detached, nothing is bound and hasLoadedOnce stays false, so
        // a later call retries. Without a cache, the overlay stays up until the request callback
        // closes it.
        final ThemeCourseCenterBean bean = cacheEngine.getThemeCoursecenter();
        if (bean != null) {
            if (getActivity() != null) {
                handler.sendEmptyMessage(OPEN_LOADING);
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        initViewData(bean);
                        handler.sendEmptyMessage(CLOSE_LOADING);
                    }
                }, 2000);
                handler.sendEmptyMessageDelayed(MSG_AUTO_REFRESH, 140000);
            }
        } else {
            handler.sendEmptyMessage(OPEN_LOADING);
            loadFromServer();
        }

    }

    private void initView(View view) {
        bannerView = (FrameLayout) view.findViewById(R.id.fm_banner);
        linloutAdIndex = (LinearLayout) view.findViewById(R.id.ad_index_layout);
        viewPager = (ViewPager) view.findViewById(R.id.activity_class_banner);

        msView = (MultipleStatusView) view.findViewById(R.id.ms_view);
        msView.setBackGroundColor(Color.WHITE);

        // The banner height is 40% of the screen width, so a 1080 px wide screen gives a 432 px
        // tall frame.
        ViewGroup.LayoutParams params = bannerView.getLayoutParams();
        params.width = DensityUtils.getScreenWidth();
        params.height = (int) (params.width * 0.4f);
        bannerView.setLayoutParams(params);

        rvCourseArea = (RecyclerView) view.findViewById(R.id.rv_course_area);
        adapter = new ThemeCourseAdapter(getActivity(), mDatas);

        springView = (SpringView) view.findViewById(R.id.springview);

        springView.setType(SpringView.Type.FOLLOW);
        //listener
        springView.setListener(new SpringView.OnFreshListener() {
            // Pull-to-refresh reloads the page, but the banner is kept because bannerMap is no
            // longer null.
            @Override
            public void onRefresh() {
                loadFromServer();
            }

            @Override
            public void onLoadmore() {

            }
        });
        springView.setHeader(new DefaultHeader(getActivity()));


        mAdapter = new ThemeCourseLinearAdapter(getActivity(), mDatas);
        linearListView = (LinearListView) view.findViewById(R.id.linear_list);

        linearListView.setDividerDrawable(new ColorDrawable(0xFF00FFFF));
        // Draws a divider before the first item and between items, but not after the last one.
        linearListView.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE);

        linearListView.setAdapter(mAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and posted Runnable, which stops the
        // auto-advance, the delayed cached bind and the refresh once the fragment is destroyed.
        try {
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        // loadFromServer and the banner click handler dereference user, so initData must run
        // before either of them.
        user = KuyuApplication.getUser_2();
        executor = KuyuApplication.application.executor;
    }

    private void loadFromServer() {
        // Both callbacks close the overlay and end the SpringView refresh animation. On success a
        // non-null bean is cached, so the next lazyLoad can use it, and is bound only while the
        // fragment is attached. A null bean only closes the overlay.
        RestClient.getApiService().getThemeCourses(user.getDeviceid(), user.getVerify(), user.getUserId(), new retrofit.Callback<ThemeCourseCenterBean>() {
            @Override
            public void success(ThemeCourseCenterBean bean, Response response) {
                handler.sendEmptyMessage(CLOSE_LOADING);
                if (bean != null) {
                    cacheEngine.saveThemeCourseCenter(bean);
                    if (getActivity() != null) {
                        initViewData(bean);
                    }
                }
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void failure(RetrofitError error) {
                handler.sendEmptyMessage(CLOSE_LOADING);
                springView.onFinishFreshAndLoad();
            }
        });
    }

    private void initViewData(ThemeCourseCenterBean bean) {
        // This flag is set before binding, so even if binding throws, lazyLoad will not try again
        // for this view.
        hasLoadedOnce = true;
        try {
            if (bannerMap == null) {
                //刷新广告
                bannerMap = bean.getBanners();
                // Old dots are removed so a rebuild doesn't add a second row of indicators.
                linloutAdIndex.removeAllViews();
                if (bannerMap != null && bannerMap.size() > 0) {
                    views = new ImageView[bannerMap.size()];
                    int i = 0;
                    int width = DensityUtils.getScreenWidth();
                    // Uses the same 0.4 ratio as the frame. The image URL asks for a slightly
                    // larger webp, so a 1080 px screen requests 1130 x 452.
                    int height = (int) (width * 0.4);
                    for (Map<String, String> map : bannerMap) {
                        CustomAdsImageView imageView = new CustomAdsImageView(getActivity(), width, height);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        String url = ImageOptimizeUtils.getBannersOptimizeUrl(getActivity(), map.get("image_url"), 0, width + 50, height + 20, "webp");
                        imageView.setImageUrl(url);
                        imageViews.add(imageView);
                        ImageView adindex = new ImageView(getActivity());
                        // Each dot is a 9 dp square with 2 dp of padding on every side.
                        int param = DensityUtils.dip2px(getActivity(), 9);
                        int padding = DensityUtils.dip2px(getActivity(), 2);
                        adindex.setLayoutParams(new ViewGroup.LayoutParams(param, param));
                        adindex.setPadding(padding, padding, padding, padding);
                        views[i] = adindex;
                        // The first dot starts focused to match setCurrentItem(0) below.
                        if (i == 0) {
                            views[i].setImageResource(R.drawable.dot_focused);
                        } else {
                            views[i].setImageResource(R.drawable.dot_normal);
                        }
                        linloutAdIndex.addView(views[i]);
                        i++;

                    }
                    MyAdapter adapter = new MyAdapter();
                    viewPager.setAdapter(adapter);
                    // This fragment receives page changes to move the focused dot, and the
                    // auto-advance starts 4 s later.
                    viewPager.setOnPageChangeListener(this);
                    viewPager.setCurrentItem(0, false);
                    handler.sendEmptyMessageDelayed(1, 4000);
                } else {
                    // If the list is empty, bannerMap stays non-null, so later binds skip the
                    // banner. If getBanners returns null, the banner is tried again on the next
                    // bind.
                    bannerView.setVisibility(View.GONE);
                }
            }
            List<ThemeCourse> list = bean.getMenus();
            // Collects every course from every menu into one flat list.
            final List<UserCourseModel> allCourses = new ArrayList<>();
            final List<ThemeCourse> themeCourses = bean.getMenus();
            if (CommonUtils.isListValid(themeCourses)) {
                for (ThemeCourse course : themeCourses) {
                    List<UserCourseModel> courses = course.getCourses();
                    if (courses != null && courses.size() > 0) {
                        allCourses.addAll(courses);
                    }
                }
            }

            updateView(list);

            final List<UserCourseModel> userCourses = new ArrayList<>();
            if (allCourses != null && allCourses.size() > 0) {
                // A pool thread copies the courses with course_type 1 into userCourses.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (UserCourseModel userCourseModel : allCourses) {
                            if (userCourseModel.getCourse_type() == 1) {
                                userCourses.add(userCourseModel);
                            }
                        }
                    }
                });
            }
            //版块
            final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false) {
                // The grid uses four columns and never scrolls by itself.
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rvCourseArea.setLayoutManager(layoutManager);
            // A new kinds adapter is built from menu_info on every bind.
            kindsAdapter = new UserCourseKindsAdapter(getActivity(), bean.getMenu_info(), false);
            rvCourseArea.setAdapter(kindsAdapter);
        } catch (Exception e) {
            // A failure part-way through leaves whatever was already bound on screen.
            e.printStackTrace();
        }
    }

    private void updateView(List<ThemeCourse> datas) {
        // A null or empty menu list leaves the previous items showing.
        if (datas != null && datas.size() > 0) {
            mDatas.clear();
            mDatas.addAll(datas);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the timer's index on the page shown and moves the focus dot. A swipe from page 0
        // to page 2 resets dot 0, focuses dot 2 and records 2.
        currentIndex = position;
        views[oldPosition].setImageResource(R.drawable.dot_normal);
        views[position].setImageResource(R.drawable.dot_focused);
        oldPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Serves the prebuilt banner ImageViews as pages, adding each one on instantiation and
     * removing it on destroy.
     */
    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity is the match test.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The click listener is set again each time a page is instantiated, with the position
            // captured for the bannerMap lookup.
            container.addView(imageViews.get(position));

            imageViews.get(position).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // While music is playing, PlayMusicService is started with a "flag" extra of 1
                    // before the banner link opens.
                    if (PlayMusicService.isPlaying) {
                        Intent service = new Intent(getActivity(), PlayMusicService.class);
                        service.putExtra("flag", 1);
                        getActivity().startService(service);
                    }
                    try {
                        // For "game" banners, a URL ending in need_param=1 gets deviceId, verify
                        // and userId appended. Any other game URL gets userId and
                        // browerForbidden=true. Other banner types keep their URL unchanged.
                        String assembleUrl = bannerMap.get(position).get("game_url");
                        if ("game".equals(bannerMap.get(position).get("type").toString())) {
                            if (assembleUrl.endsWith("need_param=1")) {
                                assembleUrl += "&deviceId=" + user.getDeviceid() + "&verify=" + user.getVerify() + "&userId=" + user.getUserId();
                            } else {
                                assembleUrl += "&userId=" + user.getUserId() + "&browerForbidden=true";
                            }
                        }

                        // The URL opens through ACTION_VIEW. A missing map key or no activity to
                        // handle it is caught and logged.
                        Uri uri = Uri.parse(assembleUrl);
                        Intent viewWebIntent = new Intent(Intent.ACTION_VIEW);
                        viewWebIntent.setData(uri);
                        startActivity(viewWebIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return imageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(imageViews.get(position));
        }
    }

}
