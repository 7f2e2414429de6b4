/*
 * Shows the signed-in user's certificates in a two-column grid and decides what a tap on each
 * entry does. doInit builds the layout, reads the user from the application, sets up the title bar
 * and list, then requests that user's obtained certificates. The response's groups are flattened
 * into the shared data list behind the adapter, and the number of items that already hold a
 * certificate is displayed. A tap opens the certificate full screen, shows an in-review toast, or
 * opens the topic detail page, depending on the item's flags.
 */
package com.evredor.certificate.topic.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.certificate.topic.model.ObtainedCertData;
import com.evredor.certificate.topic.model.ObtainedCertItem;
import com.evredor.certificate.topic.model.ObtainedCertWrapper;
import com.evredor.certificate.topic.ui.adapter.MyCertificateAdapter;
import com.evredor.databinding.ActivityMyCertificateBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.CustomGridLayoutManager;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.decoration.GridSpaceItemDecoration;

/**
 * 我的证书
 */
public class MyCertificateActivity extends BaseActivity implements OnItemClickListener {

    private ActivityMyCertificateBinding binding;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, MyCertificateActivity.class));
    }

    @Override
    public void doInit() {
        binding = ActivityMyCertificateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Order matters: initData must run before getData because the request reads user, and
        // initView must run before it because updateView uses the adapter.
        initData();
        initView();
        getData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(MyCertificateActivity.this);
    }


    private User user;

    private void initData() {
        user = KuyuApplication.getUser_2();
    }


    private void initView() {
        // The title bar is pushed down by the status bar height because setStatusBar makes the
        // status bar translucent, so content would otherwise draw beneath it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.llTitle.getRoot().getLayoutParams();
        params.topMargin = DensityUtils.getStatusHeight(this);
        binding.llTitle.imgBack.setOnClickListener(view -> finish());
        binding.llTitle.tvTitle.setText(getResources().getString(R.string.my_certificate));
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 2, CustomGridLayoutManager.VERTICAL, false);
        binding.rvList.setLayoutManager(gridLayoutManager);
        binding.rvList.addItemDecoration(getGridItemDecoration());
        // The adapter is given the same list instance as data, which updateView later fills and
        // onItemClick indexes by position.
        adapter = new MyCertificateAdapter(data);
        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }


    private GridSpaceItemDecoration getGridItemDecoration() {
        return new GridSpaceItemDecoration((int) (getResources().getDimension(R.dimen.dp16)), false).setNoShowSpace(0, 0);
    }


    private MyCertificateAdapter adapter;
    private List<ObtainedCertItem> data = new ArrayList<>();

    private void getData() {
        ApiManager.getObtainedCerts(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<ObtainedCertWrapper>() {
            @Override
            public void onSuccess(ObtainedCertWrapper entity) {
                // Skips view updates once the activity is closing.
                if (!isFinishing()) {
                    List<ObtainedCertData> dataList = entity.getData();
                    // If the response has no valid group list, the grid stays empty and the count
                    // text is left unchanged.
                    if (CommonUtils.isListValid(dataList)) {
                        updateView(dataList);
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }


    private void updateView(List<ObtainedCertData> dataList) {
        int certNum = 0;
        // Every item from every group is listed, but only those with a certificate are counted.
        // For example, groups of 3 and 2 items holding 1 and 2 certificates give 5 tiles and a
        // count of 3.
        for (ObtainedCertData obtainedCertData : dataList) {
            List<ObtainedCertItem> subClass = obtainedCertData.getCerts();
            if (CommonUtils.isListValid(subClass)) {
                data.addAll(subClass);
                for (ObtainedCertItem obtainedCertItem : subClass) {
                    if (obtainedCertItem.isHasCert()) {
                        certNum++;
                    }
                }
            }
        }
        adapter.setList(data);
        binding.tvNum.setText(String.valueOf(certNum));
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position is checked against data because that list backs the adapter.
        if (CommonUtils.isListPositionValid(data, position)) {
            ObtainedCertItem item = data.get(position);
            // Checks run in priority order: an item that has a certificate opens it even if it is
            // also marked as joined.
            if (item.isHasCert()) {
                CertificateFullScreenActivity.newInstance(this, item.getCertUrl());
            } else if (item.isHasJoined()) {
                CustomToast.showBlackToast(getResources().getString(R.string.certificate_inreview_tip));
            } else {
                String key = item.getKey();
                intentToTopicDetailPage(key);
            }
        }
    }

    private void intentToTopicDetailPage(String key) {
        Intent intent = new Intent(this, CertTopicDetailActivity.class);
        // The topic key is passed under the extra name topicKey.
        intent.putExtra("topicKey", key);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics library can record time spent on this
        // page.
        MobclickAgent.onResume(MyCertificateActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(MyCertificateActivity.this);
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void doDestroy() {
    }


}
