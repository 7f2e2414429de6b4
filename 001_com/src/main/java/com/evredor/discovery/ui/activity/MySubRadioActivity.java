/*
 * Lists the current user's subscribed courses by fetching them with the user's device ID, user ID
 * and verify token. The result goes into the content frame as either a list fragment or an
 * empty-state fragment. doInit runs layout, data, views, request and picker in that order; getData
 * needs the user from initData and the views from initView. While loading, the status view shows
 * and the content frame is hidden. Success hides the loader and shows the frame, while failure
 * shows a no-network state. A year-and-month picker is also built and calls back into this
 * activity.
 */
package com.evredor.discovery.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.discovery.ui.fragment.MyEmptyFragment;
import com.evredor.discovery.ui.fragment.MySubFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.live.model.SubRadioListWrapper;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.musicSloading.LoadingIndicatorView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MySubRadioActivity extends BaseActivity implements View.OnClickListener, MultipleStatusView.RetryListerner, OnTimeSelectListener {

    /**
     * When this extra is missing or empty, initData falls back to the user's last language code.
     */
    public static final String KEY_LAN_CODE = "lanCode";

    private String lanCode;
    private User user;

    //top
    private ImageView imgBack;
    private TextView tvTitle;

    private MultipleStatusView msView;
    private View contentView;
    private FragmentManager fragmentManager;

    private LoadingIndicatorView indicatorView;

    private TimePickerView pvTime;

    public static void newInstance(Context context, String lanCode) {
        Intent intent = new Intent(context, MySubRadioActivity.class);
        intent.putExtra(KEY_LAN_CODE, lanCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_my_sub_radio);
        initData();
        initView();
        getData();
        initPicker();
    }

    /**
     * user must be set here before getData reads its credentials. lanCode is used only when the
     * subscription list comes back empty, where it goes to MyEmptyFragment.
     */
    private void initData() {
        user = KuyuApplication.getUser_2();
        lanCode = getIntent().getStringExtra(KEY_LAN_CODE);
        if (TextUtils.isEmpty(lanCode)) {
            lanCode = user.getLastLanCode();
        }

    }

    private void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.my_subscribe_courses));

        indicatorView = findViewById(R.id.loading_indicator_view);

        fragmentManager = getSupportFragmentManager();
        contentView = findViewById(R.id.content_frame);
        msView = findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
    }


    private void initPicker() {
        // 设置默认时间,可以使用SimpleDataFormat和setDate（） //初始化当前时间
        Calendar currentDate = Calendar.getInstance();
        //设置起始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 below is December; set keeps the
        // current time of day in both calendars.
        startDate.set(2020, 0, 1);
        //设置终点时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        pvTime = new TimePickerBuilder(this, this)
                .setDate(currentDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_select_time, view -> {
                    // The custom layout's confirm view drives the picker. returnData passes the
                    // chosen date to onTimeSelect through the listener given as this, then dismiss
                    // closes the picker. pvTime is read only at click time, after build has
                    // assigned it.
                    TextView tvConfirm = (TextView) view.findViewById(R.id.tv_complete);

                    tvConfirm.setOnClickListener(v -> {
                        pvTime.returnData();
                        pvTime.dismiss();
                    });

                })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年和月
                .isCenterLabel(false) //是否只显示中间选中项的lable文字，false则每项item全部都带有lable。
                .setOutSideCancelable(true)
                .setContentTextSize(18)
                .isDialog(false)//是否显示为对话框样式
                .setLineSpacingMultiplier(1.8f) // 行间距
                .setDividerColor(ContextCompat.getColor(this, R.color.black_16t))
                .build();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, -1);
        StatusBarUtil.setColorForSwipeBack(this, -1, 0);
        StatusBarUtil.darkMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The loading animation runs only while the activity is in the foreground: it starts here
        // and stops in onPause.
        indicatorView.startPlaying();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        indicatorView.stopPlaying();
    }

    /**
     * Hides the content frame and shows the loading state before the request. Both callbacks check
     * isFinishing, so a reply that arrives after the user has left does not touch the views.
     */
    private void getData() {
        contentView.setVisibility(View.GONE);
        msView.showLoading(getResources().getString(R.string.loading_wait));

        ApiManager.getSubRadioList(user.getDeviceid(), user.getUserId(), user.getVerify(), new HttpCallback<SubRadioListWrapper>() {
            @Override
            public void onSuccess(SubRadioListWrapper subRadioListWrapper) {
                if (!isFinishing()) {

                    msView.closeLoadingView();
                    contentView.setVisibility(View.VISIBLE);
                    updateView(subRadioListWrapper);
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    // On failure the content frame stays hidden and only the no-network state
                    // shows.
                    msView.showNoNet();
                }
            }
        });
    }

    /**
     * CommonUtils.isListValid picks the fragment: a valid list opens MySubFragment with the
     * radios, anything else opens MyEmptyFragment with lanCode. replace removes any fragment
     * already in the frame. commitAllowingStateLoss lets the change go through even when the reply
     * arrives after the activity's state has been saved.
     */
    private void updateView(SubRadioListWrapper subRadioListWrapper) {
        ArrayList<LiveCourseDetail> radios = subRadioListWrapper.getRadioList();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(
                R.id.content_frame, CommonUtils.isListValid(radios)
                ? MySubFragment.newInstance(radios) : MyEmptyFragment.newInstance(lanCode));
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; it closes the activity.
        switch (v.getId()) {
            case R.id.img_back: {
                this.finish();
                break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void onTimeSelect(Date date, View v) {

    }

    @Override
    public void retry() {

    }
}
