/*
 * Collects an enrollment form for a topic: six text fields plus two pairs of mutually exclusive
 * checkboxes for language and grade. Every text edit and checkbox toggle reruns a completeness
 * check that sets the inputCompleted flag and dims or brightens the submit text in the title bar.
 * Tapping submit with a complete form and a phone number that passes the regex check builds an
 * OlympicInfoBean and opens a confirmation dialog fragment. The dialog's confirm callback sends
 * that stored bean to the server. On an enrolled result the activity posts an update event, opens
 * the video publishing screen with the same topic extras, and finishes itself.
 */
package com.evredor.activity.feed.olympic;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.event.feed.UpdateOlympicEnrolledEvent;
import com.evredor.bean.feed.OlympicEnrollResultBean;
import com.evredor.bean.feed.OlympicEnrollResultWrapper;
import com.evredor.bean.feed.OlympicInfoBean;
import com.evredor.databinding.ActivityOlympicEnrollBinding;
import com.evredor.fragments.feed.olympic.EnrollInfoAffirmFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.RegularUtils;
import com.evredor.utils.SpannableStringUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class OlympicEnrollActivity extends BaseActivity implements View.OnClickListener, TextWatcher,
        CompoundButton.OnCheckedChangeListener, EnrollInfoAffirmFragment.CallBack {

    private ActivityOlympicEnrollBinding binding;

    /**
     * Read once in initData; its device id, user id and verify token go with the enrollment
     * request, so onConfirmClick assumes it is non-null.
     */
    private User user;

    /**
     * True only when the last checkInputState call found all eight values non-empty; onClick reads
     * it to decide whether submission may proceed.
     */
    private boolean inputCompleted = false;

    /**
     * These defaults are overwritten in initData by getStringExtra, which yields null if the extra
     * is absent; the values are only forwarded to the publishing screen.
     */
    private String topicKey = "";
    private String topicTitle = "";

    /**
     * Each holds the label of the checked box, or "" after it is unchecked, and stays null before
     * any toggle; TextUtils.isEmpty treats both null and "" as missing.
     */
    private String selectedLanaguage;
    private String selectedGrade;

    /**
     * Set by showAffirmDialog and read by onConfirmClick, so the confirm callback relies on the
     * dialog having been built from this instance first.
     */
    private OlympicInfoBean info;

    /**
     * Starts the activity rather than returning it; the extra keys must match the ones initData
     * reads.
     */
    public static void newInstance(Context context, String topicKey, String topicTitle) {
        Intent intent = new Intent(context, OlympicEnrollActivity.class);
        intent.putExtra("topicKey", topicKey);
        intent.putExtra("topicTitle", topicTitle);
        context.startActivity(intent);
    }

    @Override
    public void doInit() {
        // The binding must exist before initView, which wires every listener through it.
        binding = ActivityOlympicEnrollBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initView();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_f7));
        StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, R.color.color_f7), 0);
        StatusBarUtil.darkMode(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();

        Intent intent = getIntent();
        topicKey = intent.getStringExtra("topicKey");
        topicTitle = intent.getStringExtra("topicTitle");
    }

    private void initView() {
        binding.llTitle.imgBack.setOnClickListener(this);
        binding.llTitle.tvTitle.setText(getResources().getString(R.string.input_information_step_one));
        binding.llTitle.tvRight.setVisibility(View.VISIBLE);
        binding.llTitle.tvRight.setText(R.string.olympic_submit);
        // The submit text starts dimmed at 0.25, matching inputCompleted being false on an empty
        // form.
        binding.llTitle.tvRight.setAlpha(0.25f);
        binding.llTitle.tvRight.setOnClickListener(this);
        // Taps on the title bar root and the page root reach onClick only to dismiss the keyboard.
        binding.llTitle.getRoot().setOnClickListener(this);

        binding.llRoot.setOnClickListener(this);

        // Each section heading is combined with its required marker through SpannableStringUtils,
        // with 8 as the size argument.
        binding.tvInformation.setText(SpannableStringUtils.getTextSizeSpan(this,
                getResources().getString(R.string.user_information),
                getResources().getString(R.string.required_input),
                8));

        binding.tvProject.setText(SpannableStringUtils.getTextSizeSpan(this,
                getResources().getString(R.string.project_information),
                getResources().getString(R.string.required_input),
                8));

        binding.tvLanguage.setText(SpannableStringUtils.getTextSizeSpan(this,
                getResources().getString(R.string.language_information),
                getResources().getString(R.string.required_select),
                8));

        binding.tvGrade.setText(SpannableStringUtils.getTextSizeSpan(this,
                getResources().getString(R.string.grade_information),
                getResources().getString(R.string.required_select),
                8));

        // All six fields share this activity as their watcher, so an edit in any one of them
        // rechecks the whole form.
        binding.etName.addTextChangedListener(this);
        binding.etSchool.addTextChangedListener(this);
        binding.etClass.addTextChangedListener(this);
        binding.etPhone.addTextChangedListener(this);
        binding.etProject.addTextChangedListener(this);
        binding.etTeacher.addTextChangedListener(this);

        // All four boxes share one listener; onCheckedChanged tells them apart by object identity.
        binding.cbChinese.setOnCheckedChangeListener(this);
        binding.cbEnglish.setOnCheckedChangeListener(this);
        binding.cbPrimary.setOnCheckedChangeListener(this);
        binding.cbMiddle.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        //防止快速点击
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_back :
                finish();
                break;
            case R.id.ll_root :
            case R.id.ll_title :
                hideKeyboard();
                break;
            case R.id.tv_right:
                // The completeness check comes first; only then is the trimmed phone text
                // validated, so an empty form never reaches the phone check.
                if (inputCompleted) {
                    //校验手机号
                    if (RegularUtils.isPhone(binding.etPhone.getText().toString().trim())) {
                        showAffirmDialog();
                    } else {
                        CustomToast.showBlackToast(getString(R.string.phonenumber_illegality));
                    }
                } else {
                    CustomToast.showBlackToast(getString(R.string.information_non_input));//补充信息
                }
                break;
        }

    }

    private void showAffirmDialog() {
        // A new bean is built on every submit, so reopening the dialog after edits shows the
        // current values, trimmed the same way checkInputState trims them.
        info = new OlympicInfoBean();
        info.setName(binding.etName.getText().toString().trim());
        info.setSchoolName(binding.etSchool.getText().toString().trim());
        info.setClassName(binding.etClass.getText().toString().trim());
        info.setPhone(binding.etPhone.getText().toString().trim());
        info.setLanguage(selectedLanaguage);
        info.setGrade(selectedGrade);
        info.setProject(binding.etProject.getText().toString().trim());
        info.setTeacher(binding.etTeacher.getText().toString().trim());

        EnrollInfoAffirmFragment dialog = EnrollInfoAffirmFragment.newInstance(info);
        dialog.show(getSupportFragmentManager(), "olympicInfoAffirm");
        // The dialog calls onConfirmClick on this activity once the user confirms the shown
        // details.
        dialog.setCallBack(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Rechecks the whole form, so this method does not need to know which field changed.
        checkInputState();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Example: English is checked and the user checks Chinese. setChecked(false) on English
        // re-enters this listener, whose else branch sets selectedLanaguage to "". Back in the
        // outer call, the Chinese label is then assigned. Assigning after unchecking the partner
        // is what keeps the new label from being wiped. If the partner was already unchecked, no
        // nested call happens, because the state does not change.
        if (buttonView == binding.cbChinese) {
            if (buttonView.isChecked()) {
                binding.tvLangChinese.setTextColor(ContextCompat.getColor(this, R.color.color_0046c9));
                binding.cbEnglish.setChecked(false);
                selectedLanaguage = getResources().getString(R.string.language_chinese);
            } else {
                binding.tvLangChinese.setTextColor(ContextCompat.getColor(this, R.color.black));
                selectedLanaguage = "";
            }
        } else if (buttonView == binding.cbEnglish) {
            if (buttonView.isChecked()) {
                binding.tvLangEnglish.setTextColor(ContextCompat.getColor(this, R.color.color_0046c9));
                binding.cbChinese.setChecked(false);
                selectedLanaguage = getResources().getString(R.string.language_english);
            } else {
                binding.tvLangEnglish.setTextColor(ContextCompat.getColor(this, R.color.black));
                selectedLanaguage = "";
            }
        } else if (buttonView == binding.cbPrimary) {
            if (buttonView.isChecked()) {
                binding.tvGradePrimary.setTextColor(ContextCompat.getColor(this, R.color.color_0046c9));
                binding.cbMiddle.setChecked(false);
                selectedGrade = getResources().getString(R.string.grade_primary);
            } else {
                binding.tvGradePrimary.setTextColor(ContextCompat.getColor(this, R.color.black));
                selectedGrade = "";
            }
        } else if (buttonView == binding.cbMiddle) {
            if (buttonView.isChecked()) {
                binding.tvGradeMiddle.setTextColor(ContextCompat.getColor(this, R.color.color_0046c9));
                binding.cbPrimary.setChecked(false);
                selectedGrade = getResources().getString(R.string.grade_middle);
            } else {
                binding.tvGradeMiddle.setTextColor(ContextCompat.getColor(this, R.color.black));
                selectedGrade = "";
            }
        }

        // Runs after the selection fields are updated, so the check sees the new choice. The
        // keyboard is hidden because choosing an option is a tap outside the text fields.
        checkInputState();
        hideKeyboard();
    }

    /**
     * Example: all six fields filled and Chinese checked, but no grade box checked, leaves
     * selectedGrade "" or null. The result is alpha 0.25 and inputCompleted false.
     */
    private void checkInputState() {
        if (!TextUtils.isEmpty(binding.etName.getText().toString().trim())
                && !TextUtils.isEmpty(binding.etSchool.getText().toString().trim())
                && !TextUtils.isEmpty(binding.etClass.getText().toString().trim())
                && !TextUtils.isEmpty(binding.etPhone.getText().toString().trim())
                && !TextUtils.isEmpty(binding.etProject.getText().toString().trim())
                && !TextUtils.isEmpty(binding.etTeacher.getText().toString().trim())
                && !TextUtils.isEmpty(selectedLanaguage)
                && !TextUtils.isEmpty(selectedGrade)
        ) {
            binding.llTitle.tvRight.setAlpha(1.0f);
            inputCompleted = true;
        } else {
            binding.llTitle.tvRight.setAlpha(0.25f);
            inputCompleted = false;
        }
    }

    /**
     * 确认信息正确
     */
    @Override
    public void onConfirmClick() {
        // The progress dialog is closed in both callbacks, so every outcome that reaches the
        // callback clears it.
        showProgressDialog();
        // The request sends the confirmed bean's values rather than rereading the fields, so what
        // the user reviewed is exactly what is sent.
        ApiManager.enrollOlympicTopic(user.getDeviceid(), user.getUserId(), user.getVerify(),
                info.getName(), info.getPhone(), info.getSchoolName(), info.getClassName(), info.getProject(),
                info.getTeacher(), info.getLanguage(), info.getGrade(),
                new HttpCallback<OlympicEnrollResultWrapper>() {
            @Override
            public void onSuccess(OlympicEnrollResultWrapper data) {
                closeProgressDialog();
                OlympicEnrollResultBean bean = data.getData();
                // A null payload closes the progress dialog with no message. A non-enrolled result
                // shows the server's message and keeps the user on the form.
                if(null != bean){
                    if(bean.isEnrolled()){
                        // 通知报名状态更新
                        EventBus.getDefault().post(new UpdateOlympicEnrolledEvent());
                        // 跳转到上传视频页面
                        intentToPubPage();
                    } else {
                        CustomToast.showBlackToast(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure() {
                closeProgressDialog();
            }
        });
    }

    /**
     * etName's window token works for whichever field has focus, since all fields share this
     * activity's window.
     */
    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager)
                binding.etName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(binding.etName.getWindowToken(), 0);
    }

    /**
     * The topic extras are forwarded unchanged. Finishing the form means back from the publishing
     * screen does not return to an already submitted enrollment.
     */
    private void intentToPubPage() {
        Intent intent = new Intent(this, PubOlympicVideoActivity.class);
        intent.putExtra("topicKey", topicKey);
        intent.putExtra("topicTitle", topicTitle);
        startActivity(intent);
        finish();
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

}
