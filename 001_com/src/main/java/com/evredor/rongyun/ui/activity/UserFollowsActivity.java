/*
 * Shows the list of users that another user follows, and lets the signed-in user follow or
 * unfollow each entry. Loading runs in two steps: getUserRelation fetches the signed-in user's own
 * notes and followed ids into userNotes and userFollows, then getData pages through the other
 * user's follow list. constructDataList uses those two collections to decorate each item before it
 * is appended to data, the list the adapter renders. Later pages come from load-more. Note changes
 * made elsewhere arrive through the RelationshipManager observer callback and are applied to both
 * the map and the rows on screen.
 */
package com.evredor.rongyun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
 * @name UserFollowsActivity
 * @function 他人关注列表
 */
public class UserFollowsActivity extends BaseActivity implements UserFollowsAdapter.MyItemClickListener,
                        RelationshipManager.Observer, OnLoadMoreListener, IMultipleStatusController {
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MultipleStatusContainer multipleStatusContainer;

    private UserFollowsAdapter adapter;

    private User user;
    private String otherUserId; // 当前Activity展示另外一个人的数据
    /**
     * The adapter is built on this same list instance, so it is only ever cleared or appended to,
     * never reassigned.
     */
    private List<UserFollowItem> data = new ArrayList<>();

    /**
     * Filled from the signed-in user's relation data; a note here replaces the nickname shown for
     * that user id.
     */
    private HashMap<String, String> userNotes = new HashMap<>(); // key:userId，value:note
    /**
     * Ids the signed-in user follows, used to set each row's followed flag.
     */
    private List<String> userFollows = new ArrayList<>();
    /**
     * 分页页码
     */
    private int page = 1;

    /**
     * Starts the screen for the user whose follow list is shown; the id travels as the
     * "other_user_id" extra read in initData.
     */
    public static void newInstance(Context context, String userId) {
        Intent intent = new Intent(context, UserFollowsActivity.class);
        intent.putExtra("other_user_id", userId);
        context.startActivity(intent);
    }

    /**
     * initView must run before getUserRelation, because the request starts with showLoading, which
     * needs multipleStatusContainer.
     */
    @Override
    public void doInit() {
        setContentView(R.layout.activity_user_follows);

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
        // The signed-in user, whose device id, verify value and user id sign every request made
        // here.
        user = KuyuApplication.getUser_2();
    }

    private void initRegister() {
        // Registered here and removed in doDestroy; until then the manager holds a reference to
        // this activity.
        RelationshipManager.getInstance().addObserver(this);
    }

    private void initView() {
        findViewById(R.id.img_back).setOnClickListener(view -> finish());

        ((TextView)findViewById(R.id.tv_title)).setText(getResources().getString(R.string.ta_follows));

        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh is off, so the first page is loaded only once (or again through retry);
        // the layout serves load-more only.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);

        recyclerView = findViewById(R.id.recyclerView);

        multipleStatusContainer = findViewById(R.id.multipleStatusContainer);
        multipleStatusContainer.setOnRetryClickListener(view -> retry());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(getItemDecoration());
        adapter = new UserFollowsAdapter(this, data);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    /**
     * 获取 RecyclerView 的分割线
     *
     * @return 返回 SpacesItemDecoration
     */
    protected SpacesItemDecoration getItemDecoration() {
        // Builds the row divider drawn between list rows.
        return new SpacesItemDecoration(this, 1)
                .setNoShowDivider(0, 1)
                .setParam(R.color.color_F2F4F7, (int) getResources().getDimension(R.dimen.divider),
                        88, 0);
    }

    /**
     * Requests the signed-in user's relations, not those of otherUserId; the follow list itself is
     * requested only after this succeeds.
     */
    private void getUserRelation() {
        showLoading();

        ApiManager.getUserRelation(user.getDeviceid(), user.getVerify(), user.getUserId(),
                        new HttpCallback<UserRelationWrapper>() {
                            @Override
                            public void onSuccess(UserRelationWrapper userRelationWrapper) {
                                // The callback can arrive after the activity has begun finishing,
                                // so it stops before touching views.
                                if (isFinishing()) {
                                    return;
                                }

                                UserRelationData bean = userRelationWrapper.getData();
                                // With no relation data, getData is not called and the status view
                                // stays as it was.
                                if (bean != null) {
                                    updateUserNotes(bean);
                                    updateUserFollows(bean);
                                    getData();
                                }
                            }

                            @Override
                            public void onFailure() {
                                // The failure view depends on connectivity when the callback runs:
                                // online shows the generic error, offline shows the no-network
                                // state and a toast.
                                if (NetUtil.isNetworkOk(UserFollowsActivity.this)) {
                                    showError();
                                } else {
                                    showNetworkError();
                                }
                            }
                        }
        );
    }

    /**
     * The map is rebuilt only when the server sends a non-empty list; a null or empty list keeps
     * the previous entries.
     */
    private void updateUserNotes(UserRelationData bean) {
        List<UserNoteInfo> userNotesList = bean.getUserNotes();
        if (CommonUtils.isListValid(userNotesList)) {
            userNotes.clear();
            for (int i = 0; i < userNotesList.size(); i++) {
                UserNoteInfo noteInfo = userNotesList.get(i);
                userNotes.put(noteInfo.getNoteUserId(), noteInfo.getNote());
            }
        }
    }

    /**
     * Same rule as updateUserNotes: an empty or null list leaves the earlier follow ids in place.
     */
    private void updateUserFollows(UserRelationData bean) {
        List<String> userFollowsList = bean.getFollowUids();
        if (CommonUtils.isListValid(userFollowsList)) {
            userFollows.clear();
            userFollows.addAll(userFollowsList);
        }
    }

    private void getData() {
        // Requests 20 items of the current page; page advances only in processSuccess.
        ApiManager.getUserFollowing(otherUserId, 20, page,
                new HttpCallback<UserFollowsWrapper>() {
                    @Override
                    public void onSuccess(UserFollowsWrapper userFollowsWrapper) {
                        processSuccess(userFollowsWrapper);
                    }

                    @Override
                    public void onFailure() {
                        processFail();
                    }
                }
        );
    }

    private void processSuccess(UserFollowsWrapper userFollowsWrapper) {
        if (isFinishing()) {
            return;
        }

        List<UserFollowItem> list = userFollowsWrapper.getData();
        // A null list returns early, so a pending load-more indicator is not finished and page
        // does not change.
        if (list == null) {
            return;
        }

        // Page 1 clears data before appending, which is what makes retry start over instead of
        // duplicating rows.
        if (page == 1) {
            data.clear();
            showContent();
        } else {
            refreshLayout.finishLoadMore();
        }

        // Example: page 1 returns 20 items, which are shown and page becomes 2; page 2 returns an
        // empty list while data holds 20, so no-more-data is set. If page 1 itself is empty, the
        // empty view is shown.
        if (CommonUtils.isListValid(list)) {
            constructDataList(list);
            adapter.notifyDataSetChanged();
            page++;
        } else if (!CommonUtils.isListValid(data)) {
            showEmpty();
        } else {
            refreshLayout.setNoMoreData(true);
        }
    }

    private void processFail() {
        if(isFinishing()) {
            return;
        }

        // Only a first-page failure changes the status view; a failed load-more just stops the
        // footer and keeps the rows already shown.
        if (page == 1) {
            if (NetUtil.isNetworkOk(UserFollowsActivity.this)) {
                showError();
            } else {
                showNetworkError();
            }
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Mutates each received item in place: note overrides nickname, followed comes from
     * userFollows, and photo is normalised. Only then are the items appended.
     */
    private void constructDataList(List<UserFollowItem> list) {
        for (UserFollowItem item : list) {
            if (userNotes.containsKey(item.getUser_id())) {
                item.setNickname(userNotes.get(item.getUser_id()));
            }

            item.setFollowed(userFollows.contains(item.getUser_id()));

            // A non-empty photo that isn't a URL is treated as a relative path and prefixed with
            // the upload host.
            if (!TextUtils.isEmpty(item.getPhoto()) && !RegularUtils.isUrl(item.getPhoto())) {
                item.setPhoto("https://uploadfile1.example/" + item.getPhoto());
            }
        }
        data.addAll(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void doDestroy() {
        // Drops pending messages on the shared handler, then unregisters from RelationshipManager.
        handler.removeCallbacksAndMessages(null);

        RelationshipManager.getInstance().removeObserver(this);
    }

    /**
     * Calls getUserRelation, which reloads the notes and follow ids before requesting the current
     * page.
     */
    private void retry() {
        if (checkNetworkAvailable()) {
            showLoading();

            getUserRelation();
        }
    }

    /**
     * Shows the no-network state and toast when offline, so retry does nothing else.
     */
    private boolean checkNetworkAvailable() {
        if(!NetUtil.isNetworkOk(UserFollowsActivity.this)) {
            showNetworkError();
            return false;
        }
        return true;
    }

    /**
     * Opens the tapped user's home page; positions outside data are ignored.
     */
    @Override
    public void onItemClick(int position) {
        if (CommonUtils.isListPositionValid(data, position)) {
            UserHomeDetailActivity.start(this, data.get(position).getUser_id());
        }
    }

    /**
     * Unfollowing asks for confirmation first, while following is sent at once if the network is
     * available.
     */
    @Override
    public void onItemFollowClick(int position) {
        if (CommonUtils.isListPositionValid(data, position)) {
            UserFollowItem info = data.get(position);
            if (info.isFollowed()) {
                showUnFollowDialog(info, position);
            } else if (isNetworkAvailable()) {
                sendFollowRequest(info, position);
            }
        }
    }

    /**
     * The network check runs when the positive button is pressed, not when the dialog opens; the
     * negative button only dismisses.
     */
    private void showUnFollowDialog(UserFollowItem info, int position) {
        String title = getResources().getString(R.string.cancel_follow_tip);
        new AlertContentDialog(UserFollowsActivity.this).builder()
                .setMsg(title)
                .setPositiveButton(view -> {
                    if (isNetworkAvailable() ) {
                        sendCancelFollowRequest(info, position);
                    }
                })
                .setNegativeButton(v -> {})
                .show();
    }

    /**
     * On success the local row, the stored user data, the person-info subscribers and the feed are
     * all updated. On failure only the progress dialog closes and the row stays unchanged.
     */
    private void sendFollowRequest(UserFollowItem info, int position) {
        showProgressDialog();

        ApiManager.follow(user.getDeviceid(), user.getVerify(),
                user.getUserId(), info.getUser_id(),
                new HttpCallback<GeneralEntity>() {
                    @Override
                    public void onSuccess(GeneralEntity generalEntity) {
                        if (isFinishing()) {
                            return;
                        }

                        closeProgressDialog();

                        info.setFollowed(true);
                        // Passes the item as payload so only that row is rebound; position is the
                        // one captured at click time.
                        adapter.notifyItemChanged(position, info);

                        CustomToast.showBlackToast(getString(R.string.user_home_detail_followed));

                        // UserEngine updates the signed-in user's stored record; the event lets
                        // other screens refresh their person info.
                        UserEngine.addFollower(user);
                        EventBus.getDefault().post(new UpdatePersonInfoEvent());

                        FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(info.getUser_id(), true));
                    }

                    @Override
                    public void onFailure() {
                        if (isFinishing()) {
                            return;
                        }

                        closeProgressDialog();
                    }
                }
        );
    }

    /**
     * Mirror of sendFollowRequest: it clears the followed flag and calls UserEngine.minusFollower
     * instead.
     */
    private void sendCancelFollowRequest(UserFollowItem info, int position) {
        showProgressDialog();

        ApiManager.cancel(user.getDeviceid(), user.getVerify(),
                user.getUserId(), info.getUser_id(),
                new HttpCallback<GeneralEntity>() {
                    @Override
                    public void onSuccess(GeneralEntity generalEntity) {
                        if (isFinishing()) {
                            return;
                        }

                        closeProgressDialog();

                        info.setFollowed(false);
                        adapter.notifyItemChanged(position, info);

                        CustomToast.showBlackToast(getString(R.string.user_home_detail_unfollowed));

                        UserEngine.minusFollower(user);
                        EventBus.getDefault().post(new UpdatePersonInfoEvent());

                        FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(info.getUser_id(), false));
                    }

                    @Override
                    public void onFailure() {
                        if (isFinishing()) {
                            return;
                        }

                        closeProgressDialog();
                    }
                }
        );
    }

    /**
     * The note is put into userNotes first, so rows from later pages also pick it up in
     * constructDataList. Only the first row with a matching id is updated before the loop breaks.
     */
    @Override
    public void updateFriendNote(String noteUserId, String note) {
        userNotes.put(noteUserId, note);
        for (int i = 0; i < data.size(); i++) {
            UserFollowItem item = data.get(i);
            if (noteUserId.equals(item.getUser_id())) {
                item.setNickname(note);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Of the observer callbacks, this screen acts only on note changes; blacklist and friend
     * events leave the list untouched.
     */
    @Override
    public void addBlacklist(String userId) {

    }

    @Override
    public void addFriend(String userId) {

    }

    @Override
    public void deleteBlacklist(String userId) {

    }

    @Override
    public void deleteFriend(String userId) {

    }

    @Override
    public void deletedByFriend(String userId) {

    }

    /**
     * When offline, load-more is finished at once so the footer does not keep spinning, and a
     * toast is shown instead of a request.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (NetUtil.isNetworkOk(UserFollowsActivity.this)) {
            getData();
        } else {
            refreshLayout.finishLoadMore();
            CustomToast.showNetworkFailed(UserFollowsActivity.this);
        }
    }

    @Override
    public void genLogJson() {

    }

    /**
     * IMultipleStatusController
     */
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

    /**
     * The toast appears on every call, even when the view is already in the no-network state and
     * is not switched again.
     */
    @Override
    public void showNetworkError() {
        if (multipleStatusContainer.getViewStatus() != 4) { // 已是无网络状态时不再重复切换
            multipleStatusContainer.showNoNetwork();
        }

        CustomToast.showNetworkFailed(UserFollowsActivity.this);
    }
}
