/*
 * Shows the signed-in user's released courses in a paged, swipe-to-delete list, and links to
 * course creation, drafts and developer qualification. doInit reads the user, then initData asks
 * for page 1 through getReleased and syncs the qualification state through initstatus; the replies
 * arrive in Retrofit callbacks that fill mReleasedList and refresh the adapter built by initView.
 * The page field carries paging state between requests, with -1 marking the last page, and
 * isRefreshing keeps requests from overlapping. Sticky EventBus events and initstatus keep the
 * user's auth state and the qualification hint in step.
 */
package com.evredor.activity.Developer;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.interfaces.IXListViewListener;
import com.evredor.DB.Engine.util.CacheDataUtils;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Developer.RadioCoursesDetail;
import com.evredor.Rest.Model.Developer.ReleasedCourseWraper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.adapter.ReleasedCourseAdapter;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.activity.mine.IdentityQualificationActivity;
import com.evredor.activity.mine.IdentitySuccessActivity;
import com.evredor.activity.mine.IdentityVerificationSubmittedActivity;
import com.evredor.bean.ApplicationStatus;
import com.evredor.bean.event.ProfileIdentificationEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.LogUtils;
import com.evredor.view.DispachLayout;
import com.evredor.view.PullToRefreshSwipeListView.PullToRefreshSwipeMenuListView;
import com.evredor.view.PullToRefreshSwipeListView.SwipeMenu;
import com.evredor.view.PullToRefreshSwipeListView.SwipeMenuCreator;
import com.evredor.view.PullToRefreshSwipeListView.SwipeMenuItem;
import com.evredor.view.PullToRefreshSwipeListView.SwipeMenuListView;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 开发者中心首页
 */
public class DeveloperHomeActivity extends BaseActivity implements View.OnClickListener, IXListViewListener {

    /**
     * Read from the application and replaced on each event; its device id, verify value and user
     * id go with every request here.
     */
    private User user;
    private View imgBack;
    private TextView tvTitle;
    private TextView tvRight;
    private View llCreate;
    private View rlQualification;
    private TextView tvStatus;
    private View llReleasedCourse;
    private View footerView;
    private PullToRefreshSwipeMenuListView svReleasedCourse;
    /**
     * The same list instance is handed to the adapter, so each change to it must be followed by
     * listDataChanged to reach the screen.
     */
    private List<RadioCoursesDetail> mReleasedList = new ArrayList<>();
    private ReleasedCourseAdapter mAdapter;
    /**
     * Starts at 0, is set to 1 by initData, and is then replaced by the page number each reply
     * returns; -1 means no further pages, which stops onLoadMore and adds the footer.
     */
    private int page = 0;
    //正在刷新中
    private boolean isRefreshing = false;

    /**
     * Built once on the first swipe-menu click and reused; its positive button is rebound on every
     * click.
     */
    private AlertDialog mDeleteDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_developer_home);
        user = KuyuApplication.getUser_2();

        // Requests start before the views exist; with Retrofit's async callbacks delivered on the
        // main thread, they cannot run until doInit returns, so the list and adapter are ready by
        // then.
        initData();
        initView();

        // Both handlers are sticky, so an event posted earlier is delivered right at registration;
        // this runs after initView, so tvStatus is already set.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText(R.string.make_course);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.draft);
        tvRight.setOnClickListener(this);
        llCreate = findViewById(R.id.ll_create);
        llCreate.setOnClickListener(this);
        rlQualification = findViewById(R.id.rl_qualification);
        rlQualification.setOnClickListener(this);
        tvStatus = (TextView) findViewById(R.id.tv_qualification_status);

        llReleasedCourse = findViewById(R.id.ll_released_course);
        // Kept invisible until listDataChanged sees at least one course; INVISIBLE keeps the
        // container's space in the layout.
        llReleasedCourse.setVisibility(View.INVISIBLE);
        //课程列表
        svReleasedCourse = (PullToRefreshSwipeMenuListView) findViewById(R.id.sv_released_course);
        DispachLayout dgl_dispatch = (DispachLayout) findViewById(R.id.dl_dispatch);
        // On each touch-down the layout is told whether the swipe list reports that this touch
        // should close an open row menu.
        dgl_dispatch.setCallBack(new DispachLayout.MotionEventDispatcher() {
            @Override
            public boolean actionDown(MotionEvent ev) {
                return svReleasedCourse != null && svReleasedCourse.isShouldClose(ev);
            }
        });
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_no_more, null);
        // Every row gets one red delete item 90dp wide, so the menu index passed on click is
        // always 0.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deliterItem = new SwipeMenuItem(mContext);
                deliterItem.setBackground(new ColorDrawable(Color.RED));
                deliterItem.setWidth(DensityUtils.dip2px(mContext, 90));
                deliterItem.setTitle(getString(R.string.delete_item));
                deliterItem.setTitleSize(18);
                deliterItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deliterItem);
            }
        };
        svReleasedCourse.setMenuCreator(creator);
        svReleasedCourse.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(final int position, SwipeMenu menu, int index) {
                LogUtils.b("position is: " + position);
                if (mDeleteDialog == null) {
                    mDeleteDialog = new AlertDialog(DeveloperHomeActivity.this).builder()
                            .setCancelable(true)
                            .setTitle(getString(R.string.tip))
                            .setMsg(getString(R.string.delete_course_prompt))
                            .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                }
                // A dialog still showing from an earlier swipe is closed before the positive
                // button is rebound, so confirming deletes the row just swiped; swiping row 2 and
                // pressing OK calls deleteReleasedCourse(2).
                if (mDeleteDialog.isShowing()) mDeleteDialog.dismissDialog();
                mDeleteDialog.setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteReleasedCourse(position);
                    }
                }).show();
            }
        });
        svReleasedCourse.setXListViewListener(this);
        // Only pull-up loading is on; pull-down refresh is off and onRefresh does nothing.
        svReleasedCourse.setPullLoadEnable(true);
        svReleasedCourse.setPullRefreshEnable(false);
        svReleasedCourse.setPullRefresh(false);
        mAdapter = new ReleasedCourseAdapter(mReleasedList, this);
        svReleasedCourse.setAdapter(mAdapter);
        svReleasedCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.b("position is:" + position + "  id:" + id);
                // The row id, not the position, indexes the list; any id outside 0..size-1, such
                // as -1, opens nothing.
                if (id > -1 && id < mReleasedList.size()) {
                    // Opens the course detail in editor mode, keyed by the course code.
                    CustomCourseDetailActivity.newInstance(DeveloperHomeActivity.this, mReleasedList.get((int) id).getCode(), CustomCourseDetailActivity.TYPE_EDITOR, 1);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking; onResume and onPause must stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy(){
        try{
            // Clears every sticky event on the default bus, not only the two types handled here;
            // the try block lets teardown go on if either call throws.
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void genLogJson() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void deleteReleasedCourse(final int position) {
        // The row is chosen by the position passed from the swipe menu, and that same row is
        // removed on success, even if the list changes before the reply comes back.
        RadioCoursesDetail course = mReleasedList.get(position);
        String code = course.getCode();
        // A course with no code is never sent for deletion.
        if (TextUtils.isEmpty(code)) return;
        RestClient.getApiService().delete_released_course(user.getDeviceid(), user.getVerify(), user.getUserId(), code, new Callback<Map<String, Object>>() {
            @Override
            public void success(Map<String, Object> stringObjectMap, Response response) {
                if (stringObjectMap != null) {
                    // Removes the captured object rather than an index, then the cached copy is
                    // dropped by code; a failed or empty reply leaves both list and cache as they
                    // were.
                    mReleasedList.remove(course);
                    listDataChanged();
                    CacheDataUtils.deleteUserCourse(code);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                LogUtils.b("DeveloperHomeActivity failed to delete");
            }
        });
    }

    //当列表数据改变时
    private void listDataChanged() {
        mAdapter.notifyDataSetChanged();
        // A non-empty list shows the container and an empty one hides it, for example after the
        // last course is deleted.
        if (mReleasedList.size() > 0) {
            showListLayout();
        } else {
            hideListLayout();
        }
    }

    //隐藏课程列表
    private void hideListLayout() {
        llReleasedCourse.setVisibility(View.INVISIBLE);
    }

    //显示课程列表
    private void showListLayout() {
        llReleasedCourse.setVisibility(View.VISIBLE);
    }

    private void initData() {
        // Resetting to page 1 makes updateCourseList clear the old rows when the first reply
        // arrives; clearing isRefreshing lets the new request start even if an earlier one never
        // finished.
        page = 1;
        isRefreshing = false;
        getReleased();
        initstatus();
    }

    private void getReleased() {
        // Blocks a second request while one is in flight; both callbacks clear the flag after
        // stopping the load-more indicator.
        if (isRefreshing) return;
        isRefreshing = true;
        RestClient.getApiService().get_releases(user.getDeviceid(), user.getVerify(), user.getUserId(), page, new Callback<ReleasedCourseWraper>() {
            @Override
            public void success(ReleasedCourseWraper releasedCourseWraper, Response response) {
                if (releasedCourseWraper != null) {
                    // Each successful reply is cached under "released" keyed by the requested
                    // page, which the failure branch reads back.
                    CacheDataUtils.saveDeveloperCourse(releasedCourseWraper, "released", page);
                    updateCourseList(releasedCourseWraper.getResults(), releasedCourseWraper.getPage());
                }
                svReleasedCourse.stopLoadMore();
                isRefreshing = false;
            }

            @Override
            public void failure(RetrofitError error) {
                // On a network failure the cached copy of the same page is shown instead, when
                // page is positive; with page -1 nothing is loaded.
                if (page > 0) {
                    ReleasedCourseWraper releasedCourseWraper = CacheDataUtils.getDeveloperCourse("released", page);
                    if (releasedCourseWraper != null) {
                        updateCourseList(releasedCourseWraper.getResults(), releasedCourseWraper.getPage());
                    }
                }
                svReleasedCourse.stopLoadMore();
                isRefreshing = false;
            }
        });
    }

    /**
     * The parameter is the page from the reply and shadows the field. For example, after initData
     * sets page 1 and a reply brings page 2 with 10 courses, the list is cleared, refilled with
     * those 10, and the next load-more asks for page 2. When isListValid rejects the courses,
     * nothing changes, page included.
     */
    private void updateCourseList(List<RadioCoursesDetail> courses, int page) {
        if (CommonUtils.isListValid(courses)) {
            if (this.page == 1) {
                mReleasedList.clear();
            }
            this.page = page;
            LogUtils.b("page is:" + this.page);
            mReleasedList.addAll(courses);
            // A page of -1 adds the no-more footer and turns off loading; the footer count check
            // keeps it from being added again.
            if (!mReleasedList.isEmpty() && this.page == -1 && svReleasedCourse.getFooterViewsCount() < 2) {
                svReleasedCourse.addFooterView(footerView);
                svReleasedCourse.setPullLoadEnable(false);
            } else if (mReleasedList.isEmpty()) {
                svReleasedCourse.setPullLoadEnable(false);
            }
            listDataChanged();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A "draft_course" destination opens the drafts screen with pageType 1; any other intent
        // resets paging and reloads from page 1.
        if ("draft_course".equals(intent.getStringExtra("destination"))) {
            Intent draftIntent = new Intent(this, DraftActivity.class);
            draftIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            draftIntent.putExtra("pageType", 1);
            startActivity(draftIntent);
        } else {
            // Removing the footer and turning loading back on undoes what the last page did, so
            // paging can run again.
            if (svReleasedCourse.getFooterViewsCount() > 1) {
                svReleasedCourse.removeFooterView(footerView);
            }
            svReleasedCourse.setPullLoadEnable(true);
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen, create and the right-hand title open their screens, and the
        // qualification row routes by auth state.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_create:
                startActivity(new Intent(this, CreateCourseActivity.class));
                break;
            case R.id.tv_right:
                goToDraft();
                break;
            case R.id.rl_qualification:
                getState();
                break;
        }
    }

    private void goToDraft() {
        startActivity(new Intent(this, DraftActivity.class));
    }

    @Override
    public void onLoadMore() {
        // Waits 500 ms before loading; once page is -1 it only ends the loading indicator so the
        // list does not stay in the loading state.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (page > -1) {
                    getReleased();
                } else {
                    svReleasedCourse.stopLoadMore();
                }
            }
        }, 500);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * 跳转页面，判断是申请页面，还是状态页面
     */
    private void getState() {
        // Auth state 1 opens the submitted screen, 2 hides the hint and opens the form, 0 opens
        // the success screen, and any other value, such as -1 or 3, opens the form. initstatus
        // sets these values from the server reply.
        if (user.getAuthenState() == 1) {
            startActivity(new Intent(this, IdentityVerificationSubmittedActivity.class));
        } else if (user.getAuthenState() == 2) {
            tvStatus.setVisibility(View.GONE);
            startActivity(new Intent(this, IdentityQualificationActivity.class));
        } else if (user.getAuthenState() == 0) {
            startActivity(new Intent(this, IdentitySuccessActivity.class));
        } else {
            startActivity(new Intent(this, IdentityQualificationActivity.class));
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent event) {
        // The user is read again because another screen may have saved a new auth state; state 1
        // hides the hint.
        user = KuyuApplication.getUser_2();
        if (1 == user.getAuthenState() && View.VISIBLE == tvStatus.getVisibility()) {
            tvStatus.setVisibility(View.GONE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileIdentificationEvent event) {
        // State 2, set by initstatus when the server reports a rejected application, shows the
        // hint again.
        user = KuyuApplication.getUser_2();
        if (2 == user.getAuthenState()) {
            tvStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 同步开发者认证状态
     */
    private void initstatus() {
        // Only states -1 and 1 are checked with the server; 0, 2 and 3 stay as stored until
        // something else changes them.
        if (user.getAuthenState() == -1 || user.getAuthenState() == 1) {
            RestClient.getApiService().applicationStatus(user.getDeviceid(), user.getVerify(), user.getUserId(), new Callback<ApplicationStatus>() {
                @Override
                public void success(ApplicationStatus applicationStatus, Response response) {
                    if(applicationStatus != null) {
                        ApplicationStatus.ResultBean result = applicationStatus.getResult();
                        // Server state 0 maps to local 1, -1 to 2, and 1 to 0; any other server
                        // state leaves the user unchanged.
                        if (result != null && result.getHas_apply() == 1) {
                            switch (result.getState()) {
                                case 0://申请中
                                    user.setAuthenState(1);
                                    user.save();
                                    KuyuApplication.setUser(user);
                                    break;
                                case -1://未通过
                                    user.setAuthenState(2);
                                    user.save();
                                    KuyuApplication.setUser(user);
                                    break;
                                case 1://已通过
                                    user.setAuthenState(0);
                                    user.save();
                                    KuyuApplication.setUser(user);
                                    // Posted without sticky, so only current subscribers get it;
                                    // this activity's own handler receives it but changes nothing
                                    // for state 0.
                                    EventBus.getDefault().post(new ProfileIdentificationEvent(0));
                                    break;
                            }
                        } else {
                            // No application on record stores state 3, which getState treats like
                            // state -1 and sends to the form.
                            user.setAuthenState(3);
                            user.save();
                            KuyuApplication.setUser(user);
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // On failure the stored state is kept and the next sync happens on the next
                    // initData.
                    error.printStackTrace();
                }
            });
        }
    }
}
