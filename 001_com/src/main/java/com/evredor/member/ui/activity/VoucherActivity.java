/*
 * Lists the user's vouchers and opens the member product screen for a tapped one. doInit binds the
 * layout, loads the user, wires the RecyclerView to the data list, and starts loading through the
 * inherited getData. getContentData fetches from the server and switches the inherited status
 * container between content, empty and error views. The retry button on that container calls the
 * inherited retry. Item taps are bounds-checked and debounced before the selected VoucherInfo is
 * sent on in an Intent.
 */
package com.evredor.member.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.base.activity.BaseMultiStatusActivity;
import com.evredor.databinding.ActivityVoucherBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.member.model.VoucherInfo;
import com.evredor.member.model.VoucherListData;
import com.evredor.member.model.VoucherListWrapper;
import com.evredor.member.ui.adapter.VoucherListAdapter;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 赠送会员或优惠券入口页面
 */
public class VoucherActivity extends BaseMultiStatusActivity implements View.OnClickListener, OnItemClickListener {

    private User user;
    /**
     * Handed to the adapter in initView. updateView appends to it and then calls
     * notifyDataSetChanged, and onItemClick indexes into it by position.
     */
    private List<VoucherInfo> data = new ArrayList<>();
    private VoucherListAdapter adapter;

    private ActivityVoucherBinding binding;

    public static void newInstance(Context context){
        Intent intent = new Intent(context, VoucherActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The binding must be inflated and set as content before initView reads any of its views.
        binding = ActivityVoucherBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        initData();
        initView();
        getData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);// 设置滑动Activity时颜色过渡
        StatusBarUtil.darkMode(this);// 黑色状态栏
    }

    private void initData(){
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        multipleStatusContainer = binding.multipleStatusContainer;
        // Tapping retry in the error state calls the inherited retry.
        multipleStatusContainer.setOnRetryClickListener(v -> retry());

        binding.llTitle.imgBack.setOnClickListener(this);
        binding.llTitle.tvTitle.setText(getString(R.string.voucher));

        binding.rvRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        adapter = new VoucherListAdapter(data);
        binding.rvRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void getContentData(){
        // Relies on user being set by initData. The device id, user id and verify token all come
        // from it.
        ApiManager.getVoucherList(user.getDeviceid(), user.getUserId(), user.getVerify(),
                new HttpCallback<VoucherListWrapper>() {

                    @Override
                    public void onSuccess(VoucherListWrapper result) {
                        if (isFinishing()) {
                            return;
                        }
                        // This local variable shadows the list field of the same name; the field
                        // is only updated inside updateView.
                        VoucherListData data = result.getData();
                        if(data != null){
                            updateView(data.getVouchers());
                        }else {
                            // A response without data is shown as an error, not as an empty list.
                            showError();
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isFinishing()) {
                            return;
                        }

                        showError();
                    }
                });
    }

    private void updateView(List<VoucherInfo> data){
        // When CommonUtils.isListValid rejects the list, the empty state is shown and the held
        // items are left untouched.
        if(!CommonUtils.isListValid(data)){
            showEmpty();
        }else {
            showContent();
            // Appends rather than replaces, since the list is not cleared here.
            this.data.addAll(data);
            adapter.notifyDataSetChanged();
        }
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
    public void onClick(View v) {
        if(v.getId() == R.id.img_back){
            // Clicks within 500 ms of the previous one are ignored.
            if (ClickCheckUtils.isFastClick(500)) {
                return;
            }
            finish();
        }
    }

    private void intentToMemberCentre(VoucherInfo info) {
        Intent intent = new Intent(this, MemberProductActivity.class);
        // The voucher is sent under the key "voucherInfo", so MemberProductActivity has to read
        // that same key.
        intent.putExtra("voucherInfo", info);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // A null token removes every pending callback and message on the inherited handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Rejects positions outside the data list before get is called.
        if (!CommonUtils.isListPositionValid(data, position)) {
            return;
        }
        // Uses the same 500 ms debounce as the back button, so a double tap opens only one screen.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        intentToMemberCentre(data.get(position));
    }

    @Override
    public void genLogJson() {
    }
}
