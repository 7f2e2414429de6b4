/*
 * Shows the signed-in developer's draft courses as a paged list with swipe menus, and lets each
 * row be deleted or published on the server. Creating the view builds the list and starts loading
 * page 1. refreshData fetches the current page, and updateCourseList adds the results and takes
 * the next page number from the reply, where -1 ends paging. The shared page counter and
 * isRefreshing flag allow one fetch at a time, and updateData resets both to reload from the
 * start. Swiping a row offers delete, with a confirm dialog, and publish; tapping a row opens its
 * course detail.
 */
package com.evredor.fragments.Developer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.interfaces.IXListViewListener;
import com.evredor.DB.Engine.util.CacheDataUtils;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Developer.RadioCoursesDetail;
import com.evredor.Rest.Model.Developer.ReleasedCourseWraper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.Developer.DeveloperHomeActivity;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.adapter.DraftCourseAdapter;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.LogUtils;
import com.evredor.utils.SysUtils;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.DispachLayout;
import com.evredor.view.ImageToast;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.PullToRefreshSwipeListView.PullToRefreshSwipeMenuListView;
import com.evredor.view.PullToRefreshSwipeListView.SwipeMenu;
import com.evredor.view.PullToRefreshSwipeListView.SwipeMenuCreator;
import com.evredor.view.PullToRefreshSwipeListView.SwipeMenuItem;
import com.evredor.view.PullToRefreshSwipeListView.SwipeMenuListView;
import com.evredor.view.WhiteToast;
import com.evredor.view.uilalertview.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DraftCourseFragment extends BaseFragment implements IXListViewListener, MultipleStatusView.RetryListerner {

    public static final String PAGE_NAME = "M18";
    /**
     * Prefix for the log lines written by deleteDraftCard.
     */
    private String mTag = "DraftCourseFragment ";

    private Context mContext;
    /**
     * Read from the application in initData; every request sends its device id, verify value and
     * user id.
     */
    private User mUser;

    /**
     * The same list instance is handed to the adapter, so changes here show once
     * notifyDataListChanged runs.
     */
    private List<RadioCoursesDetail> mList = new ArrayList<RadioCoursesDetail>();
    private DraftCourseAdapter mAdapter;
    private CircleProgressDialog circleProgressDialog;
    //页码
    private int page = 1;
    /**
     * True while a draft-list request is in flight; refreshData returns early while it is set.
     */
    private boolean isRefreshing;

    /**
     * Runs the 500 ms delayed load-more and retry fetches on the main thread.
     */
    private Handler mHandler = new Handler();

    /**
     * Built once and reused; its confirm action is rebound on every showDeleteTipDialog call.
     */
    private AlertDialog mDeleteDialog;

    private PullToRefreshSwipeMenuListView lvDraft;
    //底线
    private View footerView;
    private View emptyView;
    private MultipleStatusView msView;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Kept for the adapter, the dialogs and the dp-to-px conversions.
        this.mContext = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_draft, container, false);
        // initview must run before initData, because initData shows the status view and hides the
        // list it creates.
        initview(rootView);
        initData();
        return rootView;
    }

    private void initview(View rootView){
        lvDraft = (PullToRefreshSwipeMenuListView) rootView.findViewById(R.id.lv_draft);
        // The layout's root must be a DispachLayout, or this cast fails.
        DispachLayout view = (DispachLayout) rootView;
        // On each touch-down the root asks the list whether an open swipe menu should close, and
        // returns its answer.
        view.setCallBack(new DispachLayout.MotionEventDispatcher() {
            @Override
            public boolean actionDown(MotionEvent ev) {
                if (lvDraft != null) {
                    return lvDraft.isShouldClose(ev);
                }
                return false;
            }
        });
        emptyView = rootView.findViewById(R.id.empty);
        msView = (MultipleStatusView) rootView.findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        mAdapter = new DraftCourseAdapter(mList, mContext);

        // Each row gets two items in this order: index 0 titled delete and index 1 titled publish,
        // which the click switch below depends on.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                //删除
                SwipeMenuItem openItem = new SwipeMenuItem(mContext);
                openItem.setBackground(new ColorDrawable(-3750451));
                // The 90 dp width is converted to pixels for the current screen density.
                openItem.setWidth(DensityUtils.dip2px(mContext, 90));
                openItem.setTitle(getString(R.string.delete_item));
                openItem.setTitleSize(16);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);
                //发布
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                deleteItem.setBackground(new ColorDrawable(-1233576));
                deleteItem.setWidth(DensityUtils.dip2px(mContext, 90));
                deleteItem.setTitle(getString(R.string.publish));
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        lvDraft.setMenuCreator(creator);
        lvDraft.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public void onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // The index is the item's place in the menu built above, so 0 asks to delete and 1
                // publishes.
                switch (index) {
                    case 0:
                        showDeleteTipDialog(position);
                        break;
                    case 1:
                        publishCourse(position);
                        break;
                    default:
                        break;
                }
            }
        });

        // Only pulling up to load more is enabled; pull-down refresh is turned off, so onRefresh
        // is not reached through the list.
        lvDraft.setXListViewListener(this);
        lvDraft.setPullLoadEnable(true);
        lvDraft.setPullRefreshEnable(false);
        lvDraft.setPullRefresh(false);
        lvDraft.setAdapter(mAdapter);
        lvDraft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row id, not the position, is used as the index into mList.
                if (id > mList.size() || id < 0)
                    return;
                RadioCoursesDetail courses = mList.get((int) id);
                if (courses != null && !TextUtils.isEmpty(courses.getCode())) {
                    CustomCourseDetailActivity.newInstance(mContext, courses.getCode(),
                            3000, 1);
                }
            }
        });
        // Inflated with no parent; updateCourseList attaches it when paging ends.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more, null, false);
    }


    /**
     * 发布课程
     *
     * @param position
     */
    private void publishCourse(int position) {
        // Returns early unless SysUtils accepts the position for mList.
        if (!SysUtils.isPositionRight(position, mList)) {
            return;
        }
        String cardId = mList.get(position).getCode();
        // Publishing needs both the course code and the user id.
        if (TextUtils.isEmpty(cardId) || TextUtils.isEmpty(mUser.getUserId()))
            return;

        // Created on first use and reused for later publishes.
        if (circleProgressDialog == null) {
            circleProgressDialog = new CircleProgressDialog(getContext());
        }
        circleProgressDialog.show();
        // On success the developer home activity is brought to the front with CLEAR_TOP and
        // SINGLE_TOP, removing this screen instead of reloading the list. A reply that arrives
        // after the fragment has left only closes the progress dialog.
        RestClient.getApiService().publish_course(mUser.getDeviceid(), mUser.getVerify(),
                mUser.getUserId(), cardId, new Callback<Map<String, Object>>() {
                    @Override
                    public void success(Map<String, Object> stringObjectMap, Response response) {
                        circleProgressDialog.dismiss();
                        if (!isAdded()) {
                            return;
                        }
                        WhiteToast.rightToast(getString(R.string.released));
                        Intent intent = new Intent(getContext(), DeveloperHomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        circleProgressDialog.dismiss();
                        if (!isAdded()) {
                            return;
                        }
                        ImageToast.falseToast(getString(R.string.erro_try_later));
                    }
                });
    }

    private void showDeleteTipDialog(final int position) {
        // Built on the first call only, with a title, a message and a cancel button that does
        // nothing beyond closing.
        if (mDeleteDialog == null) {
            mDeleteDialog = new AlertDialog(mContext).builder().setCancelable(true)
                    .setTitle(getString(R.string.tip))
                    .setMsg(getString(R.string.delete_course_prompt))
                    .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        }
        // A dialog still on screen is closed before the confirm action is rebound.
        if (mDeleteDialog.isShowing()) {
            mDeleteDialog.dismissDialog();
        }
        // Rebinding on every call makes the confirm action delete the row that was swiped most
        // recently.
        mDeleteDialog.setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDraftCard(position);
            }
        }).show();
    }

    private void initData() {
        // The user is loaded here, before any request reads it.
        mUser = KuyuApplication.getUser_2();
        page = 1;
        isRefreshing = false;
        // Hides the list and shows the status view in state 4353 until the first reply arrives.
        if (lvDraft != null && msView != null){
            lvDraft.setVisibility(View.GONE);
            msView.show(4353);
        }
        refreshData();
    }

    public void updateData() {
        if (lvDraft != null){
            // More than one footer means footerView was attached, so it is removed before
            // reloading.
            if (lvDraft.getFooterViewsCount() > 1){
                lvDraft.removeFooterView(footerView);
            }
            lvDraft.setPullLoadEnable(true);
            page = 1;
            // Clearing the flag lets this reload start even while an earlier request has not yet
            // answered.
            isRefreshing = false;
            refreshData();
        }
    }

    /*获取数据*/
    public void refreshData() {
        // Skips the call when there is no user id or a request is already running.
        if (TextUtils.isEmpty(mUser.getUserId()) || isRefreshing)
            return;
        isRefreshing = true;

        RestClient.getApiService().get_draft_course(mUser.getDeviceid(), mUser.getVerify(),
                mUser.getUserId(), page, new Callback<ReleasedCourseWraper>() {

                    @Override
                    public void success(ReleasedCourseWraper coursesWraper, Response response) {
                        msView.closeLoadingView();
                        lvDraft.setVisibility(View.VISIBLE);
                        // The empty view is attached only after a reply, so an empty list shows it
                        // and not a blank screen.
                        lvDraft.setEmptyView(emptyView);

                        if (coursesWraper != null) {
                            // Cached under "draft" with the page that was requested, since page is
                            // only updated afterwards in updateCourseList.
                            CacheDataUtils.saveDeveloperCourse(coursesWraper, "draft", page);
                            updateCourseList(coursesWraper);
                        }
                        lvDraft.stopLoadMore();
                        isRefreshing = false;
                    }

                    @Override
                    public void failure(RetrofitError error) {

                        // On failure the list is hidden and the status view shows state 4112; its
                        // retry button leads to retry().
                        lvDraft.setVisibility(View.GONE);
                        msView.show(4112);

                        lvDraft.stopLoadMore();
                        isRefreshing = false;
                    }
                });
    }

    private void updateCourseList(ReleasedCourseWraper coursesWraper) {
        // Page 1 replaces the list and later pages append. A reply with no results still counts
        // toward the empty checks below.
        if (page == 1) {
            mList.clear();
        }
        mList.addAll(coursesWraper.getResults());
        notifyDataListChanged();
        // Takes the next page from the reply. For example, after requesting 1, a reply of 2 makes
        // the next load ask for 2, and a reply of -1 marks the end.
        page = coursesWraper.getPage();

        // At the end of a non-empty list the footer is added once and load-more is turned off.
        if (!mList.isEmpty() && page == -1 && getActivity() != null) {
            if (lvDraft.getFooterViewsCount() < 2){
                lvDraft.addFooterView(footerView);
                lvDraft.setPullLoadEnable(false);
            }
        } else if (mList.isEmpty()){
            lvDraft.setPullLoadEnable(false);
        }
    }

    private void notifyDataListChanged() {
        mAdapter.notifyDataSetChanged();
    }


    /*删除草稿课程*/
    private void deleteDraftCard(final int pos) {
        // The row is read when the user confirms, and that same row is removed on success, even if
        // the list changes while the request runs.
        final RadioCoursesDetail course = mList.get(pos);
        final String cardId = mList.get(pos).getCode();
        // A missing user id or course code is only logged; nothing is sent.
        if (TextUtils.isEmpty(mUser.getUserId()) || TextUtils.isEmpty(cardId)) {
            LogUtils.b(mTag + "delete card fail, id is emtpy");
            return;
        }
        RestClient.getApiService().delete_draft_card(mUser.getDeviceid(),
                mUser.getVerify(), mUser.getUserId(), cardId,
                new Callback<Map<String, Object>>() {
                    @Override
                    public void success(Map<String, Object> makeCard, Response response) {
                        // Removes by object, not by index, so it removes the confirmed row even if
                        // positions have shifted.
                        mList.remove(course);
                        notifyDataListChanged();
                        // Also drops the cached copy of the course, keyed by its code.
                        CacheDataUtils.deleteUserCourse(cardId);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // The failure is always logged; the toast appears only while the fragment
                        // is attached.
                        LogUtils.b(mTag + "fail to delete card, " + error.toString());
                        if (!isAdded()) {
                            return;
                        }
                        ImageToast.falseToast(getString(R.string.fail));
                    }
                });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // After 500 ms, fetches the next page while page is above -1; at -1 it only stops the
        // load-more indicator.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (page > -1) {
                    refreshData();
                } else {
                    lvDraft.stopLoadMore();
                }
            }
        }, 500);
    }

    @Override
    public void retry() {
        msView.show(4353);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        }, 500);
    }


}
