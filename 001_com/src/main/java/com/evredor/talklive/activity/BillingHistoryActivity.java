/*
 * Lets the current user pick a start date and an end date, then shows their live-room totals for
 * that range: minutes live, coins and talk coins. The room id comes from the launching intent and
 * the user from the application. Both date fields share one picker that is built on first use, and
 * onTimeSelect sends the chosen date to whichever field opened it. A request goes out only once
 * both dates are set, and its success callback fills the three totals through updateView.
 */
package com.evredor.talklive.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.databinding.ActivityBillingHistoryBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.bean.BillingHistoryBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MathUtil;
import com.evredor.utils.SpannableStringUtils;
import com.evredor.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;

public class BillingHistoryActivity extends BaseActivity implements OnTimeSelectListener, View.OnClickListener {

    private ActivityBillingHistoryBinding binding;
    private User user;
    /**
     * startDate and endDate hold formatted date strings and stay null until picked; both must be
     * non-empty before any request is sent.
     */
    private String roomId, startDate, endDate;
    /**
     * Built on first use and reused by both date fields, so its wheel date is reset to now each
     * time it opens.
     */
    private TimePickerView timePicker;

    /**
     * Starts this screen for one room; getIntentData reads the id back under the same "roomId"
     * key.
     */
    public static void newInstance(Context context, String roomId) {
        Intent intent = new Intent(context, BillingHistoryActivity.class);
        intent.putExtra("roomId", roomId);
        context.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityBillingHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initData must run before initView, because initView reads the user's photo, name,
        // language code and sex.
        initData();
        initView();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);//这里更改了状态栏背景
        StatusBarUtil.darkMode(this);//设置状态栏字体颜色为灰色
    }

    private void initData() {
        getIntentData();
        // The same user object supplies the header in initView and the user id sent in
        // getBillingHistory.
        user = KuyuApplication.getUser_2();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (null != intent) {
            roomId = intent.getStringExtra("roomId");
        }
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        binding.llTitle.imgBack.setOnClickListener(this);
        binding.llTitle.tvTitle.setText(getResources().getString(R.string.history_data));

        binding.tvStartTime.setOnClickListener(this);
        binding.tvEndTime.setOnClickListener(this);

        ImageLoader.show(this, user.getPhoto(), binding.imgAvatar, false);
        binding.tvName.setText(user.getUsername());
        // The badge shows at most the first two characters of the language code, so "abc" becomes
        // "ab"; a null or empty code hides the badge.
        String lanCode = user.getLastLanCode();
        if (!TextUtils.isEmpty(lanCode)) {
            binding.tvCode.setVisibility(View.VISIBLE);
            if (lanCode.length() > 2) {
                binding.tvCode.setText(lanCode.substring(0, 2));
            } else {
                binding.tvCode.setText(user.getLastLanCode());
            }
            // Any sex other than "male" picks the second oval drawable; with no sex set, the
            // layout's default background stays.
            if (!TextUtils.isEmpty(user.getSex()))
                binding.tvCode.setBackgroundResource(user.getSex().equals("male") ? R.drawable.shape_oval_84d4ff_bg : R.drawable.shape_oval_ff84b5_bg);
        } else {
            binding.tvCode.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View view) {
        // Taps that ClickCheckUtils reports as too fast within its 500 ms window are dropped, so a
        // quick double tap cannot open the picker twice.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.tvStartTime) {
            showTimePicker(binding.tvStartTime);
        } else if (id == R.id.tvEndTime) {
            showTimePicker(binding.tvEndTime);
        }
    }

    private void showTimePicker(View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Only the first call builds the picker; later calls just reset its date to now.
        if (null == timePicker) {
            //时间选择器
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so the earliest selectable day is 1 January 2000 and
            // the latest is today.
            startDate.set(2000, 0, 1);
            Calendar endDate = Calendar.getInstance();//当前时间
            endDate.setTimeInMillis(System.currentTimeMillis());
            timePicker = new TimePickerBuilder(this, this)
                    .setDate(calendar)
                    .setRangDate(startDate, endDate)
                    .setLayoutRes(R.layout.dialog_select_birthday, v -> {
                        final TextView tvSubmit = v.findViewById(R.id.tv_complete);
                        tvSubmit.setOnClickListener(v1 -> {
                            timePicker.returnData();
                            timePicker.dismiss();
                        });
                    })
                    //年月日时分秒 的显示与否，不设置则默认全部显示
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isCenterLabel(true)
                    .setOutSideCancelable(true)
                    .setContentTextSize(18)//设置滚轮文字大小
                    .isDialog(false)//是否显示为对话框样式
                    .isCyclic(true)
                    .setLineSpacingMultiplier(1.8f)//设置间距倍数,调整间距
                    .setDividerColor(ContextCompat.getColor(this, R.color.black_16t))
                    .build();
        } else {
            timePicker.setDate(calendar);
        }
        // Passing the tapped view lets onTimeSelect tell which field the picked date belongs to.
        timePicker.show(view);
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        String time = DateUtils.getTimeWithDate(date);
        // Any view other than the start field is treated as the end field.
        if (v == binding.tvStartTime) {
            binding.tvStartTime.setText(time);
            startDate = time;
        } else {
            binding.tvEndTime.setText(time);
            endDate = time;
        }
        // Once both dates exist, every later pick of either date sends a new request.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            showProgressDialog();
            getBillingHistory();
        }
    }

    private void getBillingHistory() {
        ApiManager.getBillingHistory(startDate, endDate, roomId, user.getUserId(), new HttpCallback<BillingHistoryBean>() {
            @Override
            public void onSuccess(BillingHistoryBean billingHistoryBean) {
                // When the screen is closing, the response is dropped without touching the dialog
                // or the views.
                if (isFinishing()) return;
                closeProgressDialog();
                // The payload sits under getData(); a null payload leaves the previously shown
                // totals in place.
                BillingHistoryBean bean = billingHistoryBean.getData();
                if (null != bean) updateView(bean);
            }

            @Override
            public void onFailure() {
                if (isFinishing()) return;
                closeProgressDialog();
            }
        });
    }

    private void updateView(BillingHistoryBean bean) {
        String billingTimes;
        if (!TextUtils.isEmpty(bean.getLiveTime())) {
            // The value is divided by 60 with integer division, so "150" shows as 2 and "59" shows
            // as 0.
            long times = Long.parseLong(bean.getLiveTime()) / 60;
            billingTimes = String.valueOf(times);
        } else {
            billingTimes = "0";
        }
        // Only the number inside the formatted duration string is drawn in the accent colour.
        CharSequence string = SpannableStringUtils.getColorSpan(String.format(getResources().getString(R.string.live_duration_xx), billingTimes), billingTimes, ContextCompat.getColor(this, R.color.color_8855FF));
        binding.tvTime.setText(string);
        // Both coin counts are parsed as doubles and then formatted by MathUtil.getNumFormatW.
        binding.tvCoins.setText(MathUtil.getNumFormatW(Double.parseDouble(bean.getCoinsNum())));
        binding.tvTalks.setText(MathUtil.getNumFormatW(Double.parseDouble(bean.getTalkCoinsNum())));
    }

    @Override
    public void doDestroy() {

    }


    @Override
    public void genLogJson() {

    }
}
