/*
 * Runs a chat screen where the user talks with an AI role by typing or by recording speech, with
 * replies streamed back over a WebSocket. Setup fetches the role, shows its cover, opens the
 * socket and requests a session; text frames arrive on a main-looper handler, which writes them
 * into the list row at messageIndex until a DONE frame unlocks input and refreshes the coin count.
 * A recording adds a placeholder row, then goes through an upload token, an upload with the Qiniu
 * manager, and speech-to-text; the transcript replaces the placeholder and is sent like typed
 * text. The enable flag, sessionId and messageIndex are shared by the list click handler, the
 * socket callbacks and the send paths. A timer pings the socket every 100 seconds, and the member
 * or coin banner is rebuilt from the user record whenever an EventBus purchase or profile event
 * arrives.
 */
package com.evredor.freeTalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.feed.pub.FeedPubBaseActivity;
import com.evredor.activity.mine.FeedBackActivity;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.bean.event.BuyShowCoinsSuccessEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.component.recorder.architecture.PermissionListener;
import com.evredor.databinding.ActivityFreeTalkBinding;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.freeTalk.model.AIChatRequestBody;
import com.evredor.freeTalk.model.AIChatWebSocketGeneralParams;
import com.evredor.freeTalk.model.SceneRoleInfo;
import com.evredor.freeTalk.model.WebSocketResultBean;
import com.evredor.freeTalk.ui.adapter.AIChatListAdapter;
import com.evredor.freeTalk.ui.adapter.StudyChatListAdapter;
import com.evredor.freeTalk.ui.websocket.JWSClient;
import com.evredor.freeTalk.ui.widget.StudyChatLeftPlayView;
import com.evredor.freeTalk.ui.widget.StudyChatRightPlayView;
import com.evredor.freeTalk.ui.widget.voiceview.VoiceViewCallback;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ielts.ui.dialog.RechargeDialogActivity;
import com.evredor.ielts.ui.view.WaterMarkView;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.talklive.util.SoftKeyBoardListener;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.LogUtils;
import com.evredor.utils.MD5;
import com.evredor.utils.MathUtil;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.mpermissions.AppSettingsDialog;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.view.PermissionTipDialog;
import com.evredor.view.mentionviews.TextCommonUtils;
import com.evredor.view.picture.lib.tools.DoubleUtils;
import com.evredor.view.toast.CustomToast;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;

public class FreeTalkActivity extends FeedPubBaseActivity implements View.OnClickListener, VoiceViewCallback, PermissionListener, EasyPermissions.PermissionCallbacks {

    /**
     * View binding inflated in doInit; every view access in this class goes through it.
     */
    private ActivityFreeTalkBinding binding;
    /**
     * Current user; reloaded from the application in onCreate, on each EventBus event and before
     * each upload, and read for language code, ids, token and coin state.
     */
    private User user;
    private LinearLayoutManager linearLayoutManager;
    private PermissionTipDialog permissionTipDialog;
    private AIChatListAdapter adapter;
    /**
     * Role returned by getRoleInfo; stays null until that call succeeds, so addLoadingMessage then
     * leaves the name and avatar unset.
     */
    private AIChatBean.Partner roleBean;
    /**
     * Null until the first frame with operate DO carries a session id; after that it is sent with
     * every frame and makes onOpen skip CREATE_SESSION.
     */
    private String sessionId;
    private JWSClient mJWSClient;
    /**
     * Ping timer from createTask, cancelled in onDestroy.
     */
    private Timer timer;
    private String courseLevel;
    /**
     * Adapter position of the row that incoming socket frames write into. Starts at 0 for the
     * CREATE_SESSION reply, then rises by one for each user row and each later reply row, and
     * falls by one when an error frame removes an empty reply row.
     */
    private int messageIndex;
    /**
     * Input lock shared with the list click listener; inputEnable sets it and any child click is
     * ignored while it is false.
     */
    private boolean enable = true;
    private boolean isSupportSpeech;

    /**
     * Starts the screen with the two extras that getIntentData reads back; the speech flag decides
     * whether the voice input and play controls are used.
     */
    public static void newInstance(Context context, String courseLevel, boolean isSupportSpeech) {
        Intent intent = new Intent(context, FreeTalkActivity.class);
        intent.putExtra("courseLevel", courseLevel);
        intent.putExtra("isSupportSpeech", isSupportSpeech);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The user is loaded before the base onCreate runs, since initView, getRoleInfo and
        // updateMemberTip all dereference it.
        user = KuyuApplication.getUser_2();
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; receives the purchase and profile update
        // events below.
        EventBus.getDefault().register(this);
    }

    @Override
    public void doInit() {
        // Pan mode keeps the window from resizing; the keyboard listener in initView moves the
        // bottom bar by hand instead.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = ActivityFreeTalkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Extras are read before initView because the adapter is built with isSupportSpeech.
        getIntentData();
        initView();
        // The progress text is set before getRoleInfo, which shows the dialog right away.
        setMsgProgressDialog(getString(R.string.ai_chat_loading_tips));
        getRoleInfo();
        updateMemberTip();
        // Without speech support the voice toggle and recorder are hidden and the keyboard opens
        // on the text box.
        if (!isSupportSpeech) {
            showOnlyText();
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.TRANSPARENT);
        StatusBarUtil.setLightMode(this);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to speech support on.
            isSupportSpeech = intent.getBooleanExtra("isSupportSpeech", true);
            courseLevel = intent.getStringExtra("courseLevel");
        }
    }

    private void updateRoleInfo() {
        if (roleBean == null) {
            return;
        }
        // The cover is set only when the role has a non-empty cover URL; the image, size, name and
        // body image passed to the view come from the v2 fields.
        if (!TextUtils.isEmpty(roleBean.getCoverUrl())) {
            SceneRoleInfo roleInfo = new SceneRoleInfo();
            roleInfo.setRoleImage(roleBean.getV2CoverUrl());
            roleInfo.setImageHeight(roleBean.getV2CoverHeight());
            roleInfo.setImageWidth(roleBean.getV2VoverWidth());
            roleInfo.setRoleName(roleBean.getRoleName());
            roleInfo.setRoleBodyImage(roleBean.getV2BodyImgUrl());
            binding.imgCover.uploadImage(roleInfo);
        }
    }

    /**
     * Locks input and asks for the role for the user's last language. The socket is opened only
     * when the response carries data; on failure or null data the dialog closes and input stays
     * locked.
     */
    private void getRoleInfo() {
        showProgressDialog();
        inputEnable(false);
        AIChatRequestBody requestBody = new AIChatRequestBody(user.getLastLanCode(), user.getUserId());
        String json = new Gson().toJson(requestBody);
        ApiManager.getRoleInfo(json, new HttpCallback<AIChatBean.Partner>() {
            @Override
            public void onSuccess(AIChatBean.Partner partner) {
                closeProgressDialog();
                if (isFinishing()) {
                    return;
                }
                if (partner.getData() != null) {
                    roleBean = partner.getData();
                    updateRoleInfo();
                    connectServe();
                }
            }

            @Override
            public void onFailure() {
                closeProgressDialog();
                if (!isFinishing()) {
                    CustomToast.showBlackToast(getString(R.string.Failed_v2));
                }
            }
        });
    }

    private void initView() {
        int statusHeight = DensityUtils.getStatusHeight(this);
        // Status bar is transparent (see setStatusBar), so the title bar is pushed down by the
        // status bar height.
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) binding.llTitle.getLayoutParams();
        titleParams.topMargin = statusHeight;
        // When playback of a row stops the input is unlocked again.
        adapter = new AIChatListAdapter(new ArrayList<>(), new StudyChatListAdapter.PlayCallBack() {
            @Override
            public void onStop(int playPosition) {
                inputEnable(true);
            }

            @Override
            public void onPlay(int playPosition) {

            }
        }, isSupportSpeech);

        List<String> watermarkTextList = new ArrayList<>();
        watermarkTextList.add(user.getTalkmateId());
        watermarkTextList.add(getResources().getString(R.string.ai_generate_tip));
        // The chat list background is a watermark made of the user's talkmate id and the
        // AI-generated notice.
        binding.recyclerViewChat.setBackground(new WaterMarkView(this, watermarkTextList, -30, 13));

        linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewChat.setHasFixedSize(true);
        binding.recyclerViewChat.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) binding.recyclerViewChat.getItemAnimator()).setSupportsChangeAnimations(false);
        // Only these child ids reach the listener below; each branch matches one or a pair of
        // them.
        adapter.addChildClickViewIds(R.id.rl_message_translate, R.id.rl_message_tips, R.id.tv_message_play, R.id.ll_right_play, R.id.ll_play, R.id.ll_right_play_content, R.id.fl_message_play, R.id.fl_right_play, R.id.llReport, R.id.llCopy);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Child taps are ignored while a send, upload or reply is in progress.
                if (!enable) {
                    return;
                }
                AIChatBean data = (AIChatBean) adapter.getItem(position);
                if (view.getId() == R.id.rl_message_translate) {
                    // Translation is a toggle; a cached translation is shown again without a new
                    // request, and only an empty one triggers textTranslation.
                    if (data.isIstranslate()) {
                        data.setIstranslate(false);
                        FreeTalkActivity.this.adapter.setData(position, data);
                    } else {
                        if (TextUtils.isEmpty(data.getTranslated())) {
                            textTranslation(data, position);
                        } else {
                            data.setIstranslate(true);
                            FreeTalkActivity.this.adapter.setData(position, data);
                        }
                    }
                } else if (view.getId() == R.id.rl_message_tips) {
                    if (!NetUtil.isNetworkOk(FreeTalkActivity.this)) {
                        CustomToast.showBlackToast(getString(R.string.network_failed));
                        return;
                    }
                    // The row is marked as having asked for tips before the help request adds its
                    // own reply row.
                    data.setIstips(true);
                    FreeTalkActivity.this.adapter.setData(position, data);
                    sendHelpMessage();
                } else if (view.getId() == R.id.tv_message_play) {
                    if (!isSupportSpeech) {
                        return;
                    }
                    StudyChatLeftPlayView chatLeftPlayView = (StudyChatLeftPlayView) view;
                    // Synthesized audio is cached on the row, so only the first tap calls
                    // speechSynthesis and later taps play the stored URL.
                    if (TextUtils.isEmpty(data.getVoiceUrl())) {
                        speechSynthesis(chatLeftPlayView, data, position);
                    } else {
                        chatLeftPlayView.play(data.getVoiceUrl());
                    }
                } else if (view.getId() == R.id.ll_right_play) {
                    ((StudyChatRightPlayView) view).play(data.getVoiceUrl());
                } else if (view.getId() == R.id.ll_play || view.getId() == R.id.fl_message_play) {
                    if (!isSupportSpeech) {
                        return;
                    }
                    // Taps on the surrounding area look up the play view of the same row and
                    // behave like a tap on it.
                    StudyChatLeftPlayView chatLeftPlayView = (StudyChatLeftPlayView) adapter.getViewByPosition(position, R.id.tv_message_play);
                    if (TextUtils.isEmpty(data.getVoiceUrl())) {
                        speechSynthesis(chatLeftPlayView, data, position);
                    } else {
                        chatLeftPlayView.play(data.getVoiceUrl());
                    }
                } else if (view.getId() == R.id.ll_right_play_content || view.getId() == R.id.fl_right_play) {
                    // Right-side rows belong to the user and play their recorded voice URL
                    // directly.
                    StudyChatRightPlayView chatRightPlayView = (StudyChatRightPlayView) FreeTalkActivity.this.adapter.getViewByPosition(position, R.id.ll_right_play);
                    chatRightPlayView.play(data.getVoiceUrl());
                } else if (view.getId() == R.id.llReport) {
                    FeedBackActivity.newInstance(FreeTalkActivity.this, getResources().getString(R.string.report));
                } else if (view.getId() == R.id.llCopy) {
                    TextCommonUtils.copyContentToClipboard(data.getContent(), FreeTalkActivity.this);
                }
            }
        });
        binding.recyclerViewChat.setAdapter(adapter);
        binding.voicearcview.setViewCallback(this);
        binding.setOnClick(this);
        binding.flInputVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtil.isNetworkOk(FreeTalkActivity.this)) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }
                // Only reveals the recorder; the recording itself is driven by the touch listener.
                if (binding.voicearcview.getVisibility() == View.GONE) {
                    binding.voicearcview.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.flInputVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press checks network and permission and may open the recorder; moves and
                // releases are forwarded only while the recorder is visible. Returning true
                // consumes every event on this view.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        checkRecordPermission(event);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (binding.voicearcview.getVisibility() == View.VISIBLE) {
                            binding.voicearcview.responseTouchEvent(event);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (binding.voicearcview.getVisibility() == View.VISIBLE) {
                            binding.voicearcview.responseTouchEvent(event);
                        }
                        break;
                }
                return true;
            }
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Because of pan mode the bottom bar is lifted manually by the keyboard height and
                // reset to 0 when it hides.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.clBottomAction.getLayoutParams();
                layoutParams.bottomMargin = height;
                binding.clBottomAction.setLayoutParams(layoutParams);
            }

            @Override
            public void keyBoardHide(int height) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.clBottomAction.getLayoutParams();
                layoutParams.bottomMargin = 0;
                binding.clBottomAction.setLayoutParams(layoutParams);
            }
        });
        binding.recyclerViewChat.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // When the list's bottom edge moves up, for example as the keyboard opens, the list
            // scrolls to the end so the newest row stays visible.
            if (bottom < oldBottom) {
                linearLayoutManager.smoothScrollToPosition(binding.recyclerViewChat, null, adapter.getItemCount());
            }
        });
        // Send starts disabled and is enabled only while the box has text; whitespace-only text
        // counts as text because TextUtils.isEmpty checks length only.
        binding.tvSend.setEnabled(false);
        binding.editBtn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (TextUtils.isEmpty(content)) {
                    binding.tvSend.setBackgroundResource(R.drawable.shape_ccc_4dp);
                    binding.tvSend.setEnabled(false);
                } else {
                    binding.tvSend.setBackgroundResource(R.drawable.shape_f24b6c_4);
                    binding.tvSend.setEnabled(true);
                }
            }
        });

        int screenWidth = DensityUtils.getScreenWidth();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.llMemberTip.getLayoutParams();
        lp.width = screenWidth;
        // Banner height is 6.4% of screen width; on a 1080-pixel screen that is 69.12, truncated
        // to 69.
        lp.height = (int) (screenWidth * 0.064f);
    }

    private void updateMemberTip() {
        // Non-members see their coin count and the invalid banner; members see the member entry,
        // and a non-forever membership with under 86400 seconds (24 hours) left gets the
        // expiring-soon banner.
        if (!user.isMemberValid()) {
            binding.llCoins.setVisibility(View.VISIBLE);
            binding.llMember.setVisibility(View.GONE);
            binding.tvCoins.setText(MathUtil.getNumFormatW(user.getShowCoinNum()));
            binding.llMemberTip.setBackgroundResource(R.drawable.img_member_talk_invalid);
        } else {
            binding.llMember.setVisibility(View.VISIBLE);
            binding.llCoins.setVisibility(View.GONE);
            if (user.isForever()) {
                binding.llMemberTip.setBackgroundResource(R.drawable.img_member_talk_valid);
            } else {
                if (user.getMemberAvailableSeconds() < 24 * 60 * 60) {
                    binding.llMemberTip.setBackgroundResource(R.drawable.img_member_talk_invalid_soon);
                } else {
                    binding.llMemberTip.setBackgroundResource(R.drawable.img_member_talk_valid);
                }
            }
        }
    }

    private void checkRecordPermission(MotionEvent event) {
        // Network is checked before permission, so an offline press only shows a toast.
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            return;
        }
        if (PermissionManager.hasBasicPermissions(mContext)) {
            // The recorder is opened once per press: it gets the down event and a user-side
            // placeholder row is added, which resetCurrentInput later removes on cancel or
            // failure, or transVoiceContent replaces with the transcript.
            if (binding.voicearcview.getVisibility() == View.GONE) {
                binding.voicearcview.setVisibility(View.VISIBLE);
                binding.voicearcview.responseTouchEvent(event);
                addLoadingMessage(true);
            }
        } else {
            requestPermission();
        }
    }

    /**
     * Used by the voice toggle; unlike the touch version it only switches to voice mode and has no
     * network check.
     */
    private void checkRecordPermission() {
        if (PermissionManager.hasBasicPermissions(mContext)) {
            showVoice();
        } else {
            requestPermission();
        }
    }

    @Override
    public void requestPermission() {
        // The system request and an explanatory tip dialog are shown together;
        // onRequestPermissionsResult dismisses the tip.
        EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_storage_and_microphone), PermissionConstants.MICRO_PHONE_AND_STORAGE_REQUEST_CODE, PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);
        showCrouton(getResources().getString(R.string.audio_permission_title), getResources().getString(R.string.audio_permission_content));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        dismissCrouton();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A one-time denial is silent; only a permanent denial opens the dialog that points to the
        // app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showNoPermissionDialog();
        }
    }

    private void showNoPermissionDialog() {
        new AppSettingsDialog.Builder(this)
                .setRationale(String.format(getResources().getString(R.string.system_xx_permission_tip), getResources().getString(R.string.permission_micro_and_storage)))
                .build()
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session tracking, paired with onPause.
        MobclickAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Leaving the screen stops any message audio still playing.
        AudioPlayUtils.releasePlayer();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any branch runs.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.llCoins:
            case R.id.ll_recharge_show_coins:
                if (isNetworkAvailable()) {
                    RechargeDialogActivity.newInstance(this);
                }
                break;
            case R.id.llMember:
            case R.id.llMemberTip:
            case R.id.ll_open_vip:
                if (isNetworkAvailable()) {
                    MemberProductActivity.newInstance(this);
                }
                break;
            case R.id.tv_send:
                // Offline sends keep the typed text, since the box is cleared only inside
                // sendMessage.
                if (!NetUtil.isNetworkOk(this)) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }
                sendMessage();
                break;
            case R.id.imgMemberClose:
                binding.llMemberTip.setVisibility(View.GONE);
                binding.imgMemberClose.setVisibility(View.GONE);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.input_text_toggle:
                showText();
                break;
            case R.id.input_voice_toggle:
                checkRecordPermission();
                break;
        }
    }

    private void sendMessage() {
        // Adds the typed text as a user row and moves messageIndex onto it; 500 ms later send
        // appends the empty reply row and moves messageIndex again. With rows 0..2 present, the
        // user row becomes 3 and the reply row 4.
        AIChatBean customMessage = new AIChatBean();
        customMessage.setCustom(true);
        customMessage.setIstranslate(false);
        customMessage.setContent(binding.editBtn.getText().toString());
        adapter.addData(customMessage);
        adapter.notifyDataSetChanged();
        linearLayoutManager.smoothScrollToPosition(binding.recyclerViewChat, null, adapter.getItemCount());
        messageIndex++;
        // Clearing the box also disables Send through the text watcher.
        binding.editBtn.setText("");
        handler.postDelayed(() -> {
            send("SEND_USER_MSG", customMessage.getContent());
        }, 500);
    }

    /**
     * isCustom true makes a user-side placeholder for a recording, false an empty AI reply row.
     * The row gets the role name and avatar when the role is known; messageIndex is not changed
     * here.
     */
    private void addLoadingMessage(boolean isCustom) {
        AIChatBean customMessage = new AIChatBean();
        customMessage.setCustom(isCustom);
        if (roleBean != null) {
            customMessage.setName(roleBean.getRoleName());
            customMessage.setPhoto(roleBean.getV2AvatarUrl());
        }
        adapter.addData(customMessage);
        linearLayoutManager.smoothScrollToPosition(binding.recyclerViewChat, null, adapter.getItemCount());
    }

    /**
     * Switches to hold-to-talk mode and closes the keyboard.
     */
    private void showVoice() {
        binding.llInputText.setVisibility(View.GONE);
        binding.flSend.setVisibility(View.GONE);
        binding.inputVoiceToggle.setVisibility(View.GONE);
        binding.inputTextToggle.setVisibility(View.VISIBLE);
        binding.flInputVoice.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) this.getApplication().getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.editBtn.getWindowToken(), 0);
            binding.editBtn.clearFocus();
        }
    }

    /**
     * Switches to text mode and opens the keyboard on the text box.
     */
    private void showText() {
        binding.inputTextToggle.setVisibility(View.GONE);
        binding.flInputVoice.setVisibility(View.GONE);
        binding.llInputText.setVisibility(View.VISIBLE);
        binding.flSend.setVisibility(View.VISIBLE);
        binding.inputVoiceToggle.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) this.getApplication().getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            binding.editBtn.requestFocus();
            imm.showSoftInput(binding.editBtn, 0);
        }
    }

    /**
     * Text-only layout: the whole toggle area is hidden, so the user cannot switch to voice.
     */
    private void showOnlyText() {
        binding.flInputToggle.setVisibility(View.GONE);
        binding.flInputVoice.setVisibility(View.GONE);
        binding.llInputText.setVisibility(View.VISIBLE);
        binding.flSend.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) this.getApplication().getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            binding.editBtn.requestFocus();
            imm.showSoftInput(binding.editBtn, 0);
        }
    }

    /**
     * voice-callback
     */
    @Override
    public void cancelAction() {
        // A cancelled recording drops the placeholder row and unlocks input.
        resetCurrentInput();
    }

    /**
     * Hides the recorder and locks input 100 ms after the recording ends, then fetches an upload
     * token. A failed network check in getToken removes the placeholder row and unlocks input.
     */
    @Override
    public void sendAction(final String audioPath, final long duration) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputEnable(false);
                binding.voicearcview.setVisibility(View.GONE);
                getToken(audioPath, duration);
            }
        }, 100);
    }

    /**
     * Removes whatever row is last, which callers rely on being the current placeholder or empty
     * reply. An exception, such as the one from index -1 on an empty list, is swallowed, and input
     * is unlocked either way.
     */
    private void resetCurrentInput() {
        try {
            adapter.removeAt(adapter.getData().size() - 1);
        } catch (Exception ignored) {

        }
        inputEnable(true);
    }

    private void getToken(final String audioPath, final long duration) {
        // Offline, the placeholder row is removed at once and no request is made.
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            resetCurrentInput();
            return;
        }
        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<QiniuTokenBean>() {
            @Override
            public void onSuccess(final QiniuTokenBean bean) {
                if (isFinishing()) {
                    return;
                }
                // Upload starts only with a non-empty token.
                String token = bean.getToken();
                if (!TextUtils.isEmpty(token)) {
                    uploadSound(token, audioPath, duration);
                }
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
                resetCurrentInput();
            }
        });
    }

    private void uploadSound(final String token, final String audioPath, long duration) {
        // An empty audio path ends with a failure tip and no upload.
        if (TextUtils.isEmpty(audioPath)) {
            closeProgressDialog();
            showOpsFailedTip();
            return;
        }
        user = KuyuApplication.getUser_2();
        // Each upload runs on a new single-thread executor, and the upload manager comes from the
        // application.
        executor = Executors.newSingleThreadExecutor();
        uploadManager = KuyuApplication.getUploadManager();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The upload key comes from getUploadFileName; the trailing null means no
                    // extra upload options are passed.
                    uploadManager.put(audioPath, getUploadFileName(), token,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, org.json.JSONObject response) {
                                    // On success the local recording is deleted and the uploaded
                                    // key is turned into a public URL for transcription; any other
                                    // response or exception shows a failure tip and drops the
                                    // placeholder row.
                                    if (info.isOK()) {
                                        //上传到七牛上后，删除用户自己的文件
                                        File file = new File(audioPath);
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                        String voiceUrl = "https://uploadfile1.app-host.example/" + key;
                                        transVoiceContent(voiceUrl);
                                    } else {
                                        closeProgressDialog();
                                        showOpsFailedTip();
                                        resetCurrentInput();
                                    }

                                }
                            }, null);
                } catch (Exception e) {
                    closeProgressDialog();
                    showOpsFailedTip();
                    resetCurrentInput();
                }
            }
        });
    }

    private String getUploadFileName() {
        // The key is aichat/audio/<current date>/<MD5 of user id followed by current millis>.wav,
        // so two uploads by one user in different milliseconds get different names.
        String pre = KuyuApplication.getUserId_2() + System.currentTimeMillis();
        return "aichat/audio" + "/" + DateUtils.getNowDate() + "/" + MD5.md5Encode(pre) + ".wav";
    }

    private void transVoiceContent(String voiceUrl) {
        // Asks the server to turn the uploaded audio into text in the user's last language.
        AIChatRequestBody requestBody = new AIChatRequestBody();
        requestBody.setLanCode(user.getLastLanCode());
        requestBody.setVoiceUrl(voiceUrl);
        String json = new Gson().toJson(requestBody);
        ApiManager.translateVoice(json, new HttpCallback<AIChatBean>() {
            @Override
            public void onSuccess(final AIChatBean bean) {
                closeProgressDialog();
                if (isFinishing()) {
                    return;
                }
                if (bean.getData() != null) {
                    AIChatBean data = bean.getData();
                    // An empty transcript is replaced by five spaces, and that text is what gets
                    // shown and sent.
                    if (TextUtils.isEmpty(data.getContent())) {
                        data.setContent("     ");
                    }
                    // The placeholder is removed first so the transcript row takes its place at
                    // the end, then messageIndex moves onto that row before the 500 ms delayed
                    // send adds the reply row.
                    resetCurrentInput();
                    data.setCustom(true);
                    data.setVoiceUrl(voiceUrl);
                    data.setIstranslate(false);
                    adapter.addData(data);
                    linearLayoutManager.smoothScrollToPosition(binding.recyclerViewChat, null, adapter.getItemCount());
                    messageIndex++;
                    handler.postDelayed(() -> {
                        send("SEND_USER_MSG", data.getContent());
                    }, 500);
                } else {
                    // A response with no data only removes the placeholder.
                    resetCurrentInput();
                }
            }

            @Override
            public void onFailure() {
                closeProgressDialog();
                if (isFinishing()) {
                    return;
                }
                resetCurrentInput();
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }
        });

    }

    /**
     * Central lock for all inputs and the list click gate. Locking also clears the text box and
     * shows a lock icon and grey recorder; unlocking restores the hint and the pink recorder.
     */
    private void inputEnable(boolean enable) {
        this.enable = enable;
        binding.inputVoiceToggle.setEnabled(enable);
        binding.inputTextToggle.setEnabled(enable);
        binding.editBtn.setEnabled(enable);
        binding.flInputVoice.setEnabled(enable);
        if (enable) {
            binding.editBtn.setHint(R.string.ai_input_hint);
            binding.editBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.flInputVoice.setBackgroundResource(R.drawable.shape_f24b6c_20);
            binding.tvInputVoice.setTextColor(getResources().getColor(R.color.white));
        } else {
            binding.editBtn.setHint("");
            binding.editBtn.setText("");
            binding.editBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_input_lock, 0, 0, 0);
            binding.flInputVoice.setBackgroundResource(R.drawable.shape_d8d8d8_20);
            binding.tvInputVoice.setTextColor(getResources().getColor(R.color.color_9e9e9e));
        }
    }

    /**
     * 文本翻译
     */
    private void textTranslation(AIChatBean data, int position) {
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            return;
        }
        AIChatRequestBody requestBody = new AIChatRequestBody();
        requestBody.setContent(data.getContent());
        // The source language sent for translation is the user's last language code.
        requestBody.setSourceLanCode(user.getLastLanCode());
        String json = new Gson().toJson(requestBody);
        showProgressDialog();
        ApiManager.textTranslation(json, new HttpCallback<AIChatBean>() {
            @Override
            public void onSuccess(final AIChatBean bean) {
                closeProgressDialog();
                if (isFinishing()) {
                    return;
                }
                // The translation is cached on the row, so later toggles need no request.
                data.setTranslated(bean.getData().getTranslated());
                data.setIstranslate(true);
                adapter.setData(position, data);
            }

            @Override
            public void onFailure() {
                closeProgressDialog();
                if (isFinishing()) {
                    return;
                }
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }
        });
    }

    /**
     * 获取帮助
     */
    private void sendHelpMessage() {
        // Closes the keyboard and empties the box; the help frame has empty content, and send adds
        // the reply row and moves messageIndex.
        hideSoftKeyboard();
        binding.editBtn.setText("");
        send("SEND_HELP_MSG", "");
    }

    /**
     * 语音合成
     */
    private void speechSynthesis(StudyChatLeftPlayView chatLeftPlayView, AIChatBean data, int position) {
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            return;
        }
        AIChatRequestBody requestBody = new AIChatRequestBody();
        requestBody.setContent(data.getContent());
        requestBody.setLanCode(user.getLastLanCode());
        requestBody.setUserId(user.getUserId());
        String json = new Gson().toJson(requestBody);
        showProgressDialog();
        ApiManager.speechSynthesis(json, new HttpCallback<AIChatBean>() {
            @Override
            public void onSuccess(final AIChatBean bean) {
                closeProgressDialog();
                if (isFinishing()) {
                    return;
                }
                // The synthesized URL is stored on the row before playing, so the next tap plays
                // without a new request.
                data.setVoiceUrl(bean.getData().getVoiceUrl());
                adapter.setData(position, data);
                chatLeftPlayView.play(data.getVoiceUrl());
            }

            @Override
            public void onFailure() {
                closeProgressDialog();
                if (isFinishing()) {
                    return;
                }
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }
        });
    }

    private void updateShowCoins(int showCoinsNum) {
        // Only non-members have the server's coin count saved and shown; for members the value is
        // ignored, but the bar visibility is still refreshed.
        if (!user.isMemberValid()) {
            user.setShowCoinNum(showCoinsNum);
            user.save();
            binding.tvCoins.setText(MathUtil.getNumFormatW(user.getShowCoinNum()));
        }
        updateShowNotEnoughCoins();
    }

    public void updateShowNotEnoughCoins() {
        // Input is hidden in favour of the recharge bar only for a non-member with 0 or fewer
        // coins; a member, or anyone with at least 1 coin, keeps the input bar.
        boolean isShowEnoughCoins = user.isMemberValid() || user.getShowCoinNum() > 0;
        if (!isShowEnoughCoins) {//Coins不足，显示引导充值界面
            binding.clBottomAction.setVisibility(View.GONE);
            binding.llRechargeAction.setVisibility(View.VISIBLE);
        } else {//成员有效 或者 显示币充足
            binding.clBottomAction.setVisibility(View.VISIBLE);
            binding.llRechargeAction.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BuyShowCoinsSuccessEvent event) {
        // Both events reload the user and rebuild the banner and the input or recharge bar.
        user = KuyuApplication.getUser_2();
        updateMemberTip();
        updateShowNotEnoughCoins();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent event) {
        user = KuyuApplication.getUser_2();
        updateMemberTip();
        updateShowNotEnoughCoins();
    }

    @Override
    protected void onDestroy() {
        // Pending delayed sends and ping posts are dropped before the timer is cancelled and the
        // socket closed.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mJWSClient != null) {
            mJWSClient.close();
        }
        super.onDestroy();
    }

    /**
     * Connects in the background with the user's verify token as a header.
     * The library's lost-connection check is turned off with 0, and keep-alive pings come from
     * createTask instead. The session request is sent once the socket opens.
     */
    public void connectServe() {
        try {
            mJWSClient = new JWSClient(new URI("wss://api1.app-host.example/talkshow/ai-chat"), mJWSCallBack);
            mJWSClient.addHeader("token", user.getVerify());
            mJWSClient.setConnectionLostTimeout(0);
            mJWSClient.connect();
            createTask();
        } catch (URISyntaxException e) {
            e.printStackTrace();
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    /**
     * Socket callbacks do no UI work themselves: opening either unlocks input or requests a
     * session, and every incoming frame, text or binary, is handed to mUIHandler as a string with
     * what set to 0.
     */
    private JWSClient.JWSCallBack mJWSCallBack = new JWSClient.JWSCallBack() {
        @Override
        public void onOpen(ServerHandshake handshakedata) {
            // When a session already exists, an open socket only unlocks input after 500 ms;
            // otherwise CREATE_SESSION is sent on the main thread, which adds the first reply row
            // at messageIndex 0.
            if (!TextUtils.isEmpty(sessionId)) {
                mUIHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        inputEnable(true);
                    }
                }, 500);
            } else {
                mUIHandler.post(() -> send("CREATE_SESSION", ""));
            }
        }

        @Override
        public void onMessage(String message) {
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = message;
            mUIHandler.sendMessage(msg);
        }

        @Override
        public void onMessage(ByteBuffer bytes) {
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = getString(bytes);
            mUIHandler.sendMessage(msg);
        }
    };

    /**
     * The default decoder reports malformed UTF-8 by throwing, so undecodable bytes give an empty
     * string, which handleMessage ignores.
     */
    public static String getString(ByteBuffer buffer) {
        Charset charset = null;
        CharsetDecoder decoder = null;
        CharBuffer charBuffer = null;
        try {
            charset = Charset.forName("UTF-8");
            decoder = charset.newDecoder();
            // 解析ByteBuffer，此处只读获取charBuffer的时候，不会改变buffer的状态
            charBuffer = decoder.decode(buffer.asReadOnlyBuffer());
            return charBuffer.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * First run after 1 second, then every 100000 ms (100 seconds); each run posts to the main
     * handler and pings only when the network is up and the socket is OPEN.
     */
    private void createTask() {
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (NetUtil.isNetworkOk(FreeTalkActivity.this)) {
                            if (mJWSClient.getReadyState().equals(ReadyState.OPEN))
                                mJWSClient.sendPing();
                        }
                    }
                });
            }
        };
        timer.schedule(timerTask, 1000, 100000);
    }

    /**
     * Handles every socket frame on the main thread. A non-200 code shows the server message,
     * removes an empty reply row and unlocks input. A 200 frame's result is parsed and merged into
     * the row at messageIndex.
     */
    private Handler mUIHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String result = (String) msg.obj;
            if (TextUtils.isEmpty(result)) {
                return;
            }
            JSONObject jsonResultObj = JSONObject.parseObject(result);
            // fastjson returns 0 for a missing code, so a frame without one takes the error path.
            int code = jsonResultObj.getIntValue("code");
            if (code != 200) {
                String message = jsonResultObj.getString("message");
                CustomToast.showBlackToast(message);
                // Only an empty reply row is removed, so a partly streamed reply is kept;
                // messageIndex is moved back so the next user row lands on the right position.
                if (CommonUtils.isPositionValid(adapter.getData(), messageIndex)) {
                    AIChatBean aiChatMessage = adapter.getItem(messageIndex);
                    if (TextUtils.isEmpty(aiChatMessage.getContent())) {
                        resetCurrentInput();
                        messageIndex--;
                    }
                }
                inputEnable(true);
                return;
            }
            // A success frame without a result is ignored and input stays as it was.
            String resultJson = jsonResultObj.getString("result");
            if (TextUtils.isEmpty(resultJson)) {
                return;
            }
            WebSocketResultBean dataBean = JSON.parseObject(resultJson, WebSocketResultBean.class);
            if (CommonUtils.isPositionValid(adapter.getData(), messageIndex)) {
                if (!TextUtils.isEmpty(dataBean.getMsg())) {
                    AIChatBean aiChatMessage = adapter.getItem(messageIndex);
                    // An interrupted reply replaces the row's text; otherwise the text is
                    // appended, so frames "Hel" then "lo" give "Hello".
                    if (dataBean.hasInterrupted()) {
                        aiChatMessage.setContent(dataBean.getMsg());
                    } else {
                        aiChatMessage.setContent(TextUtils.isEmpty(aiChatMessage.getContent()) ? dataBean.getMsg() : aiChatMessage.getContent() + dataBean.getMsg());
                    }
                    adapter.setData(messageIndex, aiChatMessage);
                    linearLayoutManager.smoothScrollToPosition(binding.recyclerViewChat, null, adapter.getItemCount());
                }
                // A DO frame refreshes the list, and its session id is kept only if none is stored
                // yet.
                if (TextUtils.equals(dataBean.getOperate(), "DO")) {
                    adapter.notifyDataSetChanged();
                    if (TextUtils.isEmpty(sessionId)) {
                        sessionId = dataBean.getSessionId();
                    }
                }
                // DONE ends the reply: input is unlocked and the coin count from the frame is
                // applied.
                if (TextUtils.equals(dataBean.getOperate(), "DONE")) {
                    inputEnable(true);
                    updateShowCoins(dataBean.getShowCoinNum());
                }
            }
        }
    };

    /**
     * Sends one frame over the socket only when the network is up and the client is open;
     * otherwise the call only shows a toast, so no placeholder is added. Each send locks
     * input and appends an empty AI reply row that incoming frames will fill. Every operate except
     * CREATE_SESSION advances messageIndex so that it points at that new row.
     */
    public void send(String operate, String content) {
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            return;
        }
        if (mJWSClient != null && mJWSClient.isOpen()) {
            inputEnable(false);
            addLoadingMessage(false);
            if (!TextUtils.equals(operate, "CREATE_SESSION")) {
                messageIndex++;
            }
            // sessionId is still null for the first CREATE_SESSION, and Gson leaves null fields
            // out of the JSON by default.
            AIChatWebSocketGeneralParams generalParams = new AIChatWebSocketGeneralParams(operate, user.getLastLanCode(), courseLevel, user.getUserId(), sessionId, content);
            String json = new Gson().toJson(generalParams);
            LogUtils.e("JWSClient", "onSendMessage: " + json);
            mJWSClient.send(json);
        } else {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void inputEmpty(boolean pEmpty) {

    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    /**
     * permission tip dialog
     */
    public void showCrouton(String permissionTitle, String permissionMsg) {
        // The tip dialog is built once and reused; title and message are replaced on each call.
        if (permissionTipDialog == null) {
            permissionTipDialog = new PermissionTipDialog(this).builder();
        }
        permissionTipDialog.setTitle(permissionTitle).setMsg(permissionMsg);
        permissionTipDialog.show();
    }

    public void dismissCrouton() {
        if (permissionTipDialog != null) {
            permissionTipDialog.dismissDialog();
        }
    }
}
