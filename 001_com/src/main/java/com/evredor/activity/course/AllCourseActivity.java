/*
 * Lists the courses of one menu, whose type, id and name arrive as Intent extras. Courses are
 * fetched page by page from the more_menu_course REST call into a pull-to-refresh list. When the
 * first page carries banners, a header with an auto-rotating banner carousel is added. The field
 * page holds the next page to request: refresh resets it to 1, each non-empty response replaces it
 * with the server's page value, and -1 stops load-more. Official courses (course_type 0) from each
 * response are saved through ShopEngine on the application's shared executor. The audio icon
 * follows PlayMusicService the same way as on the model-help screen, and one Handler drives both
 * the four-second carousel and the delayed retry until onDestroy clears it.
 */
package com.evredor.activity.course;

import android.content.Context;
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
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.Developer.UserCourseDetailsActivity;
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

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AllCourseActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener,MultipleStatusView.RetryListerner{
    /**
     * Sent as the "inPage" extra to every detail screen opened from here.
     */
    private static final String PAGE_NAME = "";
    private PullToRefreshRecyclerView rvCourse;
    private AllCourseAdapter adapter;
    private List<CourseModel> datas = new ArrayList<>();//数据源
    private User user;
    private String menuType,menuId,menuTypeName;
    /**
     * Static reference, assigned in onCreate to the most recently created instance.
     */
    public static AllCourseActivity instance = null;
    private ImageView fatLeft;
    private TextView tvTitle;

    /**
     * Next page to request; 1 means the next response replaces the list instead of appending, and
     * -1 makes load-more stop.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    public static final int DEFAULT_PAGE_SIZE = 16;
    private View emptyView,header;
    private Bundle bundle;
    private ThreadPoolExecutor executor;
    /**
     * One dot per banner, at the same index as in imageViews and bannerMap.
     */
    private ImageView[] views;                          //广告索引标识图
    private List<ImageView> imageViews = new ArrayList<>();
    private List<Map<String,String>> bannerMap = null;
    private LinearLayout linloutAdIndex;
    private ViewPager viewPager;
    public  String title;
    private int currentIndex = 0;
    /**
     * Index of the dot currently drawn as focused, so onPageSelected can reset it.
     */
    private int oldPosition = 0;    //记录上一次点的位置
    private MultipleStatusView msView;
    /**
     * 1 while the banner header is part of the list, otherwise 0; it shifts click positions to
     * data indexes.
     */
    private int isHaveHead = 0;
    /**
     * Banner height in dp, read from a resource and converted to pixels in initBanner.
     */
    private int bannerHeight;
    private ImageView imgAudio;
    private AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bannerHeight = getResources().getInteger(R.integer.course_bannerheight);
        setContentView(R.layout.activity_all_course);
        instance = this;
        initView();
        initData();
        // The list stays hidden behind the loading view until the first response; both the success
        // and failure callbacks replace this state.
        rvCourse.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
        getDatas();
        EventBus.getDefault().register(this);
    }

    /**
     * Builds the launch Intent; the extra keys must match the ones read in initData.
     */
    public  static  Intent getIntent(Context context,String menuTypeName,String menuType,String menuId){
        Intent intent = new Intent(context, AllCourseActivity.class);
        intent.putExtra("menuTypeName",menuTypeName);
        intent.putExtra("menuType",menuType);
        intent.putExtra("menuId",menuId);
        return intent;
    }

    private void initView() {
        // Inflated once here but only added to the list when a first-page response carries
        // banners.
        header = LayoutInflater.from(this).inflate(R.layout.layout_course_banners, null);
        linloutAdIndex = (LinearLayout) header.findViewById(R.id.ad_index_layout);
        viewPager = (ViewPager) header.findViewById(R.id.activity_class_banner);
        rvCourse = (PullToRefreshRecyclerView)findViewById(R.id.rv);
        emptyView = findViewById(R.id.empty_layout);
        fatLeft = (ImageView)findViewById(R.id.left);
        fatLeft.setOnClickListener(this);
        tvTitle = (TextView)findViewById(R.id.include_study_tv_language);

        msView = (MultipleStatusView)findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);

        LinearLayoutManager layoutManagerCourse = new LinearLayoutManager(this);
        layoutManagerCourse.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new AllCourseAdapter(datas,this,new AllCourseAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                try {
                    // Rejects positions outside the data rows. For example, with a header
                    // (isHaveHead 1) and 5 courses, positions 2 to 6 are accepted and position 2
                    // maps to datas[0] (2 - 1 - 1).
                    if (datas != null && datas.size() > 0 && postion > 0+isHaveHead && postion < datas.size() + isHaveHead + 1) {
                        //判断课程类型
                        if (datas.get(postion - 1 -isHaveHead).getCourse_type() == 0) {
                            Intent intent = new Intent(mContext,CourseDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("code",datas.get(postion - 1 -isHaveHead).getCode());
                            bundle.putString("user_id",user.getUserId());
                            bundle.putString("type",datas.get(postion - 1 -isHaveHead).getName());
                            bundle.putString("inPage", AllCourseActivity.PAGE_NAME);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            //该课程为创作课
                            Intent intent = new Intent(mContext,CustomCourseDetailActivity.class);
                            intent.putExtra(CustomCourseDetailActivity.COURSE_CODE,datas.get(postion - 1 -isHaveHead).getCode());
                            intent.putExtra("inPage", AllCourseActivity.PAGE_NAME);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        rvCourse.setAdapter(adapter);
        rvCourse.setLayoutManager(layoutManagerCourse);

        rvCourse.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes updateView clear the old rows before adding the fresh first
                // page.
                page = 1;
                getDatas();
            }

            @Override
            public void onLoadMore() {
                // When page is -1, load-more makes no request and only marks the list as having no
                // more items.
                if (page == -1) {
                    rvCourse.setNoMore(true);
                    notifyDataSetChanged();
                }else {
                    getDatas();
                }
            }
        });
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (PlayMusicService.getShowType() == 0) {
                    intent = new Intent(AllCourseActivity.this,CardDetailsActivity.class);
                }else {
                    intent = new Intent(AllCourseActivity.this, NewCardDetailActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    private void notifyDataSetChanged(){
        adapter.notifyDataSetChanged();
    }

    /**
     * Same icon sync as on the model-help screen: shown and animating while music plays, hidden
     * and stopped otherwise, and untouched when isHasPermission() is true.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            if (!PlayMusicService.isHasPermission()) {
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
        if (!PlayMusicService.isHasPermission()) {
            // Flag 0 stops and hides the icon; any other flag shows it and animates only while
            // isPlaying is true.
            if (event.getFlag() == 0) {
                try {
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                }catch (Exception e) {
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
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops pending carousel ticks and any delayed retry, since both are posted on this
        // handler.
        handler.removeCallbacksAndMessages(null);
    }

    private void initData() {
        Intent intent = getIntent();
        menuTypeName = intent.getStringExtra("menuTypeName");
        menuType = intent.getStringExtra("menuType");
        menuId = intent.getStringExtra("menuId");
        // The user supplies the device id, verify token and user id for every request, and the
        // user id for detail screens.
        user = KuyuApplication.getUser_2();
        executor = KuyuApplication.application.executor;
        tvTitle.setText(menuTypeName);
    }

    /**
     * 设置广告
     */
    private void initBanner(RecCourseResultWrapper result) {
        bannerMap = result.getBanners();
        // Builds one CustomAdsImageView and one dot per banner. Images are requested as webp at
        // the screen width + 50 by the banner height in pixels + 20, and the first dot starts
        // focused.
        views = new ImageView[bannerMap.size()];
        CustomAdsImageView imageView;
        int index =  0;
        int width = DensityUtils.getScreenWidth();
        int height = DensityUtils.dip2px(this,bannerHeight);
        for(Map<String,String> map:bannerMap){
            imageView = new CustomAdsImageView(this,width,height);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String url = ImageOptimizeUtils.getBannersOptimizeUrl(this,map.get("image_url"),0,width + 50, height + 20,"webp");
            imageView.setImageUrl(url);
            imageViews.add(imageView);
            ImageView adindex = new ImageView(this);
            // Dots are 9 dp square with 2 dp padding on each side.
            int param = DensityUtils.dip2px(this,9.0F);
            int padding = DensityUtils.dip2px(this,2.0F);
            adindex.setLayoutParams(new ViewGroup.LayoutParams(param,param));
            adindex.setPadding(padding,padding,padding,padding);
            views[index] = adindex;
            if (index == 0) {
                views[index].setImageResource(R.drawable.dot_focused);
            } else {
                views[index].setImageResource(R.drawable.dot_normal);
            }
            // Dots are appended to the index row; initBanner is only reached when
            // indexOfChild(header) returns -1, which keeps a second call from adding them twice.
            linloutAdIndex.addView(views[index]);
            index++;
        }
        MyAdapter adapter = new MyAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(0, false);
        // Starts the carousel; the first advance happens 4000 ms later and each tick schedules the
        // next.
        handler.sendEmptyMessageDelayed(1, 4000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only R.id.left is registered with this listener in initView.
            case  R.id.left:
                onBackPressed();
                break;
            case R.id.include_tv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * 更新UI
     *
     * @param lists
     * @param pageNew
     */
    private void updateView(List<CourseModel> lists, int pageNew) {
        // A non-empty list replaces the data on page 1 and is appended otherwise, then page
        // becomes pageNew. For example, with page 1, 16 courses and pageNew 2, datas holds those
        // 16 and the next load-more asks for page 2. A null or empty list leaves data and page
        // unchanged and shows the empty view only on page 1.
        if (lists != null && lists.size() > 0) {
            if (page == 1) {
                datas.clear();
            }
            datas.addAll(lists);
            notifyDataSetChanged();
            page = pageNew;
        } else {
            if (page == 1) {
                rvCourse.setEmptyView(emptyView);
            }
        }
    }

    private void getDatas() {
        // Requests the current page with DEFAULT_PAGE_SIZE and the user's device id, verify token
        // and user id; page is advanced only later, in updateView.
        RestClient.getApiService().more_menu_course(menuType, menuId, page, DEFAULT_PAGE_SIZE,
                user.getDeviceid(), user.getVerify(),user.getUserId(), new retrofit.Callback<RecCourseResultWrapper>() {
                    @Override
                    public void success(RecCourseResultWrapper result, Response response) {
                        // Refresh and loading states end before the result is checked, so the list
                        // becomes visible even when the result is null.
                        rvCourse.refreshComplete();
                        msView.closeLoadingView();
                        rvCourse.setVisibility(View.VISIBLE);
                        if (result != null) {
                            //第一次请求初始化广告
                            if (page == 1) {
                                if (result.getBanners()!= null && result.getBanners().size() > 0) {
                                    if (rvCourse.indexOfChild(header) == -1) {
                                        rvCourse.addHeaderView(header);
                                        initBanner(result);
                                        isHaveHead = 1;
                                    }
                                } else {
                                    isHaveHead = 0;
                                }
                            }
                            int pageNew = result.getPage();
                            List<CourseModel> lists = result.getCourses();
                            updateView(lists, pageNew);

                            // The background task works on its own copy of this page's courses.
                            final List<CourseModel> allCourses = new ArrayList<>();
                            if (lists != null) {
                                allCourses.addAll(lists);
                            }
                            // Filters course_type 0 and saves those through ShopEngine off the
                            // main thread; nothing is saved when the page has none.
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    if (allCourses != null && allCourses.size() > 0) {
                                        //官方课程
                                        List<CourseModel> officialCourses = new ArrayList<>();
                                        for (CourseModel courseModel : allCourses) {
                                            if (courseModel.getCourse_type() == 0){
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
                        rvCourse.refreshComplete();
                        // On page 1 this shows the empty view; the list is then hidden behind the
                        // no-network view, whose retry button calls retry().
                        updateView(null,page);
                        rvCourse.setVisibility(View.GONE);
                        msView.show(MultipleStatusView.NO_NET);
                    }
                });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Moves the focused dot and syncs currentIndex, so the auto-advance continues from a page the
     * user swiped to.
     */
    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        views[oldPosition].setImageResource(R.drawable.dot_normal);
        views[position].setImageResource(R.drawable.dot_focused);
        oldPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //每四秒自动轮播
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                currentIndex = currentIndex + 1;
                if (currentIndex >= imageViews.size()) {
                    currentIndex = 0;
                }
                viewPager.setCurrentItem(currentIndex);
                handler.sendEmptyMessageDelayed(1, 4000);
            }
        }
    };

    /**
     * Pages are the prebuilt banner views: instantiateItem adds the view at a position to the
     * container and destroyItem removes it.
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
            imageViews.get(position).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A "course" banner opens UserCourseDetailsActivity when its course_type
                    // parses to 1, or CourseDetailActivity otherwise. Any other banner type opens
                    // its game_url through an ACTION_VIEW Intent.
                    if ("course".equals(bannerMap.get(position).get("type"))) {
                        int type = Integer.parseInt(bannerMap.get(position).get("course_type"));
                        if (type == 1) {
                            Intent intent = new Intent(AllCourseActivity.this, UserCourseDetailsActivity.class);
                            intent.putExtra("course_code", bannerMap.get(position).get("code"));
                            intent.putExtra("inPage", PAGE_NAME);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, CourseDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("code", bannerMap.get(position).get("code"));
                            bundle.putString("user_id", user.getUserId());
                            bundle.putString("inPage", PAGE_NAME);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else {
                        Uri uri = Uri.parse(bannerMap.get(position).get("game_url").toString());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }
            });
            return imageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView(imageViews.get(position));
        }
    }

    /**
     * Shows the loading view, then refetches the current page after 500 ms on the handler, so
     * onDestroy also cancels a retry that is still pending.
     */
    @Override
    public void retry() {
        msView.show(MultipleStatusView.LOADING);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        },500);
    }

}
