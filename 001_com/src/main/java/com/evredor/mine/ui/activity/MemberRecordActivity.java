/*
 * Screen listing the user's membership payment history. doInit builds the view, attaches a
 * PaymentHistoryAdapter to the shared data list and calls retry. retry hides the list and the
 * empty layout, shows the loading state and requests the history for the current user's device id.
 * On success the list is replaced and either the list or the empty layout is shown; on failure the
 * no-network state appears, and its retry action runs the same path again.
 */
package com.evredor.mine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.activity.BaseActivity;
import com.evredor.databinding.ActivityMemberRecordBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.member.model.PaymentHistory;
import com.evredor.member.model.PaymentHistoryData;
import com.evredor.member.model.PaymentHistoryWrapper;
import com.evredor.member.ui.adapter.PaymentHistoryAdapter;
import com.evredor.utils.CommonUtils;
import com.evredor.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员购买记录
 */
public class MemberRecordActivity extends BaseActivity implements MultipleStatusView.RetryListerner {

    private ActivityMemberRecordBinding binding;
    /**
     * Owned by the activity and shared with the adapter, so it is refilled in place rather than
     * replaced. Assigning a new list would leave the adapter showing the old one.
     */
    private final List<PaymentHistory> data = new ArrayList<>();
    private PaymentHistoryAdapter adapter;
    private User user;

    public static void newInstance(Activity activity) {
        activity.startActivity(new Intent(activity, MemberRecordActivity.class));
    }

    @Override
    public void doInit() {
        binding = ActivityMemberRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // getData reads the device id from this user, so it must be set before retry() runs below.
        user = KuyuApplication.getUser_2();

        binding.llTitle.imgBack.setOnClickListener(view -> finish());
        binding.llTitle.tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvEmptyTitle.setTypeface(KuyuApplication.boldTypeface);
        binding.tvEmptyContent.setTypeface(KuyuApplication.normalTypeface);
        binding.multiView.setOnRetryListener(this);
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PaymentHistoryAdapter(data);
        binding.rvData.setAdapter(adapter);

        retry();
    }

    @Override
    public void retry() {
        binding.rvData.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.GONE);
        binding.multiView.show(MultipleStatusView.LOADING);
        getData();
    }

    private void getData() {
        ApiManager.getPaymentHistory(user.getDeviceid(), new HttpCallback<PaymentHistoryWrapper>() {
            @Override
            public void onSuccess(PaymentHistoryWrapper wrapper) {
                // The response can arrive after the screen has started closing; returning early
                // here keeps the callback from touching its views.
                if (isFinishing()) {
                    return;
                }
                binding.multiView.closeLoadingView();
                PaymentHistoryData history = wrapper.getData();
                // The list is cleared before refilling so that a retry does not append a second
                // copy. Null data or an empty list leaves it empty, and the lines below then show
                // the empty layout instead of the list.
                data.clear();
                if (history != null && CommonUtils.isListValid(history.getPaymentHistoryList())) {
                    data.addAll(history.getPaymentHistoryList());
                }
                adapter.notifyDataSetChanged();
                binding.rvData.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
                binding.emptyLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure() {
                // Only the list is hidden here, because retry() already hid the empty layout
                // before the request.
                if (!isFinishing()) {
                    binding.rvData.setVisibility(View.GONE);
                    binding.multiView.show(MultipleStatusView.NO_NET);
                }
            }
        });
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void doDestroy() {

    }
}
