/*
 * Screen that lists the users the current user has blocked and lets them unblock one. doInit
 * inflates the binding, reads the user, wires up the status container and the list, then getData
 * fetches the block list, and updateView picks the content or empty state. A long press opens a
 * bottom sheet. Choosing unblock checks the network, waits 500 ms and removes the user through the
 * IM client. On success it updates the local blacklist store, notifies RelationshipManager,
 * removes the row and sends the removal to the server. A tap opens the blocked user's profile.
 */
package com.evredor.profile.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.evredor.DB.Engine.rongyun.RCBlacklistEngine;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.component.multiStatus.IMultipleStatusController;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.component.view.sheet.BottomOperationListFragment;
import com.evredor.component.view.sheet.OperationItem;
import com.evredor.databinding.ActivityBlackListBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.ui.adapter.BlackListAdapter;
import com.evredor.rongyun.model.BlacklistBean;
import com.evredor.rongyun.model.BlockUserInfoBean;
import com.evredor.rongyun.utils.RelationshipManager;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.RegularUtils;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.decoration.SpacesItemDecoration;

public class BlackListActivity extends BaseActivity implements OnItemLongClickListener, OnItemClickListener, IMultipleStatusController {
    private RecyclerView recyclerView;

    private BlackListAdapter adapter;
    /**
     * The list given to the adapter when it is created; constructDataList appends to it, and the
     * click handlers look up rows in it by position.
     */
    private List<BlockUserInfoBean> datas = new ArrayList<>();

    private User user;

    private ActivityBlackListBinding binding;

    private MultipleStatusContainer multipleStatusContainer;

    public static void newInstance(Context context) {
        Intent starter = new Intent(context, BlackListActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void doInit() {
        binding = ActivityBlackListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initData must run before getData because the request reads the device id, verify value
        // and user id from user. initView must run before getData because showLoading uses the
        // status container.
        initData();
        initView();
        getData();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }


    private void initView() {
        multipleStatusContainer = binding.multipleStatusContainer;
        multipleStatusContainer.setOnRetryClickListener(v -> {
            retry();
        });

        binding.llTitle.imgBack.setOnClickListener(v -> finish());
        binding.llTitle.tvTitle.setText(getResources().getString(R.string.add_black_contact));

        // The list sits inside the status container, so it is visible only while the container
        // shows its content state.
        recyclerView = multipleStatusContainer.findViewById(R.id.rvBlock);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(getItemDecoration());
        adapter = new BlackListAdapter(datas);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
    }


    protected SpacesItemDecoration getItemDecoration() {
        return new SpacesItemDecoration(this, 1)
                .setNoShowDivider(0, 1)
                .setParam(R.color.color_F2F4F7, (int) getResources().getDimension(R.dimen.divider), 88, 0);
    }


    public void getData() {
        showLoading();
        // The request is asynchronous. onSuccess drops the result if the activity is finishing.
        // onFailure chooses the error view or the no-network view by checking connectivity at the
        // time of the failure.
        ApiManager.blackList(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<BlacklistBean>() {
            @Override
            public void onSuccess(BlacklistBean data) {
                if (!isFinishing()) {
                    // Raw cast of the response data to the row type.
                    List<BlockUserInfoBean> result = (List) data.getData();
                    updateView(result);
                }
            }

            @Override
            public void onFailure() {
                if (NetUtil.isNetworkOk(BlackListActivity.this)) {
                    showError();
                } else {
                    showNetworkError();
                }
            }
        });
    }

    /**
     * A null or empty result shows the empty view; otherwise the rows are appended and the whole
     * list is redrawn. Because rows are appended, a second successful load adds to the rows
     * already present.
     */
    private void updateView(List<BlockUserInfoBean> result) {
        if (CommonUtils.isListValid(result)) {
            showContent();
            constructDataList(result);
            adapter.notifyDataSetChanged();
        } else {
            showEmpty();
        }
    }

    /**
     * A photo value that is not already a URL is treated as a path and prefixed with a fixed
     * upload host; for example "a/b.jpg" becomes that host followed by "a/b.jpg".
     */
    private void constructDataList(List<BlockUserInfoBean> result) {
        for (BlockUserInfoBean blockUserInfo : result) {
            if (!RegularUtils.isUrl(blockUserInfo.getPhoto())) {
                blockUserInfo.setPhoto("https://uploadfile.example/" + blockUserInfo.getPhoto());
            }
        }
        datas.addAll(result);
    }


    @Override
    public void doDestroy() {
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
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning true consumes the long press, so the tap handler does not also fire after the
        // dialog opens.
        if (CommonUtils.isListPositionValid(datas, position)) {
            BlockUserInfoBean blockUserInfo = datas.get(position);
            showCancelBlockDialog(blockUserInfo.getUser_id(), position);
        }
        return true;
    }

    //显示menu菜单
    private void showCancelBlockDialog(final String userId, int position) {
        // Only UNBLOCK triggers an action in the controller below; choosing CANCEL does nothing
        // there.
        List<OperationItem> itemList = new ArrayList<>();
        itemList.add(new OperationItem(MoreOperation.UNBLOCK, R.color.color_20203C, getString(R.string.rc_private_chat_add_blacklist), 1));
        itemList.add(new OperationItem(MoreOperation.CANCEL, R.color.color_A3A8B8, getString(R.string.cancel), 3));

        BottomOperationListFragment fragment = new BottomOperationListFragment();
        fragment.setSupportCancelFormOutside(true);
        fragment.setSupportCancelFromBack(true);
        fragment.setOperationList(itemList);
        fragment.setController(item -> {
            if (item.getOperation() == MoreOperation.UNBLOCK) checkRemoveFromBlacklist(userId, position);
        });
        if (!fragment.isAdded()) {
            fragment.show(getSupportFragmentManager(), "moreFragment");
        }
    }

    /**
     * 校验是否从黑名单移除
     *
     * @param userId
     */
    private void checkRemoveFromBlacklist(String userId, int position) {
        // The network is checked before the delay. After 500 ms removeFromBlacklist runs with the
        // position captured at long-press time.
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showNetworkFailed(this);
            return;
        }
        handler.postDelayed(() -> {
                    removeFromBlacklist(userId, position);
                }
                , 500);

    }


    /**
     * 移除黑名单
     *
     * @param otherUserID
     */
    private void removeFromBlacklist(final String otherUserID, int position) {
        // On success the local store, the relationship state and the list are all updated before
        // the server sync is sent. Both branches do nothing once the activity is finishing.
        RongIMClient.getInstance().removeFromBlacklist(otherUserID, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (!isFinishing()) {
                    //提示取消黑名单
                    CustomToast.showBlackToast(getString(R.string.remove_from_blacklist_success));

                    // Removes the entry from the local store, keyed by the current user id and the
                    // unblocked user id.
                    RCBlacklistEngine.removeFromBlacklist(user.getUserId(), otherUserID);

                    //改变黑名单状态
                    RelationshipManager.getInstance().notifyDeleteBlacklist(otherUserID);

                    //刷新Adapter
                    updateAdapterData(position);

                    //更新服务器存储
                    syncRemoveBlacklist(otherUserID);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (!isFinishing()) {
                    //操作失败
                    CustomToast.showBlackToast(getString(R.string.operation_fail));
                }
            }
        });
    }

    /**
     * 同步取消黑名单
     *
     * @param otherUserId
     */
    private void syncRemoveBlacklist(String otherUserId) {
        // Sends the removal to the server; both callbacks are empty, so the screen does not react
        // to the result.
        ApiManager.rcRemoveFromBlacklist(user.getUserId(), otherUserId, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity data) {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 刷新Adapter
     *
     * @param position
     */
    private void updateAdapterData(int position) {
        // The position is checked again against datas, because it was captured when the sheet
        // opened and the list may have changed since then.
        if (CommonUtils.isListPositionValid(datas, position)) {
            adapter.removeAt(position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Taps within 500 ms of the previous tap are ignored, so the profile screen does not open
        // twice.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        if (CommonUtils.isListPositionValid(datas, position)) {
            BlockUserInfoBean blockUserInfo = datas.get(position);
            UserHomeDetailActivity.start(this, blockUserInfo.getUser_id());
        }
    }

    /**
     * 重试
     */
    private void retry() {
        // When offline, retry only shows the no-network state and toast. When online it shows
        // loading and calls getData after 500 ms.
        if (checkNetworkAvailable()) {
            showLoading();
            handler.postDelayed(() -> getData(), 500);
        }
    }


    /**
     * 网络状态校验
     */
    private boolean checkNetworkAvailable() {
        if (!NetUtil.isNetworkOk(this)) {
            showNetworkError();
            return false;
        }
        return true;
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
        // Switches to the no-network view only when it is not already showing, but the toast
        // appears on every call.
        if (multipleStatusContainer.getViewStatus() != MultipleStatusContainer.STATUS_NO_NETWORK) {
            multipleStatusContainer.showNoNetwork();
        }
        CustomToast.showNetworkFailed(this);
    }

    /**
     * Actions offered in the long-press sheet; only UNBLOCK leads to any action.
     */
    public enum MoreOperation {
        UNBLOCK,
        CANCEL,
    }
}
