/*
 * Lets a user compose a topic post made of text plus at most one voice recording, and publish it.
 * doInit builds the screen, then taps the voice icon in code after 600 ms so the record panel
 * opens. Publishing runs checkInput, then either getToken → uploadSound → pubFeed(false) when a
 * recording exists, or pubFeed(true) for text alone; on success the new feed goes to FeedManager
 * and the screen finishes. recordList is the shared record of the finished clip, and soundPath is
 * re-read from it before publishing or leaving. The record panel is inflated each time it is shown
 * and removed when its hide animation ends, so audioLayout is null while the panel is hidden.
 */
package com.evredor.activity.feed.pub.topic;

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
import com.evredor.activity.feed.pub.FeedPubBaseActivity;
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
import java.util.List;

import org.json.JSONObject;

/**
 * Implements the recorder, emoji and permission callbacks itself, so FeedAudioRecordLayout, the
 * emoji panel and EasyPermissions all report back to this screen.
 */
public class FeedPubTopicAudioActivity extends FeedPubBaseActivity implements View.OnClickListener, FeedAudioRecordLayout.onRecordListener, FeedPubBaseActivity.onEmojiClickedListener, PermissionListener, EasyPermissions.PermissionCallbacks {

    //view
    private LinearLayout llContentContainer;
    private LinearLayout llContainer;
    private ImageView imgBack;
    private TextView tvSure;
    private ImageView imgVoice;
    private RecyclerView recyclerView;

    //audio
    private FeedAudioRecordLayout audioLayout;
    /**
     * Backs the adapter's list of recordings; every write here clears it before adding, so it
     * holds zero or one entry, and soundPath is taken from it by getLocalSoundPath.
     */
    private List<FeedSoundRecordBean> recordList = new ArrayList<>();
    private FeedPubSoundRecordAdapter adapter;

    //status
    private boolean isShowingRecordLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The layout must be set before initView looks up views, and imgVoice must be found before
        // the delayed click below is posted on it.
        setContentView(R.layout.activity_topic_publish_audio);
        setOnEmojiClickedListener(this);
        initData();
        getIntentParams();
        initView();
        initEditView();
        initAudioRecordView();
        initEmoji(this);
        // The click goes through onClick's img_voice case, including its 500 ms fast-click guard,
        // and opens the record panel when it is not showing yet.
        imgVoice.postDelayed(new Runnable() {
            @Override
            public void run() {
                imgVoice.performClick();
            }
        }, 600);
        //主题安置
        insertDefaultTopic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void inputEmpty(boolean isEmpty) {

    }

    private void initView() {
        llContentContainer = (LinearLayout) findViewById(R.id.ll_content_container);
        etContent = (RichEditText) findViewById(R.id.et_feedback);

        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);

        llContent = (LinearLayout) findViewById(R.id.ll_content);
        imgEmo = (ImageView) findViewById(R.id.img_emoji);

        imgVoice = (ImageView) findViewById(R.id.img_voice);
        imgVoice.setOnClickListener(this);

        // Asked when leaving with unsent text or a recording; Cancel only closes it, and Confirm
        // leaves the screen.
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
                        // Calls the base onBackPressed directly, because this class's override
                        // would find the same content and show this dialog again.
                        FeedPubTopicAudioActivity.super.onBackPressed();
                    }
                });

        tvLeftWordsNum = (TextView) findViewById(R.id.tv_words_num);
        etContent.addTextChangedListener(watcher);
    }

    private void initAudioRecordView() {
        llContainer = (LinearLayout) findViewById(R.id.ll_record_layout_container);

        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Deleting the clip from the list clears the list and soundPath, and resets the recorder
        // widget only if the panel is present, since audioLayout is null while it is hidden.
        adapter = new FeedPubSoundRecordAdapter(recordList, this, new FeedPubSoundRecordAdapter.MyItemDeleteClickListener() {
            @Override
            public void onItemDelete() {
                recordList.clear();
                soundPath = null;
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
        // Each case first drops taps that come within 500 ms of the last one.
        switch (v.getId()) {
            case R.id.img_back:
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                backToLast();
                break;

            case R.id.tv_sure:
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                // With no network the post is not checked or sent; an error dialog is shown
                // instead.
                if (!NetUtil.isNetworkOk(FeedPubTopicAudioActivity.this)) {
                    showNetErrorDialog();
                    return;
                }

                checkInput();
                break;

            case R.id.img_voice:
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                // Both states are read before hideEmojiAndKeyBoard runs, because hiding changes
                // what they would report.
                boolean shownSoftInput = mEmotionKeyboard.isSoftInputShown();
                boolean shownEmoji = mFlEmotionView.isShown();
                hideEmojiAndKeyBoard();
                if (!isShowingRecordLayout) {
                    if (shownSoftInput || shownEmoji) {
                        // wait for the keyboard / emoji panel to close first
                        llContainer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showAudioRecordLayout();
                            }
                        }, 200);
                    } else {
                        showAudioRecordLayout();
                    }
                } else if (!shownSoftInput && !shownEmoji) {
                    hideAudioRecordLayout();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Validates and publishes. Example: empty text with a recording passes the empty check,
     * content becomes the default audio text, and the upload path through getToken runs; text with
     * no recording skips the upload and calls pubFeed(true).
     */
    private void checkInput() {
        // onFinish only fills recordList, so soundPath must be refreshed from it before the
        // emptiness test.
        getLocalSoundPath();
        String content = etContent.getText().toString().trim();

        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(soundPath)) {
            CustomToast.showBlackToast(getString(R.string.feed_content_correction_comment_empty));
            return;
        }

        if (isContentTooLong(content)) {
            CustomToast.showBlackToast(getString(R.string.feed_content_too_long));
            return;
        }

        // Topic info is checked against the trimmed text the user typed, before the default audio
        // text can replace an empty one.
        checkTopicInfo(content);

        if (!TextUtils.isEmpty(content)) {
            this.content = content;
        } else {
            this.content = getString(R.string.feed_audio_default_content);
        }

        if (!TextUtils.isEmpty(soundPath)) {
            getToken();
        } else {
            pubFeed(true);
        }
    }

    private void getLocalSoundPath() {
        // The last entry wins; with an empty list soundPath keeps its old value, so the delete and
        // start-record handlers set it to null themselves.
        for (FeedSoundRecordBean bean : recordList) {
            soundPath = bean.getPath();
        }
    }

    /**
     * isNoTokenGet true means no upload came first, so the progress dialog is opened here; false
     * means getToken already opened it and it is still showing. The request sends the shared
     * topic, content, sound URL, image list, video URL and duration fields.
     */
    private void pubFeed(boolean isNoTokenGet) {
        if (isNoTokenGet) {
            showProgressDialog();
        }
        ApiManager.pubFeed(user.getDeviceid(), user.getVerify(), user.getUserId(), topicKey, topicTitle, content, soundUrl, urlList, videoUrl, soundDuration, new HttpCallback<PubFeedSuccess>() {
            @Override
            public void onSuccess(PubFeedSuccess model) {
                // Callbacks that arrive after the screen has started finishing change nothing, so
                // no dialog or toast is touched on a closing activity.
                if (!isFinishing()) {
                    closeProgressDialog();
                    CustomToast.showBlackToast(getString(R.string.released));
                    //添加新Feed
                    if (model.getFeedInfo() != null) {
                        FeedManager.getInstance().notifyAddNewFeed(model.getFeedInfo());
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
     * Same emptiness rule as onBackPressed, but without the emotion-panel check: the back icon
     * leaves at once only when there is neither text nor a recording.
     */
    private void backToLast() {
        getLocalSoundPath();
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(soundPath)) {
            super.onBackPressed();
            return;
        }
        exitTipDialog.show();
    }

    @Override
    public void onBackPressed() {
        getLocalSoundPath();
        String content = etContent.getText().toString().trim();
        // If the emotion panel is showing, back only closes it through the keyboard helper and
        // stays on the screen.
        if (elEmotion.isShown()) {
            mEmotionKeyboard.interceptBackPress();
        } else if (TextUtils.isEmpty(content) && TextUtils.isEmpty(soundPath)) {
            super.onBackPressed();
        } else {
            exitTipDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A result under request code 100 carries a FeedTopic in "RESULT_TAG"; its key and
            // title become the post's topic and are inserted into the text as a topic span.
            if (requestCode == 100) {
                FeedTopic topicBean = (FeedTopic) data.getSerializableExtra("RESULT_TAG");
                if (topicBean != null) {
                    topicKey = topicBean.getTopic_key();
                    topicTitle = topicBean.getTopic_title();
                    etContent.resolveTopicResult(new TopicModel(topicTitle, topicKey));
                }
                //焦点恢复
                llContentContainer.setFocusable(false);
                // The container gives up focus so the edit text can take it, and the soft keyboard
                // then opens on the edit text.
                llContentContainer.setFocusableInTouchMode(false);
                llContentContainer.clearFocus();

                etContent.setFocusable(true);
                etContent.setFocusableInTouchMode(true);
                etContent.requestFocus();

                mEmotionKeyboard.showSoftInput();
            }
            // returned from the system settings screen
            if (requestCode == 16061
                    && PermissionManager.hasStoragePermission(this)) {
                clickRecorder();
            }
        }
    }

    /**
     * Fetches an upload token; on success with a non-empty token, uploadSound takes over and the
     * progress dialog opened here stays up until pubFeed's callback closes it.
     */
    private void getToken() {
        if (!NetUtil.isNetworkOk(this)) {
            showNetErrorDialog();
            return;
        }
        showProgressDialog();
        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<QiniuTokenBean>() {
            @Override
            public void onSuccess(QiniuTokenBean model) {
                if (!isFinishing()) {
                    // With an empty token no upload starts; the progress dialog opened in
                    // getToken is closed and the failure tip is shown.
                    if (!TextUtils.isEmpty(model.getToken())) {
                        uploadSound(model.getToken());
                    } else {
                        closeProgressDialog();
                        CustomToast.showBlackToast(getString(R.string.Failed_v2));
                    }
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
     * The upload runs on the executor. On success the returned key becomes soundUrl and
     * pubFeed(false) sends the post; a failed response or a thrown exception shows the failure
     * tip.
     */
    private void uploadSound(final String upToken) {
        if (!TextUtils.isEmpty(soundPath)) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        uploadManager.put(soundPath, getUploadFileName(), upToken, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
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
     * The file name hashes the user id joined with the current millis, so repeated uploads by one
     * user get different names. Example: id "42" at millis 1234 hashes "421234", giving
     * feed/sound/<today's date string>/<hash>.mp3.
     */
    private String getUploadFileName() {
        String userInfo = user.getUserId() + System.currentTimeMillis();
        return "feed/sound/" + DateUtils.getNowDate() + "/" + MD5.md5Encode(userInfo) + ".mp3";
    }

    /**
     * 录音开始
     */
    @Override
    public void onStartRecord() {
        // A new recording replaces the old one, so the list and soundPath are cleared before it
        // starts.
        recordList.clear();
        soundPath = null;
        adapter.notifyDataSetChanged();
    }

    /**
     * 录音结束
     */
    @Override
    public void onFinish(long currentTime, String filePath) {
        // The full long duration is kept for the post, while the list item gets an int; soundPath
        // is not set here but is read from the list later.
        soundDuration = currentTime;
        FeedSoundRecordBean bean = new FeedSoundRecordBean(filePath, (int) currentTime);
        recordList.clear();
        recordList.add(bean);
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除
     */
    @Override
    public void onDelete() {
        // Same clearing as deleting from the list, but the recorder widget resets itself, so
        // allReset is not called here.
        recordList.clear();
        soundPath = null;
        adapter.notifyDataSetChanged();
    }

    private void showAudioRecordLayout() {
        // A fresh panel is inflated each time; removing the old views first keeps only one panel
        // in the container.
        llContainer.removeAllViews();
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_feed_audio_record, null);
        llContainer.addView(view);
        audioLayout = (FeedAudioRecordLayout) view.findViewById(R.id.audio_layout);
        audioLayout.setOnRecordListener(this);
        audioLayout.setPermissionListener(this);

        AnimationSet animationSet = new AnimationSet(true);
        // Slides up from one full own height below its place to its place while fading in, over
        // 400 ms; fill-after keeps the end state.
        TranslateAnimation topTransAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        animationSet.setDuration(400);
        animationSet.addAnimation(topTransAnim);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setFillAfter(true);
        animationSet.setInterpolator(new DecelerateInterpolator());
        audioLayout.startAnimation(animationSet);
        isShowingRecordLayout = true;
    }

    private void hideAudioRecordLayout() {
        // The recorder is reset before the panel starts to slide away.
        audioLayout.allReset();
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation topTransAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(100);
        animationSet.setDuration(400);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(topTransAnim);
        animationSet.setFillAfter(true);
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only when the animation ends is the panel removed, audioLayout nulled and the
                // flag cleared, so the panel counts as showing until then.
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
        // An emoji tap resets the recorder only while the panel is present and visible.
        if (isShowingRecordLayout && audioLayout != null
                && audioLayout.getVisibility() == View.VISIBLE) {
            audioLayout.reset();
        }
    }

    @Override
    public void genLogJson() {
        // No extra fields are logged for this page; the empty map yields the page parameters.
        HashMap<String, Object> jsonMap = new HashMap<String, Object>();
        logPageParams = CollectKeyDataUtils.getJsonParams(jsonMap);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void requestPermission() {
        // Request code 105 pairs this request with clickRecorder, which carries
        // @AfterPermissionGranted(105).
        EasyPermissions.requestPermissions(this,
                getResources().getString(R.string.permission_storage_and_microphone),
                105,
                PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the settings dialog; an ordinary denial does nothing,
        // and the user can ask again from the recorder.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showNoPermissionDialog();
        }
    }

    private void showNoPermissionDialog() {
        String permission = String.format(getResources().getString(
                R.string.system_xx_permission_tip), getResources().getString(
                R.string.permission_micro_and_storage));
        new AppSettingsDialog.Builder(this)
                .setRationale(permission)
                .build()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to EasyPermissions so that it can call the granted and denied
        // callbacks and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, FeedPubTopicAudioActivity.this);
    }

    @AfterPermissionGranted(105)
    private void clickRecorder() {
        // Relies on audioLayout, which is set only while the record panel is shown.
        audioLayout.clickRecorder();
    }
}
