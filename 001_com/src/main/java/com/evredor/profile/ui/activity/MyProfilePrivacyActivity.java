/*
 * Lets the signed-in user change gender and birthday, then sends both to the server and stores
 * them on the local user. The gender and time pickers only fill the gender, birthday and age
 * fields and turn on the confirm button. Confirm calls setBasicProfile. Only on success does
 * saveBasicProfile copy the picked values into the cached User, save it and post
 * UpdatePersonInfoEvent. UpdateProfileManager is then notified and the screen closes. A failed
 * request leaves the local user unchanged, and the picks stay on screen so the user can retry.
 */
package com.evredor.profile.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.databinding.ActivityMyProfilePrivacyBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.utils.UpdateProfileManager;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.StringUtil;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyProfilePrivacyActivity extends BaseActivity implements View.OnClickListener, OnTimeSelectListener, OnOptionsSelectListener {

    private ActivityMyProfilePrivacyBinding binding;

    private User user;

    private OptionsPickerView genderPicker;

    private List<String> genderList;

    private TimePickerView timePicker;

    /**
     * -1 means no birthday was picked in this session; saveBasicProfile only copies the age once
     * it is 0 or more.
     */
    private int age = -1;

    /**
     * Null until the gender picker returns; after that it is always the server value "male" or
     * "female", not the localized label.
     */
    private String gender;

    /**
     * Null until a date is picked; then holds DateUtils.getTimeWithDate of that date, which is
     * shown and sent as is.
     */
    private String birthday;


    public static void newInstance(Activity activity) {
        Intent intent = new Intent(activity, MyProfilePrivacyActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void doInit() {
        // The binding must be inflated and set before updateView, which writes into its text
        // views.
        binding = ActivityMyProfilePrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();
        updateView();
    }

    private void initData() {
        // The user is read once here; submitInfo and saveBasicProfile work on this same object.
        user = KuyuApplication.getUser_2();
        genderList = new ArrayList<>();
        // The order matters: onOptionsSelect maps index 0 to "male" and any other index to
        // "female".
        genderList.add(getResources().getString(R.string.male));
        genderList.add(getResources().getString(R.string.female));
    }

    private void initView() {
        binding.title.imgBack.setOnClickListener(this);
        binding.title.tvTitle.setText(getResources().getString(R.string.my_profile_privacy));
        binding.title.tvRight.setVisibility(View.VISIBLE);
        binding.title.tvRight.setText(R.string.confirm);
        binding.title.tvRight.setTextColor(ContextCompat.getColor(this, R.color.white));
        // Confirm starts grey and unclickable; only updateSubmitButtonState, called after a pick,
        // enables it.
        binding.title.tvRight.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_modify_nickname_confirm_bg_disabled));
        binding.title.tvRight.setOnClickListener(this);
        binding.title.tvRight.setClickable(false);
        binding.rlGender.setOnClickListener(this);
        binding.rlAge.setOnClickListener(this);
    }

    /**
     * Shows the stored values; an empty birthday or sex leaves the layout's default text in place.
     */
    private void updateView() {
        if (!TextUtils.isEmpty(user.getBirthday())) {
            binding.tvBirthday.setText(user.getBirthday());
        }
        if (!TextUtils.isEmpty(user.getSex())) {
            // Any stored sex other than exactly "male" is shown as female.
            binding.tvGender.setText(getResources().getString(user.getSex().equals("male") ? R.string.male : R.string.female));
        }
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void onClick(View view) {
        // Clicks within 500 ms of the previous one are dropped, so confirm cannot send two
        // requests from a double tap.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rlGender:
                showGenderPicker();
                break;
            case R.id.rlAge:
                showTimePicker();
                break;
            case R.id.tv_right:
                submitInfo();
                break;
            default:
                break;
        }
    }

    private void submitInfo() {
        showProgressDialog();
        // A gender the user never picked is still null here and goes through wrapString, so the
        // request can carry both fields even when only one changed; an unpicked birthday stays
        // null and is left out, so the stored one is kept.
        ApiManager.setBasicProfile(user.getVerify(), user.getUserId(), user.getUsername(), StringUtil.wrapString(gender), birthday, String.valueOf(System.currentTimeMillis()), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                // The response can arrive after the activity has started finishing; returning
                // early skips all UI work and the local save.
                if (isFinishing()) {
                    return;
                }
                closeProgressDialog();
                CustomToast.showBlackToast(getString(R.string.modification_success_tip));
                // The local copy is updated only after the server accepts the change, so the two
                // stay in step.
                saveBasicProfile();
                UpdateProfileManager.getInstance().notifyUpdateProfilePrivacy();
                finish();
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                closeProgressDialog();
                CustomToast.showBlackToast(getString(R.string.modification_failure_tip));
            }
        });
    }

    /**
     * Null or empty fields are skipped, so a value the user never picked keeps its stored value.
     */
    private void saveBasicProfile() {
        if (!TextUtils.isEmpty(gender)) {
            user.setSex(gender);
        }
        if (!TextUtils.isEmpty(birthday)) {
            user.setBirthday(birthday);
        }
        if (age >= 0) {
            user.setAge(age);
        }
        // The event is posted after save, so listeners that reload the user read the new values.
        user.save();
        EventBus.getDefault().post(new UpdatePersonInfoEvent());
    }

    private void showGenderPicker() {
        // Built once and reused; the second open only calls show.
        if (genderPicker == null) {
            genderPicker = new OptionsPickerBuilder(this, this)
                    .setLayoutRes(R.layout.dialog_select_gender, view -> {
                        TextView finishView = view.findViewById(R.id.tv_complete);
                        finishView.setOnClickListener(view1 -> {
                            // returnData passes the wheel's current index to onOptionsSelect
                            // before the dialog closes. The custom layout's finish button is the
                            // path that commits a choice.
                            genderPicker.returnData();
                            genderPicker.dismiss();
                        });
                    })
                    .setOutSideCancelable(true)
                    .setContentTextSize(18)
                    .isDialog(false)
                    .setLineSpacingMultiplier(2)
                    .setDividerColor(ContextCompat.getColor(this, R.color.black_16t))
                    .build();
            genderPicker.setPicker(genderList);
        }
        genderPicker.show();
    }

    private void showTimePicker() {
        // Rebuilt on every open, so the wheel always starts at today, not at the stored or last
        // picked birthday.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(System.currentTimeMillis());
        if (timePicker == null) {
            Calendar startDate = Calendar.getInstance();
            // Month is zero-based in Calendar, so the range runs from 1 January 1900 to the moment
            // the picker is first built.
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            endDate.setTimeInMillis(System.currentTimeMillis());
            timePicker = new TimePickerBuilder(this, this)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setLayoutRes(R.layout.dialog_select_birthday, view -> {
                        TextView finishView = view.findViewById(R.id.tv_complete);
                        finishView.setOnClickListener(view1 -> {
                            timePicker.returnData();
                            timePicker.dismiss();
                        });
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isCenterLabel(true)
                    .setOutSideCancelable(true)
                    .setContentTextSize(18)
                    .isDialog(false)
                    .isCyclic(true)
                    .setLineSpacingMultiplier(1.8f)
                    .setDividerColor(ContextCompat.getColor(this, R.color.black_16t))
                    .build();
        } else {
            // Resets a reused picker to today, matching a first open. The range end stays at the
            // time the picker was built.
            timePicker.setDate(selectedDate);
        }
        timePicker.show();
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        // Birthday and age are set together. For example, a date five years before today gives age
        // 5 via DateUtils.getAge.
        birthday = DateUtils.getTimeWithDate(date);
        age = DateUtils.getAge(date.getTime());
        binding.tvBirthday.setText(birthday);
        updateSubmitButtonState();
    }

    private void updateSubmitButtonState() {
        // Nothing turns the button off again; after the first pick it stays active until the
        // screen closes.
        binding.title.tvRight.setBackgroundResource(R.drawable.shape_modify_nickname_confirm_bg);
        binding.title.tvRight.setClickable(true);
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int options3, View v) {
        gender = option1 == 0 ? "male" : "female";
        // option1 also indexes genderList, so the label shown is the one the user saw in the
        // wheel.
        binding.tvGender.setText(genderList.get(option1));
        updateSubmitButtonState();
    }
}
