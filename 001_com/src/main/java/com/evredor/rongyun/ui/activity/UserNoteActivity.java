/*
 * Edits the note the signed-in user keeps for another user and sends it to the server. The field
 * starts with the stored note if one exists, otherwise with the passed name. The confirm button is
 * enabled only while the text is valid and differs from that starting value. After a successful
 * submit, the note is broadcast through RelationshipManager, saved into AppCommonConfig, and the
 * screen closes.
 */
package com.evredor.rongyun.ui.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.evredor.Rest.Model.Success;
import com.evredor.activity.BaseActivity;
import com.evredor.databinding.ActivityUserNoteBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.rongyun.utils.RelationshipManager;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.Constants.AppCommonConfig;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.toast.CustomToast;

import java.util.HashMap;

/**
 * @name UserNoteActivity
 * @function 修改用户备注
 */
public class UserNoteActivity extends BaseActivity implements TextWatcher {
    private ActivityUserNoteBinding binding;

    private User user;
    private String otherUserId; // 当前Activity展示另外一个人的数据
    private String otherUserName;

    /**
     * Tracks whether the confirm button is enabled, so changeCompleteButtonState touches the views
     * only when the state flips.
     */
    private boolean inputValid;
    /**
     * Trimmed text captured in checkInput; the same value is sent, broadcast and saved.
     */
    private String note;

    /**
     * The name is the fallback starting text when no note is stored for otherUserId.
     */
    public static void start(Activity activity, String otherUserId, String otherUserName) {
        Intent intent = new Intent(activity, UserNoteActivity.class);
        intent.putExtra("other_user_id", otherUserId);
        intent.putExtra("other_user_name", otherUserName);
        activity.startActivity(intent);
    }

    @Override
    public void doInit() {
        // View binding replaces findViewById; binding must exist before initView and updateView
        // use it.
        binding = ActivityUserNoteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();

        initView();

        updateView();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, -1);
        StatusBarUtil.setColorForSwipeBack(this, -1, 0);
        StatusBarUtil.darkMode(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();

        Intent intent = getIntent();
        // With no intent, both ids stay null.
        if(intent != null) {
            otherUserId = intent.getStringExtra("other_user_id");
            otherUserName = intent.getStringExtra("other_user_name");
        }
    }

    private void initView() {
        binding.title.getRoot().setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        binding.title.imgBack.setOnClickListener(view -> close());

        binding.title.tvRight.setVisibility(View.VISIBLE);
        binding.title.tvRight.setText(R.string.confirm);
        binding.title.tvRight.setTextColor(ContextCompat.getColor(this, R.color.white));
        binding.title.tvRight.setTextSize(13);
        // The button starts styled as disabled and unclickable, matching inputValid being false.
        binding.title.tvRight.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_modify_nickname_confirm_bg_disabled));
        ((ConstraintLayout.LayoutParams)binding.title.tvRight.getLayoutParams()).setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.dp16));
        binding.title.tvRight.setOnClickListener(view -> {
            if (isNetworkAvailable()) {
                checkInput();
            }
        });
        binding.title.tvRight.setClickable(false);
        binding.title.tvTitle.setText(R.string.modify_the_remark);

        binding.etName.addTextChangedListener(this);
        binding.etName.setFocusable(true);
        binding.etName.setFocusableInTouchMode(true);
        binding.etName.requestFocus();

        // The field has focus and the keyboard opens, so the user can edit right away.
        showSoftKeyboard(binding.etName);
    }

    /**
     * A non-empty stored note takes precedence over the passed name and also becomes the value the
     * input is compared against.
     */
    private void updateView() {
        AppCommonConfig appCommonConfig = AppCommonConfig.getInstance();
        HashMap<String, String> userNotes = appCommonConfig.getUserNotes();
        if (userNotes != null && userNotes.containsKey(otherUserId) && !TextUtils.isEmpty(userNotes.get(otherUserId))) {
            otherUserName = userNotes.get(otherUserId);
        }
        // setText fires afterTextChanged. Because the text equals otherUserName, the button stays
        // disabled, and the counter shows the starting length.
        binding.etName.setText(otherUserName);
        // Puts the cursor at the end of the starting text.
        binding.etName.setSelection(otherUserName.length());
    }

    private void close() {
        if (!ClickCheckUtils.isFastClick(500)) {
            finish();
        }
    }

    private void checkInput() {
        // Skips the submit when isFastClick(500) reports a quick repeat, so a double tap does not
        // send two requests.
        if (!ClickCheckUtils.isFastClick(500)) {
            note = binding.etName.getText().toString().trim();

            submitInfo();
        }
    }

    /**
     * On each touch-down the focused view is checked and the keyboard is hidden if needed. The
     * event still goes to super, so the touch is not consumed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                hideSoftKeyboard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Example with starting name "Amy": typing "Amy" keeps the button disabled, "Amy2" enables it,
     * and 16 characters turn the counter red and disable it. The check uses untrimmed text;
     * trimming happens only in checkInput.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        binding.tvLimit.setText(String.valueOf(editable.length()));

        binding.tvLimit.setTextColor(ContextCompat.getColor(this, editable.length() > 15 ? R.color.color_fb5748 : R.color.color_919191));

        if (TextUtils.isEmpty(editable.toString()) || editable.toString().length() > 15) {
            changeCompleteButtonState(false);
        } else {
            boolean isNewNickname = !otherUserName.equals(editable.toString());
            changeCompleteButtonState(isNewNickname);
        }
    }

    private void changeCompleteButtonState(boolean isNewNickname) {
        if (inputValid != isNewNickname) {
            inputValid = isNewNickname;
            binding.title.tvRight.setBackgroundResource(isNewNickname ? R.drawable.shape_modify_nickname_confirm_bg : R.drawable.shape_modify_nickname_confirm_bg_disabled);
            binding.title.tvRight.setClickable(isNewNickname);
        }
    }

    /**
     * Success runs the steps in order: close the dialog, broadcast, save, toast and finish.
     * Failure keeps the screen open with a toast, so the user can try again.
     */
    private void submitInfo() {
        showProgressDialog();

        ApiManager.setFriendNote(user.getDeviceid(), user.getVerify(), user.getUserId(),
                otherUserId, note,
                new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success success) {
                        if (isFinishing()) {
                            return;
                        }

                        closeProgressDialog();

                        // Observers registered with RelationshipManager, such as
                        // UserFollowsActivity, apply the new note through updateFriendNote.
                        RelationshipManager.getInstance().notifyFriendNote(otherUserId, note);

                        saveUserNotes();

                        CustomToast.showBlackToast(UserNoteActivity.this.getString(R.string.modify_the_remark_success));

                        finish();
                    }

                    @Override
                    public void onFailure() {
                        if (isFinishing()) {
                            return;
                        }

                        closeProgressDialog();

                        CustomToast.showBlackToast(UserNoteActivity.this.getString(R.string.modification_failure_tip));
                    }
                }
        );
    }

    /**
     * Writes into the existing map, or a new one when none is stored, and sets it back so
     * updateView finds the note next time.
     */
    private void saveUserNotes() {
        AppCommonConfig appCommonConfig = AppCommonConfig.getInstance();
        HashMap<String, String> userNotes;
        if (appCommonConfig.getUserNotes() == null) {
            userNotes = new HashMap<>();
        } else {
            userNotes = appCommonConfig.getUserNotes();
        }
        userNotes.put(otherUserId, note);
        appCommonConfig.setUserNotes(userNotes);
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }
}
