/*
 * Screen for composing a feed post made of optional text, an optional topic and at most one
 * recorded audio clip, and for publishing it through ApiManager. Recorder callbacks keep
 * recordList holding only the latest clip, and getLocalSoundPath copies that clip's path into the
 * shared soundPath before submit or exit decisions. Submitting goes checkInput, then getToken,
 * then uploadSound on the executor, then pubFeed with the returned key as soundUrl; with no clip
 * it calls pubFeed directly. Leaving with text or a clip pending asks for confirmation through
 * exitTipDialog. The recording panel is inflated into llContainer on show and removed when its
 * hide animation ends.
 */
package com.evredor.activity.feed.pub;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.activity.feed.FeedTopicsActivity;
import com.evredor.adapter.feed.FeedPubSoundRecordAdapter;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.bean.feed.FeedSoundRecordBean;
import com.evredor.bean.feed.FeedTopic;
import com.evredor.bean.feed.PubFeedSuccess;
import com.evredor.component.recorder.architecture.PermissionListener;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.MD5;
import com.evredor.utils.NetUtil;
import com.evredor.utils.mpermissions.AfterPermissionGranted;
import com.evredor.utils.mpermissions.AppSettingsDialog;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.view.feed.FeedAudioRecordLayout;
import com.evredor.view.mentionviews.RichEditText;
import com.evredor.view.mentionviews.model.TopicModel;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 音频 动态编辑界面
 */
public class FeedPubAudioActivity extends FeedPubBaseActivity implements View.OnClickListener,
        FeedAudioRecordLayout.onRecordListener, FeedPubBaseActivity.onEmojiClickedListener, PermissionListener, EasyPermissions.PermissionCallbacks {

    /**
     * Outer container whose focus is turned off after a topic is picked, so the edit box can take
     * focus and bring up the keyboard.
     */
    private LinearLayout llContentContainer;

    private ImageView imgBack;
    private TextView tvSure;

    private ImageView imgTopic;
    private ImageView imgVoice;

    private LinearLayout llContainer; //音频显示区域
    private RecyclerView recyclerView;

    //录音布局
    private FeedAudioRecordLayout audioLayout;
    /**
     * Backing list shared with the adapter; onFinish clears it before adding, so it holds at most
     * the latest clip, and its entry's path is what gets uploaded.
     */
    private List<FeedSoundRecordBean> recordList = new ArrayList<>();

    private FeedPubSoundRecordAdapter adapter;
    /**
     * Set true as soon as the panel is shown, but set false only when the hide animation finishes.
     */
    private boolean isShowingRecordLayout; //当前是否在显示录音布局

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    /**
     * initView must run before initAudioRecordView and before the delayed click below, because
     * those use views and listeners it sets up.
     */
    @Override
    public void doInit() {

        setContentView(R.layout.activity_publish_audio);

        setOnEmojiClickedListener(this);

        initData();
        initView();
        initEditView();
        initAudioRecordView();
        initEmoji(this);

        // Simulates a tap on the voice button after 600 ms so the recording panel opens by itself,
        // going through the same onClick path as a real tap.
        imgVoice.postDelayed(new Runnable() {
            @Override
            public void run() {
                imgVoice.performClick();
            }
        }, 600);

    }


    @Override
    public void doDestroy() {

    }

    @Override
    protected void onDestroy() {
        // Shared publishing state lives in the base class; nothing extra is released here.
        super.onDestroy();
    }

    private void initView() {

        llContentContainer = (LinearLayout) findViewById(R.id.ll_content_container);

        // The edit box is a field of the base class, which the text watcher, topic resolution and
        // submit checks all read.
        etContent = (RichEditText) findViewById(R.id.et_feedback);

        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);

        llContent = (LinearLayout) findViewById(R.id.ll_content);

        imgTopic = (ImageView) findViewById(R.id.img_topic);
        imgTopic.setOnClickListener(this);

        imgEmo = (ImageView) findViewById(R.id.img_emoji);

        //录音相关
        imgVoice = (ImageView) findViewById(R.id.img_voice);
        imgVoice.setOnClickListener(this);

        //Exit
        exitTipDialog = new AlertDialog(this).builder()
                .setTitle(getString(R.string.tip))
                .setMsg(getString(R.string.dynamic_exit_tips))
                .setCancelable(true)
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        exitTipDialog.dismissDialog();

                    }
                })
                .setPositiveButton(getString(R.string.Confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Calls the base back handling directly, skipping this class's
                        // onBackPressed so the dialog is not shown again.
                        FeedPubAudioActivity.super.onBackPressed();

                    }
                });

        tvLeftWordsNum = (TextView) findViewById(R.id.tv_words_num);

        // The watcher comes from the base class and is attached only after etContent has been
        // found.
        etContent.addTextChangedListener(watcher);

    }

    /**
     * The adapter reads recordList directly, so every change to the list must be followed by
     * notifyDataSetChanged.
     */
    private void initAudioRecordView() {

        llContainer = (LinearLayout) findViewById(R.id.ll_record_layout_container);

        recyclerView = (RecyclerView) findViewById(R.id.recycler);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        adapter = new FeedPubSoundRecordAdapter(recordList, this, new FeedPubSoundRecordAdapter.MyItemDeleteClickListener() {
            @Override
            public void onItemDelete() {

                // Deleting from the list row clears the clip the same way onDelete does and also
                // resets the recorder panel; audioLayout is null whenever the panel is hidden,
                // hence the check.
                recordList.clear();
                // getLocalSoundPath never clears soundPath when the list is empty, so it must be
                // nulled here or a deleted clip would still be uploaded.
                soundPath = null; //置空
                adapter.notifyDataSetChanged();
                if (audioLayout != null) {
                    audioLayout.allReset();
                }

            }
        });
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the keyboard from popping up on return, for example after the topic screen.
        etContent.clearFocus();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_back:

                // Taps on a button within 500 ms of the previous one are ignored.
                if (ClickCheckUtils.isFastClick(500)) return;

                backToLast();

                break;

            case R.id.img_topic:

                if (ClickCheckUtils.isFastClick(500)) return;

                chooseTopic();

                // After 400 ms the emoji panel and keyboard are hidden, then onEmojiClicked resets
                // the recorder if its panel is showing.
                llContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        hideEmojiAndKeyBoard();

                        onEmojiClicked();

                    }
                }, 400);
                break;

            case R.id.img_voice:

                if (ClickCheckUtils.isFastClick(500)) return;

                // Both states are read before hideEmojiAndKeyBoard changes them, because the
                // branch below depends on what was open at tap time.
                boolean isOpend = mEmotionKeyboard.isSoftInputShown();
                boolean isEmoShow = mFlEmotionView.isShown();

                hideEmojiAndKeyBoard();

                // Four cases: panel shown and nothing else open closes the panel; panel shown with
                // keyboard or emoji open only closes those; panel hidden with either open shows it
                // after 200 ms; panel hidden with nothing open shows it at once.
                if (isShowingRecordLayout) {

                    if (!isOpend && !isEmoShow) {

                        hideAudioRecordLayout();

                    }

                } else {

                    if (isOpend || isEmoShow) {

                        llContainer.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                showAudioRecordLayout();

                            }
                        }, 200);

                    } else {

                        showAudioRecordLayout();

                    }

                }

                break;

            case R.id.tv_sure:

                if (ClickCheckUtils.isFastClick(500)) return;

                // Network is checked before any validation, so an offline tap shows the error
                // dialog and no input toasts.
                if (!NetUtil.isNetworkOk(this)) {
                    showNetErrorDialog();
                    return;
                }

                checkInput();

                break;

            default:

                break;

        }

    }

    @Override
    public void inputEmpty(boolean isEmpty) {

    }

    private void chooseTopic() {
        // Request code 100 is the one onActivityResult matches to read the picked topic.
        startActivityForResult(new Intent(this, FeedTopicsActivity.class), 100);
    }

    /**
     * Empty text is allowed when a clip exists. For example, text of three spaces plus a recording
     * gives an empty contentStr but a non-empty soundPath, so it passes both checks, content
     * becomes the default audio string, and getToken starts the upload.
     */
    private void checkInput() {

        //先校验 声音是否上传

        getLocalSoundPath();

        String contentStr = etContent.getText().toString().trim();

        if (TextUtils.isEmpty(contentStr) && TextUtils.isEmpty(soundPath)) {

            CustomToast.showBlackToast(getString(R.string.feed_content_correction_comment_empty));

            return;

        }

        //验证长度
        if (isContentTooLong(contentStr)) {

            CustomToast.showBlackToast(getString(R.string.feed_content_too_long));

            return;

        }

        //转换需要上传的 话题信息
        checkTopicInfo(contentStr);

        if (!TextUtils.isEmpty(contentStr)) {

            content = contentStr;

        } else {

            content = getString(R.string.feed_audio_default_content);

        }

        //音频录制了 上传
        if (!TextUtils.isEmpty(soundPath)) {

            getToken();

        } else {

            //如果没有音频则当普通文字内容上传
            pubFeed(true);

        }

    }

    /**
     * Walks the whole list and keeps the last entry's path; an empty list leaves soundPath as it
     * was.
     */
    private void getLocalSoundPath() {

        Iterator iterator = recordList.iterator();
        while (iterator.hasNext()) {
            FeedSoundRecordBean entity = (FeedSoundRecordBean) iterator.next();
            soundPath = entity.getPath();
        }

    }


    /**
     * isShowDialog is false when called after an upload, because getToken already opened the
     * progress dialog and it is still showing.
     */
    private void pubFeed(boolean isShowDialog) {

        if (isShowDialog) {
            showProgressDialog();
        }

        ApiManager.pubFeed(user.getDeviceid(), user.getVerify(), user.getUserId(), topicKey, topicTitle, content,
                soundUrl, urlList, videoUrl, soundDuration, new HttpCallback<PubFeedSuccess>() {
                    @Override
                    public void onSuccess(PubFeedSuccess data) {

                        // Callbacks arriving after the screen is closing are ignored, so no dialog
                        // or toast is touched then.
                        if (!isFinishing()) {

                            closeProgressDialog();

                            CustomToast.showBlackToast(getString(R.string.released));

                            // The new feed is handed to FeedManager only when the server returned
                            // it; the screen closes either way.
                            if (data.getFeedInfo() != null) {

                                FeedManager.getInstance().notifyAddNewFeed(data.getFeedInfo());

                            }

                            finish();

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

    /**
     * Same leave-or-confirm test as onBackPressed, but without first closing the emoji panel.
     */
    private void backToLast() {

        getLocalSoundPath();

        String contentStr = etContent.getText().toString().trim();

        if (TextUtils.isEmpty(contentStr) && TextUtils.isEmpty(soundPath)) {

            FeedPubAudioActivity.super.onBackPressed();

        } else {

            exitTipDialog.show();

        }

    }

    @Override
    public void onBackPressed() {

        getLocalSoundPath();

        String contentStr = etContent.getText().toString().trim();

        // An open emoji panel takes the back press first; only a second press reaches the exit
        // logic.
        if (elEmotion.isShown()) {

            mEmotionKeyboard.interceptBackPress();

        } else if (TextUtils.isEmpty(contentStr) && TextUtils.isEmpty(soundPath)) {

            FeedPubAudioActivity.super.onBackPressed();

        } else {

            exitTipDialog.show();

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The topic screen returns the chosen FeedTopic under the "RESULT_TAG" extra; topicKey and
        // topicTitle are stored for pubFeed and the topic is inserted into the text.
        if (resultCode == RESULT_OK && requestCode == 100) {

            //选择了话题
            FeedTopic selectTopic = (FeedTopic) data.getSerializableExtra("RESULT_TAG");

            if (selectTopic != null) {

                topicKey = selectTopic.getTopic_key();
                topicTitle = selectTopic.getTopic_title();

                TopicModel topicModel = new TopicModel(topicTitle, topicKey);
                etContent.resolveTopicResult(topicModel);

            }

            // Focus is taken from the container and given to the edit box before the soft keyboard
            // is asked for.
            llContentContainer.setFocusable(false);
            llContentContainer.setFocusableInTouchMode(false);
            llContentContainer.clearFocus();

            etContent.setFocusable(true);
            etContent.setFocusableInTouchMode(true);
            etContent.requestFocus();
            mEmotionKeyboard.showSoftInput();

        }

        // Returning from the app settings screen
        if (requestCode == 16061) {
            if (PermissionManager.hasStoragePermission(this)) {
                clickRecorder();
            }
        }

    }


    /**
     * qiniu callback
     */

    //获取音频上传Token，上传
    private void getToken() {

        // The network is checked again, since this runs after checkInput's own validation steps.
        if (!NetUtil.isNetworkOk(this)) {
            showNetErrorDialog();
            return;
        }

        // This dialog stays open through the upload and the publish call and is closed by
        // pubFeed's callbacks or by a failure path.
        showProgressDialog();

        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<QiniuTokenBean>() {
            @Override
            public void onSuccess(QiniuTokenBean data) {

                // When the token is empty, the progress dialog shown above is closed and the
                // failure tip is shown.
                if (!isFinishing() && !TextUtils.isEmpty(data.getToken())) {

                    // The token is passed straight to uploadSound; the progress dialog stays up.
                    uploadSound(data.getToken());

                } else if (!isFinishing()) {

                    closeProgressDialog();

                    CustomToast.showBlackToast(getString(R.string.Failed_v2));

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

    //上传音频
    private void uploadSound(final String token) {

        // A null or empty soundPath goes straight to the failure tip with no upload.
        if (!TextUtils.isEmpty(soundPath)) {

            // The upload is started on the executor rather than the calling thread; any exception
            // thrown while starting it ends in the failure tip.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {

                        uploadManager.put(soundPath, getUploadFileName(), token, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                // On success the storage key becomes soundUrl, and pubFeed(false)
                                // publishes without opening a second dialog.
                                if (info.isOK()) {

                                    soundUrl = key;

                                    pubFeed(false);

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
     * Builds the storage key as "feed/sound/", the current date, a slash, the MD5 of the user id
     * joined with the current time in milliseconds, and ".mp3", so repeated uploads by one user
     * get different names.
     */
    private String getUploadFileName() {

        String key = user.getUserId() + System.currentTimeMillis();

        return "feed/sound/" + DateUtils.getNowDate() + "/" + MD5.md5Encode(key) + ".mp3";
    }


    /**
     * Starting a new recording drops the previous clip and its path before any new one exists.
     */
    @Override
    public void onStartRecord() {

        recordList.clear();

        soundPath = null;

        adapter.notifyDataSetChanged();

    }

    /**
     * The duration is kept as a long in soundDuration for pubFeed and cast to int only for the
     * list item.
     */
    @Override
    public void onFinish(long time, String path) {

        soundDuration = time;

        FeedSoundRecordBean entity = new FeedSoundRecordBean(path, (int) time);

        // Clearing first replaces any earlier clip, so only one clip is ever listed.
        recordList.clear();
        recordList.add(entity);

        adapter.notifyDataSetChanged();

    }

    /**
     * Same clearing as the row delete, but without resetting the recorder panel.
     */
    @Override
    public void onDelete() {

        recordList.clear();

        soundPath = null;

        adapter.notifyDataSetChanged();

    }

    //录音布局弹出
    private void showAudioRecordLayout() {

        // A fresh panel is inflated on every show, so recorder state does not carry over from an
        // earlier one.
        llContainer.removeAllViews();

        View view = LayoutInflater.from(this).inflate(R.layout.layout_feed_audio_record, null);
        llContainer.addView(view);

        audioLayout = (FeedAudioRecordLayout) view.findViewById(R.id.audio_layout);
        audioLayout.setOnRecordListener(this);
        audioLayout.setPermissionListener(this);

        // The panel slides up from one panel height below its place (Y from 1 to 0 of its own
        // size) while fading in, over 400 ms with deceleration; fillAfter keeps the end state.
        AnimationSet animationSet = new AnimationSet(true);

        TranslateAnimation translateAnimation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0.0f);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);

        animationSet.setDuration(400);
        animationSet.addAnimation(translateAnimation1);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setFillAfter(true);
        animationSet.setInterpolator(new DecelerateInterpolator());

        audioLayout.startAnimation(animationSet);

        // The flag is set at once, not at the end of the animation, so a fast second tap sees the
        // panel as shown.
        isShowingRecordLayout = true;

    }

    //edittext 布局弹出
    private void hideAudioRecordLayout() {

        // The recorder is reset before it slides out, whatever state it was in.
        audioLayout.allReset();

        AnimationSet animationSet = new AnimationSet(true);

        // The reverse of the show animation: Y goes from 0 to 1 of its own height while fading
        // out.
        TranslateAnimation translateAnimation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(100);

        animationSet.setDuration(400);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation1);
        animationSet.setFillAfter(true);
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Removal, nulling audioLayout and clearing the flag all wait for the animation to
                // end, so during it the panel still counts as shown.
                llContainer.removeAllViews();
                audioLayout = null;
                isShowingRecordLayout = false;

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        audioLayout.startAnimation(animationSet);

    }

    @Override
    public void onEmojiClicked() {

        // Resets the recorder only while its panel exists and is visible; audioLayout is null once
        // the panel has been hidden.
        if (isShowingRecordLayout && audioLayout != null && audioLayout.getVisibility() == View.VISIBLE) {

            audioLayout.reset();

        }

    }

    @Override
    public void genLogJson() {

        // An empty map is passed, so no page-specific log parameters are added.
        Map<String, String> jsonParam = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(jsonParam);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void requestPermission() {
        // Request code 105 matches the @AfterPermissionGranted(105) tag on clickRecorder, so
        // EasyPermissions runs it once both permissions are granted.
        EasyPermissions.requestPermissions(FeedPubAudioActivity.this,
                getResources().getString(R.string.permission_storage_and_microphone),
                105,
                PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {


    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Only a permanent denial opens the dialog that points to app settings; an ordinary denial
        // does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(FeedPubAudioActivity.this, perms)) {
            showNoPermissionDialog();
        }
    }

    /**
     * 没权限的时候
     */
    private void showNoPermissionDialog() {
        // The rationale fills the permission names into the system tip format string.
        new AppSettingsDialog.Builder(FeedPubAudioActivity.this)
                .setRationale(String.format(getResources().getString(R.string.system_xx_permission_tip), getResources().getString(R.string.permission_micro_and_storage)))
                .build().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, FeedPubAudioActivity.this);

    }

    /**
     * 录音权限获取后执行
     */
    @AfterPermissionGranted(105)
    private void clickRecorder() {
        //执行相关操作去
        audioLayout.clickRecorder();

    }

}
