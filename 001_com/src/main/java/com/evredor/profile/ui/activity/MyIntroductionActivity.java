/*
 * Edits the user's text introduction, up to 500 characters, and an optional voice introduction.
 * Initial text and voice come from the cached user. Text edits, a new recording or deleting a
 * recording set the confirm button through changeCompleteButtonState, and that state also decides
 * whether back asks quit, save or cancel. On confirm, a recording still on local storage is
 * uploaded first. That step fetches an upload token, puts the file on a single-thread executor
 * under a dated MD5 name and swaps audioPath for the remote address. submitRecord then sends text,
 * deletion flag, path and duration, and on code 200 saves the user locally, notifies
 * UpdateProfileManager and closes.
 */
package com.evredor.profile.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.feed.pub.FeedPubBaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.component.recorder.architecture.PermissionListener;
import com.evredor.component.view.sheet.BottomOperationListFragment;
import com.evredor.component.view.sheet.IOperationController;
import com.evredor.component.view.sheet.OperationItem;
import com.evredor.databinding.ActivityMyIntroductionBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.utils.UpdateProfileManager;
import com.evredor.talklive.weight.IntroductionRecordLayout;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.MD5;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.view.toast.CustomToast;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 自我介绍页
 */
public class MyIntroductionActivity extends FeedPubBaseActivity implements TextWatcher, IOperationController, IntroductionRecordLayout.onRecordListener, PermissionListener {

    /**
     * Enforced by MaxTextLengthFilter and shown by the counter, which turns red when this length
     * is reached.
     */
    private static final int MAX_CONTENT_LENGTH = 500;

    private ActivityMyIntroductionBinding binding;

    // 音频录制控制组件
    private IntroductionRecordLayout audioRecordLayout;

    public enum IntroductionOperation {
        QUIT, SAVE, CANCEL
    }

    // 初始值
    private String initialValue;
    // 初始语音值
    private String initialVoiceValue;
    // 语言音频时长
    private String audioPathTime;

    private User user;

    /**
     * Trimmed text captured at confirm; submitRecord replaces it with initialValue when empty.
     */
    private String introduction;
    /**
     * Null until the voice is touched, "" after the delete icon is tapped, a local file path after
     * recording, and the remote address after upload; submitRecord treats null and "" differently.
     */
    private String audioPath;
    /**
     * Mirrors whether confirm is enabled; close uses it to choose between the save prompt and
     * finishing directly.
     */
    private boolean inputValid;

    // 是否删除语聊,默认没删除,0没删除,1删除
    private String isDelVoice = "0";


    /**
     * 跳转到页面
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyIntroductionActivity.class));
    }

    @Override
    public void doInit() {
        binding = ActivityMyIntroductionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initViewData must run first because initView reads initialValue and
        // showAudioRecordLayout reads user.
        initViewData();
        initView();
        showAudioRecordLayout();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);
        StatusBarUtil.darkMode(this);
    }

    /**
     * 初始化数据
     */
    private void initViewData() {
        user = KuyuApplication.getUser_2();
        initialValue = !TextUtils.isEmpty(user.getDescription()) ? user.getDescription() : "";
        initialVoiceValue = !TextUtils.isEmpty(user.getVoiceDescription()) ? user.getVoiceDescription() : "";
    }

    private void initView() {
        binding.title.imgBack.setOnClickListener(view -> close());

        binding.title.tvRight.setVisibility(View.VISIBLE);
        binding.title.tvRight.setText(R.string.confirm);
        binding.title.tvRight.setTextSize(12);
        binding.title.tvRight.setTextColor(ContextCompat.getColor(this, R.color.white));
        binding.title.tvRight.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_modify_introduction_confirm_bg_disabled));
        binding.title.tvRight.setOnClickListener(view -> checkInput());
        binding.title.tvRight.setClickable(false);
        binding.title.tvTitle.setText(R.string.my_profile_introduction);

        binding.etIntroduction.addTextChangedListener(this);
        binding.tvWordNum.setText(String.valueOf(binding.etIntroduction.getText().length()));
        binding.tvWordLimit.setText("/" + MAX_CONTENT_LENGTH);

        // The watcher is already attached, so this setText runs afterTextChanged; the text equals
        // initialValue, so confirm stays disabled and the counter shows the initial length.
        binding.etIntroduction.setText(initialValue);
        binding.etIntroduction.setSelection(initialValue.length());
        binding.etIntroduction.setFocusable(true);
        binding.etIntroduction.setFocusableInTouchMode(true);
        binding.etIntroduction.requestFocus();
        // The filter is set after the initial text, so it limits only later edits.
        binding.etIntroduction.setFilters(new InputFilter[]{new MaxTextLengthFilter(MAX_CONTENT_LENGTH)});

        // 显示软键盘
        showSoftKeyboard(binding.etIntroduction);

        binding.imgDeleteRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty string rather than null marks an explicit deletion, which submitRecord
                // turns into isDelVoice "1".
                audioPath = "";
                audioPathTime = "0";
                binding.rlpPlay.setSoundUrl("");

                audioRecordLayout.setHasVoice(false);
                binding.imgDeleteRecord.setVisibility(View.GONE);

                // 如果删除了语音,并且初始语音值不为空,就相当于删掉了音频,这个需要按保存才会生效
                if (TextUtils.isEmpty(initialVoiceValue)) {
                    // No stored voice means deleting a fresh recording returns to the starting
                    // state, so confirm is disabled; this branch looks only at the voice, not the
                    // text.
                    changeCompleteButtonState(false);
                } else {
                    changeCompleteButtonState(true);
                }
            }
        });
    }

    /**
     * 展示录音布局
     */
    private void showAudioRecordLayout() {
        String voiceDescription = user.getVoiceDescription();
        String voiceDescriptionLen = user.getVoiceDescriptionLen();
        binding.llRecordContainer.removeAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.layout_introduction_record, null);
        binding.llRecordContainer.addView(view);

        audioRecordLayout = view.findViewById(R.id.audio_layout);
        audioRecordLayout.setOnRecordListener(this);
        audioRecordLayout.setPermissionListener(this);

        // Both the address and the length must be present to show the stored voice; otherwise the
        // layout starts with no voice and no delete icon.
        if (TextUtils.isEmpty(voiceDescription) || TextUtils.isEmpty(voiceDescriptionLen)) {
            binding.imgDeleteRecord.setVisibility(View.GONE);
            audioRecordLayout.setHasVoice(false);
        } else {
            binding.rlpPlay.setSoundUrl(voiceDescription);
            binding.rlpPlay.setTime(Integer.parseInt(voiceDescriptionLen));
            binding.imgDeleteRecord.setVisibility(View.VISIBLE);
            audioRecordLayout.setHasVoice(true);
        }
    }

    private void close() {
        if (!ClickCheckUtils.isFastClick(500)) {
            // With unsaved changes, back opens the quit, save or cancel sheet instead of leaving.
            if (inputValid) {
                showSaveTip();
            } else {
                finish();
            }
        }
    }

    /**
     * 展示输入保存提示
     */
    private void showSaveTip() {
        List<OperationItem<IntroductionOperation>> operationItemList = new ArrayList<>();
        operationItemList.add(new OperationItem(IntroductionOperation.QUIT, R.color.color_20203C, getString(R.string.edit_language_operation_quit), 1));
        // An entry with no operation between QUIT and SAVE.
        operationItemList.add(new OperationItem(R.color.color_F2F4F7, 2));
        operationItemList.add(new OperationItem(IntroductionOperation.SAVE, R.color.color_EA1515, getString(R.string.edit_language_operation_save), 1));
        operationItemList.add(new OperationItem(IntroductionOperation.CANCEL, R.color.color_A3A8B8, getString(R.string.cancel), 3));

        BottomOperationListFragment<IntroductionOperation> dialogFragment = new BottomOperationListFragment<>();
        dialogFragment.setSupportCancelFormOutside(true);
        dialogFragment.setSupportCancelFromBack(true);
        dialogFragment.setOperationList(operationItemList);
        dialogFragment.setController(this);

        if (!dialogFragment.isAdded()) {
            dialogFragment.show(getSupportFragmentManager(), "editSaveTipFragment");
        }
    }

    // 输入过滤器
    public class MaxTextLengthFilter implements InputFilter {
        private int mMaxLength;

        public MaxTextLengthFilter(int max) {
            mMaxLength = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // keep is the room left once the replaced range dend-dstart is removed. Example: max
            // 500, field at 498, pasting 5 characters with nothing selected gives keep 2, so only
            // the first 2 are inserted; keep of 0 or less rejects the input, and keep of at least
            // the insert length returns null to accept it as is.
            int keep = this.mMaxLength - (dest.length() - (dend - dstart));
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null;
            } else {
                return source.subSequence(start, keep + start);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 检测输入内容是都合法
     */
    private void checkInput() {
        if (!ClickCheckUtils.isFastClick(500)) {
            introduction = binding.etIntroduction.getText().toString().trim();

            // 本地录音需要先上传,否则直接提交
            if (!TextUtils.isEmpty(audioPath) && audioPath.contains("/storage/emulated/0")) {
                getToken();
            } else {
                submitRecord();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // 如果文字发生了改变,按钮就可以点击,否则就不可以点击
        boolean inputLegal = editable.length() > 0 && !initialValue.equals(editable.toString());
        binding.tvWordNum.setTextColor(ContextCompat.getColor(this, editable.length() >= MAX_CONTENT_LENGTH ? R.color.color_da2a56 : R.color.color_999999));
        binding.tvWordNum.setText(String.valueOf(binding.etIntroduction.getText().length()));
        changeCompleteButtonState(inputLegal);
    }

    /**
     * 变更完成按钮状态
     *
     * @param isGo
     */
    private void changeCompleteButtonState(boolean isGo) {
        // Views are touched only when the state actually flips.
        if (inputValid != isGo) {
            inputValid = isGo;
            binding.title.tvRight.setBackgroundResource(inputValid ? R.drawable.shape_modify_introduction_confirm_bg : R.drawable.shape_modify_introduction_confirm_bg_disabled);
            binding.title.tvRight.setClickable(inputValid);
        }
    }

    /**
     * 保存自我介绍
     */
    private void saveIntroduction() {
        // With deletion flagged, the local voice fields are cleared; otherwise audioPath and
        // audioPathTime hold what submitRecord sent, either the new upload or the previous values.
        if (isDelVoice.equals("1")) {
            user.setVoiceDescription("");
            user.setVoiceDescriptionLen("");
        } else {
            user.setVoiceDescription(audioPath);
            user.setVoiceDescriptionLen(audioPathTime);
        }

        user.setDescription(introduction);
        user.save();
    }

    @Override
    public void operate(OperationItem operationItem) {
        IntroductionOperation operationType = (IntroductionOperation) operationItem.getOperation();
        switch (operationType) {
            case QUIT:
                finish();
                break;
            case SAVE:
                // Save reruns the confirm flow 500 ms later; CANCEL has no case, so nothing is
                // done here for it.
                handler.postDelayed(() -> checkInput(), 500);
                break;
        }
    }

    @Override
    public void inputEmpty(boolean isEmpty) {

    }

    @Override
    public void onStartRecord() {

    }

    @Override
    public void onDelete() {

    }

    @Override
    public void onFinish(long time, String audioPath) {
        // Recordings with an empty path or a non-positive duration are ignored.
        if (!TextUtils.isEmpty(audioPath) && time > 0) {
            this.audioPath = audioPath;
            this.audioPathTime = String.valueOf(time);

            binding.rlpPlay.setSoundUrl(audioPath);
            binding.rlpPlay.setTime((int) time);

            audioRecordLayout.setHasVoice(true);
            binding.imgDeleteRecord.setVisibility(View.VISIBLE);

            // A new recording always enables confirm, whatever the text state.
            changeCompleteButtonState(true);
        }
    }

    @Override
    public void requestPermission() {
        EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_storage_and_microphone), 105, PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);
    }

    /**
     * 获取七牛的Token
     */
    private void getToken() {
        if (!NetUtil.isNetworkOk(this)) {
            showNetErrorDialog();
        } else {
            showProgressDialog();
            // 获取七牛token
            User currentUser = KuyuApplication.getUser_2();
            ApiManager.getUploadToken(currentUser.getDeviceid(), currentUser.getVerify(), currentUser.getUserId(), new HttpCallback<QiniuTokenBean>() {
                @Override
                public void onSuccess(QiniuTokenBean response) {
                    // The upload proceeds only while the activity is alive and the returned token
                    // is non-empty.
                    if (!isFinishing() && !TextUtils.isEmpty(response.getToken())) {
                        uploadSound(response.getToken());
                    }
                }

                @Override
                public void onFailure() {
                    if (!isFinishing()) {
                        closeProgressDialog();
                        CustomToast.showBlackToast(getString(R.string.Failed_v2));
                    }
                }
            });
        }
    }

    /**
     * 上传语音
     *
     * @param token
     */
    private void uploadSound(final String token) {
        if (!TextUtils.isEmpty(audioPath)) {
            user = KuyuApplication.getUser_2();
            // A new single-thread executor is created for each upload, and the upload call runs on
            // it rather than on the calling thread.
            executor = Executors.newSingleThreadExecutor();
            uploadManager = KuyuApplication.getUploadManager();

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        uploadManager.put(audioPath, getUploadFileName(), token, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                if (info.isOK()) {
                                    // audioPath becomes the remote address built from the returned
                                    // key; it no longer holds the local storage prefix, so a later
                                    // confirm submits without uploading again.
                                    audioPath = "https://files.example/" + key;
                                    submitRecord();
                                } else {
                                    showOpsFailedTip();
                                }
                            }
                        }, null);
                    } catch (Exception e) {
                        showOpsFailedTip();
                    }
                }
            });
        } else {
            showOpsFailedTip();
        }
    }

    /**
     * 获取上传文件名称
     *
     * @return
     */
    private String getUploadFileName() {
        String userId = user.getUserId();
        long curTime = System.currentTimeMillis();
        String textString = userId + curTime;
        // Name is user/introduce/audio/<date>/<md5 of userId + millis>.mp3, so uploads at
        // different milliseconds get different names.
        return "user/introduce/audio/" + DateUtils.getNowDate() + "/" + MD5.md5Encode(textString) + ".mp3";
    }

    /**
     * 提交语聊信息
     */
    private void submitRecord() {
        showProgressDialog();

        // Empty text falls back to the initial text, so clearing the field cannot remove a stored
        // description.
        if (TextUtils.isEmpty(introduction)) {
            introduction = initialValue;
        }
        // Example: voice never touched leaves audioPath null, isDelVoice stays "0" and the stored
        // voice is resent. After a deletion audioPath is "", so isDelVoice becomes "1" while the
        // stored address and length are still sent.
        if (TextUtils.isEmpty(audioPath)) {
            // 删除了音频就告诉服务端删除(未动过语音时audioPath为null)
            if (audioPath != null) {
                isDelVoice = "1";
            }

            audioPath = user.getVoiceDescription();
            audioPathTime = TextUtils.isEmpty(user.getVoiceDescriptionLen()) ? "0" : user.getVoiceDescriptionLen();
        }

        ApiManager.uploadIntroduction(introduction, isDelVoice, user.getUserId(), audioPath, audioPathTime, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity response) {
                if (!isFinishing()) {
                    closeProgressDialog();
                    // Only code 200 counts as success; any other code shows the server's message
                    // and keeps the page open.
                    if (response.getCode() == 200) {
                        CustomToast.showBlackToast(getString(R.string.modification_success_tip));
                        // The local save happens only after the server accepts, and before the
                        // update notification and finish.
                        saveIntroduction();
                        UpdateProfileManager.getInstance().notifyUpdateIntroduction(introduction);
                        finish();
                    } else {
                        CustomToast.showBlackToast(response.getMessage());
                    }
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    closeProgressDialog();
                    CustomToast.showBlackToast(getString(R.string.modification_failure_tip));
                }
            }
        });
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }
}
