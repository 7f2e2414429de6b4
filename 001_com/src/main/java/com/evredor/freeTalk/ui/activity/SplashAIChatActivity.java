/*
 * Runs a scripted voice-chat onboarding in which the partner's greetings and the user's read-aloud
 * prompts alternate in one greeting list. createChat shows a partner message behind a one-second
 * loading placeholder. If another entry follows, that entry becomes the prompt the user must read.
 * Each recording goes through a token request, an upload on a worker thread, a voice-to-text call
 * and a local score, and the scored bubble then triggers createChat for the next index. The last
 * greeting offers level choices, and "next" or "jump" subscribes the chosen course, marks the
 * guide complete and opens the study page on a fresh task.
 */
package com.evredor.freeTalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.ConfigService;
import com.evredor.DB.service.CourseService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.CourseDetail;
import com.evredor.Rest.Model.Course.SubscribeCourseBean;
import com.evredor.activity.StudyActivity;
import com.evredor.activity.feed.pub.FeedPubBaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.component.recorder.architecture.PermissionListener;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.databinding.ActivitySplashAiChatBinding;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.freeTalk.model.AIChatRequestBody;
import com.evredor.freeTalk.model.SplashAIChatBean;
import com.evredor.freeTalk.ui.adapter.SplashAIChatListAdapter;
import com.evredor.freeTalk.ui.widget.SplashAIChatLeftPlayView;
import com.evredor.freeTalk.ui.widget.SplashAIChatRightPlayView;
import com.evredor.freeTalk.ui.widget.voiceview.VoiceViewCallback;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ifly.model.IatResult;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.MD5;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.utils.mpermissions.AppSettingsDialog;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.view.PermissionTipDialog;
import com.evredor.view.toast.CustomToast;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Views are built in doInit and the conversation starts at once from the intent extras, so the
 * extras must include a SplashAIChatBean with at least one greeting.
 */
public class SplashAIChatActivity extends FeedPubBaseActivity implements View.OnClickListener,
        VoiceViewCallback, PermissionListener, EasyPermissions.PermissionCallbacks {

    /**
     * View binding inflated in doInit; every view access in this class goes through it.
     */
    private ActivitySplashAiChatBinding binding;

    /**
     * Chat script from the intent: greetings, level info, and the partner name and avatar copied
     * onto every bubble.
     */
    private SplashAIChatBean splashAIChatBean;
    private SplashAIChatListAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Course code that subscribeCourse sends. subscribeCourse does nothing while this or
     * currentLanCode is empty.
     */
    private String currentCourseCode;
    private String currentLanCode;
    private User user;
    /**
     * Player for the prompt audio; its callbacks start and stop animationDrawable.
     */
    private AudioPlayUtils helper;
    /**
     * Frame animation on the prompt's play button: started when playback begins, reset to frame 0
     * when it stops or fails.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Greeting the user is currently asked to read; it is the reference text for scoring, and its
     * sort value picks the next greeting.
     */
    private AIChatBean currentChatBean;

    /**
     * Time of the last accepted play tap, in milliseconds, used by play to ignore taps less than
     * 600 ms apart.
     */
    private long lastClick = 0;

    /**
     * Created once by showCrouton and reused for every later permission request.
     */
    private PermissionTipDialog permissionTipDialog;

    /******************************************************** 初始化 ***********************************************************/
    /**
     * Activity 跳转入口
     *
     * @param context
     * @param data                     数据
     * @param currentCourseCode
     */
    public static void newInstance(Context context, SplashAIChatBean data, String currentLanCode, String currentCourseCode) {
        // Keys must match those read in getIntentData; the bean travels as a Serializable extra.
        Intent intent = new Intent(context, SplashAIChatActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("currentLanCode", currentLanCode);
        intent.putExtra("currentCourseCode", currentCourseCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The user is read before super.onCreate, so it is set before any code run from the
        // superclass's creation.
        user = KuyuApplication.getUser_2();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // Inflation must come before initView, which configures views through the binding, and
        // before getIntentData, whose first chat adds to the adapter set up there.
        binding = ActivitySplashAiChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();

        getIntentData();
    }

    @Override
    protected void setStatusBar() {
        // Color 0 is fully transparent, so the layout shows under the status bar; initView offsets
        // the jump button by the status bar height to match.
        StatusBarUtil.setColorNoTranslucent(this, 0);//Color.TRANSPARENT
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void genLogJson() {}

    @Override
    public void doDestroy() { }


    /******************************************************** Logic ***********************************************************/
    /**
     * 获取传递过来的数据 - ChatBeans 数据
     */
    private void getIntentData() {
        // The cast assumes the extra holds a SplashAIChatBean; createChat reads its greeting list
        // without a null check.
        splashAIChatBean = (SplashAIChatBean) getIntent().getSerializableExtra("data");
        currentCourseCode = getIntent().getStringExtra("currentCourseCode");
        currentLanCode = getIntent().getStringExtra("currentLanCode");

        // Position 0 is shown at once from local data; no server call is made for the opening
        // line.
        createChat(0);//直接弹出第一条信息，不需要跟真实的接口
    }

    /**
     * Show the first second third .. message..
     */
    private void createChat(int position) {
        // Input stays disabled during the one-second delay, so the user cannot record before the
        // partner message appears.
        inputEnable(false);
        AIChatBean item = splashAIChatBean.getGreeting().get(position);
        // Only the final greeting gets the level picker. With three greetings, position 2 is
        // flagged and positions 0 and 1 are not.
        if (position == splashAIChatBean.getGreeting().size() - 1) {//最后一条数据需要给出选择水平的选项
            item.setShowLevel(true);
            item.setLevelInfo(splashAIChatBean.getLevelInfo());
        }
        item.setAutoPlay(true);

        // A placeholder is added as the last row here; addData relies on this, because it removes
        // the last row before inserting the real message.
        addLoadingMessage(false);

        int nextPosition = position + 1;

        // After one second the placeholder is replaced. If position + 1 exists it becomes the
        // prompt to read; otherwise voice input and tips are hidden and the next button shown.
        // With greetings of size 2, createChat(0) shows item 0 and prompts with item 1.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                addData(item);
                if (CommonUtils.isListPositionValid(splashAIChatBean.getGreeting(), nextPosition)) {
                    showCustomNextChat(splashAIChatBean.getGreeting().get(nextPosition));
                }else {
                    showNextAction();
                }
            }
        }, 1000);
    }


    private void showNextAction() {
        // Final state of the script: the record button and tips are hidden and only the next
        // button, which leads to subscribeCourse, remains.
        binding.flInputVoice.setVisibility(View.GONE);
        binding.llTips.setVisibility(View.GONE);
        binding.flNext.setVisibility(View.VISIBLE);
    }

    /**
     * add last chat
     *
     * @param item
     */
    private void addLastChat(AIChatBean item) {
        // Used after a level is picked: the chosen item appears after the same one-second
        // placeholder, and input is enabled again so the next button works.
        inputEnable(false);
        item.setAutoPlay(true);
        addLoadingMessage(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                addData(item);
                inputEnable(true);
            }
        }, 1000);
    }
    /**
     * Show the user present find the content..
     */
    private void showCustomNextChat(AIChatBean item) {
        // Setting currentChatBean here makes the prompt's text the reference for the next
        // recording's score and its sort the basis for the next createChat index.
        currentChatBean = item;
        // The voice view shows the same text and translation as the prompt card below it.
        binding.voicearcview.setContent(item.getContent(), item.getTranslated());
        binding.tvCustomContent.setText(item.getContent());
        binding.tvCustomTranslate.setText(item.getTranslated());

        binding.flInputVoice.setVisibility(View.VISIBLE);
        binding.tvCustomContent.setVisibility(View.VISIBLE);
        binding.tvCustomTranslate.setVisibility(View.VISIBLE);
        binding.llTips.setVisibility(View.VISIBLE);

        inputEnable(true);
    }

    /**
     * 初始化界面相关的 view
     */
    private void initView() {
        // The jump button gets a top margin equal to the status bar height because the status bar
        // is transparent and drawn over the layout.
        int statusHeight = DensityUtils.getStatusHeight(this);
        LinearLayout.LayoutParams jumpLayoutParams = (LinearLayout.LayoutParams) binding.tvJump.getLayoutParams();
        jumpLayoutParams.topMargin = statusHeight;

        //设置 RecyclerView
        adapter = new SplashAIChatListAdapter(new ArrayList<>(), new SplashAIChatListAdapter.SelectLevelCallBack() {
            @Override
            public void onSelect(AIChatBean item) {
                // The item passed in is the adapter row holding the level picker; addLastChat
                // replaces the list's last row (its placeholder) with it.
                addLastChat(item);
                insertLevelMessage(item.getLevel());
            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewChat.setHasFixedSize(true);
        binding.recyclerViewChat.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) binding.recyclerViewChat.getItemAnimator()).setSupportsChangeAnimations(false);
        // 当某一个单独性 item 刷新的时候，如果添加 CHANGE 动画，那么会出现另外 item 也在刷新动画的情况
        adapter.addChildClickViewIds(R.id.ll_play, R.id.ll_right_play);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Both child views play the row's own voice URL: the left one is the partner's
                // bubble, the right one the user's recording.
                AIChatBean item = SplashAIChatActivity.this.adapter.getItem(position);
                if (view.getId() == R.id.ll_play) {//播放聊天音频
                    // The player view is looked up by position and may not be bound if the row is
                    // off screen.
                    SplashAIChatLeftPlayView playerView = (SplashAIChatLeftPlayView) SplashAIChatActivity.this.adapter.getViewByPosition(position, R.id.playerView);
                    playerView.play(item.getVoiceUrl());
                }else if (view.getId() == R.id.ll_right_play) {
                    SplashAIChatRightPlayView rightPlayerView = (SplashAIChatRightPlayView) SplashAIChatActivity.this.adapter.getViewByPosition(position, R.id.rightPlayerView);
                    rightPlayerView.play(item.getVoiceUrl());
                }
            }
        });
        binding.recyclerViewChat.setAdapter(adapter);

        //设置 VoiceView
        binding.voicearcview.setViewCallback(this);

        //Click
        binding.setOnClick(this);
        // Makes the recording panel visible on a click if it is hidden.
        binding.flInputVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.voicearcview.getVisibility() == View.GONE) {
                    binding.voicearcview.setVisibility(View.VISIBLE);
                }
            }
        });
        // The touch listener drives recording: DOWN runs the network and permission checks, and
        // the other events go to the voice view only while it is visible. Returning true consumes
        // every event, so the rest of the gesture keeps arriving here.
        binding.flInputVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        checkRecordPermission(event);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (binding.voicearcview.getVisibility() == View.VISIBLE) {
                            binding.voicearcview.responseTouchEvent(event);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (binding.voicearcview.getVisibility() == View.VISIBLE) {
                            binding.voicearcview.responseTouchEvent(event);
                        }
                        break;
                }
                return true;
            }
        });

        // When the list's bottom edge moves up (for example from 1800 to 1200 px because a panel
        // took space), the list scrolls to its end so the newest bubble stays visible.
        binding.recyclerViewChat.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (bottom < oldBottom){
                linearLayoutManager.smoothScrollToPosition(binding.recyclerViewChat, null, adapter.getItemCount());
            }
        });

        //播放音频
        helper = new AudioPlayUtils(new AudioPlayUtils.CallBack() {
            @Override
            public void onPlay() {
                if (animationDrawable != null){
                    animationDrawable.start();
                }
            }

            @Override
            public void onStop() {
                if (animationDrawable != null){
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                }
            }

            @Override
            public void onErro() {
                if (animationDrawable != null) {
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                }
            }
        });

        // The animation is set as the play button image so the callbacks above can start and reset
        // it.
        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.shape_brainwash_and_follow_play_anim);
        binding.customPlay.setImageDrawable(animationDrawable);
    }

    /**
     * 语音按钮点中的时候，检测是否获取权限
     * @param event
     */
    private void checkRecordPermission(MotionEvent event) {
        // With no network nothing is recorded, since a recording could not be uploaded.
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            return;
        }
        // Recording starts only if the voice view is hidden. The DOWN event is forwarded so the
        // view sees the press, and a user-side placeholder is added, which a later addData or
        // resetCurrentInput removes.
        if (PermissionManager.hasBasicPermissions(mContext)) {
            if (binding.voicearcview.getVisibility() == View.GONE) {
                binding.voicearcview.setVisibility(View.VISIBLE);
                binding.voicearcview.responseTouchEvent(event);

                addLoadingMessage(true);
            }
        }else {
            requestPermission();
        }
    }

    @Override
    public void requestPermission() {
        // Asks for microphone and storage together under one request code. The tip dialog shown
        // next stays open until onRequestPermissionsResult closes it.
        EasyPermissions.requestPermissions(this, getResources()
                        .getString(R.string.permission_storage_and_microphone),
                PermissionConstants.MICRO_PHONE_AND_STORAGE_REQUEST_CODE,
                PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);

        showCrouton(getResources().getString(R.string.audio_permission_title),
                getResources().getString(R.string.audio_permission_content));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied; the tip dialog is then dismissed either way.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

        dismissCrouton();
    }

    /**
     * Nothing happens on grant; the user presses the record button again to start.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A settings dialog is shown only when a permission is permanently denied, because the
        // system will not ask again in that case.
        if (EasyPermissions.somePermissionPermanentlyDenied(this,perms)) {
            showNoPermissionDialog();
        }
    }

    /**
     * 显示没有使用权限对话框
     */
    private void showNoPermissionDialog() {
        // The rationale fills the permission names into a formatted template string.
        new AppSettingsDialog.Builder(this)
                .setRationale(String.format(getResources().getString(R.string.system_xx_permission_tip),
                        getResources().getString(R.string.permission_micro_and_storage)))
                .build().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Session analytics must be paired: onResume here and onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        // The prompt play button replays the current prompt. Jump and next both finish the script
        // by subscribing the course, after a network check.
        switch (v.getId()) {
            case R.id.ll_play:
                if (currentChatBean != null){
                    play(currentChatBean.getVoiceUrl());
                }

                break;
            case R.id.tv_jump://跳过，确认选择
            case R.id.fl_next:
                if (!NetUtil.isNetworkOk(this)) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }

                subscribeCourse();
                break;
        }
    }

    /**
     * 添加一条等待状态的消息
     */
    private void addLoadingMessage(boolean isCustom) {
        // Placeholder row with no content, only the loading flag (custom or partner side) and the
        // partner identity; it stays last until addData or resetCurrentInput removes it.
        AIChatBean aiChatBean = new AIChatBean();
        aiChatBean.setCustom(isCustom);
        if (splashAIChatBean != null){
            aiChatBean.setName(splashAIChatBean.getPartnerName());
            aiChatBean.setPhoto(splashAIChatBean.getPartnerAvatar());
        }
        adapter.addData(aiChatBean);
        // Scrolling after each insert keeps the newest row visible.
        linearLayoutManager.smoothScrollToPosition(binding.recyclerViewChat, null, adapter.getItemCount());
    }

    @Override
    public void inputEmpty(boolean empty) {
    }

    @Override
    public void cancelAction() {
        // Cancelling a recording removes the user-side placeholder added on press and re-enables
        // input.
        resetCurrentInput();
    }

    @Override
    public void sendAction(String filePath, long duration) {
        //发送播放音频发送消息
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputEnable(false);
                binding.voicearcview.setVisibility(View.GONE);
                getToken(filePath, duration);
            }
        }, 100);
    }

    /**
     * Undoes the current turn by removing the last row (the loading placeholder). Any exception
     * from the removal is ignored, so input is still re-enabled.
     */
    private void resetCurrentInput() {
        try {
            adapter.removeAt(adapter.getData().size() - 1);
        } catch (Exception e) { }
        inputEnable(true);
    }

    /**
     * 语音聊天上传语音文件到服务器,获取token
     *
     * @param path
     * @param duration
     */
    private void getToken(String path, long duration) {
        // Without network the placeholder is removed at once and no token is requested.
        if (!NetUtil.isNetworkOk(this)) {
            showNetErrorDialog();
            resetCurrentInput();
            return;
        }
        // The progress dialog stays open through token, upload and voice-to-text, and each failure
        // path of that chain closes it.
        showProgressDialog();
        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(),
                new HttpCallback<QiniuTokenBean>() {
                    @Override
                    public void onSuccess(QiniuTokenBean response) {
                        if (isFinishing()) return;
                        // An empty token is handled through onFailure, giving the same toast and
                        // reset as a failed request.
                        if (!TextUtils.isEmpty(response.getToken())) {
                            uploadSound(response.getToken(), path, duration);
                        } else {
                            onFailure();
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isFinishing()) return;
                        closeProgressDialog();
                        CustomToast.showBlackToast(getString(R.string.Failed_v2));
                        resetCurrentInput();
                    }
                });
    }

    /**
     * 上传音频文件到服务器
     *
     * @param token
     * @param path
     * @param duration
     */
    private void uploadSound(String token, String path, long duration) {
        if (!TextUtils.isEmpty(path)) {
            // The user is fetched again here, and each upload runs on its own new single-thread
            // executor.
            user = KuyuApplication.getUser_2();
            executor = Executors.newSingleThreadExecutor();
            uploadManager = KuyuApplication.getUploadManager();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        uploadManager.put(path, getUploadFileName(), token, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                // On success the local recording is deleted and the stored key,
                                // appended to the upload host, becomes the voice URL sent for
                                // voice-to-text.
                                if (info.isOK()) {
                                    File file = new File(path);
                                    if (file.exists()) file.delete();

                                    transVoiceContent("https://uploadfile.example/" + key, duration);
                                } else {
                                    // Upload failure closes the dialog, shows a tip and removes
                                    // the placeholder.
                                    closeProgressDialog();
                                    showOpsFailedTip();
                                    resetCurrentInput();
                                }
                            }
                        }, null);
                    } catch (Exception e) {
                        // Exceptions thrown by put itself get the same handling as a failed
                        // upload.
                        closeProgressDialog();
                        showOpsFailedTip();
                        resetCurrentInput();
                    }
                }
            });
        } else {
            // With an empty path nothing is uploaded; the dialog is closed and a tip shown.
            closeProgressDialog();
            showOpsFailedTip();
        }
    }

    /**
     * 获取音频上传的文件名
     *
     * @return
     */
    private String getUploadFileName() {
        // The seed combines the user id with the current time, so the hashed name changes from one
        // upload to the next; files are grouped by the current date under aichat/audio.
        String seed = KuyuApplication.getUserId_2() + System.currentTimeMillis();
        return "aichat" + "/" + "audio" + "/" + DateUtils.getNowDate() + "/" + MD5.md5Encode(seed) + ".wav";
    }

    private void transVoiceContent(String voicePath, long duration) {
        // Only the language code and the uploaded voice URL are sent; the reply's data content is
        // the recognized text.
        AIChatRequestBody body = new AIChatRequestBody();
        body.setLanCode(currentLanCode);
        body.setVoiceUrl(voicePath);

        ApiManager.translateVoice(new Gson().toJson(body), new HttpCallback<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean aiChatBean) {
                // The dialog is closed before the finishing check, so it is dismissed even if the
                // activity is closing.
                closeProgressDialog();
                if (isFinishing()) return;
                // A null data field ends the turn: the placeholder is removed and input re-enabled.
                if (aiChatBean.getData() != null) {
                    sendCustomMessage(aiChatBean.getData().getContent(), voicePath, duration);
                } else {
                    resetCurrentInput();
                }
            }

            @Override
            public void onFailure() {
                closeProgressDialog();
                if (isFinishing()) return;
                resetCurrentInput();
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }
        });
    }

    /**
     * send the record message
     *
     * @param tv
     * @param voicePath
     * @param duration
     */
    private void sendCustomMessage(String tv, String voicePath, long duration) {
        // An empty transcript is replaced with spaces so that scoring always gets non-empty text;
        // such a recording is expected to score low.
        if (TextUtils.isEmpty(tv)){
            tv = "      ";
        }
        // The recognized text is scored against the prompt in currentChatBean.
        IatResult iatResult = LanguageEvaluatingUtil.getIatResult(currentLanCode, currentChatBean.getContent(), tv);

        int score = 0;

        // State 0 takes the evaluator's score directly; any other state recomputes it from common
        // and source words in correctScore.
        if (iatResult.getState() == 0) {
            score = iatResult.getScore();
        } else {
            score = correctScore(iatResult);
        }

        // The user bubble shows the prompt text as content and the recognized text as its
        // translation, together with the score and the uploaded voice URL.
        AIChatBean aiChatBean = new AIChatBean();
        aiChatBean.setCustom(true);
        aiChatBean.setContent(currentChatBean.getContent());
        aiChatBean.setTranslated(tv);
        aiChatBean.setScore(score);
        aiChatBean.setVoiceUrl(voicePath);
        aiChatBean.setVoiceText(tv);
        // The duration from the voice view is narrowed to int for the bubble.
        aiChatBean.setDuration((int) duration);

        // This replaces the user-side placeholder added when recording began.
        addData(aiChatBean);

        inputEnable(false);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The prompt's sort + 1 is used as the greeting index. With prompt sort 1,
                // createChat(2) shows greeting 2, so sort must match the prompt's position in the
                // list.
                createChat(currentChatBean.getSort() + 1);
            }
        }, 1000);
    }

    /**
     * 选中等级后，立即更新
     * @param level 更新的等级
     */
    private void insertLevelMessage(int level) {
        // Only the level and user id are sent; on success nothing is shown.
        AIChatRequestBody body = new AIChatRequestBody();
        body.setLevel(level);
        body.setUserId(user.getUserId());
        ApiManager.updateGuideLevel(new Gson().toJson(body), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity response) {
                closeProgressDialog();
                if (isFinishing()) return;
            }

            @Override
            public void onFailure() {
                closeProgressDialog();
                if (isFinishing()) return;
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }
        });
    }

    /**
     * correct the score
     *
     * @param iatResult
     * @return
     */
    private int correctScore(IatResult iatResult) {
        // Score stays 0 unless common words exist. The result is also written back into iatResult,
        // so the caller and the result hold the same value.
        int score = 0;
        if (CommonUtils.isListValid(iatResult.getCommonWords())) {
            score = LanguageEvaluatingUtil.brainwashAndFollowIatScore(iatResult.getSrcWords(), iatResult.getCommonWords());
        }

        iatResult.setScore(score);
        return score;
    }

    /**
     * control input enable
     *
     * @param enable
     */
    private void inputEnable(boolean enable){
        // Both the record and next buttons change together: enabled ones use the pink background
        // and white text, disabled ones grey background and grey text.
        binding.flInputVoice.setEnabled(enable);
        binding.flNext.setEnabled(enable);

        if (enable){
            binding.flInputVoice.setBackgroundResource(R.drawable.shape_f24b6c_20);
            binding.tvInputVoice.setTextColor(getResources().getColor(R.color.white));
            binding.flNext.setBackgroundResource(R.drawable.shape_f24b6c_20);
            binding.tvNext.setTextColor(getResources().getColor(R.color.white));
        }else {
            binding.flInputVoice.setBackgroundResource(R.drawable.shape_d8d8d8_20);
            binding.tvInputVoice.setTextColor(getResources().getColor(R.color.color_9e9e9e));
            binding.flNext.setBackgroundResource(R.drawable.shape_d8d8d8_20);
            binding.tvNext.setTextColor(getResources().getColor(R.color.color_9e9e9e));
        }
    }

    /**
     * 从列表中移除等待状态，添加新的节点数据
     *
     * @param data
     */
    private void addData(AIChatBean data) {
        // Assumes the last row is a loading placeholder and removes it. For example, [greeting,
        // placeholder] becomes [greeting, new message].
        adapter.removeAt(adapter.getData().size() - 1);
        // Every inserted bubble gets the partner's name and avatar from the script.
        if (splashAIChatBean != null){
            data.setName(splashAIChatBean.getPartnerName());
            data.setPhoto(splashAIChatBean.getPartnerAvatar());
        }
        adapter.addData(data);
        linearLayoutManager.smoothScrollToPosition(binding.recyclerViewChat, null, adapter.getItemCount());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player is released whenever the activity leaves the screen.
        AudioPlayUtils.releasePlayer();
    }

    @Override
    protected void onDestroy() {
        // Pending delayed runnables (the one-second chat steps and the 100 ms send) are dropped so
        // they do not run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void play(String voiceUrl){
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(SplashAIChatActivity.this.getString(R.string.network_failed));
            return;
        }
        if (!TextUtils.isEmpty(voiceUrl)){
            //如果两次点击的间隔小于600毫秒，则不响应点击事件
            if (System.currentTimeMillis() - lastClick < 600)   return;
            lastClick = System.currentTimeMillis();

            // If helper reports a repeat, the player is released instead of starting playback
            // again, so a second tap stops the audio.
            if (helper.isRepetition()){
                AudioPlayUtils.releasePlayer();
            }else {
                helper.play(this, voiceUrl);
            }
        }
    }

    /******************************************************** 课程订阅 ***********************************************************/

    private void completeGuideState() {
        // Marks the guide done for this user with the fixed value 770; only success leads to the
        // study page.
        ApiManager.completeGuideState(user.getUserId(), 770, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity response) {
                if (isFinishing()) return;
                // The progress dialog opened in subscribeCourse is closed here, at the end of the
                // chain.
                closeProgressDialog();
                intentToStudyPage();
            }

            @Override
            public void onFailure() {
                if (isFinishing()) return;
                closeProgressDialog();
                CustomToast.showBlackToast(getString(R.string.fail_request));
            }
        });
    }

    /**
     * 订阅课程
     *
     */
    public void subscribeCourse() {
        // All three must be present; otherwise the click does nothing and no dialog is shown.
        if (TextUtils.isEmpty(currentLanCode)) return;
        if (TextUtils.isEmpty(currentCourseCode)) return;
        if (user == null) return;

        showProgressDialog();

        // The course code is wrapped and passed for both course parameters.
        ApiManager.setCurCourse(user.getUserId(), StringUtil.wrapString(currentCourseCode),
                StringUtil.wrapString(currentCourseCode), new HttpCallback<SubscribeCourseBean>() {
                    @Override
                    public void onSuccess(SubscribeCourseBean response) {
                        if ( isFinishing()) {
                            return;
                        }

                        // The chosen course and language are stored on the user and persisted
                        // before the guide is completed.
                        user.setLastOfficialCourse(currentCourseCode);
                        user.setLastLanCode(currentLanCode);
                        user.save();

                        // The discover language is set only when none is stored yet, so an
                        // existing choice is kept.
                        if (TextUtils.isEmpty(ConfigService.getDiscoverLanCode(user.getUserId()))){
                            ConfigService.saveDiscoverLanCode(user.getUserId(), currentLanCode);
                        }

                        //更新个人信息，刷新界面
                        EventBus.getDefault().post(new UpdatePersonInfoEvent());
                        if (response.getData() != null) {
                            CourseDetail course = response.getData();
                            CourseService.saveSubscribedCourse(user, course);
                        }

                        // The progress dialog stays open; completeGuideState closes it when it
                        // gets a reply.
                        completeGuideState();
                    }

                    @Override
                    public void onFailure() {
                        if (isFinishing()) {
                            return;
                        }
                        closeProgressDialog();
                        CustomToast.showBlackToast(SplashAIChatActivity.this.getString(R.string.fail_request));
                    }
                });
    }

    private void intentToStudyPage() {
        Intent intent = new Intent(this, StudyActivity.class);
        // The flag is true whenever a course code is present.
        intent.putExtra("isSubscribeCourse", !TextUtils.isEmpty(currentCourseCode));
        // NEW_TASK together with CLEAR_TASK clears the back stack, so back from the study page
        // does not return to this chat, and finish() ends this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    /******************************************************** 权限申请 ***********************************************************/
    /**
     * show permission tip
     * @param title
     * @param content
     */
    public void showCrouton(String title, String content) {
        // The dialog is built on first use only; later calls just change the title and message and
        // show it again.
        if (permissionTipDialog == null){
            permissionTipDialog = new PermissionTipDialog(this).builder();
        }
        permissionTipDialog.setTitle(title).setMsg(content);
        permissionTipDialog.show();
    }

    /**
     * dismiss permission tip
     */
    public void dismissCrouton() {
        // Dismissing does nothing if no permission request has created the dialog yet.
        if(permissionTipDialog!=null) {
            permissionTipDialog.dismissDialog();
        }
    }
}
