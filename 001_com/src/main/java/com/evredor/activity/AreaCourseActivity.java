/*
 * Shows a paged list of courses for the area key passed in the intent, loaded through RestClient's
 * get_area_course. When the first page returns banners, a header with a ViewPager carousel is
 * added above the list, and a Handler advances it every 4000 ms. Each successful response goes
 * through updateView into datas, and its official courses (course_type 0) are saved by ShopEngine
 * on the application's shared executor. A floating audio icon follows PlayMusicService state, both
 * in onResume and when a MusicStopEvent arrives on EventBus. The shared state is page, the next
 * page to request, and isHaveHead, which shifts list positions by one while a banner header
 * exists.
 */
package com.evredor.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Engine.ShopEngine;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.Developer.UserCourseDetailsActivity;
import com.evredor.activity.course.CourseDetailActivity;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.adapter.AllCourseAdapter;
import com.evredor.adapter.model.CourseModel;
import com.evredor.bean.RecCourseResultWrapper;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageOptimizeUtils;
import com.evredor.view.CustomAdsImageView;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AreaCourseActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, MultipleStatusView.RetryListerner {

    /**
     * Sent as the "inPage" extra to every detail screen opened from here, and stored in
     * KuyuApplication.curPageName for page statistics.
     */
    public static final String PAGE_NAME = "D11";

    private PullToRefreshRecyclerView rvCourse;
    private ImageView imgBack;
    private TextView tvTitle;
    private List<CourseModel> datas = new ArrayList<>();
    private AllCourseAdapter adapter;
    private MultipleStatusView msView;
    private View emptyView;
    /**
     * Number of courses asked for per request, sent with every page in getDatas.
     */
    public static final int DEFAULT_PAGE_SIZE = 16;
    private String menuTypeName, areaKey;
    private ImageView imgAudio;
    private AnimationDrawable animationDrawable;

    //轮播相关内容
    private View header;
    public String title;
    private ViewPager viewPager;
    private List<ImageView> imageViews = new ArrayList<>();
    private LinearLayout linloutAdIndex;
    /**
     * Next page number to send to the server. It is reset to 1 on refresh and replaced by the
     * server's page in updateView; a value of -1 makes onLoadMore stop requesting.
     */
    private int page = 1;
    /**
     * Carousel position, written both by the Handler's auto-advance and by onPageSelected when the
     * user swipes.
     */
    private int currentIndex = 0;
    /**
     * Dot indicators, one per banner, indexed the same as imageViews so a page position selects
     * its dot.
     */
    private ImageView[] views;
    private int oldPosition = 0;
    private List<Map<String, String>> bannerMap = null;
    private User user;
    /**
     * 1 while the banner header is in the list, 0 otherwise; the item click handler uses it as an
     * extra offset.
     */
    private int isHaveHead = 0;
    private ThreadPoolExecutor executor;

    /**
     * Message 1 moves the carousel one page on, wraps to 0 past the last image, and posts itself
     * again after 4000 ms. With 3 banners the pages go 0, 1, 2, 0, and so on. It is first sent by
     * initBanner, and all pending messages are cleared in onDestroy.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                currentIndex += 1;
                if (currentIndex >= imageViews.size()) {
                    currentIndex = 0;
                }
                viewPager.setCurrentItem(currentIndex);
                handler.sendEmptyMessageDelayed(1, 4000);
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_course);
        // initView must run before initData, because initData writes the title into tvTitle.
        // initData must run before getDatas, because the request reads areaKey and user.
        initView();
        initData();
        // The list stays hidden and the status view shows status 4353 until the first response
        // arrives.
        rvCourse.setVisibility(View.GONE);
        msView.show(4353);
        getDatas();
        EventBus.getDefault().register(this);
        //友盟页面统计
        KuyuApplication.curPageName = PAGE_NAME;
    }

    private void initView() {
        // 添加头部banner广告条
        header = LayoutInflater.from(this).inflate(R.layout.layout_course_banners , null);
        linloutAdIndex = (LinearLayout) header.findViewById(R.id.ad_index_layout);
        viewPager = (ViewPager) header.findViewById(R.id.activity_class_banner);

        rvCourse = (PullToRefreshRecyclerView) findViewById(R.id.rv);
        emptyView = findViewById(R.id.empty_layout);
        imgBack = (ImageView) findViewById(R.id.left);
        imgBack.setOnClickListener(this);
        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        tvTitle = (TextView) findViewById(R.id.include_study_tv_language);
        LinearLayoutManager layoutManagerCourse = new LinearLayoutManager(this);
        layoutManagerCourse.setOrientation(LinearLayoutManager.VERTICAL);
        // Valid positions run from 1 + isHaveHead to datas.size() + isHaveHead, and the data index
        // is position - 1 - isHaveHead. For example, with a banner header and 5 courses, positions
        // 2 to 6 map to datas 0 to 4. course_type 0 opens CourseDetailActivity with code, user id
        // and name; any other type opens CustomCourseDetailActivity with the course code.
        adapter = new AllCourseAdapter(datas, this, new AllCourseAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                try {
                    if (datas != null && datas.size() > 0) {
                        if (position > (0 + isHaveHead) && position < datas.size() + isHaveHead + 1) {
                            if (datas.get(position - 1 - isHaveHead).getCourse_type() == 0) {
                                // 官方课程
                                Intent intent = new Intent(mContext,CourseDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("code", datas.get(position - 1 - isHaveHead).getCode());
                                bundle.putString("user_id", user.getUserId());
                                bundle.putString("type", datas.get(position - 1 - isHaveHead).getName());
                                bundle.putString("inPage", PAGE_NAME);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                // 自定义课程
                                Intent intent = new Intent(mContext, CustomCourseDetailActivity.class);
                                intent.putExtra("course_code", datas.get(position - 1 - isHaveHead).getCode());
                                intent.putExtra("inPage", PAGE_NAME);
                                startActivity(intent);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        rvCourse.setAdapter(adapter);
        rvCourse.setLayoutManager(layoutManagerCourse);
        // Refresh sets page to 1, so updateView clears the old rows before adding new ones.
        // Load-more with page -1 only marks the list as having no more rows and sends no request.
        rvCourse.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getDatas();
            }

            @Override
            public void onLoadMore() {
                if (page == -1) {
                    rvCourse.setNoMore(true);
                    notifyDataSetChanged();
                } else {
                    getDatas();
                }
            }
        });

        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        // Opens CardDetailsActivity when PlayMusicService.getShowType() is 0, and
        // NewCardDetailActivity for any other value.
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if(PlayMusicService.getShowType() == 0){
                    intent = new Intent(AreaCourseActivity.this,CardDetailsActivity.class);
                }else {
                    intent = new Intent(AreaCourseActivity.this,NewCardDetailActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    // 友盟统计
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        try{
            // The icon is managed only when isHasPermission() is false. It is shown and animated
            // while music is playing; otherwise the animation is stopped and the icon hidden.
            if(!PlayMusicService.isHasPermission()){
                //播放背景音乐
                imgAudio.setVisibility(View.VISIBLE);
                if (PlayMusicService.isPlaying) {
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                } else {
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                }
            }
        }catch (Exception e){}
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 专辑音乐停止播放
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        // Flag 0 stops the animation and hides the icon. Any other flag shows the icon and starts
        // the animation if PlayMusicService still reports playing.
        if(!PlayMusicService.isHasPermission()){
            //播放背景音乐
            if (event.getFlag() == 0) {
                try {
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    imgAudio.setVisibility(View.VISIBLE);
                    if (PlayMusicService.isPlaying) {
                        if (!animationDrawable.isRunning()) {
                            animationDrawable.start();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending carousel messages and any retry runnable still queued, so none runs after
        // destroy. EventBus is then unregistered to match the register in onCreate.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        Intent intent = getIntent();
        menuTypeName = intent.getStringExtra("menuTypeName");
        areaKey = intent.getStringExtra("lang_area_key");
        // getDatas reads the device id, verify value and user id from this user, and both click
        // handlers read its user id.
        user = KuyuApplication.getUser_2();
        // Background pool from the application, used to cache fetched courses off the main thread.
        executor = KuyuApplication.application.executor;
        tvTitle.setText(menuTypeName);
    }

    private void initBanner(RecCourseResultWrapper result) {
        // Builds one image view and one dot per banner map, with the first dot focused. The image
        // is requested as webp at width + 50 by height + 20. For example, a 1080 px screen at
        // density 3 gives 1080 + 50 by 450 + 20, that is 1130 by 470.
        bannerMap = result.getBanners();
        // Sized to the banner count so onPageSelected can index dots by page position.
        views = new ImageView[bannerMap.size()];
        int i = 0;
        int width = DensityUtils.getScreenWidth();
        int height = DensityUtils.dip2px(this,150);
        for (Map<String, String> map : bannerMap) {
            CustomAdsImageView imageView = new CustomAdsImageView(AreaCourseActivity.this, width, height);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String url = ImageOptimizeUtils.getBannersOptimizeUrl(AreaCourseActivity.this, map.get("image_url"), 0, width + 50, height + 20, "webp");
            imageView.setImageUrl(url);
            imageViews.add(imageView);

            // item中小圆点布局
            ImageView adindex = new ImageView(AreaCourseActivity.this);
            int param = DensityUtils.dip2px(AreaCourseActivity.this, 9);
            int padding = DensityUtils.dip2px(AreaCourseActivity.this, 2);
            adindex.setLayoutParams(new ViewGroup.LayoutParams(param, param));
            adindex.setPadding(padding, padding, padding, padding);
            views[i] = adindex;
            if (i == 0) {
                views[i].setImageResource(R.drawable.dot_focused);
            } else {
                views[i].setImageResource(R.drawable.dot_normal);
            }
            linloutAdIndex.addView(views[i]);
            i++;
        }

        // The adapter is set only after imageViews is filled, because getCount reads its size. The
        // page is reset to 0 without animation, and the first delayed message starts auto-advance.
        AreaCourseActivity.MyAdapter adapter = new AreaCourseActivity.MyAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);// 绑定监听器
        viewPager.setCurrentItem(0, false);
        handler.sendEmptyMessageDelayed(1, 4000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                onBackPressed();
                break;
        }
    }

    /**
     * A non-empty list on page 1 replaces the rows; on later pages it is appended. In both cases
     * the page number returned by the server becomes the next page to request. A null or empty
     * list on page 1 hides the list and shows status 4097; on later pages nothing changes and page
     * keeps its value.
     */
    private void updateView(List<CourseModel> lists, int pageNew) {
        if (lists != null && lists.size() > 0) {
            if (page == 1) {
                datas.clear();
            }
            datas.addAll(lists);
            notifyDataSetChanged();
            page = pageNew;
        } else {
            if (page == 1) {
                rvCourse.setVisibility(View.GONE);
                msView.setVisibility(View.VISIBLE);
                msView.show(4097);
            }
        }
    }

    private void getDatas() {
        // Sends the area key, current page, page size and the user's credentials. On success it
        // ends the refresh, closes the loading view and shows the list. The header is added only
        // if it is not already a child (indexOfChild returns -1), so a refresh that returns
        // banners again does not add it twice.
        RestClient.getApiService().get_area_course(areaKey, page, DEFAULT_PAGE_SIZE, user.getDeviceid(), user.getVerify(), user.getUserId(), new Callback<RecCourseResultWrapper>() {
            @Override
            public void success(RecCourseResultWrapper recCourseResultWrapper, final Response response) {
                rvCourse.refreshComplete();
                msView.closeLoadingView();
                rvCourse.setVisibility(View.VISIBLE);
                if (recCourseResultWrapper != null) {
                    if (page == 1) {
                        if (recCourseResultWrapper.getBanners() != null && recCourseResultWrapper.getBanners().size() > 0) {
                            if (rvCourse.indexOfChild(header) == -1) { //内存中该布局对象没有添加到recyclerview中
                                rvCourse.addHeaderView(header);
                                initBanner(recCourseResultWrapper);
                                isHaveHead = 1;
                            }
                        } else {
                            isHaveHead = 0;
                        }
                    }
                    int pageNew = recCourseResultWrapper.getPage();
                    List<CourseModel> lists = recCourseResultWrapper.getCourses();
                    updateView(lists, pageNew);

                    // Copies the page into a separate list, so the background task never iterates
                    // datas while the adapter changes it.
                    final List<CourseModel> allCourses = new ArrayList<CourseModel>();
                    if (lists != null) {
                        allCourses.addAll(lists);
                    }

                    //获取课程列表成功，缓存数据到本地
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (allCourses != null && allCourses.size() > 0) {
                                List<CourseModel> officialCourses = new ArrayList<CourseModel>();
                                //去除店铺推荐课程
                                for (CourseModel courseModel : allCourses) {
                                    if (courseModel.getCourse_type() == 0) {
                                        officialCourses.add(courseModel);
                                    }
                                }
                                if (officialCourses != null && officialCourses.size() > 0) {
                                    ShopEngine engine = new ShopEngine();
                                    engine.savingCourseData(user, officialCourses);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Ends the refresh and lets updateView apply its page-1 empty handling. The list
                // is then hidden and status 4112 shown, whatever the page.
                rvCourse.refreshComplete();
                updateView(null, page);
                rvCourse.setVisibility(View.GONE);
                msView.show(4112);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeping currentIndex in step lets auto-advance continue from a page the user swiped to.
        // The focus then moves from the old dot to the new one.
        currentIndex = position;
        views[oldPosition].setImageResource(R.drawable.dot_normal);
        views[position].setImageResource(R.drawable.dot_focused);
        oldPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {


    }

    /**
     * 适配器
     */
    class MyAdapter extends PagerAdapter {
        /**
         * Pages are the prebuilt banner image views themselves, so a page object matches its view
         * by identity.
         */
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
            // The listener is set again each time the page is created. Banners of type "course"
            // open UserCourseDetailsActivity when course_type is "1", and CourseDetailActivity
            // otherwise. Any other type opens its "game_url" with ACTION_VIEW.
            container.addView(imageViews.get(position));
            imageViews.get(position).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if ("course".equals(bannerMap.get(position).get("type"))) {
                                // 广告位是课程的点击跳转到课程详情页面
                                if (Integer.parseInt(bannerMap.get(position).get("course_type")) == 1) {
                                    Intent intent = new Intent(AreaCourseActivity.this, UserCourseDetailsActivity.class);
                                    intent.putExtra("course_code", bannerMap.get(position).get("code"));
                                    intent.putExtra("inPage", PAGE_NAME);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext,CourseDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("code", bannerMap.get(position).get("code"));
                                    bundle.putString("user_id", user.getUserId());
                                    bundle.putString("inPage", PAGE_NAME);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            } else {
                                // 广告位点击跳转到 指定的连接
                                Uri uri = Uri.parse(bannerMap.get(position).get("game_url").toString());
                                Intent viewWebIntent = new Intent(Intent.ACTION_VIEW);
                                viewWebIntent.setData(uri);
                                startActivity(viewWebIntent);
                            }
                        }
                    });
            return imageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the pager only; it stays in imageViews and is added back when
            // the page is instantiated again.
            container.removeView(imageViews.get(position));
        }
    }

    @Override
    public void retry() {
        // Shows status 4353 again, then calls getDatas after 500 ms through the same Handler, so a
        // retry still pending is cancelled by onDestroy.
        msView.show(4353);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, 500);
    }
}
