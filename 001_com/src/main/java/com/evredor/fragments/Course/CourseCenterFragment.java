/*
 * Shows a course center page: a banner carousel with indicator dots, a list of course areas and a
 * four-column grid of language areas, all filled from one CourseCenterBean. onCreateView resets
 * the per-view state and calls lazyLoad. lazyLoad renders a cached bean after a short loading
 * screen, or fetches one from the course_center REST call, and both paths end in initViewData. A
 * single Handler drives the loading overlay, the 4-second banner advance and a delayed server
 * refresh. Server results are written back to the cache, and official courses are saved through
 * ShopEngine on the application's shared executor.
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
import com.evredor.DB.Engine.ShopEngine;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Store.AreaCourse;
import com.evredor.Rest.Model.Store.CourseCenterBean;
import com.evredor.Rest.RestClient;
import com.evredor.adapter.CourseAreaAdapter;
import com.evredor.adapter.OfficialCourseAdapter;
import com.evredor.adapter.model.CourseModel;
import com.evredor.fragments.LazyLoadFragment;
import com.evredor.services.PlayMusicService;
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
 * 课程中心 (官方课程)
 */
public class CourseCenterFragment extends LazyLoadFragment implements ViewPager.OnPageChangeListener {

    public static final String PAGE_NAME         = "D1";
    /**
     * When handled, reloads from the server if the network is up; it is scheduled only from the
     * cache path, once, 120000 ms after lazyLoad.
     */
    private     static final int                MSG_AUTO_REFRESH = 2;
    private static final int OPEN_LOADING = 0x1010;
    private static final int CLOSE_LOADING = 0x1011;

    private LinearLayout   linloutAdIndex;
    private LinearListView linearListView;
    private FrameLayout    bannerView;
    private ViewPager      viewPager;
    private RecyclerView   rvCourseArea;
    private MultipleStatusView msView;
    /**
     * Indicator dots, one per banner, indexed by pager position; onPageSelected reads and writes
     * them, so they must exist before the pager adapter is set.
     */
    private ImageView[] views;

    /**
     * Page shown by the carousel; handler message 1 advances it, and onPageSelected resyncs it
     * after a manual swipe.
     */
    private int               currentIndex = 0;
    private List<ImageView>   imageViews   = new ArrayList<>();
    /**
     * A null value means the banner has not been built for this view; initViewData builds it only
     * while this is null, so later refreshes keep the first banners.
     */
    private List<Map<String, String>> bannerMap          = null;
    private OfficialCourseAdapter       mAdapter;
    /**
     * Backing list shared with mAdapter; updateView replaces its contents in place so the adapter
     * keeps the same reference.
     */
    private List<AreaCourse> mDatas = new ArrayList<>();
    /**
     * Index of the dot currently shown as focused, so onPageSelected can reset it.
     */
    private int               oldPosition = 0;
    private ThreadPoolExecutor executor;
    private User              user;
    private SpringView  springView;
    private CacheEngine cacheEngine = new CacheEngine();
    /**
     * Set only at the end of onCreateView, so lazyLoad does nothing before the views exist.
     */
    private boolean isPrepared;// 标志位，标志已经初始化完成。
    private boolean hasLoadedOnce;// 标志位，标志已经加载过数据。

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_center, container, false);
        initView(view);
        initData();
        // These resets let a recreated view rebuild its banner; without clearing imageViews, the
        // pager count would include views from the old layout.
        hasLoadedOnce = false;
        bannerMap = null;
        imageViews.clear();
        currentIndex = 0;
        oldPosition = 0;
        // Drops a pending carousel step that would otherwise scroll a pager from an earlier view.
        handler.removeMessages(1);
        isPrepared = true;
        lazyLoad();
        KuyuApplication.curPageName = PAGE_NAME;
        return view;
    }
    @Override
    protected void lazyLoad() {
        // Runs at most once per created view: it needs the views prepared, the inherited isVisible
        // flag set, and no data rendered yet.
        if (!isPrepared || !isVisible || hasLoadedOnce) {
            return;
        }

        final CourseCenterBean bean = cacheEngine.getCoursecenter();
        if (bean != null) {
            if (getActivity() != null) {
                //缓存加载效果
                handler.sendEmptyMessage(OPEN_LOADING);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initViewData(bean);
                        handler.sendEmptyMessage(CLOSE_LOADING);
                    }
                }, 2000);
                handler.sendEmptyMessageDelayed(MSG_AUTO_REFRESH, 120000);// 启动定时刷新
            }
        } else {
            // With no cache, the overlay stays up until loadFromServer's callback closes it on
            // success or failure.
            handler.sendEmptyMessage(OPEN_LOADING);
            loadFromServer();
        }
    }

    private void initView(View view) {
        bannerView = (FrameLayout) view.findViewById(R.id.fm_banner);
        linloutAdIndex = (LinearLayout) view.findViewById(R.id.ad_index_layout);
        viewPager = (ViewPager) view.findViewById(R.id.activity_class_banner);
        // The banner is sized to the full screen width with 40% height, e.g. 1080 px wide gives
        // 432 px high.
        ViewGroup.LayoutParams params =  bannerView.getLayoutParams();
        params.width = DensityUtils.getScreenWidth();
        params.height = (int) (params.width* 0.4f);
        bannerView.setLayoutParams(params);
        rvCourseArea = (RecyclerView) view.findViewById(R.id.rv_course_area);
        msView = (MultipleStatusView) view.findViewById(R.id.ms_view);
        msView.setBackGroundColor(Color.WHITE);
        springView = (SpringView) view.findViewById(R.id.springview);
        springView.setType(SpringView.Type.FOLLOW);
        // Pulling down reloads from the server; load-more does nothing.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadFromServer();
            }

            @Override
            public void onLoadmore() {
            }
        });
        springView.setHeader(new DefaultHeader(getActivity()));
        mAdapter = new OfficialCourseAdapter(getActivity(), mDatas);
        linearListView = (LinearListView) view.findViewById(R.id.linear_list);
        linearListView.setDividerDrawable(new ColorDrawable(0xff00ffff));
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
        try {
            // Removes every pending message and posted runnable, including the delayed cache
            // render and the carousel loop, so none of them touch views after destruction.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        // loadFromServer reads the device id, verify and user id from this user with no null
        // check, so it must be set before any fetch.
        user = KuyuApplication.getUser_2();
        executor = KuyuApplication.application.executor;
    }

    private void loadFromServer() {
        RestClient.getApiService().course_center(user.getDeviceid(), user.getVerify(), user.getUserId(),
                new retrofit.Callback<CourseCenterBean>() {
                    @Override
                    public void success(CourseCenterBean bean, Response response) {
                        // The overlay is closed before the bean is checked, so a null body still
                        // returns the page to its normal state.
                        handler.sendEmptyMessage(CLOSE_LOADING);
                        if (bean != null) {
                            // The bean is cached even when the activity is gone, so the next
                            // lazyLoad can take the cache path.
                            cacheEngine.saveCourseCenter(bean);
                            if (getActivity() != null) {
                                initViewData(bean);
                            }
                        }
                        // Ends the pull-to-refresh animation on both success and failure.
                        springView.onFinishFreshAndLoad();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        handler.sendEmptyMessage(CLOSE_LOADING);
                        springView.onFinishFreshAndLoad();
                    }
                });
    }

    private void initViewData(CourseCenterBean bean) {
        // Set first, so lazyLoad stops even if rendering below throws.
        hasLoadedOnce = true;
        try {
            if (bannerMap == null) {
                bannerMap = bean.getBanners();
                linloutAdIndex.removeAllViews();
                if (bannerMap != null && bannerMap.size() > 0) {
                    views = new ImageView[bannerMap.size()];
                    int i = 0;
                    int adWidth = DensityUtils.getScreenWidth();
                    // The requested image is a little larger than the view, e.g. 1080x432 asks for
                    // 1130x452 in webp.
                    int adHeight = (int) (adWidth * 0.4);
                    for (Map<String, String> banner : bannerMap) {
                        CustomAdsImageView imageView = new CustomAdsImageView(getActivity(), adWidth, adHeight);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        String bannerUrl = ImageOptimizeUtils.getBannersOptimizeUrl(getActivity(), banner.get("image_url"),
                                0, adWidth + 50, adHeight + 20, "webp");
                        imageView.setImageUrl(bannerUrl);
                        imageViews.add(imageView);
                        ImageView adindex = new ImageView(getActivity());
                        // Dots are 9 dp with 2 dp padding on each side.
                        int size = DensityUtils.dip2px(getActivity(), 9);
                        int margin = DensityUtils.dip2px(getActivity(), 2);
                        adindex.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                        adindex.setPadding(margin, margin, margin, margin);
                        views[i] = adindex;
                        // Only the first dot starts focused, matching setCurrentItem(0) below and
                        // oldPosition being 0.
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
                    viewPager.setOnPageChangeListener(this);
                    viewPager.setCurrentItem(0, false);
                    // Starts the carousel loop; message 1 reschedules itself every 4000 ms.
                    handler.sendEmptyMessageDelayed(1, 4000);
                } else {
                    // With no banners the pager and dots are never set up, so the carousel is
                    // never started.
                    bannerView.setVisibility(View.GONE);// 没有广告时隐藏视图
                }
            }

            List<AreaCourse> areaCourses = bean.getCourses();
            final List<CourseModel> allCourses = new ArrayList<>();
            List<AreaCourse> courses = bean.getCourses();
            if (courses != null && courses.size() > 0) {
                // Flattens every area's course list into one list for the background save below.
                for (AreaCourse areaCourse : courses) {
                    List<CourseModel> models = areaCourse.getLists();
                    if (models != null && models.size() > 0) {
                        allCourses.addAll(models);
                    }
                }
            }
            // Fills the vertical course list with the areas themselves, not the flattened courses.
            updateView(areaCourses);

            final List<CourseModel> officialCourses = new ArrayList<>();
            if (allCourses != null && allCourses.size() > 0) {
                // Filtering and saving run on the shared executor; officialCourses is filled only
                // on that worker thread.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (CourseModel item : allCourses) {
                            // Only courses with course type 0 are saved.
                            if (item.getCourse_type() == 0) {
                                officialCourses.add(item);
                            }
                        }
                        if (officialCourses != null && officialCourses.size() > 0) {
                            ShopEngine shopEngine;
                            shopEngine = new ShopEngine();
                            shopEngine.savingCourseModelData(user, officialCourses);
                        }
                    }
                });
            }

            // Four columns; vertical scrolling is refused so the grid does not scroll on its own.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {   //拒绝滚动
                    return false;
                }
            };
            rvCourseArea.setLayoutManager(gridLayoutManager);
            CourseAreaAdapter courseAreaAdapter = new CourseAreaAdapter(getActivity(), bean.getCourse_lang_areas());
            rvCourseArea.setAdapter(courseAreaAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void updateView(List<AreaCourse> course) {
        // A null or empty list leaves the previously shown areas in place.
        if (course != null && course.size() > 0) {
            mDatas.clear();
            mDatas.addAll(course);
            mAdapter.notifyDataSetChanged();
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUTO_REFRESH:
                    try {
                        // Exceptions here, such as a detached fragment, are swallowed, and no
                        // further refresh is scheduled.
                        if (NetUtil.isNetworkOk(getActivity())) {
                            loadFromServer();
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 1:
                    // Wraps to the first page, e.g. with 3 banners the index goes 0, 1, 2, 0.
                    currentIndex++;
                    if (currentIndex >= imageViews.size())
                        currentIndex = 0;
                    viewPager.setCurrentItem(currentIndex);
                    // Reschedules itself, so the loop runs until onCreateView or onDestroy removes
                    // message 1.
                    handler.sendEmptyMessageDelayed(1, 4000);
                    break;
                case OPEN_LOADING:
                    springView.setVisibility(View.GONE);
                    // Dereferences getActivity, so this message assumes the fragment is attached.
                    msView.showLoading(getActivity().getResources().getString(R.string.loading_wait));
                    break;
                case CLOSE_LOADING:
                    msView.closeLoadingView();
                    springView.setVisibility(View.VISIBLE);

                    break;
            }
        }
    };

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the auto-advance counter in step with manual swipes, so the next tick moves on
        // from the page the user chose.
        currentIndex = position;
        views[oldPosition].setImageResource(R.drawable.dot_normal);
        views[position].setImageResource(R.drawable.dot_focused);
        oldPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pages are the prebuilt banner views; a position indexes both imageViews and bannerMap, which
     * were filled in the same order.
     */
    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            container.addView(imageViews.get(position));
            // The listener is set again each time the page is instantiated, capturing that page's
            // position.
            imageViews.get(position).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 停止音频
                    if (PlayMusicService.isPlaying) {
                        Intent intent = new Intent(getActivity(), PlayMusicService.class);
                        intent.putExtra("flag", 1);
                        getActivity().startService(intent);
                    }
                    try {
                        String url = bannerMap.get(position).get("game_url");
                        // Game links get user parameters: a URL ending in need_param=1 gains
                        // deviceId, verify and userId, e.g.
                        // "…need_param=1&deviceId=…&verify=…&userId=…"; any other game URL gains
                        // userId and browerForbidden=true.
                        if ("game".equals(bannerMap.get(position).get("type").toString())) {
                            if (url.endsWith("need_param=1"))
                                url = url + "&deviceId=" + user.getDeviceid() + "&verify=" + user.getVerify() +
                                        "&userId=" + user.getUserId();
                            else
                                url = url + "&userId=" + user.getUserId() + "&browerForbidden=true";
                        }

                        // Opened with ACTION_VIEW; any exception here, such as a missing map key
                        // or no matching activity, is only printed.
                        Uri gameCenterUri = Uri.parse(url);
                        Intent gameCenterIntent = new Intent(Intent.ACTION_VIEW);
                        gameCenterIntent.setData(gameCenterUri);
                        startActivity(gameCenterIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return imageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view from the pager; it stays in imageViews so it can be added
            // again later.
            container.removeView(imageViews.get(position));
        }
    }
}
