/*
 * Runs a chat with an AI partner over a websocket. After the layout is built, it fetches the
 * partner role over HTTP, opens the socket and asks for a session. Each user turn is added as a
 * bubble and then sent as a frame; a turn is either typed text, or recorded audio that is uploaded
 * to cloud storage and turned into text by a server call. Server frames are turned into strings,
 * posted to a main-thread handler and streamed into the bubble at messageIndex, and a "DONE"
 * operate unlocks input and refreshes the coin balance. The enable flag, set through inputEnable,
 * keeps the user from starting a new turn while a reply is pending.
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
import com.evredor.courseBasic.model.AutoSpeechVoiceParams;
import com.evredor.courseBasic.model.AutoSpeechVoiceResult;
import com.evredor.databinding.ActivityFreeTalkBinding;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.freeTalk.model.AIChatRequestBody;
import com.evredor.freeTalk.model.AIChatWebSocketPartnerParams;
import com.evredor.freeTalk.model.SceneBeanV3;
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

public class PartnerTalkActivity extends FeedPubBaseActivity implements View.OnClickListener, VoiceViewCallback, PermissionListener, EasyPermissions.PermissionCallbacks {

    /**
     * Cached user record. It is reloaded from the application in onCreate, in uploadSound and on
     * both EventBus events, and its language code, user id and verify token go into each request
     * built here.
     */
    private User user;
    /**
     * Socket client created in connectServe. It stays null until the role request succeeds, which
     * is why send() checks it for null before checking whether it is open.
     */
    private JWSClient mJWSClient;
    private ActivityFreeTalkBinding binding;
    private AIChatListAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private String title;
    /**
     * Stays -1 when the intent lacks the extra; it is passed unchanged into every socket frame.
     */
    private int extendId = -1;
    private SceneBeanV3 scene;
    /**
     * Partner returned by getRoleInfo; its name and avatar fill each placeholder bubble, so
     * bubbles added before it arrives have neither.
     */
    private AIChatBean.Partner roleBean;
    /**
     * Empty until the first "DO" result carries one. onOpen uses it to tell a reconnect (session
     * known) from the first connect.
     */
    private String sessionId;
    /**
     * Adapter position of the bubble the next reply streams into. For example, CREATE_SESSION adds
     * a placeholder at 0 and leaves the index at 0; a typed turn then adds the user bubble at 1
     * (index 1), and the send that follows adds a placeholder at 2 (index 2).
     */
    private int messageIndex;//消息索引
    private boolean isSupportSpeech;
    /**
     * Mirror of the last inputEnable call; row child clicks are ignored while it is false.
     */
    private boolean enable = true;
    private Timer timer;
    private PermissionTipDialog permissionTipDialog;
    /**
     * Voice gender passed to speech synthesis; it is 0 when the intent has no such extra.
     */
    private int gender;

    /**
     * Packs the arguments under the same keys getIntentData reads back. The scene travels as a
     * Serializable extra, so SceneBeanV3 must stay serializable.
     */
    public static void newInstance(Context context, int extendId, SceneBeanV3 scene, String title, boolean isSupportSpeech, int gender) {
        Intent intent = new Intent(context, PartnerTalkActivity.class);
        intent.putExtra("extendId", extendId);
        intent.putExtra("scene", scene);
        intent.putExtra("title",title);
        intent.putExtra("isSupportSpeech",isSupportSpeech);
        intent.putExtra("gender",gender);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.TRANSPARENT);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void genLogJson() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The user is loaded before super.onCreate, so the field is already set for any setup the
        // base class runs from there, such as initView reading the talkmate id.
        user = KuyuApplication.getUser_2();
        super.onCreate(savedInstanceState);
        // Registers for the coin and profile events handled at the end of the class; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void doInit() {
        // The window pans instead of resizing; the bottom bar is moved above the keyboard by hand
        // in the SoftKeyBoardListener set up in initView.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = ActivityFreeTalkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Intent data must be read before initView, because initView uses the title and
        // isSupportSpeech.
        getIntentData();
        initView();
        setMsgProgressDialog(getString(R.string.ai_chat_loading_tips));
        // Starts the network chain: role info, then socket connect, then the session request.
        // Input stays locked until that chain ends with a "DONE" reply.
        getRoleInfo();
        updateMemberTip();
        // Without speech support the voice toggle and voice button are hidden, and the keyboard
        // opens on the text field.
        if (!isSupportSpeech){
            showOnlyText();
        }
    }

    private void getIntentData(){
        Intent intent = getIntent();
        if (intent != null) {
            extendId = intent.getIntExtra("extendId", -1);
            scene = (SceneBeanV3) intent.getSerializableExtra("scene");
            title = intent.getStringExtra("title");
            isSupportSpeech = intent.getBooleanExtra("isSupportSpeech",true);
            gender = intent.getIntExtra("gender",0);
        }
    }

    /**
     * Shows the scene background together with the partner's body image. It does nothing until the
     * role has arrived, and nothing when the role has no cover URL, even though the cover URL
     * itself is not passed on.
     */
    private void updateRoleInfo(){
        if (this.roleBean == null){
            return;
        }
        if (!TextUtils.isEmpty(roleBean.getCoverUrl())){
            SceneRoleInfo sceneRoleInfo = new SceneRoleInfo();
            sceneRoleInfo.setRoleImage(scene.getBackgroundUrl());
            sceneRoleInfo.setImageHeight(scene.getBackgroundHeight());
            sceneRoleInfo.setImageWidth(scene.getBackgroundWidth());
            sceneRoleInfo.setRoleName(roleBean.getRoleName());
            sceneRoleInfo.setRoleBodyImage(this.roleBean.getV2BodyImgUrl());
            binding.imgCover.uploadImage(sceneRoleInfo);
        }
    }

    /**
     * Locks input and asks for the partner role. Only a successful reply with data moves on to
     * opening the socket; on failure just a toast is shown.
     */
    private void getRoleInfo(){
        showProgressDialog();
        inputEnable(false);
        AIChatRequestBody requestBody = new AIChatRequestBody(user.getLastLanCode(), user.getUserId());
        String body = new Gson().toJson(requestBody);
        ApiManager.getRoleInfo(body,new HttpCallback<AIChatBean.Partner>() {
            @Override
            public void onSuccess(AIChatBean.Partner responseBody) {
                closeProgressDialog();
                // A reply with no data ends the chain here as well, so no socket is opened.
                if (isFinishing() || responseBody.getData() == null){
                    return;
                }
                roleBean = responseBody.getData();
                updateRoleInfo();
                connectServe();
            }

            @Override
            public void onFailure() {
                closeProgressDialog();
                if (isFinishing()){
                    return;
                }
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }
        });
    }

    private void initView(){
        // The title bar's top margin is set to the status bar height so the title sits below the
        // transparent status bar.
        int statusHeight = DensityUtils.getStatusHeight(this);
        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) binding.llTitle.getLayoutParams();
        llParams.topMargin = statusHeight;
        if (!TextUtils.isEmpty(title)){
            binding.tvTitle.setText(title);
        }
        // When playback of a bubble stops, input is unlocked again.
        adapter = new AIChatListAdapter(new ArrayList<>(), new StudyChatListAdapter.PlayCallBack() {
            @Override
            public void onStop(int position) {
                inputEnable(true);
            }

            @Override
            public void onPlay(int position) {

            }
        }, isSupportSpeech);
        // The chat background is a watermark drawn from two lines: the user's talkmate id and the
        // AI-generated content notice.
        List<String> list = new ArrayList<>();
        list.add(user.getTalkmateId());
        list.add(getResources().getString(R.string.ai_generate_tip));
        WaterMarkView waterMarkView = new WaterMarkView(this, list, -30, 13);
        binding.recyclerViewChat.setBackground(waterMarkView);
        linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewChat.setHasFixedSize(true);
        binding.recyclerViewChat.setLayoutManager(linearLayoutManager);
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) binding.recyclerViewChat.getItemAnimator();
        // Change animations are turned off so the frequent setData calls made while a reply
        // streams in do not cross-fade the row on every chunk.
        simpleItemAnimator.setSupportsChangeAnimations(false);
        // Each id registered here has a branch in the listener below; an id left out of this call
        // never reaches the listener.
        adapter.addChildClickViewIds(R.id.rl_message_translate,R.id.rl_message_tips,
                R.id.tv_message_play,R.id.ll_right_play,R.id.ll_play,R.id.ll_right_play_content,
                R.id.fl_message_play,R.id.fl_right_play,R.id.llReport,R.id.llCopy);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps on rows are ignored while a reply or upload is pending.
                if (!enable){
                    return;
                }
                AIChatBean aiChatBean = (AIChatBean) PartnerTalkActivity.this.adapter.getItem(position);
                if (view.getId() == R.id.rl_message_translate){
                    // The translate button toggles. Shown text is hidden; otherwise the
                    // translation is fetched once and stored on the bean, and later taps reuse the
                    // stored text.
                    if (aiChatBean.isIstranslate()){
                        aiChatBean.setIstranslate(false);
                        PartnerTalkActivity.this.adapter.setData(position, aiChatBean);
                    } else {
                        if (TextUtils.isEmpty(aiChatBean.getTranslated())){
                            textTranslation(aiChatBean, position);
                        } else {
                            aiChatBean.setIstranslate(true);
                            PartnerTalkActivity.this.adapter.setData(position, aiChatBean);
                        }
                    }
                } else if (view.getId() == R.id.rl_message_tips){
                    // The tips button marks the row and asks the server for a help reply, which
                    // streams into a new placeholder bubble.
                    if (!NetUtil.isNetworkOk(PartnerTalkActivity.this)) {
                        CustomToast.showBlackToast(getString(R.string.network_failed));
                        return;
                    }
                    aiChatBean.setIstips(true);
                    PartnerTalkActivity.this.adapter.setData(position, aiChatBean);
                    sendHelpMessage();
                } else if (view.getId() == R.id.tv_message_play){
                    if (!isSupportSpeech){
                        return;
                    }
                    // In this branch the tapped view is itself the left play view. The voice is
                    // synthesized on the first play, and the URL stored on the bean is played
                    // after that.
                    StudyChatLeftPlayView view1 = (StudyChatLeftPlayView) view;
                    if (TextUtils.isEmpty(aiChatBean.getVoiceUrl())){
                        speechSynthesis(view1, aiChatBean, position);
                    } else {
                        view1.play(aiChatBean.getVoiceUrl());
                    }
                } else if (view.getId() == R.id.ll_right_play){
                    ((StudyChatRightPlayView)view).play(aiChatBean.getVoiceUrl());
                } else if (view.getId() == R.id.ll_play || view.getId() == R.id.fl_message_play){
                    if (!isSupportSpeech){
                        return;
                    }
                    // Taps on the play area of a left row look up that row's play view by position
                    // and then follow the same synthesize-or-play rule.
                    StudyChatLeftPlayView view1 = (StudyChatLeftPlayView) PartnerTalkActivity.this.adapter.getViewByPosition(position, R.id.tv_message_play);
                    if (TextUtils.isEmpty(aiChatBean.getVoiceUrl())){
                        speechSynthesis(view1, aiChatBean, position);
                    } else {
                        view1.play(aiChatBean.getVoiceUrl());
                    }
                } else if (view.getId() == R.id.ll_right_play_content || view.getId() == R.id.fl_right_play){
                    // Right rows are the user's own recordings, so they always play the uploaded
                    // voice URL without synthesis.
                    StudyChatRightPlayView view1 = (StudyChatRightPlayView) PartnerTalkActivity.this.adapter.getViewByPosition(position, R.id.ll_right_play);
                    view1.play(aiChatBean.getVoiceUrl());
                } else if (view.getId() == R.id.llReport){
                    FeedBackActivity.newInstance(PartnerTalkActivity.this, getResources().getString(R.string.report));
                } else if (view.getId() == R.id.llCopy){
                    TextCommonUtils.copyContentToClipboard(aiChatBean.getContent(), PartnerTalkActivity.this);
                }
            }
        });
        binding.recyclerViewChat.setAdapter(adapter);
        binding.voicearcview.setViewCallback(this);
        binding.setOnClick(this);
        // A plain click on the voice button only reveals the recording arc view; recording itself
        // is driven by the touch listener below.
        binding.flInputVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtil.isNetworkOk(PartnerTalkActivity.this)) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }
                if (binding.voicearcview.getVisibility() == View.GONE){
                    binding.voicearcview.setVisibility(View.VISIBLE);
                }
            }
        });
        // Touch-down goes through the permission check, which shows the arc view and adds a
        // placeholder bubble. Moves and the finger lift are forwarded to the arc view only while
        // it is visible, and returning true consumes the whole gesture.
        binding.flInputVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        checkRecordPermission(event);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (binding.voicearcview.getVisibility() == View.VISIBLE){
                            binding.voicearcview.responseTouchEvent(event);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        //松开手指
                        if (binding.voicearcview.getVisibility() == View.VISIBLE){
                            binding.voicearcview.responseTouchEvent(event);
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // With ADJUST_PAN the bottom bar's bottom margin is set to the keyboard height when the
        // keyboard shows, and reset to 0 when it hides.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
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

        // When the list's bottom edge moves up, as when the keyboard opens, the list scrolls to
        // its last item.
        binding.recyclerViewChat.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (bottom < oldBottom) {
                linearLayoutManager.smoothScrollToPosition(binding.recyclerViewChat, null, adapter.getItemCount());
            }
        });

        // Send starts disabled, and the watcher below enables it only while the field holds text.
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
                if (TextUtils.isEmpty(s.toString())){
                    binding.tvSend.setBackgroundResource(R.drawable.shape_ccc_4dp);
                    binding.tvSend.setEnabled(false);
                } else {
                    binding.tvSend.setBackgroundResource(R.drawable.shape_f24b6c_4);
                    binding.tvSend.setEnabled(true);
                }
            }
        });

        // The member banner spans the screen width, with a height of 6.4% of it; for example, a
        // 1080 px screen gives (int)(1080 * 0.064) = 69 px.
        int screenWidth = DensityUtils.getScreenWidth();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.llMemberTip.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = (int) (screenWidth * 0.064f);
    }

    /**
     * Non-members see their coin balance. Members see the valid banner if their membership is
     * forever or if at least 86400 seconds (one day) remain; with 3600 seconds left, for example,
     * the soon-expiring banner is used.
     */
    private void updateMemberTip(){
        if (!user.isMemberValid()){
            binding.llCoins.setVisibility(View.VISIBLE);
            binding.llMember.setVisibility(View.GONE);
            binding.tvCoins.setText(MathUtil.getNumFormatW(user.getShowCoinNum()));
            binding.llMemberTip.setBackgroundResource(R.drawable.img_member_talk_invalid);
        } else {
            binding.llMember.setVisibility(View.VISIBLE);
            binding.llCoins.setVisibility(View.GONE);
            if (user.isForever()){
                binding.llMemberTip.setBackgroundResource(R.drawable.img_member_talk_valid);
            } else {
                if (user.getMemberAvailableSeconds() < 24 * 60 * 60){
                    binding.llMemberTip.setBackgroundResource(R.drawable.img_member_talk_invalid_soon);
                } else {
                    binding.llMemberTip.setBackgroundResource(R.drawable.img_member_talk_valid);
                }
            }
        }
    }

    /**
     * Touch-down path. With network and permission, and with the arc view hidden, it shows the
     * view, passes it the down event and adds a user-side placeholder bubble. That bubble is later
     * replaced in transVoiceContent or removed by resetCurrentInput.
     */
    private void checkRecordPermission(MotionEvent event) {
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            return;
        }
        if (PermissionManager.hasBasicPermissions(mContext)) {
            if (binding.voicearcview.getVisibility() == View.GONE){
                binding.voicearcview.setVisibility(View.VISIBLE);
                binding.voicearcview.responseTouchEvent(event);
                addLoadingMessage(true);
            }
        } else {
            requestPermission();
        }
    }

    /**
     * Voice-toggle path: with permission it switches the input bar to voice mode; otherwise it
     * asks for permission.
     */
    private void checkRecordPermission(){
        if (PermissionManager.hasBasicPermissions(mContext)){
            showVoice();
        } else {
            requestPermission();
        }
    }

    @Override
    public void requestPermission() {
        // Asks for microphone and storage permission and shows a tip dialog over the system
        // prompt; the dialog is dismissed when the result arrives.
        EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_storage_and_microphone),
                PermissionConstants.MICRO_PHONE_AND_STORAGE_REQUEST_CODE, PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);
        showCrouton(getResources().getString(R.string.audio_permission_title), getResources().getString(R.string.audio_permission_content));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        dismissCrouton();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A settings dialog appears only when a permission was denied permanently; an ordinary
        // denial needs no further action.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showNoPermissionDialog();
        }
    }

    //永久禁用提示dialog
    private void showNoPermissionDialog() {
        new AppSettingsDialog.Builder(this)
                .setRationale(String.format(getResources().getString(R.string.system_xx_permission_tip), getResources().getString(R.string.permission_micro_and_storage)))
                .build().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Releases the shared audio player when the screen leaves the foreground, which stops any
        // bubble playback.
        AudioPlayUtils.releasePlayer();
    }

    @Override
    public void onClick(View v) {
        // Fast repeated clicks are ignored for every button handled here.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.input_text_toggle:
                showText();
                break;
            case R.id.input_voice_toggle:
                checkRecordPermission();
                break;
            case R.id.tv_send:
                if (!NetUtil.isNetworkOk(PartnerTalkActivity.this)) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }
                sendMessage();
                break;
            case R.id.llCoins:
            case R.id.ll_recharge_show_coins:
                // Coin and member pages open only when isNetworkAvailable passes.
                if (isNetworkAvailable()){
                    RechargeDialogActivity.newInstance(PartnerTalkActivity.this);
                }
                break;
            case R.id.llMember:
            case R.id.llMemberTip:
            case R.id.ll_open_vip:
                if (isNetworkAvailable()){
                    MemberProductActivity.newInstance(PartnerTalkActivity.this);
                }
                break;
            case R.id.imgMemberClose:
                // Closing the banner hides the banner and its close button for the rest of this
                // screen's life.
                binding.llMemberTip.setVisibility(View.GONE);
                binding.imgMemberClose.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Adds the typed text as a user bubble and moves messageIndex onto it, then clears the field.
     * Half a second later, send adds the reply placeholder and moves the index again. For example,
     * with 3 items (index 2), the user bubble lands at 3 and the placeholder at 4.
     */
    private void sendMessage(){
        AIChatBean aiChatBean = new AIChatBean();
        aiChatBean.setCustom(true);
        aiChatBean.setIstranslate(false);
        aiChatBean.setContent(binding.editBtn.getText().toString());
        adapter.addData(aiChatBean);
        adapter.notifyDataSetChanged();

        linearLayoutManager.smoothScrollToPosition(binding.recyclerViewChat, null, adapter.getItemCount());
        messageIndex++;
        binding.editBtn.setText("");

        handler.postDelayed(() -> {
            send("SEND_USER_MSG", aiChatBean.getContent());
        }, 500);
    }

    /**
     * Placeholder bubble with empty content. The error path in mUIHandler uses that empty content
     * to recognise it and remove it.
     */
    private void addLoadingMessage(boolean isCustom){
        AIChatBean aiChatBean = new AIChatBean();
        aiChatBean.setCustom(isCustom);
        if (roleBean != null){
            aiChatBean.setName(roleBean.getRoleName());
            aiChatBean.setPhoto(roleBean.getV2AvatarUrl());
        }
        adapter.addData(aiChatBean);
        linearLayoutManager.smoothScrollToPosition(binding.recyclerViewChat, null, adapter.getItemCount());
    }

    private void showVoice() {
        binding.llInputText.setVisibility(View.GONE);
        binding.flSend.setVisibility(View.GONE);
        binding.inputVoiceToggle.setVisibility(View.GONE);
        binding.inputTextToggle.setVisibility(View.VISIBLE);
        binding.flInputVoice.setVisibility(View.VISIBLE);
        // Switching to voice hides the keyboard and clears focus so the text field stops taking
        // input.
        InputMethodManager inputMethodManager = (InputMethodManager) getApplication().getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(binding.editBtn.getWindowToken(), 0);
            binding.editBtn.clearFocus();
        }
    }

    private void showText() {
        binding.inputTextToggle.setVisibility(View.GONE);
        binding.flInputVoice.setVisibility(View.GONE);
        binding.llInputText.setVisibility(View.VISIBLE);
        binding.flSend.setVisibility(View.VISIBLE);
        binding.inputVoiceToggle.setVisibility(View.VISIBLE);
        InputMethodManager inputMethodManager = (InputMethodManager) getApplication().getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            binding.editBtn.requestFocus();
            inputMethodManager.showSoftInput(binding.editBtn, 0);
        }
    }

    /**
     * Text-only mode hides the whole toggle area rather than a single toggle, so the user cannot
     * switch to voice.
     */
    private void showOnlyText(){
        binding.flInputToggle.setVisibility(View.GONE);
        binding.flInputVoice.setVisibility(View.GONE);
        binding.llInputText.setVisibility(View.VISIBLE);
        binding.flSend.setVisibility(View.VISIBLE);
        binding.editBtn.setHint(R.string.text_input_hint);
        InputMethodManager inputMethodManager = (InputMethodManager) getApplication().getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            binding.editBtn.requestFocus();
            inputMethodManager.showSoftInput(binding.editBtn, 0);
        }
    }

    @Override
    public void cancelAction() {
        resetCurrentInput();
    }

    @Override
    public void sendAction(String audioPath, long duration) {
        // After 100 ms, input is locked, the arc view is hidden and the upload chain starts:
        // getToken, then uploadSound, then transVoiceContent.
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
     * Removes the last bubble, which the callers here expect to be a placeholder. On an empty list
     * removeAt(-1) throws and is ignored. Input is unlocked in every case.
     */
    private void resetCurrentInput(){
        try {
            adapter.removeAt(adapter.getData().size() - 1);
        } catch (Exception ignored) {
        }
        inputEnable(true);
    }

    private void getToken(String audioPath, long duration) {
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            resetCurrentInput();
            return;
        }
        // Requests an upload token with the user's device id, verify token and user id; the upload
        // starts only if the token is not empty.
        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<QiniuTokenBean>() {
            @Override
            public void onSuccess(QiniuTokenBean responseBody) {
                if (isFinishing()){
                    return;
                }
                if (!TextUtils.isEmpty(responseBody.getToken())) {
                    uploadSound(responseBody.getToken(), audioPath, duration);
                }
            }

            @Override
            public void onFailure() {
                if (isFinishing()){
                    return;
                }
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
                resetCurrentInput();
            }
        });
    }

    /**
     * The upload runs on a new single-thread executor, using the upload manager from the
     * application. On success the local recording is deleted and the stored file's URL goes on to
     * speech recognition; any failure removes the placeholder.
     */
    private void uploadSound(String token, final String audioPath, final long duration) {
        if (!TextUtils.isEmpty(audioPath)) {
            this.user = KuyuApplication.getUser_2();
            this.executor = Executors.newSingleThreadExecutor();
            this.uploadManager = KuyuApplication.getUploadManager();
            this.executor.execute(new Runnable() {
                public void run() {
                    try {
                        PartnerTalkActivity.this.uploadManager.put(audioPath, getUploadFileName(), token, new UpCompletionHandler() {
                            public void complete(String key, ResponseInfo info, org.json.JSONObject response) {
                                if (info.isOK()) {
                                    File file = new File(audioPath);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    transVoiceContent("https://upload.example/" + key);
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
        } else {
            closeProgressDialog();
            showOpsFailedTip();
        }
    }

    private String getUploadFileName() {
        // The object key is aichat/audio/<current date>/<MD5 of user id + current millis>.wav, so
        // two uploads by the same user in different milliseconds get different keys.
        String text = KuyuApplication.getUserId_2() + System.currentTimeMillis();
        return "aichat/audio/" + DateUtils.getNowDate() + "/" + MD5.md5Encode(text) + ".wav";
    }

    /**
     * Sends the uploaded voice URL with the user's language so the server returns the recognised
     * text as an AIChatBean.
     */
    private void transVoiceContent(String voiceUrl){
        AIChatRequestBody requestBody = new AIChatRequestBody();
        requestBody.setLanCode(user.getLastLanCode());
        requestBody.setVoiceUrl(voiceUrl);
        String body = new Gson().toJson(requestBody);
        ApiManager.translateVoice(body, new HttpCallback<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean responseBody) {
                closeProgressDialog();
                if (isFinishing()){
                    return;
                }
                if (responseBody.getData() == null){
                    resetCurrentInput();
                    return;
                }
                AIChatBean aiChatBean = responseBody.getData();
                if (TextUtils.isEmpty(aiChatBean.getContent())){
                    // Empty recognition text is replaced by five spaces so the user bubble still
                    // has content.
                    aiChatBean.setContent("     ");
                }
                //移除占位符
                resetCurrentInput();
                aiChatBean.setCustom(true);
                aiChatBean.setVoiceUrl(voiceUrl);
                aiChatBean.setIstranslate(false);
                adapter.addData(aiChatBean);
                linearLayoutManager.smoothScrollToPosition(binding.recyclerViewChat, null, adapter.getItemCount());
                messageIndex++;
                handler.postDelayed(() -> send("SEND_USER_MSG", aiChatBean.getContent()), 500);
            }

            @Override
            public void onFailure() {
                closeProgressDialog();
                if (isFinishing()){
                    return;
                }
                resetCurrentInput();
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }
        });

    }

    /**
     * The single switch for locking input. It stores the flag used by row clicks and sets the
     * enabled state and look of both toggles, the text field and the voice button. Locking also
     * clears the text field and shows a lock icon in it.
     */
    private void inputEnable(boolean enable){
        this.enable = enable;
        binding.inputVoiceToggle.setEnabled(enable);
        binding.inputTextToggle.setEnabled(enable);
        binding.editBtn.setEnabled(enable);
        binding.flInputVoice.setEnabled(enable);
        if (enable){
            // The unlocked hint depends on speech support, matching the hint showOnlyText sets.
            binding.editBtn.setHint(isSupportSpeech ? R.string.ai_input_hint : R.string.text_input_hint);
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
     * Fetches a translation of the bubble text from the user's language. It is stored on the same
     * bean and shown, so later toggles of this row skip the request.
     */
    private void textTranslation(AIChatBean aiChatBean, int position){
        if (!NetUtil.isNetworkOk(PartnerTalkActivity.this)) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            return;
        }
        AIChatRequestBody requestBody = new AIChatRequestBody();
        requestBody.setContent(aiChatBean.getContent());
        requestBody.setSourceLanCode(user.getLastLanCode());
        String json = new Gson().toJson(requestBody);
        showProgressDialog();
        ApiManager.textTranslation(json, new HttpCallback<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean responseBody) {
                closeProgressDialog();
                if (isFinishing()){
                    return;
                }
                aiChatBean.setTranslated(responseBody.getData().getTranslated());
                aiChatBean.setIstranslate(true);
                adapter.setData(position, aiChatBean);
            }

            @Override
            public void onFailure() {
                closeProgressDialog();
                if (isFinishing()){
                    return;
                }
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }
        });

    }

    /**
     * The help request sends empty data; the keyboard and text field are cleared first.
     */
    private void sendHelpMessage(){
        hideSoftKeyboard();
        binding.editBtn.setText("");
        send("SEND_HELP_MSG","");
    }

    /**
     * Synthesizes the bubble text in the chosen gender, stores the returned voice URL on the bean
     * and plays it right away; later taps play the stored URL.
     */
    private void speechSynthesis(StudyChatLeftPlayView view, AIChatBean aiChatBean, int position){
        if (!NetUtil.isNetworkOk(PartnerTalkActivity.this)) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            return;
        }
        AutoSpeechVoiceParams speechVoiceParams = new AutoSpeechVoiceParams(aiChatBean.getContent(), gender);
        String json = new Gson().toJson(speechVoiceParams);
        showProgressDialog();
        ApiManager.autoSpeechVoice(json,new HttpCallback<AutoSpeechVoiceResult>() {
            @Override
            public void onSuccess(AutoSpeechVoiceResult responseBody) {
                closeProgressDialog();
                if (isFinishing()){
                    return;
                }
                aiChatBean.setVoiceUrl(responseBody.getData().getVoiceUrl());
                adapter.setData(position, aiChatBean);
                view.play(aiChatBean.getVoiceUrl());
            }

            @Override
            public void onFailure() {
                closeProgressDialog();
                if (isFinishing()){
                    return;
                }
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }
        });

    }

    /**
     * connectBlocking waits at most 3 seconds. The keep-alive timer and CREATE_SESSION are started
     * right after, whether or not the socket opened; send() skips the frame when it is not open,
     * and onOpen then sends it.
     */
    public void connectServe(){
        try {
            mJWSClient = new JWSClient(new URI("wss://api.example/talkshow/ai-chat"), mJWSCallBack);
            // The verify token goes as a header on the handshake.
            mJWSClient.addHeader("token", user.getVerify());
            // A timeout of 0 turns off the library's own lost-connection check; createTask's ping
            // timer keeps the connection alive instead.
            mJWSClient.setConnectionLostTimeout(0);
            mJWSClient.connectBlocking(3, TimeUnit.SECONDS);
            createTask();
            send("CREATE_SESSION","");
        } catch (URISyntaxException | InterruptedException e) {
            e.printStackTrace();
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    /**
     * Socket callbacks. Every callback that touches views or the adapter posts its work to
     * mUIHandler on the main looper.
     */
    private JWSClient.JWSCallBack mJWSCallBack = new JWSClient.JWSCallBack() {
        @Override
        public void onOpen(ServerHandshake handshakedata) {
            // Input is unlocked on open only when a session already exists, as on a reconnect. On
            // the first connect it requests the session if that was not sent yet, and waits for
            // the "DONE" of the session reply.
            if (!TextUtils.isEmpty(sessionId)){
                mUIHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        inputEnable(true);
                    }
                }, 500);
            } else {
                mUIHandler.post(() -> {
                    // connectServe already sends CREATE_SESSION when the socket opened in time,
                    // and that send adds a placeholder. A non-empty list therefore means the
                    // request went out, so it is not sent twice.
                    if (TextUtils.isEmpty(sessionId) && adapter.getData().isEmpty()){
                        send("CREATE_SESSION","");
                    }
                });
            }
        }

        @Override
        public void onMessage(String data) {
            // Text and binary frames both arrive at mUIHandler as what 0 with a String payload;
            // the handler does not check what.
            Message message = Message.obtain();
            message.what = 0;
            message.obj = data;
            mUIHandler.sendMessage(message);
        }

        @Override
        public void onMessage(ByteBuffer data) {
            Message message = Message.obtain();
            message.what = 0;
            message.obj = getString(data);
            mUIHandler.sendMessage(message);
        }
    };

    /**
     * Decodes as UTF-8 over a read-only view, so the caller's buffer position is left unchanged.
     * Malformed input returns "", which mUIHandler drops.
     */
    public static String getString(ByteBuffer buffer) {
        String data;
        try {
            Charset charSet = Charset.forName("UTF-8");
            CharsetDecoder decoder = charSet.newDecoder();
            CharBuffer charBuffer = decoder.decode(buffer.asReadOnlyBuffer());
            data = charBuffer.toString();
            return data;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Parses each frame as JSON with code, message and result. A code other than 200 shows the
     * message and unlocks input; otherwise result is parsed into a WebSocketResultBean and applied
     * to the bubble at messageIndex.
     */
    private Handler mUIHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String data = (String) msg.obj;
            if (TextUtils.isEmpty(data)){
                return;
            }
            JSONObject jsonObject = JSONObject.parseObject(data);
            int code = jsonObject.getIntValue("code");
            if (code != 200){
                CustomToast.showBlackToast(jsonObject.getString("message"));
                // If the failed turn's bubble is still an empty placeholder, it is removed as the
                // last item and messageIndex steps back, so the next turn reuses that position.
                if (CommonUtils.isPositionValid(adapter.getData(), messageIndex)){
                    AIChatBean aiChatBean = adapter.getItem(messageIndex);
                    if (TextUtils.isEmpty(aiChatBean.getContent())){
                        resetCurrentInput();
                        messageIndex--;
                    }
                }
                inputEnable(true);
            } else {
                String result = jsonObject.getString("result");
                if (TextUtils.isEmpty(result)){
                    return;
                }
                WebSocketResultBean resultBean = JSON.parseObject(result, WebSocketResultBean.class);
                if (CommonUtils.isPositionValid(adapter.getData(), messageIndex)){
                    if (!TextUtils.isEmpty(resultBean.getMsg())){
                        AIChatBean aiChatBean = adapter.getItem(messageIndex);
                        // Chunks are appended to the bubble, for example "Hel" then "lo" gives
                        // "Hello". An interrupted result replaces the whole text instead.
                        if (resultBean.hasInterrupted()){
                            aiChatBean.setContent(resultBean.getMsg());
                        } else {
                            aiChatBean.setContent(TextUtils.isEmpty(aiChatBean.getContent()) ? resultBean.getMsg() : aiChatBean.getContent() + resultBean.getMsg());
                        }
                        adapter.setData(messageIndex, aiChatBean);
                        linearLayoutManager.smoothScrollToPosition(binding.recyclerViewChat, null, adapter.getItemCount());
                    }
                    // A "DO" result refreshes the list and records the session id, but only the
                    // first one received, so later frames cannot change the session.
                    if (TextUtils.equals(resultBean.getOperate(), "DO")){
                        adapter.notifyDataSetChanged();
                        if (TextUtils.isEmpty(sessionId)){
                            sessionId = resultBean.getSessionId();
                        }
                    }
                    // "DONE" ends the turn: input is unlocked and the coin count from the result
                    // is applied.
                    if(TextUtils.equals(resultBean.getOperate(), "DONE")){
                        inputEnable(true);
                        updateShowCoins(resultBean.getShowCoinNum());
                    }
                }
            }
        }
    };

    /**
     * Timer pings the socket every 100 seconds, starting after 1 second. Each tick posts to
     * handler and pings only when the network is up and the socket is OPEN. onDestroy cancels the
     * timer.
     */
    private void createTask(){
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (NetUtil.isNetworkOk(PartnerTalkActivity.this)){
                            if (mJWSClient.getReadyState().equals(ReadyState.OPEN)){
                                mJWSClient.sendPing();
                            }
                        }
                    }
                });
            }
        };
        timer.schedule(timerTask, 1000, 100 * 1000);
    }

    public void send(String operation, String data) {
        // Without network the frame is dropped, and nothing is added to the list.
        if (!NetUtil.isNetworkOk(this)) {//未联网
            CustomToast.showBlackToast(getString(R.string.network_failed));
            return;
        }
        if (mJWSClient != null && mJWSClient.isOpen()) {
            // Input is locked and a placeholder bubble is added before the frame goes out, so the
            // reply always has a bubble to stream into. Only a failure toast is shown when the
            // socket is not open.
            inputEnable(false);
            addLoadingMessage(false);
            // Only CREATE_SESSION leaves messageIndex alone. At session start the index is still
            // 0, which already points at the placeholder added at position 0.
            if (!TextUtils.equals(operation, "CREATE_SESSION")){
                messageIndex++;
            }
            // sessionId is still null in frames sent before the first "DO" result, including
            // CREATE_SESSION.
            AIChatWebSocketPartnerParams socketPartnerParams = new AIChatWebSocketPartnerParams(operation, user.getLastLanCode(),
                    user.getUserId(), sessionId, data, extendId);
            String json = new Gson().toJson(socketPartnerParams);
            LogUtils.e("JWSClient", "onSendMessage: " + json);
            mJWSClient.send(json);
        } else {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    /**
     * The server's coin count is stored and saved only for non-members; members keep their stored
     * count. The bottom bar is re-evaluated either way.
     */
    private void updateShowCoins(int showCoinNum) {
        if (!user.isMemberValid()) {
            user.setShowCoinNum(showCoinNum);
            user.save();
            binding.tvCoins.setText(MathUtil.getNumFormatW(user.getShowCoinNum()));
        }
        updateShowNotEnoughCoins();
    }

    /**
     * For a non-member with zero or fewer coins, the bottom input bar is replaced by the recharge
     * bar; in every other case the input bar is shown.
     */
    public void updateShowNotEnoughCoins(){
        boolean isShowNotEnough = false;
        //非会员 秀币数量 = 0
        if (!user.isMemberValid() && user.getShowCoinNum() <= 0){
            isShowNotEnough = true;
        }
        if (isShowNotEnough){
            binding.clBottomAction.setVisibility(View.GONE);
            binding.llRechargeAction.setVisibility(View.VISIBLE);
        } else {
            binding.clBottomAction.setVisibility(View.VISIBLE);
            binding.llRechargeAction.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BuyShowCoinsSuccessEvent event) {
        // After a coin purchase the user is reloaded from the application so the banner and bottom
        // bar reflect the new balance.
        user = KuyuApplication.getUser_2();
        updateMemberTip();
        updateShowNotEnoughCoins();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent event){
        // A profile update can change membership, so the banner and bottom bar are recomputed from
        // the reloaded user.
        user = KuyuApplication.getUser_2();
        updateMemberTip();
        updateShowNotEnoughCoins();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed sends and timer ticks posted to handler before the socket
        // closes below.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        if (mJWSClient != null){
            mJWSClient.close();
        }
        super.onDestroy();
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void inputEmpty(boolean query) {

    }

    /**
     * 显示权限提示Mask
     */
    public void showCrouton(String title, String message) {
        // The tip dialog is built once and reused, and only its title and message are updated each
        // time.
        if (permissionTipDialog == null) {
            permissionTipDialog = new PermissionTipDialog(this).builder();
        }
        permissionTipDialog.setTitle(title).setMsg(message);
        permissionTipDialog.show();
    }

    /**
     * 删除权限Mask
     */
    public void dismissCrouton() {
        if (permissionTipDialog != null) {
            permissionTipDialog.dismissDialog();
        }
    }
}
