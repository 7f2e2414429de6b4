/*
 * Runs the screen for writing a reply to a feed item, or to another user's comment, with text,
 * emoji and at most one recorded voice clip. doInit reads the intent extras, builds the views,
 * restores any draft text or clip passed in, and can open the voice or emoji panel at once. On
 * send, checkInput validates the input; a clip goes through getToken, then uploadSound to Qiniu
 * storage, then pubComment with the stored key, while text alone goes straight to pubComment.
 * onBackPressed hands the unsent draft back to the caller as the result. recordList, soundPath,
 * soundDuration and soundUrl are shared by the recorder callbacks, the send path and the back
 * path.
 */
package com.evredor.activity.feed.pub;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.adapter.feed.FeedPubSoundRecordAdapter;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.bean.feed.FeedSoundRecordBean;
import com.evredor.bean.feed.PubCommentSuccess;
import com.evredor.component.recorder.architecture.PermissionListener;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.MD5;
import com.evredor.utils.NetUtil;
import com.evredor.utils.mpermissions.AfterPermissionGranted;
import com.evredor.utils.mpermissions.AppSettingsDialog;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.view.feed.FeedAudioReplyLayout;
import com.evredor.view.toast.CustomToast;
import com.lqr.emoji.EmotionKeyboard;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FeedPubReplyActivity extends FeedPubBaseActivity implements
        View.OnClickListener,  FeedAudioReplyLayout.onRecordListener, PermissionListener, EasyPermissions.PermissionCallbacks {

    /**
     * Send button; inputEmpty and changeSendBtnBg switch its colour and clickability together, so
     * a grey button also ignores taps.
     */
    private TextView tvSure;
    private String typeInfo;
    private String feedId;
    private String commentUserName;
    /**
     * commentId and commentUserId go unchanged into pubComment; for a reply to the feed item
     * itself they stay null.
     */
    private String commentId;
    private String commentUserId;

    private RecyclerView recyclerView;
    /**
     * Backs the clip adapter; every add in this class clears it first, so it holds at most one
     * clip, and a non-empty list keeps send enabled.
     */
    private List<FeedSoundRecordBean> recordList = new ArrayList<>();
    private FeedPubSoundRecordAdapter adapter;

    private FeedAudioReplyLayout audioLayout;
    /**
     * dp5 converted to pixels, then set on all four sides of the send button after each state
     * change.
     */
    private int paddingVertical;
    private ImageView imgVoice;
    /**
     * Tapping this view acts like the back key, so the draft is returned rather than lost.
     */
    private View stub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {

        setContentView(R.layout.activity_pub_reply);

        // Order matters: initView reads commentUserName and intentContent set by getIntentData,
        // the emotion keyboard binds views found in initView and initAudioRecordView, and
        // showViewDetail runs last because it clicks those bound buttons.
        initData();
        getIntentData();
        initView();
        initEditView();
        initAudioRecordView();
        initReplyEmoji(this);
        showViewDetail();
    }

    @Override
    public void doDestroy() {

    }

    @Override
    protected boolean isSlideBack() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getIntentData() {
        // When an extra is missing, its string stays null, intentSoundDuration stays 0 and
        // showType stays 0, so no panel is opened.
        Intent intent = getIntent();
        if (null != intent) {
            feedId = intent.getStringExtra("feedId");
            typeInfo = intent.getStringExtra("type_info");

            //以下判断为判断用户是否是回复别人的评论
            commentUserName = intent.getStringExtra("commentUserName");
            commentId = intent.getStringExtra("commentId");
            commentUserId = intent.getStringExtra("commentUserId");

            // Draft text and clip from the caller; they are shown again by initView and
            // initAudioRecordView.
            intentContent = intent.getStringExtra("content");

            intentSoundPath = intent.getStringExtra("intentSoundPath");
            intentSoundDuration = intent.getLongExtra("intentSoundDuration", 0L);

            // 1 opens the voice panel and 2 the emoji panel (see showViewDetail); any other value
            // opens neither.
            showType = intent.getIntExtra("showType", 0);
        }
    }

    private void initView() {
        paddingVertical = (int) getResources().getDimension(R.dimen.dp5);

        stub = findViewById(R.id.stub);
        stub.setOnClickListener(this);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        etContent = findViewById(R.id.et_feedback);

        // With commentUserName "Ann" the hint is the reply_to_someone string formatted with "Ann";
        // without a name the generic append_comment hint is used.
        if (!TextUtils.isEmpty(commentUserName)) {
            etContent.setHint(String.format(getString(R.string.reply_to_someone), commentUserName));
        } else {
            etContent.setHint(getString(R.string.append_comment));
        }

        llContent = findViewById(R.id.ll_content);
        imgEmo = findViewById(R.id.img_emoji);
        imgVoice = findViewById(R.id.img_voice);

        etContent.addTextChangedListener(commentWatcher);
        etContent.setOnClickListener(this);

        if (!TextUtils.isEmpty(intentContent)) {
            etContent.setText(intentContent);
            // Enables send explicitly so a restored draft can be sent without first editing it.
            inputEmpty(false);
        }

        llInput = findViewById(R.id.ll_input);
    }


    private void initAudioRecordView() {
        llAudio = findViewById(R.id.ll_audio);
        audioLayout = findViewById(R.id.audio_layout);
        audioLayout.setOnRecordListener(this);
        audioLayout.setPermissionListener(this);

        recyclerView = findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // A delete tap in the list drops the clip, resets the recorder completely with allReset
        // and works out the send state again.
        adapter = new FeedPubSoundRecordAdapter(recordList,
                this, new FeedPubSoundRecordAdapter.MyItemDeleteClickListener() {
            @Override
            public void onItemDelete() {
                recordList.clear();
                soundPath = null;
                adapter.notifyDataSetChanged();

                if (null != audioLayout) {
                    audioLayout.allReset();
                }

                changeSendBtnBg();
            }
        });
        recyclerView.setAdapter(adapter);

        // A restored clip needs both a path and a non-zero duration; the duration is cut to int
        // for the bean, and soundPath is left unset because getLocalSoundPath reads it from the
        // list later.
        if (!TextUtils.isEmpty(intentSoundPath) && intentSoundDuration != 0) {
            FeedSoundRecordBean recordBean = new FeedSoundRecordBean(intentSoundPath, (int)intentSoundDuration);
            recordList.clear();
            recordList.add(recordBean);
            soundDuration = intentSoundDuration;
            adapter.notifyDataSetChanged();

            inputEmpty(false);
        }
    }


    protected void initReplyEmoji(Activity activity) {
        initEmojiView();
        initEmotionKeyboard(activity);
        initListener();
    }

    /**
     * The emotion panel is attached to etContent, so picked emoji go into the same text the send
     * path reads.
     */
    private void initEmojiView() {
        mFlEmotionView = findViewById(R.id.flEmotionView);
        elEmotion = findViewById(R.id.elEmotion);

        elEmotion.attachEditText(etContent);
    }

    private void initListener() {
        elEmotion.setEmotionAddVisiable(false);
        elEmotion.setEmotionSettingVisiable(false);
    }

    private void initEmotionKeyboard(Activity activity) {
        mEmotionKeyboard = EmotionKeyboard.with(activity);
        mEmotionKeyboard.bindToEditText(etContent);
        mEmotionKeyboard.bindToContent(llContent);
        mEmotionKeyboard.setEmotionLayout(mFlEmotionView);
        mEmotionKeyboard.bindToEmotionButton(imgEmo, imgVoice);
        // The two buttons act like tabs: for example, tapping emoji while the voice panel shows
        // opens emoji, hides voice and returns true; if emoji already shows with voice hidden it
        // is shown again and true is returned. In any other state both steps run and false goes
        // back to EmotionKeyboard.
        mEmotionKeyboard.setOnEmotionButtonOnClickListener(new EmotionKeyboard.OnEmotionButtonOnClickListener() {
            @Override
            public boolean onEmotionButtonOnClickListener(View view) {
                switch (view.getId()) {
                    case R.id.img_emoji:
                        if (!elEmotion.isShown()) {
                            if (llAudio.isShown()) {
                                showEmotionLayout();
                                hideAudioLayout();
                                return true;
                            }
                        } else if (elEmotion.isShown() && !llAudio.isShown()) {
                            showEmotionLayout();
                            return true;
                        }

                        showEmotionLayout();

                        hideAudioLayout();
                        break;
                    // Mirrors the emoji branch with the roles of the two panels swapped.
                    case R.id.img_voice:
                        if (!llAudio.isShown()) {
                            if (elEmotion.isShown()) {
                                showAudioLayout();
                                hideEmotionLayout();
                                return true;
                            }
                        } else if (llAudio.isShown() && !elEmotion.isShown()) {
                            showAudioLayout();
                            return true;
                        }

                        showAudioLayout();

                        hideEmotionLayout();
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Posting defers the work until the current start-up pass has run; focus is cleared and then
     * the panel button is clicked, so the switch goes through the EmotionKeyboard listener as a
     * real tap would.
     */
    private void showViewDetail() {
        if (showType == 1) { //展示语音布局
            etContent.post(new Runnable() {
                @Override
                public void run() {
                    etContent.clearFocus();
                }
            });

            mFlEmotionView.post(new Runnable() {
                @Override
                public void run() {
                    imgVoice.performClick();
                }
            });
        } else if (showType == 2) {
            etContent.post(new Runnable() {
                @Override
                public void run() {
                    etContent.clearFocus();
                }
            });

            mFlEmotionView.post(new Runnable() {
                @Override
                public void run() {
                    imgEmo.performClick();
                }
            });
        }
    }


    private void showAudioLayout() {
        llAudio.setVisibility(View.VISIBLE);
        imgVoice.setImageResource(R.drawable.img_cheat_voice_selected);
        showTransAnim();
    }

    /**
     * Hiding only calls reset, not the allReset used on delete, so an already recorded clip stays
     * in recordList.
     */
    private void hideAudioLayout() {
        llAudio.setVisibility(View.GONE);
        imgVoice.setImageResource(R.drawable.img_cheat_voice);
        audioLayout.reset();
    }


    @Override
    protected void onResume() {
        super.onResume();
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
                finish();
                break;
            case R.id.stub:
                // Taps that ClickCheckUtils.isFastClick(500) reports are ignored, which keeps one
                // gesture from running back or send twice.
                if (!ClickCheckUtils.isFastClick(500)) {
                    onBackPressed();
                }
                break;
            case R.id.tv_sure:
                if (!ClickCheckUtils.isFastClick(500)) {
                    // The network is checked here and again in getToken, since checkInput can
                    // reach getToken directly.
                    if (!NetUtil.isNetworkOk(FeedPubReplyActivity.this)) {
                        showNetErrorDialog();
                        return;
                    } else {
                        checkInput();
                    }
                }
                break;

            case R.id.et_feedback:
                // Tapping the text box sets both panel icons back to their unselected images.
                imgEmo.setImageResource(R.drawable.img_cheat_emo);
                imgVoice.setImageResource(R.drawable.img_cheat_voice);
                break;
        }
    }

    /**
     * Blocks sending when there is neither text nor a clip, or when the text is too long. A clip
     * with no text is sent with the default comment string as content, so the request always has a
     * content value.
     */
    private void checkInput() {
        getLocalSoundPath();
        String inputStr = etContent.getText().toString().trim();

        if (TextUtils.isEmpty(inputStr) && TextUtils.isEmpty(soundPath)) {
            CustomToast.showBlackToast(getString(R.string.feed_content_correction_comment_empty));
            return;
        }

        if (isCommentTooLong (inputStr)) {
            CustomToast.showBlackToast(this.getString(R.string.feed_content_too_long));
            return;
        }

        if (!TextUtils.isEmpty(inputStr)) {
            content = inputStr;
        } else {
            content = getString(R.string.feed_comment_default_content);
        }

        if (!TextUtils.isEmpty(soundPath)) {
            // A clip must be uploaded first; soundUrl is only known after the upload completes.
            getToken();
        } else {
            pubComment(true);
        }
    }

    private void getLocalSoundPath() {
        // Leaves soundPath as the path of the last clip; with an empty list it keeps its old
        // value, which is why each path that removes a clip also sets it to null.
        for(FeedSoundRecordBean bean : recordList) {
            soundPath = bean.getPath();
        }
    }
    /************************评论*************************/

    private void pubComment(boolean flag) {
        // false after an upload, because getToken already opened the progress dialog and it is
        // still showing.
        if (flag) {
            showProgressDialog();
        }
        // soundUrl is the storage key set by uploadSound for a voice reply.
        ApiManager.pubComment(user.getDeviceid(), user.getVerify(), user.getUserId(),
                feedId, typeInfo, content, soundUrl, soundDuration, commentId, commentUserId, new HttpCallback<PubCommentSuccess>() {
                    @Override
                    public void onSuccess(PubCommentSuccess data) {
                        // Callbacks can arrive after the user has left, so UI work is skipped once
                        // the activity is finishing.
                        if (!isFinishing()) {
                            closeProgressDialog();
                            CustomToast.showBlackToast(getString(R.string.released));
                            deleteLocalAudio(intentSoundPath);
                            // Hands the created comment back to the caller through the base
                            // class's setResult(comment) overload.
                            setResult(data.getComment());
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



    @Override
    public void onBackPressed() {
        getLocalSoundPath();

        String contentStr = etContent.getText().toString().trim();
        Intent intent = new Intent();
        // Extras are added only for the parts that exist, and soundDuration only when it is
        // non-zero and a draft exists at all.
        if (!TextUtils.isEmpty(contentStr) || !TextUtils.isEmpty(soundPath)) {
            if (!TextUtils.isEmpty(contentStr)) {
                intent.putExtra("content", contentStr);
            }

            if (!TextUtils.isEmpty(soundPath)) {
                intent.putExtra("soundPath", soundPath);
            }

            if (soundDuration != 0L) {
                intent.putExtra("soundDuration", soundDuration);
            }
        }
        // SAVE_INTENT is returned even for an empty draft, in which case the intent carries no
        // extras.
        setResult(SAVE_INTENT, intent);
        finish();
    }


    /************************申请七牛云上传token*************************/
    private void getToken() {

        if (!NetUtil.isNetworkOk(this)) {
            showNetErrorDialog();
            return;
        }

        // This dialog stays open through the upload, and the success or failure callback of
        // pubComment(false) closes it.
        showProgressDialog();
        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(),
                new HttpCallback<QiniuTokenBean>() {
                    @Override
                    public void onSuccess(QiniuTokenBean data) {
                        // An empty token stops the flow; the progress dialog is closed and the
                        // failure tip is shown.
                        if (!isFinishing() && !TextUtils.isEmpty(data.getToken())) {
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


    /**
     * 云上传
     */
    private void uploadSound(final String token) {
        if (!TextUtils.isEmpty(soundPath)) {
            // The file upload runs on the shared executor rather than on the UI thread that called
            // it.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Arguments are the local file, the generated key, the token and the
                        // completion handler; null options leave the uploader's defaults.
                        uploadManager.put(soundPath, getUploadFileName(),
                                token, new UpCompletionHandler() {

                                    @Override
                                    public void complete(String fileKey, ResponseInfo rinfo, JSONObject jsonData) {
                                        if (rinfo.isOK()) {
                                            // The returned key, not a full address, is what
                                            // pubComment sends as the sound value.
                                            soundUrl = fileKey;
                                            pubComment(false);
                                        } else {
                                            showOpsFailedTip();
                                        }
                                    }
                                }, null);

                    } catch (Exception ignored) {
                        // Any exception thrown while starting the upload ends in the same failure
                        // tip as a failed response.
                        showOpsFailedTip();
                    }
                }
            });
        } else {
            showOpsFailedTip();
        }
    }

    /**
     * Builds a key of the form feed/sound/<today>/<md5>.mp3, with the MD5 taken over the user id
     * followed by the current millis; for example, user id 42 at 1000 ms hashes the string
     * "421000", so repeated uploads by one user get different keys.
     */
    private String getUploadFileName() {
        StringBuilder builder = new StringBuilder();
        builder.append(user.getUserId()).append(System.currentTimeMillis());
        return "feed/sound/" + DateUtils.getNowDate() + "/" + MD5.md5Encode(builder.toString()) + ".mp3";
    }

    @Override
    public void onStartRecord() {
        // Drops the previous clip as soon as a new recording starts; the send state is not worked
        // out again until onFinish or onDelete.
        recordList.clear();
        soundPath = null;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFinish(long duration, String path) {
        // The new clip replaces any earlier one; soundPath is derived from the list later, at send
        // or back time.
        soundDuration = duration;

        FeedSoundRecordBean recordBean = new FeedSoundRecordBean(path, (int)duration);
        recordList.clear();
        recordList.add(recordBean);

        adapter.notifyDataSetChanged();

        changeSendBtnBg();
    }

    @Override
    public void onDelete() {
        recordList.clear();
        soundPath = null;
        adapter.notifyDataSetChanged();

        changeSendBtnBg();
    }


    //语音重写方法
    @Override
    public void inputEmpty(boolean isEmpty) {
        // When the text box reports empty, send stays enabled as long as a clip is in recordList.
        if (!isEmpty) {
            tvSure.setTextColor(getResources().getColor (R.color.login_text_color));
            tvSure.setClickable(true);
        } else {
            if (CommonUtils.isListValid(recordList)) {
                tvSure.setTextColor(getResources().getColor (R.color.login_text_color));
                tvSure.setClickable(true);
            } else {
                tvSure.setTextColor(getResources().getColor (R.color.weekview_header_week_name_color));
                tvSure.setClickable(false);
            }
        }
        tvSure.setPadding(paddingVertical, paddingVertical, paddingVertical, paddingVertical);
    }

    /**
     * Send stays enabled while either a clip or non-blank text is present.
     */
    private void changeSendBtnBg() {
        // Text is trimmed, so whitespace-only input counts as empty.
        if (CommonUtils.isListValid(recordList) || !TextUtils.isEmpty(etContent.getText().toString().trim())) {
            tvSure.setTextColor(getResources().getColor (R.color.login_text_color));
            tvSure.setClickable(true);
        } else {
            tvSure.setTextColor(getResources().getColor (R.color.weekview_header_week_name_color));
            tvSure.setClickable(false);
        }
        tvSure.setPadding(paddingVertical, paddingVertical, paddingVertical, paddingVertical);
    }

    @Override
    public void genLogJson() {
        // No page-specific keys are logged; the params come from an empty map.
        Map<String, String> keyValuemap = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(keyValuemap);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void requestPermission() {
        // Request code 105 matches @AfterPermissionGranted(105) on clickRecorder, so once all
        // permissions are granted the recording is started again.
        EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_storage_and_microphone),
                105, PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A plain denial does nothing more; only a permanent denial opens the dialog that leads to
        // app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showNoPermissionDialog();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }



    private void showNoPermissionDialog() {
        new AppSettingsDialog.Builder (this).setRationale(
                String.format (getResources ().getString (R.string.system_xx_permission_tip),
                        getResources ().getString (R.string.permission_micro_and_storage))).
                build ().show ();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and any method annotated with this request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }



    @AfterPermissionGranted(105)
    public void clickRecorder() {
        audioLayout.clickRecorder();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from request 16061, recording is started again only if storage permission is
        // now held.
        if (requestCode == 16061 &&
                PermissionManager.hasStoragePermission(this)) {
            clickRecorder();
        }
    }
}
