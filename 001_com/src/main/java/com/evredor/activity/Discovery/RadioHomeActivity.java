/*
 * Builds a radio discovery home screen from one server call: a banner carousel, a paged grid of
 * menu entries, and a list built from menu radios and authors. doInit hides the list, switches
 * msView to state 4353 and calls getData. On success, updateView fills the banner adapter, sets a
 * new RadioHomeAdapter on the list and rebuilds the grid pages; on failure the list is hidden and
 * msView shows state 4112. The banner and grid live in headView, which is added as the
 * RefreshRecyclerView header so they scroll with the list. Pull-to-refresh and retry both call
 * getData again after a 500 ms delay.
 */
package com.evredor.activity.Discovery;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.SearchRadioActivity;
import com.evredor.activity.adapter.ViewPagerAdapter;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.adapter.Discovery.CourseMenusAdapter;
import com.evredor.adapter.Discovery.RadioHomeAdapter;
import com.evredor.bean.BannerWrapper;
import com.evredor.bean.MenuInfosBean;
import com.evredor.bean.RadioWrapper;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.SysUtils;
import com.evredor.view.FlexMeasuredViewPager;
import com.evredor.view.MeasuredGridView;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.banner.BannerAdapter;
import com.evredor.view.banner.BannerBaseAdapter;
import com.evredor.view.banner.BannerView;
import com.evredor.view.pulltorefreshrecyclerview.RefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RadioHomeActivity extends BaseActivity implements View.OnClickListener, MultipleStatusView
        .RetryListerner {

    private MultipleStatusView msView;
    private RefreshRecyclerView rv;
    private TextView tvTitle;
    private ImageView imgBack, imgSearch;
    private BannerAdapter bannerAdapter;
    private BannerView bannerView;
    private RadioHomeAdapter adapter;

    private User user;
    private String lanCode;
    /**
     * Menu entries per grid page; updateViewPager derives pageCount from it, so with 8 per page,
     * 17 entries need 3 pages.
     */
    private int pageSize = 8;
    //总页数
    private int pageCount;
    //下标
    private int curIndex = 0;
    /**
     * Holds one indicator dot per grid page; setOvalLayout rebuilds it from pageCount.
     */
    private LinearLayout llDot;

    private FlexMeasuredViewPager viewPager;
    private View headView;
    /**
     * One MeasuredGridView per page of the menu ViewPager; updateViewPager replaces the whole list
     * on every load.
     */
    private List<View> mPagerList = new ArrayList<View>();
    /**
     * Banner clicks index into this list by position, so it is pointed at the same list handed to
     * bannerAdapter.
     */
    private List<BannerWrapper> banners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_radio);

        initData();
        initView();
        // The list stays hidden until the first response; success makes it visible even when the
        // body is null.
        rv.setVisibility(View.GONE);
        msView.show(4353);
        getData();
    }

    private void initData() {
        // user supplies the device id, user id and token for every getData call; it is read only
        // once, here.
        user = KuyuApplication.getUser_2();
        if (SysUtils.isSysLangZh()) {
            lanCode = "zh-cn";
        } else {
            lanCode = "en-us";
        }
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.discover_header_radio));
        imgSearch = (ImageView) findViewById(R.id.img_right);
        imgSearch.setImageResource(R.drawable.img_search_white);
        imgSearch.setOnClickListener(this);

        // The header is inflated without a parent so it can be passed to rv.addHeaderView. The
        // banner, pager and dot views are looked up inside it, not in the activity layout.
        headView = LayoutInflater.from(this).inflate(R.layout.radio_header, null);
        viewPager = (FlexMeasuredViewPager) headView.findViewById(R.id.viewpager);
        llDot = (LinearLayout) headView.findViewById(R.id.ll_dot);

        bannerView = (BannerView) headView.findViewById(R.id.bannerView);
        bannerView.setAdapter(bannerAdapter = new BannerAdapter(this));
        bannerAdapter.setOnPageTouchListener(new BannerBaseAdapter.OnPageTouchListener<BannerWrapper>() {
            @Override
            public void onPageClick(int pos, final BannerWrapper data) {
                // A tap within 500 ms of the previous one is dropped, so one tap cannot open the
                // detail page twice.
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                // The position is checked against banners rather than using the data argument, so
                // an index outside the current list does nothing.
                if (!CommonUtils.isPositionValid(banners, pos))
                    return;
                goToRadioPage(banners.get(pos));
            }

            @Override
            public void onPageDown() {
                // Touching a banner pauses auto scrolling, and onPageUp resumes it when the finger
                // lifts.
                bannerView.stopAutoScroll();
            }

            @Override
            public void onPageUp() {
                bannerView.startAutoScroll();
            }
        });

        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setBackGroundColor(Color.WHITE);
        msView.setOnRetryListener(this);

        rv = (RefreshRecyclerView) findViewById(R.id.rv);
        rv.addHeaderView(headView);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rv.setLayoutManager(manager);
        // Only pull-to-refresh is used; load-more is switched off, which is why onLoadMore is
        // empty.
        rv.setLoadingMoreEnabled(false);
        rv.setLoadingListener(new RefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the whole screen after a 500 ms delay; rv.postDelayed runs the
                // runnable on the main thread.
                rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private void getData() {
        String deviceId = user.getDeviceid();
        String userId = user.getUserId();
        String token = user.getVerify();
        // Both callback branches end the refresh spinner first, so a pull-to-refresh always
        // finishes, whatever the outcome.
        RestClient.getApiService().getRadioData(deviceId, userId, token, new Callback<RadioWrapper>() {
            @Override
            public void success(RadioWrapper wrapper, Response response) {
                rv.refreshComplete();
                rv.setVisibility(View.VISIBLE);
                msView.closeLoadingView();
                // The views are reset before this check, so a finishing activity or a null body
                // still clears the loading state but keeps the previous content.
                if (isFinishing() || wrapper == null)
                    return;
                updateView(wrapper);
            }

            @Override
            public void failure(RetrofitError error) {
                rv.refreshComplete();
                rv.setVisibility(View.GONE);
                // Failure hides the whole list, including the header, and switches msView to state
                // 4112; the status view's retry action calls retry().
                msView.show(4112);
            }
        });
    }

    private void updateView(RadioWrapper wrapper) {
        try {
            RadioWrapper.DataBean data = wrapper.getData();
            if (data != null) {
                List<BannerWrapper> bannerWrappers = data.getBanners();
                // With a non-empty banner list, the adapter gets it and banners is pointed at the
                // same list; otherwise the carousel is hidden and banners keeps its earlier
                // contents.
                if (CommonUtils.isListValid(bannerWrappers)) {
                    bannerAdapter.setData(bannerWrappers);
                    banners.clear();
                    banners = bannerWrappers;
                } else {
                    bannerView.setVisibility(View.GONE);
                }

                // Each successful load creates and sets a new adapter instead of updating the
                // existing one.
                adapter = new RadioHomeAdapter(data.getMenuRadios(), data.getAuthors(), this);
                rv.setAdapter(adapter);

                updateViewPager(data.getMenuInfos());
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    private void goToRadioPage(BannerWrapper wrapper) {
        CustomCourseDetailActivity.newInstance(this, wrapper.getCode(), wrapper.getCourse_type());
    }

    private void updateViewPager(List<MenuInfosBean> menuInfos_news) {
        try {
            // Rebuilding the pager resets the selected dot back to the first page.
            curIndex = 0;
            mPagerList = new ArrayList<View>();
            if (CommonUtils.isListValid(menuInfos_news)) {
                //计算
                int remainder = (menuInfos_news.size() % pageSize);
                int quotient = (menuInfos_news.size() / pageSize);
                // Ceiling division: 17 entries give quotient 2 and remainder 1, so 3 pages; 16
                // entries give exactly 2; an empty or invalid list gives 0 pages and no grids.
                pageCount = remainder != 0 ? (quotient + 1) : quotient;
            } else {
                pageCount = 0;
            }

            mPagerList = new ArrayList<View>();
            for (int i = 0; i < pageCount; i++) {
                MeasuredGridView gridView = (MeasuredGridView) LayoutInflater.from(this)
                        .inflate(R.layout.gridview, viewPager, false);
                // Each page gets its own CourseMenusAdapter, given the full list together with
                // page index i and pageSize.
                CourseMenusAdapter adapter = new CourseMenusAdapter(this, menuInfos_news, i, pageSize);
                gridView.setAdapter(adapter);
                mPagerList.add(gridView);
            }
            ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(mPagerList);
            viewPager.setAdapter(pagerAdapter);
            // Dots are rebuilt only after the new adapter is set, so they match the new pageCount.
            setOvalLayout();
        } catch (Exception ignore) {

        }
    }

    /**
     * With zero or one page the dot row stays empty. Otherwise one view_select is inflated per
     * page, the first dot is marked selected, and a page-change listener moves the selection as
     * pages change.
     */
    public void setOvalLayout() {
        llDot.removeAllViews();
        if (pageCount > 1) {
            for (int i = 0; i < pageCount; i++) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.view_select, null);
                llDot.addView(inflate);
            }
            try {
                //重新初始化
                View childAt = llDot.getChildAt(0);
                View dot = childAt.findViewById(R.id.v_dot);
                dot.setBackgroundResource(R.drawable.shape_view_select);
            } catch (Exception ignore) {
            }

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Unmarks the dot at curIndex, marks the dot at the new position, then stores
                    // that position; an exception from a missing child is swallowed.
                    try {
                        View childAt1 = llDot.getChildAt(curIndex);
                        View dot1 = childAt1.findViewById(R.id.v_dot);
                        dot1.setBackgroundResource(R.drawable.shape_view_unselect);

                        View vie = llDot.getChildAt(position);
                        View dot = vie.findViewById(R.id.v_dot);
                        dot.setBackgroundResource(R.drawable.shape_view_select);
                        curIndex = position;
                    } catch (Exception ignore) {
                    }
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // Stopping auto scroll at teardown keeps the banner from paging after the activity is
        // gone.
        if (bannerView != null)
            bannerView.stopAutoScroll();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                // The same 500 ms guard as the banner, so a double tap opens the search screen
                // only once.
                if (ClickCheckUtils.isFastClick(500))
                    return;
                goToSearchCourse();
                break;
        }
    }

    private void goToSearchCourse() {
        Intent intent = new Intent(this, SearchRadioActivity.class);
        startActivity(intent);
        // The search screen enters with popup_top_show while this screen fades out.
        overridePendingTransition(R.anim.popup_top_show, android.R.anim.fade_out);
    }

    @Override
    public void retry() {
        // Puts msView back into state 4353 and calls getData again after 500 ms through handler.
        msView.show(4353);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 500);
    }

    @Override
    public void genLogJson() {
        HashMap<String, Object> datas = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(datas);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
