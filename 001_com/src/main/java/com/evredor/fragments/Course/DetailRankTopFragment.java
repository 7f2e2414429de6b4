/*
 * Shows a course leaderboard: a category list on the left quarter of the screen and, on the right
 * three quarters, a paged course list whose header is an auto-rotating banner pager. On first
 * visible load a cached RankCourseWrapper is drawn at once and refreshed from the server a second
 * later; with no cache, a loading view covers both lists until the server answers. Picking a
 * category swaps the course list and rebuilds the banners from that category's RankModel, and
 * scrolling to the end requests further pages for the current rankType and rankKey. One Handler
 * serves banner rotation, the delayed refresh and the loading view, with isSwitchPager tracking
 * whether a rotation message is queued.
 */
package com.evredor.fragments.Course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.evredor.RecyclerViewsAdapter.RankCatogoryRecyclerAdapter;
import com.evredor.RecyclerViewsAdapter.RankCourseRecyclerAdapter;
import com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders.RankCatagoryViewHolder;
import com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders.RankCourseViewHolder;
import com.evredor.Rest.Model.Course.UserCourseModel;
import com.evredor.Rest.RestClient;
import com.evredor.activity.WebActivity;
import com.evredor.activity.course.CourseDetailActivity;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.bean.BannerBean;
import com.evredor.bean.MoreRankModel;
import com.evredor.bean.RankCourseWrapper;
import com.evredor.bean.RankModel;
import com.evredor.fragments.Discovery.DiscoveryFragment;
import com.evredor.fragments.LazyLoadFragment;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageOptimizeUtils;
import com.evredor.utils.ViewUtils;
import com.evredor.view.CustomAdsImageView;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 课程排行
 */

public class DetailRankTopFragment extends LazyLoadFragment implements ViewPager.OnPageChangeListener{
    /**
     * Page name recorded as the app's current page and passed to detail screens as "inPage".
     */
    public static final String PAGE_NAME = "D3";
    /**关闭加载*/
    private static final int CLOSE_LOADING      = 4113;
    /**打开加载*/
    private static final int OPEN_LOADING       = 4112;

    private Context mContext;
    private RecyclerView rvCatagory;
    private PullToRefreshRecyclerView rvCourse;
    private MultipleStatusView msView;
    private RankCatogoryRecyclerAdapter rankCatogoryRecyclerAdapter;
    private RankCourseRecyclerAdapter rankCourseRecyclerAdapter;
    private View headView;
    private FrameLayout flHeader;
    private ViewPager viewPager;
    private LinearLayout indexlayout;
    private static final String COURSE = "course";
    private User user;
    /**
     * Courses of the selected category; the course adapter is built on this list, and a click
     * position maps to an index in it.
     */
    private List<UserCourseModel> mDatas = new ArrayList<>();
    /**
     * Display names of the categories, parallel to modelDatas, so a row position in rvCatagory is
     * also an index into modelDatas.
     */
    private List<String> catagories = new ArrayList<>();

    private RankCourseWrapper wrapper;

    private String rankKey;
    private String rankType;

    private boolean isPrepared;
    private boolean hasLoadedOnce;

    /**
     * Next page to request from courseRankMore; the first page arrives inside the main rank
     * response, so paging starts at 2, and -1 from the server means there are no more pages.
     */
    private int page = 2;
    /**
     * Position of the selected category, compared on each click so that tapping the selected row
     * does not reload it.
     */
    private int currentCatagory = 0;
    private List<RankModel> modelDatas = new ArrayList<>();
    private List<ImageView> imageViews = new ArrayList<>();
    private List<BannerBean> bannerList = new ArrayList<>();
    private List<ImageView> indicateList = new ArrayList<>();
    private CacheEngine cacheEngine = new CacheEngine();

    /**
     * viewpager是否转到切换
     */
    private boolean isSwitchPager = false;

    /**
     * rank_type of the last clicked category, used as the prefix of the course click statistics.
     */
    private String curCatagory = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.detail_rank_fragment, null);
        //初始化数据
        initData();
        //初始化控件
        initView(view);

        // Reset on every new view so lazyLoad fills the freshly inflated widgets even if an
        // earlier view had loaded data.
        hasLoadedOnce = false;
        isPrepared = true;

        lazyLoad();

        //设置当前页面
        KuyuApplication.curPageName = PAGE_NAME;
        return view;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    @Override
    protected void lazyLoad() {
        // Loads at most once per view, and only after the views exist and the fragment is visible;
        // hasLoadedOnce is set inside updateMainView.
        if (isPrepared && isVisible && !hasLoadedOnce) {
            // Cached leaderboard, if any, is shown immediately; the server is still queried one
            // second later through MSG_LOAD so the cache is refreshed.
            wrapper = cacheEngine.getCoursecenterRank();
            if (wrapper != null)
            {
                if (getActivity() != null) {
                    updateMainView(wrapper);
                    handler.sendEmptyMessageDelayed(MSG_LOAD, 1000);
                }
            }
            else
            {
                // With no cache the lists are hidden behind the loading view; CLOSE_LOADING from
                // loadFromServer shows them again on success or failure.
                handler.sendEmptyMessage(OPEN_LOADING);
                loadFromServer();
            }
        }
    }

    /**
     * 初始化Main View
     *
     * @param view
     */
    private void initView(View view) {

        rvCatagory = (RecyclerView) view.findViewById(R.id.lv_catogory);
        rvCourse = (PullToRefreshRecyclerView) view.findViewById(R.id.class_content_lv);
        msView = (MultipleStatusView) view.findViewById(R.id.ms_view);
        msView.setBackGroundColor(Color.WHITE);

        int width = DensityUtils.getScreenWidth();
        // Splits the screen width, e.g. 1080 px gives 270 px for categories and 810 px for
        // courses.
        ViewUtils.setView(rvCatagory, width / 4, 0);
        ViewUtils.setView(rvCourse, width * 3 / 4, 0);

        rvCatagory.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        rankCatogoryRecyclerAdapter = new RankCatogoryRecyclerAdapter(mContext, catagories, new RankCatagoryViewHolder.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A new category resets paging to page 2, shows its first page of courses, stops
                // the banner timer and rebuilds the banner pager; tapping the current category
                // skips all of this and only reports the click.
                if (currentCatagory != position) {
                    page = 2;
                    currentCatagory = position;
                    rankCatogoryRecyclerAdapter.setSelectItem(position);
                    rankCatogoryRecyclerAdapter.notifyDataSetChanged();
                    //展示选中排行榜
                    RankModel rankModel = modelDatas.get(position);
                    displaySpecialRank(rankModel);
                    //清空listener 清空消息
                    viewPager.clearOnPageChangeListeners();
                    removePagerMSG();
                    //初始化banneradapter
                    displayBanners(rankModel);

                    rvCourse.reset();
                    try {
                        if (mDatas != null && mDatas.size() > 0) {
                            // Scrolls to the position just after the first adapter position, so
                            // the new list is shown from its top.
                            rvCourse.scrollToPosition(1);
                        }
                    } catch (Exception e) {
                    }
                }

                // The click is reported with the category's rank_type whether or not the category
                // changed; the bounds check guards against a position outside modelDatas.
                try {
                    if (CommonUtils.isListValid(modelDatas)) {
                        int count = modelDatas.size();
                        if (position >= 0 && position < count) {
                            curCatagory = modelDatas.get(position).getRank_type();
                            DiscoveryFragment.uploadKeyFindClick("rank", curCatagory);
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        rvCatagory.setAdapter(rankCatogoryRecyclerAdapter);

        headView = LayoutInflater.from(mContext).inflate(R.layout.detailrankbanners,null);
        flHeader = (FrameLayout) headView.findViewById(R.id.fl_header);
        indexlayout = (LinearLayout) headView.findViewById(R.id.ad_index_layout);
        viewPager = (ViewPager)headView.findViewById(R.id.activity_class_banner);

        // The banner frame spans the course column with a 0.41 aspect ratio, e.g. 1080 px screen
        // gives 810 x 332 px.
        ViewGroup.LayoutParams layoutParams = flHeader.getLayoutParams();
        layoutParams.width = DensityUtils.getScreenWidth() * 3 / 4;
        layoutParams.height = (int) (layoutParams.width * .41);

        // The banner header occupies a list position ahead of the courses, which is why course
        // click positions are shifted below.
        rvCourse.addHeaderView(headView);
        rvCourse.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));

        rankCourseRecyclerAdapter = new RankCourseRecyclerAdapter(mContext, mDatas, new RankCourseViewHolder.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    if (mDatas != null && mDatas.size() > 0) {
                        // Course rows start at position 2; e.g. position 2 maps to mDatas index 0,
                        // and the upper bound size + 1 is the last course.
                        if (position > 1 && position <= mDatas.size() + 1){
                            final int index = position - 2;
                            // course_type 0 opens the standard course detail screen with code,
                            // user id and localized name; any other type opens the custom course
                            // screen with just the course code.
                            if (mDatas.get(index).getCourse_type() == 0) {
                                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("code", mDatas.get(index).getCode());
                                bundle.putString("user_id", user.getUserId());
                                bundle.putString("type", mDatas.get(index).getName().getSysLanged());
                                bundle.putString("inPage",PAGE_NAME);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, CustomCourseDetailActivity.class);
                                intent.putExtra("course_code",mDatas.get(index).getCode());
                                intent.putExtra("inPage",PAGE_NAME);
                                mContext.startActivity(intent);
                            }
                            //上报点击统计
                            try {
                                // Statistics string is "rankType,index,courseCode" and is sent
                                // only after the detail screen was started.
                                String from = curCatagory + "," + index + "," + mDatas.get(index).getCode();
                                DiscoveryFragment.uploadKeyFindClick("rank_commend", from);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        rvCourse.setAdapter(rankCourseRecyclerAdapter);
        // Only loading more is enabled; onRefresh is left empty because pull-to-refresh never
        // fires.
        rvCourse.setPullRefreshEnabled(false);
        rvCourse.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // page is -1 once the server has reported the last page, so the footer is switched
                // to its no-more state instead of sending a request.
                if(page == -1) {
                    rvCourse.setNoMore(true);
                    notifyDataSetChanged();
                } else {
                    getDataPaging();
                }
            }
        });

    }

    /**
     * 从服务器端获取数据
     */
    private void loadFromServer() {
        // Fetches all categories with their first page of courses for the current user.
        RestClient.getApiService().courseRank(user.getDeviceid(), user.getVerify(), user.getUserId(),
                new retrofit.Callback<RankCourseWrapper>() {
                    @Override
                    public void success(RankCourseWrapper bean, Response response) {
                        // The loading view is closed first in both callbacks so the lists become
                        // visible again even if the body is null or the request failed.
                        handler.sendEmptyMessage(CLOSE_LOADING);
                        if (bean != null) {
                            // Stored before drawing so the next lazyLoad on a new view can show it
                            // without waiting for the network.
                            cacheEngine.saveCourseCenterRank(bean);
                            // Skips view updates when the fragment is no longer attached to an
                            // activity by the time the response arrives.
                            if (getActivity() != null) {
                                updateMainView(bean);
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        handler.sendEmptyMessage(CLOSE_LOADING);
                    }
                });
    }

    @Override
    public void onStop() {
        // Stops banner rotation while the fragment is not visible; onResume restarts it.
        removePagerMSG();
        super.onStop();
    }

    @Override
    public void onResume() {
        // Rotation resumes only when there is more than one banner to rotate between.
        if(bannerList.size() > 1){
            sendPagerMsg();
        }
        super.onResume();
    }

    /**
     * 展示banner
     */
    private void displayBanners(RankModel rankModel) {
        // Clears any queued rotation before the banner list is replaced, so no pending switch runs
        // against the old pages.
        removePagerMSG();
        bannerList.clear();
        bannerList.addAll(rankModel.getBanner());
        // A category without banners hides the whole header frame instead of showing an empty
        // pager.
        if (bannerList.size() == 0) {
            flHeader.setVisibility(View.GONE);
        } else {
            flHeader.setVisibility(View.VISIBLE);
            indexlayout.removeAllViews();
            imageViews.clear();
            indicateList.clear();
            // Image size is the course column minus 16 dp, with height 0.47 of that width, e.g.
            // 810 − 48 = 762 px wide and 358 px high at 3x density.
            int windowwidth = DensityUtils.getScreenWidth() * 3 / 4-DensityUtils.dip2px(getContext(),16);
            int screenHeight = (int) (windowwidth * 0.47);
            for (int i = 0; i < bannerList.size(); i++) {
                CustomAdsImageView imageview = new CustomAdsImageView(mContext, windowwidth, screenHeight);
                imageview.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Requests a webp image about 50 px wider than the view and half its width in
                // height.
                String optimizeUrl = ImageOptimizeUtils.getBannersOptimizeUrl(mContext, bannerList.get(i).getImage_url(), 0, windowwidth + 50, windowwidth / 2,"webp");
                imageview.setImageUrl(optimizeUrl);
                imageViews.add(imageview);
                ImageView imageViewInd = new ImageView(mContext);
                int size = DensityUtils.dip2px(mContext, 9);
                int padding = DensityUtils.dip2px(mContext, 2);
                imageViewInd.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                imageViewInd.setPadding(padding, padding, padding, padding);
                // One dot per banner, with the first one highlighted to match the pager starting
                // at item 0.
                imageViewInd.setImageResource(i == 0 ? R.drawable.dot_focused : R.drawable.dot_normal);
                indicateList.add(imageViewInd);
                indexlayout.addView(imageViewInd);
            }
            MyAdapter adapter = new MyAdapter(imageViews);
            viewPager.setAdapter(adapter);
            // Jumps to the first banner without animation since the adapter has just been
            // replaced.
            viewPager.setCurrentItem(0, false);
            viewPager.addOnPageChangeListener(this);
            // A single banner is shown without starting the rotation timer.
            if(bannerList.size()>1){
                sendPagerMsg();
            }
        }
    }

    /**
     * Fills categories, banners and the course list from a full leaderboard response; the first
     * category becomes selected.
     */
    private void updateMainView(RankCourseWrapper bean) {

        List<RankModel> courseTopicList = bean.getRank_courses();
        hasLoadedOnce = true;
        if (courseTopicList != null && courseTopicList.size() > 0) {
            // Banners always come from the first category, matching the selection reset below.
            displayBanners(bean.getRank_courses().get(0));
        }

        if (courseTopicList != null && courseTopicList.size() > 0) {
            modelDatas.clear();
            modelDatas.addAll(courseTopicList);

            catagories.clear();
            for (RankModel bean1 : courseTopicList)
            {
                catagories.add(bean1.getRank_name());
            }

            RankModel rankModel = courseTopicList.get(0);
            List<UserCourseModel> models = rankModel.getLists();
            // The course list and selection are replaced only when the first category has courses;
            // otherwise the previous list and selection stay.
            if (models != null && models.size() > 0) {
                mDatas.clear();
                mDatas.addAll(models);
                currentCatagory = 0;
                rankKey = rankModel.getRank_key();
                rankType = rankModel.getRank_type();

                rankCatogoryRecyclerAdapter.setSelectItem(currentCatagory);
                rankCatogoryRecyclerAdapter.notifyDataSetChanged();

                notifyDataSetChanged();
            }
        }
    }

    /**
     * RecyclerView 分页请求，
     */
    private void getDataPaging() {
        // Requests the next page for the category identified by rankType and rankKey, both set
        // when a category is shown.
        RestClient.getApiService().courseRankMore(rankType, rankKey, page, user.getDeviceid(), user.getVerify(), user.getUserId(),
                new retrofit.Callback<MoreRankModel>() {
                    @Override
                    public void success(MoreRankModel moreCourseTopicModel, Response response) {

                        // The footer is released on every outcome so a further scroll can trigger
                        // another load.
                        rvCourse.loadMoreComplete();

                        if (moreCourseTopicModel != null) {
                            // The server's page value becomes the next page to request, or -1 when
                            // nothing more is available.
                            page = moreCourseTopicModel.getPage();
                            updateView(moreCourseTopicModel.getCourses());
                        } else {
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        rvCourse.loadMoreComplete();
                    }
                });
    }

    /**
     * Replaces the list with the chosen category's first page; a category without courses leaves
     * the previous list on screen.
     */
    private void displaySpecialRank(RankModel rankModel) {
        List<UserCourseModel> models = rankModel.getLists();
        if (models != null && models.size() > 0) {
            mDatas.clear();
            mDatas.addAll(models);
            rankKey = rankModel.getRank_key();
            rankType = rankModel.getRank_type();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Removes every queued message, including rotation, delayed reload and loading-view
        // messages, so none run after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 分页请求数据后，更新UI
     *
     * @param moreDatas 接口返回的分页请求的数据
     */
    private void updateView(List<UserCourseModel> moreDatas) {
        // An empty or null page marks the list as finished so the footer stops offering more.
        if (moreDatas != null && moreDatas.size() > 0) {
            rankCourseRecyclerAdapter.getDataList().addAll(moreDatas);
        } else {
            rvCourse.setNoMore(true);
        }
        notifyDataSetChanged();
    }

    private static final int MSG_SWITCH = 0x1;
    private static final int MSG_LOAD = 0x2;
    /**
     * Runs on the main thread; every message type used by this fragment goes through this one
     * Handler.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A rotation message is ignored when isSwitchPager is false, i.e. after removePagerMSG
            // has stopped the rotation.
            if (msg.what == MSG_SWITCH&&isSwitchPager) {
                // Advances with wrap-around; e.g. with 3 banners, item 2 goes to (2 + 1) % 3 = 0.
                int index = (viewPager.getCurrentItem() + 1) % bannerList.size();
                // Moving forward is animated, while the jump back to item 0 is made without
                // animation.
                viewPager.setCurrentItem(index, index != 0);
                // Each switch schedules the next one 4 seconds later, keeping the rotation going
                // until removePagerMSG stops it.
                handler.sendEmptyMessageDelayed(MSG_SWITCH, 4 * 1000);
            } else if (msg.what == MSG_LOAD) {
                // Delayed refresh after cached data was shown; its result overwrites the cached
                // view and the cache.
                loadFromServer();
            } else if (msg.what == OPEN_LOADING){
                rvCatagory.setVisibility(View.GONE);
                rvCourse.setVisibility(View.GONE);
                // Hides both lists and shows a waiting message in the status view.
                msView.showLoading(getActivity().getResources().getString(R.string.loading_wait));
            } else if (msg.what == CLOSE_LOADING) {
                msView.closeLoadingView();
                rvCatagory.setVisibility(View.VISIBLE);
                rvCourse.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int pos) {
        // Highlights the dot at the selected index and resets all others.
        for (int i = 0; i < indicateList.size(); i++) {
            indicateList.get(i).setImageResource(i == pos ? R.drawable.dot_focused : R.drawable.dot_normal);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Dragging by hand pauses rotation; when the pager settles again, rotation resumes unless
        // a switch is already queued.
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                removePagerMSG();
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                if (!handler.hasMessages(MSG_SWITCH)){
                    sendPagerMsg();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Refreshes the course adapter only; the category adapter is refreshed separately where
     * selection changes.
     */
    private void notifyDataSetChanged() {
        rankCourseRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Pager over the prepared banner image views, each shown at its own position and returned as
     * the page key.
     */
    class MyAdapter extends PagerAdapter {
        /**
         * A copy taken at construction, so the pager keeps its views even though imageViews is
         * cleared on the next displayBanners.
         */
        private List<ImageView> imgList = new ArrayList<>();
        public MyAdapter(List<ImageView> list) {
             imgList.addAll(list);
        }

        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Click opens the banner's target: "course" banners go to a course detail screen by
            // course_type, other banners open WebActivity with the image_url as a Uri.
            ImageView view = imgList.get(position);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BannerBean advertisegment = bannerList.get(position);
                    try {
                        Intent intent = null;
                        if(COURSE.equals(bannerList.get(position).getType())){
                            int type = bannerList.get(position).getCourse_type();
                            if (type == 0) {
                                intent = new Intent(mContext, CourseDetailActivity.class);
                                intent.putExtra("code",bannerList.get(position).getCode());
                                intent.putExtra("user_id", user.getUserId());
                                intent.putExtra("inPage", PAGE_NAME);
                            } else {
                                intent = new Intent(mContext, CustomCourseDetailActivity.class);
                                intent.putExtra("course_code", bannerList.get(position).getCode());
                                intent.putExtra("inPage",PAGE_NAME);
                            }
                        }else {
                            Uri uri = Uri.parse(bannerList.get(position).getImage_url());
                            intent = new Intent(mContext, WebActivity.class);
                            intent.putExtra("url", uri);
                        }
                        // Any exception while building or starting the intent is swallowed, so a
                        // bad banner does nothing when tapped.
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view instantiateItem added; views are reused rather than recreated.
            container.removeView(imgList.get(position));
        }
    }

    /**
     * Cancels any queued rotation and marks rotation as stopped.
     */
    private void removePagerMSG() {
        handler.removeMessages(MSG_SWITCH);
        isSwitchPager = false;
    }

    private void sendPagerMsg() {
        // At most one rotation message is queued at a time, so repeated calls do not speed up the
        // rotation.
        if (!handler.hasMessages(MSG_SWITCH)) {
            handler.sendEmptyMessageDelayed(MSG_SWITCH, 4 * 1000);
            isSwitchPager = true;
        }
    }
}
