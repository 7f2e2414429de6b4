/*
 * Shows the summary of a live session that has just ended, using the FinishLiveResult passed in
 * the launch intent and the current user's avatar. From this screen the user can go back, open the
 * room's billing history, or schedule the next live session. doInit builds the views, loads the
 * user and intent extras, wires the click handlers and then fills the views, and that order is
 * needed. The notice dialog is a time picker with a custom layout. It is built on first use and
 * reused later. Confirming a time checks it against the current clock and then sends the notice
 * with the edited title and the notice-toggle flag.
 */
package com.evredor.talklive.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.databinding.ActivityFinishLiveBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.bean.FinishLiveResult;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.TimeUtils;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;

/**
 * 结束直播-页面
 */
public class FinishLiveActivity extends BaseActivity implements View.OnClickListener, OnTimeSelectListener {

    private ActivityFinishLiveBinding binding;
    private String roomId;
    private String title;
    /**
     * Deserialized from the "data" extra, and updateView reads it with no null check, so every
     * launcher must supply it.
     */
    private FinishLiveResult data;
    private User user;
    /**
     * Tracks the notice toggle in the picker, starting selected. It is sent as "1" or "0" and
     * keeps its value across reopenings because the picker is reused.
     */
    private boolean viewSelect = true;
    /**
     * Set only when the picker layout is first built, so it stays null until the dialog has been
     * opened once.
     */
    private EditText etNotice;
    private TimePickerView timePicker;


    /**
     * The extra keys here must match the ones getIntentData reads back.
     */
    public static void newInstance(Context context, String title, String roomId, FinishLiveResult data) {
        Intent intent = new Intent(context, FinishLiveActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("title", title);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityFinishLiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before updateView, which dereferences user and data.
        initData();
        initView();
        updateView();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        getIntentData();

    }

    private void getIntentData() {
        Intent it = getIntent();
        roomId = it.getStringExtra("roomId");
        title = it.getStringExtra("title");
        data = (FinishLiveResult) it.getSerializableExtra("data");
    }

    private void initView() {
        binding.imgBack.setOnClickListener(this);
        binding.tvHistory.setOnClickListener(this);
        binding.tvPreNotice.setOnClickListener(this);
    }

    private void updateView() {
        //头像
        ImageLoader.show(this, user.getPhoto(), binding.imgAvatar, false);
        //直播时长
        binding.tvDuration.setText(TimeUtils.getMediaTimeWithHHmmss(Long.parseLong(data.getZbTimeLength())));
        //观看人数
        binding.tvWatch.setText(data.getWatchNum());
        //粉丝增长
        binding.tvFans.setText(data.getSavefollow());
        //金币数
        binding.tvCoinsNum.setText(data.getLeiJijinTalkcoinNum());
        //谈米数
        binding.tvTalksNum.setText(data.getLeijiTalkcoinNum());
        //最高观看人数
        binding.tvPersonNum.setText(data.getPeakPopulation());
        //最大人数峰值出现的时间
        binding.tvTimeNum.setText(DateUtils.TimeToHourMinutes(data.getPeaktime()));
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

    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void onClick(View v) {
        // A click counted as fast by the 500 ms check is dropped, so a double tap cannot open two
        // screens or two dialogs.
        if (ClickCheckUtils.isFastClick(500))
            return;
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tvPreNotice:  //预告一场直播
                showNextNoticeDialog();
                break;
            case R.id.tvHistory:    //谈米账单
                BillingHistoryActivity.newInstance(this, roomId);
                break;
            default:
                break;
        }
    }

    private void showNextNoticeDialog() {
        // Each opening starts the wheels at the current moment. On reuse only this date is reset,
        // not the allowed range.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(System.currentTimeMillis());
        if (timePicker==null) {
            Calendar startDate = Calendar.getInstance();
            startDate.setTimeInMillis(System.currentTimeMillis());
            // Only the lower bound is set. It is fixed at the moment the picker is first built and
            // is not refreshed when the picker is reused.
            Calendar endDate = null;
            timePicker = new TimePickerBuilder(this, this)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setLayoutRes(R.layout.dialog_next_live_notice, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            etNotice = v.findViewById(R.id.etNotice);
                            // Prefills the title from the intent. After a submit, title holds the
                            // last text the user entered.
                            if (!TextUtils.isEmpty(title)) {
                                etNotice.setText(title);
                            }
                            ImageView selectIcon = v.findViewById(R.id.view_select);
                            //提交按钮
                            v.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Makes the picker hand the wheel values to onTimeSelect in
                                    // this activity.
                                    timePicker.returnData();
                                }
                            });
                            //取消按钮
                            v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    timePicker.dismiss();
                                }
                            });
                            //预告
                            v.findViewById(R.id.ll_comment_notice).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Flips both the icon and the flag that submit turns into "1"
                                    // or "0".
                                    if (viewSelect) {
                                        selectIcon.setImageResource(R.drawable.icon_live_notice_normal);
                                        viewSelect = false;
                                    } else {
                                        selectIcon.setImageResource(R.drawable.icon_live_notice_select);
                                        viewSelect = true;
                                    }
                                }
                            });
                        }
                    })
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .isCenterLabel(true)
                    .setOutSideCancelable(true)
                    .setContentTextSize(14)
                    .isDialog(false)
                    .isCyclic(false)
                    .setLineSpacingMultiplier(1.8f)
                    .setDividerColor(ContextCompat.getColor(this, R.color.black_16t))
                    .build();
        }else{
            timePicker.setDate(selectedDate);
        }
        timePicker.show();
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Needed because the picker's start bound may be older than now after reuse or after the
        // dialog sat open. For example, a picker built at 10:00 and reopened at 10:30 still allows
        // 10:15, which this check rejects.
        if (date.getTime() < System.currentTimeMillis()) {
            CustomToast.showBlackToast("所选时间不能早于当前时间");
            return;
        }
        String s = DateUtils.getTimeWithDateTime(date);
        submit(s);
    }

    private void submit(String date) {
        // A non-empty edit replaces the stored title. An empty field keeps the previous title
        // rather than sending a blank one.
        if (etNotice != null && !TextUtils.isEmpty(etNotice.getText().toString())) {
            title = etNotice.getText().toString();
        }
        // The same title is passed in two argument positions.
        ApiManager.setRoomNotice(viewSelect ? "1" : "0", roomId, title, user.getUserId(), title, date, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity data) {
                CustomToast.showBlackToast(getString(R.string.notice_success_tips));
                // The dialog closes only on success. On failure it stays open, so the user can
                // adjust and confirm again.
                timePicker.dismiss();
            }

            @Override
            public void onFailure() {
                CustomToast.showBlackToast(getString(R.string.notice_failed_tips));
            }
        });
    }
}
