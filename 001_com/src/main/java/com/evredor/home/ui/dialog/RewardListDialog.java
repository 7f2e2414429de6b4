/*
 * Centered dialog listing the user's rewards. The data comes either from a RewardListBean passed
 * in or, when that is null, from ApiManager.getRewardList. A multiple-status container switches
 * among loading, content, empty, error and no-network views, and its retry reloads after 500 ms.
 * Tapping an unclaimed item sends a claim. On success the row is replaced by the returned prize,
 * and the coin count is stored on the User and saved. With TYPE_MEMBER_IN a
 * BuyShowCoinsSuccessEvent is also posted. An unsuccessful claim reloads the whole list. Network
 * callbacks do nothing while the dialog is not showing.
 */
package com.evredor.home.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.event.BuyShowCoinsSuccessEvent;
import com.evredor.component.multiStatus.IMultipleStatusController;
import com.evredor.databinding.DialogRewardListBinding;
import com.evredor.home.model.ReceiveRewardParams;
import com.evredor.home.model.ReceiveRewardResult;
import com.evredor.home.model.RewardItem;
import com.evredor.home.model.RewardListBean;
import com.evredor.home.ui.adapter.RewardListAdapter;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RewardListDialog extends Dialog implements View.OnClickListener, OnItemClickListener, IMultipleStatusController {

    private DialogRewardListBinding binding = DialogRewardListBinding.inflate(getLayoutInflater());
    /**
     * This same instance is the adapter's data, so it is changed in place with clear, addAll and
     * set, followed by notify calls, and is never replaced.
     */
    private List<RewardItem> list = new ArrayList<>();
    private RewardListAdapter adapter;
    private Context context;
    /**
     * Read once at construction. Claims write the new coin count into this same object and save
     * it.
     */
    private User user;
    private int type;

    /**
     * Only TYPE_MEMBER_IN changes behavior, by posting the coin event after a claim.
     * TYPE_MEMBER_OUT acts like the default 0.
     */
    public static final int TYPE_MEMBER_IN = 0x1010;
    public static final int TYPE_MEMBER_OUT = 0x1011;

    public RewardListDialog(@NonNull Context context, RewardListBean bean) {
        super(context, R.style.dialog_alpha);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setCanceledOnTouchOutside(true);
        this.context = context;
        user = KuyuApplication.getUser_2();
        initView();
        // A null bean means nothing was prefetched, so the loading view is shown and the request
        // starts from the constructor.
        if (bean == null) {
            showLoading();
            getData();
        } else {
            updateView(bean);
        }

    }

    private void initView() {
        binding.multipleStatusContainer.setOnRetryClickListener(v -> retry());
        binding.tvTitle.setTypeface(KuyuApplication.boldTypeface);
        binding.imgClose.setOnClickListener(this);
        binding.rvList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RewardListAdapter(list);
        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void getData() {
        ApiManager.getRewardList(user.getUserId(), new HttpCallback<RewardListBean>() {
            @Override
            public void onSuccess(RewardListBean responseBody) {
                // Responses that arrive while the dialog is not showing are dropped, so a closed
                // dialog's views are never updated.
                if (!isShowing()) {
                    return;
                }
                // A null payload is treated as an error, not as an empty list.
                RewardListBean bean = responseBody.getData();
                if (bean != null) {
                    updateView(bean);
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure() {
                if (!isShowing()) {
                    return;
                }
                // The failure shows a general error when the network is available and the
                // no-network view otherwise.
                if (NetUtil.isNetworkOk(context)) {
                    showError();
                } else {
                    showNetworkError();
                }
            }
        });
    }

    private void updateView(RewardListBean bean) {
        List<RewardItem> prizeList = bean.getPrizeList();
        // Only a valid, non-empty list replaces the items. Otherwise the empty view is shown and
        // list keeps whatever it held before.
        if (CommonUtils.isListValid(prizeList)) {
            list.clear();
            list.addAll(prizeList);
            adapter.notifyDataSetChanged();
            showContent();
        } else {
            showEmpty();
        }
    }


    @Override
    public void onClick(View v) {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.imgClose:
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Ignores positions outside the current list, e.g. a tap on position 3 after the list has
        // shrunk to 2 items.
        if (CommonUtils.isListPositionValid(list, position)) {
            receiveReward(position);
        }
    }

    private void receiveReward(int position) {
        RewardItem item = list.get(position);
        // Rows already received do nothing when tapped.
        if (!item.isReceived()) {
            ReceiveRewardParams receiveRewardParams = new ReceiveRewardParams(item.getId(), user.getUserId());
            ApiManager.receiveReward(new Gson().toJson(receiveRewardParams), new HttpCallback<ReceiveRewardResult>() {
                @Override
                public void onSuccess(ReceiveRewardResult responseBody) {
                    if (!isShowing()) {
                        return;
                    }
                    if (responseBody.isSuccess()) {
                        ReceiveRewardResult data = responseBody.getData();
                        if (data != null) {
                            // The tapped row is swapped for the server's prize record, and the
                            // adapter restyles it from that record's isReceived.
                            list.set(position, data.getUserPrize());
                            adapter.notifyItemChanged(position);
                            user.setShowCoinNum(data.getShowCoinNum());
                            user.save();
                            // The type defaults to 0, so no event is posted unless
                            // setType(TYPE_MEMBER_IN) is called before the claim returns.
                            if (type == TYPE_MEMBER_IN) {
                                EventBus.getDefault().post(new BuyShowCoinsSuccessEvent());
                            }
                        }
                    } else {
                        // An unsuccessful claim reloads the list from the server without showing
                        // the loading view, which refreshes the item states.
                        getData();
                    }
                }

                // A failed claim leaves the row unchanged, so it can be tapped again.
                @Override
                public void onFailure() {
                }
            });
        }
    }

    private void retry() {
        showLoading();
        // The loading view is shown at once, and the request starts 500 ms later on the
        // container's message queue.
        binding.multipleStatusContainer.postDelayed(() -> getData(), 500);
    }

    @Override
    public void showLoading() {
        binding.multipleStatusContainer.showLoading();
    }

    @Override
    public void showError() {
        binding.multipleStatusContainer.showError();
    }

    @Override
    public void showContent() {
        binding.multipleStatusContainer.showContent();
    }

    @Override
    public void showEmpty() {
        binding.multipleStatusContainer.showEmpty();
    }

    @Override
    public void showNetworkError() {
        if (binding.multipleStatusContainer.getViewStatus() != 4) {
            binding.multipleStatusContainer.showNoNetwork();
        }
    }

    public void setType(int type) {
        this.type = type;
    }
}
