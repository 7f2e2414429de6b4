/*
 * Builds a bottom dialog where the user picks a daily study goal in minutes from radio buttons,
 * toggles a reminder switch, and picks a reminder time in a picker that opens and closes on
 * demand. The constructor stores the given values and builds the views; initDefaultGoalMinutes
 * checks the radio button that matches goalMinutes, and the group listener turns that check into
 * the minutes value. Tapping complete while online posts the minutes, the picker time and the
 * switch state to the server and uploads a tracking event. On success the dialog is dismissed and
 * the callback is called; on failure the dialog stays open with no message.
 */
package com.evredor.course.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.course.ui.view.remindTime.SelectTimeEntity;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.SwitchButton;
import com.evredor.view.toast.CustomToast;

import java.util.HashMap;

public class StudyGoalDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    public interface OnClickBack {
        void onSelectCompleted();
    }

    private RadioGroup rgMinute;
    private RadioButton rbFive;
    private RadioButton rbTen;
    private RadioButton rbFifteen;
    private RadioButton rbTwenty;
    private RadioButton rbThirty;
    private RadioButton rvSixty;

    private User user;

    private OnClickBack callback;

    private Activity context;

    private String courseCode;

    //单位：分钟
    private int goalMinutes;
    /**
     * Holds the minutes of the checked radio button; the starting 15 is overwritten when
     * initDefaultGoalMinutes checks a default.
     */
    private int minutes = 15;

    private boolean remindState;
    private String remindTime;

    private SwitchButton swReminder;
    private TextView tvRemind;
    private LinearLayout llPicker;

    private SelectTimeEntity timeEntity;

    public StudyGoalDialog(Activity context, String courseCode, int goalMinutes, String remindTime,
                           boolean remindState, OnClickBack callback) {
        super(context, R.style.dialog_alpha);

        setContentView(R.layout.dialog_study_goal);

        WindowManager.LayoutParams windowLayoutParams = getWindow().getAttributes();
        windowLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setCanceledOnTouchOutside(true);
        getWindow().setAttributes(windowLayoutParams);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        this.callback = callback;
        this.context = context;
        this.courseCode = courseCode;
        this.goalMinutes = goalMinutes;
        this.remindTime = remindTime;
        this.remindState = remindState;

        initData();
        initView();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        rgMinute = findViewById(R.id.rg_minutes);
        rbFive = findViewById(R.id.rb_five);
        rbTen = findViewById(R.id.rb_ten);
        rbFifteen = findViewById(R.id.rb_fifteen);
        rbTwenty = findViewById(R.id.rb_twenty);
        rbThirty = findViewById(R.id.rb_thirty);
        rvSixty = findViewById(R.id.rb_sixty);
        // The listener is attached before initDefaultGoalMinutes runs, so checking the default
        // button already updates minutes.
        rgMinute.setOnCheckedChangeListener(this);

        TextView tvComplete = findViewById(R.id.tv_complete);
        tvComplete.setOnClickListener(this);

        swReminder = findViewById(R.id.sw_reminder);
        swReminder.setChecked(remindState);

        tvRemind = findViewById(R.id.tv_reminder);
        tvRemind.setOnClickListener(this);
        // The reminder text shows the time as passed in and is not changed when the picker moves,
        // while the request reads its time from the picker.
        tvRemind.setText(remindTime);

        llPicker = findViewById(R.id.timepicker);

        timeEntity = new SelectTimeEntity(llPicker, 17, 18);
        timeEntity.setItemsVisible(6);
        timeEntity.setCyclic(false);
        timeEntity.setLineSpacingMultiplier(1.8f);
        // Seeds the picker from the remindTime string; setStudyGoal later reads the chosen time
        // back through getDetailTime.
        timeEntity.setDetailTime(remindTime);

        initDefaultGoalMinutes();
    }

    private void setStudyGoal() {
        // The request takes the time and switch state as they are at tap time, not the reminder
        // values given to the constructor.
        ApiManager.setStudyGoal(user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode
                , minutes, timeEntity.getDetailTime(), swReminder.isChecked()
                , new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success result) {
                        dismiss();
                        // callback is called without a null check, so the constructor must be
                        // given a non-null OnClickBack.
                        callback.onSelectCompleted();
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    private void uploadTrackData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Minutes", String.valueOf(minutes));
        // The reminder switch state is tracked as "1" when on and "0" when off.
        params.put("Switch", swReminder.isChecked() ? "1" : "0");
        AppTrackUtils.uploadPageAction(context, "MyStudy_District_ReminderTime", params);
    }

    @Override
    public void show() {
        getWindow().setWindowAnimations(R.style.dialogWindowsAnim);
        getWindow().setGravity(Gravity.BOTTOM);
        super.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        if (ClickCheckUtils.isFastClick(500)){
            return;
        }
        switch (v.getId()) {
            case R.id.tv_complete:
                 // When offline, no request is sent, a network-failure toast is shown and the
                 // dialog stays open.
                 if (NetUtil.isNetworkOk(context)) {
                    setStudyGoal();
                    // The tracking event is uploaded right after the request is started, whatever
                    // the server later answers.
                    uploadTrackData();
                 } else {
                     CustomToast.showBlackToast(context.getResources()
                             .getString(R.string.network_connection_failed));
                 }
                break;
            case R.id.tv_reminder:
                // Each tap on the reminder text toggles the picker between visible and gone.
                llPicker.setVisibility(llPicker.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * Any goalMinutes that is not one of the six offered values falls back to five; for example,
     * 45 checks rbFive, so minutes becomes 5.
     */
    private void initDefaultGoalMinutes() {
        switch (goalMinutes) {
            case 5:
                rbFive.setChecked(true);
                break;
            case 10:
                rbTen.setChecked(true);
                break;
            case 15:
                rbFifteen.setChecked(true);
                break;
            case 20:
                rbTwenty.setChecked(true);
                break;
            case 30:
                rbThirty.setChecked(true);
                break;
            case 60:
                rvSixty.setChecked(true);
                break;
            default:
                rbFive.setChecked(true);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_five:
                minutes = 5;
                break;
            case R.id.rb_ten:
                minutes = 10;
                break;
            case R.id.rb_fifteen:
                minutes = 15;
                break;
            case R.id.rb_twenty:
                minutes = 20;
                break;
            case R.id.rb_thirty:
                minutes = 30;
                break;
            case R.id.rb_sixty:
                minutes = 60;
                break;
            default:
                // An id outside the six buttons, such as the -1 sent when the group is cleared,
                // sets minutes to 0.
                minutes = 0;
                break;
        }
    }
}
