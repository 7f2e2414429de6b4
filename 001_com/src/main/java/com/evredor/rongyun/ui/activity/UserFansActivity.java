/*
 * Shows a paged list of the users who follow another user, with follow and unfollow buttons on
 * each row. On start it first fetches the signed-in user's relation data: notes keyed by user id,
 * and the ids that user follows. Only then does it request follower pages of 20. Each page is
 * merged with that relation data and appended to the one list the adapter displays. The page
 * counter decides whether a response replaces the list and switches the status container, or only
 * ends a load-more. The activity also registers as a relationship observer, so note edits made
 * elsewhere update visible rows.
 */
package com.evredor.rongyun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Engine.user.UserEngine;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.component.multiStatus.IMultipleStatusController;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.fragments.feed.architecture.FeedBasicInfo;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.ui.activity.UserHomeDetailActivity;
import com.evredor.rongyun.model.UserFollowItem;
import com.evredor.rongyun.model.UserFollowsWrapper;
import com.evredor.rongyun.model.UserNoteInfo;
import com.evredor.rongyun.model.UserRelationData;
import com.evredor.rongyun.model.UserRelationWrapper;
import com.evredor.rongyun.ui.adapter.UserFollowsAdapter;
import com.evredor.rongyun.utils.RelationshipManager;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.RegularUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertContentDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jingbin.library.decoration.SpacesItemDecoration;

import org.greenrobot.eventbus.EventBus;

/**
 * 粉丝页面
 */
public class UserFansActivity extends BaseActivity implements
        UserFollowsAdapter.MyItemClickListener,
        RelationshipManager.Observer,
        OnLoadMoreListener, IMultipleStatusController {

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private MultipleStatusContainer multipleStatusContainer;

    /**
     * Id whose followers are listed, read from the "other_user_id" extra; it is passed only to the
     * follower request.
     */
    private String otherUserId; //当前用户访问的普通用户ID

    /**
     * Signed-in user; its device id, verify value and user id go with every relation and follow
     * request.
     */
    private User user;
    private UserFollowsAdapter adapter;
    /**
     * This same list instance is handed to the adapter, so it is changed in place with clear and
     * addAll and never reassigned.
     */
    private List<UserFollowItem> data = new ArrayList<>(); //粉丝数据源

    /**
     * Maps a user id to the signed-in user's note for that user; a matching note replaces the
     * follower's nickname when rows are built.
     */
    private HashMap<String, String> userNotes = new HashMap<>();  //用户的备注信息
    /**
     * Ids the signed-in user already follows; each row's followed flag is set from membership
     * here.
     */
    private List<String> userFollows = new ArrayList<>(); //用户的已经关注的id列表

    /**
     * Next page to request; while it is 1, a response replaces the list instead of appending to
     * it.
     */
    private int page = 1; //页码

    /**
     * 启动粉丝页面
     */
    public static void newInstance(Context activity, String otherUserId) {
        Intent intent = new Intent(activity, UserFansActivity.class);
        // The key must match the one read in initData.
        intent.putExtra("other_user_id", otherUserId);
        activity.startActivity(intent);
    }

    @Override
    public void doInit() {
        // Order matters: getUserRelation reads user from initData and calls showLoading, which
        // needs the container found in initView.
        setContentView(R.layout.activity_user_fans);
        initData();
        initRegister();
        initView();
        getUserRelation();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, -1);
        StatusBarUtil.setColorForSwipeBack(this, -1, 0);
        StatusBarUtil.darkMode(this);
    }

    private void initData() {
        otherUserId = getIntent().getStringExtra("other_user_id");
        user = KuyuApplication.getUser_2();
    }

    private void initRegister() {
        // Removed again in doDestroy so the manager does not keep calling a destroyed activity.
        RelationshipManager.getInstance().addObserver(this);
    }

    private void initView() {
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.ta_fans));

        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh is off, so only the first-page load or a retry can reset the list;
        // scrolling only appends.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);

        recyclerView = findViewById(R.id.recyclerView);

        multipleStatusContainer = findViewById(R.id.multipleStatusContainer);
        multipleStatusContainer.setOnRetryClickListener(view -> retry());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(getItemDecoration());
        // The adapter shares data, so rows change as soon as the list is mutated and notified.
        adapter = new UserFollowsAdapter(this, data);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    protected SpacesItemDecoration getItemDecoration() {
        return new SpacesItemDecoration(this, 1)
                .setNoShowDivider(0, 1)
                .setParam(R.color.color_F2F4F7,
                        (int) getResources().getDimension(R.dimen.divider), 88, 0);
    }

    //首先一次拿到关系信息，用于数据填充
    private void getUserRelation() {
        showLoading();
        // Sends the signed-in user's id, not otherUserId, because notes and follows describe the
        // viewer's relations.
        ApiManager.getUserRelation(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<UserRelationWrapper>() {
            @Override
            public void onSuccess(UserRelationWrapper data) {
                // Skips all view work once the activity is finishing.
                if (isFinishing()) return;
                UserRelationData relationData = data.getData();
                // When the response carries no relation data, the follower request is not started.
                if (relationData != null) {
                    updateUserNotes(relationData);
                    updateUserFollows(relationData);
                    // Called after both maps are filled, so the first page is merged with complete
                    // relation data.
                    getData();
                }
            }

            @Override
            public void onFailure() {
                if (NetUtil.isNetworkOk(UserFansActivity.this)) {
                    showError();
                } else {
                    showNetworkError();
                }
            }
        });
    }

    //获得当前用户的备注信息
    private void updateUserNotes(UserRelationData data) {
        List<UserNoteInfo> notes = data.getUserNotes();
        // Only a list that passes isListValid replaces the stored notes; otherwise earlier notes
        // stay as they were.
        if (CommonUtils.isListValid(notes)) {
            userNotes.clear();
            for (int i = 0; i < notes.size(); i++) {
                UserNoteInfo info = notes.get(i);
                // If two notes share a user id, the later one wins in the map.
                userNotes.put(info.getNoteUserId(), info.getNote());
            }
        }
    }

    //获得当前用户的关注中的用户id列表
    private void updateUserFollows(UserRelationData data) {
        List<String> follows = data.getFollowUids();
        if (CommonUtils.isListValid(follows)) {
            userFollows.clear();
            userFollows.addAll(follows);
        }
    }

    private void getData() {
        // Requests 20 items of the current page; page itself is advanced only in processSuccess.
        ApiManager.getUserFollower(otherUserId, 20, page, new HttpCallback<UserFollowsWrapper>() {
            @Override
            public void onSuccess(UserFollowsWrapper data) {
                processSuccess(data);
            }

            @Override
            public void onFailure() {
                processFail();
            }
        });
    }

    private void processSuccess(UserFollowsWrapper data) {
        if (isFinishing()) return;
        if (data.getData() == null) return;

        // The first page clears the list and shows content, while later pages just close the
        // load-more footer.
        if (page == 1) {
            this.data.clear();
            showContent();
        } else {
            refreshLayout.finishLoadMore();
        }

        List<UserFollowItem> followers = (List<UserFollowItem>) data.getData();
        if (CommonUtils.isListValid(followers)) {
            constructDataList(followers);
            adapter.notifyDataSetChanged();
            // Advances only after a non-empty page: after pages 1 and 2 return items, page is 3,
            // and an empty page leaves it unchanged.
            page++;
        } else {
            //空页面和没有更多了
            if (!CommonUtils.isListValid(this.data)) {
                showEmpty();
            } else {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    private void processFail() {
        if (isFinishing()) return;
        // A failed first page replaces the screen with an error view; a failed later page only
        // stops the footer, and since page is unchanged the next load-more asks for the same page.
        if (page == 1) {
            if (NetUtil.isNetworkOk(this)) {
                showError();
            } else {
                showNetworkError();
            }
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    //数据融合
    private void constructDataList(List<UserFollowItem> dataList) {
        for (UserFollowItem item : dataList) {
            // A note set by the viewer takes precedence over the follower's own nickname.
            if (userNotes.containsKey(item.getUser_id())) {
                item.setNickname(userNotes.get(item.getUser_id()));
            }
            // List contains is a linear scan, so each item costs one pass over the followed ids.
            item.setFollowed(userFollows.contains(item.getUser_id()));
            // Photos that are not full URLs are treated as relative paths and get the fixed upload
            // host prepended.
            if (!RegularUtils.isUrl(item.getPhoto())) {
                item.setPhoto("https://uploadfile1.talkmate.com/" + item.getPhoto());
            }
        }
        // Items are changed in place before being appended, so the list only ever holds merged
        // rows.
        data.addAll(dataList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause to record analytics time on this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void doDestroy() {
        // Drops pending callbacks on the inherited handler before the observer is removed.
        handler.removeCallbacksAndMessages(null);
        RelationshipManager.getInstance().removeObserver(this);
    }

    @Override
    public void genLogJson() {
    }

    private void retry() {
        // Does nothing when offline, since checkNetworkAvailable has already shown the no-network
        // state.
        if (checkNetworkAvailable()) {
            showLoading();
            // Retry fetches the relation data again, which then loads the current follower page.
            getUserRelation();
        }
    }

    /**
     * Returns false after showing the no-network view and toast, so callers only need to bail out.
     */
    private boolean checkNetworkAvailable() {
        if (NetUtil.isNetworkOk(this)) {
            return true;
        }
        showNetworkError();
        return false;
    }

    @Override
    public void onItemClick(int position) {
        // Guards against a stale position, for example a click that arrives while the list is
        // being replaced.
        if (CommonUtils.isListPositionValid(data, position)) {
            UserFollowItem info = data.get(position);
            UserHomeDetailActivity.start(this, info.getUser_id());
        }
    }

    @Override
    public void onItemFollowClick(int position) {
        if (CommonUtils.isListPositionValid(data, position)) {
            UserFollowItem info = data.get(position);
            // Unfollowing needs confirmation through a dialog, while following is sent at once if
            // the network check passes.
            if (info.isFollowed()) {
                showUnFollowDialog(info, position);
            } else if (isNetworkAvailable()) {
                sendFollowRequest(info, position);
            }
        }
    }

    private void showUnFollowDialog(final UserFollowItem info, final int position) {
        new AlertContentDialog(this).builder()
                .setMsg(getResources().getString(R.string.cancel_follow_tip))
                .setPositiveButton(view -> {
                    // Network is checked when the user confirms, not when the dialog opens.
                    if (isNetworkAvailable()) {
                        sendCancelFollowRequest(info, position);
                    }
                }).setNegativeButton(view -> {
                })
                .show();
    }

    //关注请求
    private void sendFollowRequest(final UserFollowItem info, final int position) {
        // The progress dialog is closed in both callbacks unless the activity is finishing.
        showProgressDialog();
        ApiManager.follow(user.getDeviceid(), user.getVerify(), user.getUserId(),
                info.getUser_id(), new HttpCallback<GeneralEntity>() {
                    @Override
                    public void onSuccess(GeneralEntity data) {
                        if (!isFinishing()) {
                            closeProgressDialog();
                            info.setFollowed(true);
                            // Passes the item as payload so only this row is rebound.
                            adapter.notifyItemChanged(position, info);
                            CustomToast.showBlackToast(getString(R.string.user_home_detail_followed));
                            // Keeps other screens in step: UserEngine updates the stored user, an
                            // UpdatePersonInfoEvent is posted, and the feed manager learns this
                            // user is now followed.
                            UserEngine.addFollower(user);
                            EventBus.getDefault().post(new UpdatePersonInfoEvent());
                            FeedManager.getInstance().notifyFollowStateChanged(
                                    FeedBasicInfo.getInfo(info.getUser_id(), true)
                            );
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            closeProgressDialog();
                        }
                    }
                });
    }

    //取消关注请求
    private void sendCancelFollowRequest(final UserFollowItem info, final int position) {
        showProgressDialog();
        ApiManager.cancel(user.getDeviceid(), user.getVerify(), user.getUserId(),
                info.getUser_id(), new HttpCallback<GeneralEntity>() {
                    @Override
                    public void onSuccess(GeneralEntity data) {
                        if (!isFinishing()) {
                            closeProgressDialog();
                            // Mirrors the follow path with the flag set to false and the follower
                            // count decreased.
                            info.setFollowed(false);
                            adapter.notifyItemChanged(position, info);
                            CustomToast.showBlackToast(getString(R.string.user_home_detail_unfollowed));
                            UserEngine.minusFollower(user);
                            EventBus.getDefault().post(new UpdatePersonInfoEvent());
                            FeedManager.getInstance().notifyFollowStateChanged(
                                    FeedBasicInfo.getInfo(info.getUser_id(), false)
                            );
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            closeProgressDialog();
                        }
                    }
                });
    }

    @Override
    public void updateFriendNote(String friend_user_id, String note) {
        // Also stored in the map, so rows loaded on later pages pick up the new note.
        userNotes.put(friend_user_id, note);
        for (int i = 0; i < data.size(); i++) {
            UserFollowItem item = data.get(i);
            // Stops at the first matching row and refreshes the whole adapter for that one change.
            if (friend_user_id.equals(item.getUser_id())) {
                item.setNickname(note);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void addFriend(String user_id) {
        //do nothing
    }

    @Override
    public void deleteFriend(String user_id) {
        //do nothing
    }

    @Override
    public void deletedByFriend(String user_id) {
        //do nothing
    }

    @Override
    public void addBlacklist(String user_id) {
        //do nothing
    }

    @Override
    public void deleteBlacklist(String user_id) {
        //do nothing
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Offline load-more must still call finishLoadMore, or the footer would keep showing its
        // loading state.
        if (NetUtil.isNetworkOk(this)) {
            getData();
        } else {
            refreshLayout.finishLoadMore();
            CustomToast.showNetworkFailed(this);
        }
    }

    @Override
    public void showLoading() {
        multipleStatusContainer.showLoading();
    }

    @Override
    public void showError() {
        multipleStatusContainer.showError();
    }

    @Override
    public void showContent() {
        multipleStatusContainer.showContent();
    }

    @Override
    public void showEmpty() {
        multipleStatusContainer.showEmpty();
    }

    @Override
    public void showNetworkError() {
        // 4: the container already shows the no-network view
        if (multipleStatusContainer.getViewStatus() != 4) {
            // Shows the no-network view only when it is not already showing; the toast appears on
            // every call.
            multipleStatusContainer.showNoNetwork();
        }
        CustomToast.showNetworkFailed(this);
    }
}
