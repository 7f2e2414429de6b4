/*
 * Collects a user's enrollment details for a certificate topic and hands them to a confirmation
 * sheet. newInstance starts the screen with the topic key and title as extras, and doInit inflates
 * the view binding, reads those extras and wires the click handlers. Gender comes from a bottom
 * sheet through operate, and age comes from a birthday picker through onTimeSelect; both land in
 * fields that checkInput reads. Pressing Next runs checkInput, which opens EnrollConfirmFragment
 * only when validation passes.
 */
package com.evredor.certificate.topic.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.certificate.topic.model.EnrollUserInfo;
import com.evredor.certificate.topic.ui.fragment.EnrollConfirmFragment;
import com.evredor.component.view.sheet.BottomOperationListFragment;
import com.evredor.component.view.sheet.IOperationController;
import com.evredor.component.view.sheet.OperationItem;
import com.evredor.databinding.ActivityCertEnrollBinding;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.RegularUtils;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 证书报名页面
 */
public class CertEnrollActivity extends BaseActivity implements View.OnClickListener, IOperationController, OnTimeSelectListener {

    /**
     * Created in doInit; every view access below assumes doInit has already run.
     */
    private ActivityCertEnrollBinding binding;

    /**
     * Filled from the launching intent in initData and passed unchanged to the confirm sheet; null
     * if the activity was started without those extras.
     */
    private String topicKey;
    private String topicTitle;
    /**
     * Empty strings and an age of -1 mean not yet filled; checkInput treats an empty gender or an
     * age below 1 as incomplete.
     */
    private String name = "";
    private String gender = "";
    private int age = -1;
    private String phoneNumber = "";
    private String channel = "";
    private String address = "";

    /**
     * The extra keys here must match the ones initData reads.
     */
    public static void newInstance(Context context,
                                   String topicKey,
                                   String topicTitle) {
        Intent intent = new Intent(context, CertEnrollActivity.class);
        intent.putExtra("topicKey", topicKey);
        intent.putExtra("topicTitle", topicTitle);
        context.startActivity(intent);
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void doInit() {

        binding = ActivityCertEnrollBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initView();
    }

    private void initData() {
        Intent starter = getIntent();
        topicKey = starter.getStringExtra("topicKey");
        topicTitle = starter.getStringExtra("topicTitle");
    }

    private void initView() {
        binding.llTitle.imgBack.setOnClickListener(this);
        binding.llTitle.tvTitle.setText(getResources().getString(R.string.application_form));
        binding.tvNext.setOnClickListener(this);
        binding.tvGender.setOnClickListener(this);
        binding.tvAge.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below, so the analytics SDK sees when this page
        // becomes visible and when it stops.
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
    public void onClick(View v) {
        // Clicks flagged by ClickCheckUtils.isFastClick(500) are dropped before dispatch, and this
        // applies to back, Next, gender and age alike.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tvNext:
                checkInput();
                break;
            case R.id.tvGender:
                // The keyboard opened by the text fields is hidden first so it does not sit over
                // the sheet or picker.
                hideSoftKeyboard();
                showSelectGenderFragment();
                break;
            case R.id.tvAge:
                hideSoftKeyboard();
                showTimePicker();
                break;
            default:
                break;
        }
    }

    /**
     * 性别选择
     */
    public enum GenderOperation {
        MAN, WOMAN
    }

    private void showSelectGenderFragment() {

        List<OperationItem> operationItemList = new ArrayList<>();
        operationItemList.add(new OperationItem(GenderOperation.MAN, R.color.black, getString(R.string.male), 1));
        // Between the two choices sits an item with only a colour and a number: no operation tag
        // and no label.
        operationItemList.add(new OperationItem(R.color.color_F2F4F7, 2));
        operationItemList.add(new OperationItem(GenderOperation.WOMAN, R.color.black, getString(R.string.female), 1));

        BottomOperationListFragment fragment = new BottomOperationListFragment<>();
        fragment.setSupportCancelFormOutside(true);
        fragment.setSupportCancelFromBack(true);
        fragment.setOperationList(operationItemList);
        fragment.setController(this);
        if (!fragment.isAdded()) {
            fragment.show(getSupportFragmentManager(), "selectGenderFragment");
        }
    }

    /**
     * Sheet callback: gender takes the tapped item's getOperationName() value rather than its
     * GenderOperation tag, and that same string is shown here and later sent in EnrollUserInfo.
     */
    @Override
    public void operate(OperationItem operationItem) {
        // 性别选择
        gender = operationItem.getOperationName();
        binding.tvGender.setText(gender);
        binding.imgGenderEnter.setVisibility(View.GONE);
    }

    private TimePickerView timePicker;

    private void showTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        // The picker is built once and reused, and each open resets the wheels to the current date
        // rather than the previously chosen birthday.
        selectedDate.setTimeInMillis(System.currentTimeMillis());

        if (null == timePicker) {
            Calendar startDate = Calendar.getInstance();
            // Month is zero-based in Calendar, so the range runs from 1 January 1900 to now and no
            // future birthday can be picked.
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            endDate.setTimeInMillis(System.currentTimeMillis());
            // The type array shows the year, month and day wheels and hides hour, minute and
            // second. The layout's complete button calls returnData, which passes the wheel date
            // to onTimeSelect, and then dismisses the picker.
            timePicker = new TimePickerBuilder(this, this)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setLayoutRes(R.layout.dialog_select_birthday, v -> {
                        TextView tvComplete = v.findViewById(R.id.tv_complete);
                        tvComplete.setOnClickListener(view -> {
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
            timePicker.setDate(selectedDate);
        }
        timePicker.show();
    }

    @Override
    public void onTimeSelect(Date date, View view) {

        // Age is at least 1 after any pick: if DateUtils.getAge returns 0 for a birthday within
        // the last year, age becomes 1, so the age check in checkInput passes once any date is
        // chosen.
        age = Math.max(DateUtils.getAge(date.getTime()), 1);
        binding.tvAge.setText(String.valueOf(age));
        binding.imgAgeEnter.setVisibility(View.GONE);
    }

    /**
     * Name and phone are re-read on every press, and a value of only spaces is not empty, so it
     * passes the first check. Channel and address are optional and are read only after both checks
     * succeed.
     */
    private void checkInput() {
        name = binding.etName.getText().toString();
        this.phoneNumber = binding.etPhone.getText().toString();

        if (TextUtils.isEmpty(name)
                || TextUtils.isEmpty(gender)
                || age < 1
                || TextUtils.isEmpty(phoneNumber)) {
            CustomToast.showBlackToast(getResources().getString(R.string.information_uncomplete_tip));
        } else if (!RegularUtils.isPhone(phoneNumber)) {
            CustomToast.showBlackToast(getResources().getString(R.string.phone_not_matching_tip));
        } else {
            channel = binding.etChannel.getText().toString();
            address = binding.etAddress.getText().toString();

            showConfirmFragment();
        }
    }

    private void showConfirmFragment() {

        // Copies the current field values into EnrollUserInfo and forwards the topic key and title
        // taken from the intent.
        EnrollConfirmFragment enrollConfirmFragment = EnrollConfirmFragment.newInstance(new EnrollUserInfo(name, gender, age, phoneNumber, channel, address), topicKey, topicTitle);
        enrollConfirmFragment.setSupportCancelFromBack(true);
        enrollConfirmFragment.setSupportCancelFormOutside(true);
        if (!enrollConfirmFragment.isAdded())
            enrollConfirmFragment.show(getSupportFragmentManager(), "enrollConfirmFragment");
    }
}
