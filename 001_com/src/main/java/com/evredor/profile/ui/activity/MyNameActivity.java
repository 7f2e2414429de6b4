/*
 * Edits the signed-in user's display name. The confirm button is enabled only while the field is
 * non-empty and differs from the name the screen opened with. On confirm, the text is trimmed and
 * validated: at least two chars, no Unicode punctuation, and no char in the emoji ranges checked
 * by containsEmoji. A failed check shows a rule dialog; a passing name is sent to the server. On
 * success it notifies profile observers, saves the local user record, refreshes the IM library's
 * cached user info, posts an EventBus event and finishes.
 */
package com.evredor.profile.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.databinding.ActivityMyNameBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.utils.UpdateProfileManager;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.customdialog.CustomDialog;
import com.evredor.view.toast.CustomToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

public class MyNameActivity extends BaseActivity implements TextWatcher {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyNameActivity.class));
    }

    private ActivityMyNameBinding binding;
    private User user;
    /**
     * initialValue is the name at open and is never null ("" when the user has none), since
     * afterTextChanged calls equals on it. nickName holds the validated name from checkInput until
     * the server callback.
     */
    private String initialValue, nickName;
    /**
     * Mirrors the button's current enabled state, so changeCompleteButtonState only touches the
     * views when the state flips.
     */
    private boolean inputValid;

    @Override
    public void doInit() {
        binding = ActivityMyNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);
        StatusBarUtil.darkMode(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        initialValue = !TextUtils.isEmpty(user.getUsername()) ? user.getUsername() : "";
    }

    private void initView() {
        binding.title.imgBack.setOnClickListener(v -> close());
        binding.title.tvRight.setVisibility(View.VISIBLE);
        binding.title.tvRight.setText(R.string.confirm);
        binding.title.tvRight.setTextColor(ContextCompat.getColor(this, R.color.white));
        binding.title.tvRight.setTextSize(13);
        binding.title.tvRight.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_modify_nickname_confirm_bg_disabled));
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.title.tvRight.getLayoutParams();
        params.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.dp16));
        binding.title.tvRight.setOnClickListener(v -> checkInput());
        binding.title.tvRight.setClickable(false);
        binding.title.tvTitle.setText(R.string.my_profile_name);
        // The listener is attached before setText, so the initial text already runs
        // afterTextChanged. Because that text equals initialValue, the button stays disabled.
        binding.etName.addTextChangedListener(this);
        binding.etName.setText(initialValue);
        // Places the cursor at the end of the prefilled name.
        binding.etName.setSelection(initialValue.length());
        binding.etName.setFocusable(true);
        binding.etName.setFocusableInTouchMode(true);
        binding.etName.requestFocus();
        showSoftKeyboard(binding.etName);
    }

    private void close() {
        if (ClickCheckUtils.isFastClick(500)) return;
        finish();
    }

    private void checkInput() {
        if (ClickCheckUtils.isFastClick(500)) return;
        // Validation runs on the trimmed text, while the button state follows the raw text. So "
        // " enables the button but then fails here, and "Al " is submitted as "Al".
        String inputValue = binding.etName.getText().toString().trim();
        if (isNameValid(inputValue)) {
            nickName = inputValue;
            submitInfo();
        } else {
            showNameInvalidTip();
        }
    }

    private boolean isNameValid(String inputValue) {
        // Length counts UTF-16 chars. For example, "Jo" passes, "J" fails on length, and "Jo!"
        // fails on punctuation.
        return !TextUtils.isEmpty(inputValue) && inputValue.length() >= 2 &&
                !containPunctuation(inputValue) && !containsEmoji(inputValue);
    }

    private boolean containPunctuation(String inputValue) {
        // \p{P} matches any Unicode punctuation char, so any removal shortens the string. For
        // example, "a.b" becomes "ab", and 3 differs from 2.
        String replaceValue = inputValue.replaceAll("\\p{P}", "");
        return inputValue.length() != replaceValue.length();
    }

    public static boolean containsEmoji(String source) {
        // Scans char by char. A high surrogate is joined with the next char into a code point and
        // tested against one range; any other char is tested against fixed BMP ranges and single
        // values.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (codePoint >= '\uD800' && codePoint <= '\uDBFF') {
                if (source.length() > 1) {
                    // Worked example: high 0xD83D and low 0xDE00 give (0x3D << 10) + 0x200 +
                    // 0x10000 = 0x1F600, which lies in the flagged range.
                    int highSurrogate = codePoint - 0xd800;
                    int lowSurrogate = source.charAt(i + 1) - 0xdc00;
                    int uc = (highSurrogate << 10) + lowSurrogate + 0x10000;
                    if (uc >= 0x1d000 && uc <= 0x1f77f) {
                        return true;
                    }
                }
            } else {
                // BMP checks: a range with one excluded value, then three narrow ranges, then
                // single values.
                if (codePoint >= 0x2100 && codePoint <= 0x27ff && codePoint != 0x263b) {
                    return true;
                }
                if (codePoint >= 0x2B05 && codePoint <= 0x2b07) {
                    return true;
                }
                if (codePoint >= 0x2934 && codePoint <= 0x2935) {
                    return true;
                }
                if (codePoint >= 0x3297 && codePoint <= 0x3299) {
                    return true;
                }
                if (codePoint == 0xa9 || codePoint == 0xae || codePoint == 0x303d || codePoint == 0x3030
                        || codePoint == 0x2b55 || codePoint == 0x2b1c || codePoint == 0x2b1b
                        || codePoint == 0x2b50 || codePoint == 0x231a) {
                    return true;
                }
                // a following U+20E3 forms a keycap emoji
                if (source.length() > 1 && i < source.length() - 1 && source.charAt(i + 1) == 0x20e3) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showNameInvalidTip() {
        CustomDialog customDialog = new CustomDialog(this);
        // Shows the naming rules with one button, which only dismisses the dialog.
        customDialog.showSingleDialog(getString(R.string.my_profile_name_rule), R.string.got_it,
                (View.OnClickListener) v -> customDialog.dismiss());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch-down can hide the keyboard, and only when the inherited
        // isShouldHideKeyboard check accepts the focused view. The event is always passed on
        // afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideSoftKeyboard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, with the initial name "Anna", "Ann" enables confirm, while "Anna" or an
        // empty field disables it.
        boolean valid = s.length() > 0 && !initialValue.equals(s.toString());
        changeCompleteButtonState(valid);
    }

    private void changeCompleteButtonState(boolean valid) {
        if (inputValid != valid) {
            inputValid = valid;
            binding.title.tvRight.setBackgroundResource(inputValid ?
                    R.drawable.shape_modify_nickname_confirm_bg : R.drawable.shape_modify_nickname_confirm_bg_disabled);
            binding.title.tvRight.setClickable(inputValid);
        }
    }

    private void submitInfo() {
        showProgressDialog();
        ApiManager.updateUserName(user.getVerify(), user.getUserId(),
                nickName, String.valueOf(System.currentTimeMillis()), new HttpCallback<GeneralEntity>() {
                    @Override
                    public void onSuccess(GeneralEntity entity) {
                        if (isFinishing()) {
                            return;
                        }
                        closeProgressDialog();
                        CustomToast.showBlackToast(getString(R.string.modification_success_tip));
                        // Observers get the new name first. saveUserName then updates the record,
                        // so the IM cache refresh below reads the new username.
                        UpdateProfileManager.getInstance().notifyUpdateName(nickName);
                        saveUserName();
                        if (RongIM.getInstance() != null) {
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(user.getUserId(),
                                    user.getUsername(), Uri.parse(user.getPhoto())));
                        }
                        EventBus.getDefault().post(new UpdatePersonInfoEvent());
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

    private void saveUserName() {
        // Persists the submitted name to the local user record.
        user.setUsername(nickName);
        user.save();
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }
}
