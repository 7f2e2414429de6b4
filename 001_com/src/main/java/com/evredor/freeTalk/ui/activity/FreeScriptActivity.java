/*
 * Runs a chat screen in which the user talks with an AI role over a WebSocket, by typed text or by
 * recorded voice. On start it connects the socket and sends CREATE_SESSION. Replies are posted to
 * mUIHandler on the main looper and streamed into the list item at messageIndex until a reply with
 * operate DONE arrives. Text goes out directly through send, while voice is uploaded to storage,
 * turned into text over HTTP and then sent as text. A lock set by inputEnable(false) before each
 * request, and released on DONE, on an error reply or on a failed voice step, keeps the user from
 * sending while a reply is pending; coin balance, membership and permission prompts shape the
 * bottom bar around this flow.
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
import com.evredor.freeTalk.model.AIChatWebSocketRequestBody;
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
import com.evredor.talklive.bean.TalkPartnerItem;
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
import java.nio.charset.Charset;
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

/**
 * Receives recording results from the arc view through cancelAction and sendAction, and permission
 * results through the EasyPermissions callbacks; EventBus subscriptions for coin and profile
 * changes keep user current.
 */
public class FreeScriptActivity extends FeedPubBaseActivity implements View.OnClickListener, VoiceViewCallback,
        PermissionListener, EasyPermissions.PermissionCallbacks {

    private ActivityFreeTalkBinding binding;

    /**
     * Holds the chat items. Its positions are the indexes that messageIndex and resetCurrentInput
     * work with, and the last item is the one a failed step removes.
     */
    private AIChatListAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Read from the intent; when false, only text input is shown and taps on AI play views are
     * ignored.
     */
    private boolean isSupportSpeech;
    /**
     * Mirrors the input lock: only inputEnable writes it, and list child clicks are ignored while
     * it is false.
     */
    private boolean enable = true;
    private PermissionTipDialog permissionTipDialog;

    /**
     * Partner from the intent; its id goes into every socket request, and its name, avatar, images
     * and gender are used for display and speech synthesis.
     */
    private TalkPartnerItem roleBean;
    private User user;
    /**
     * Created once in connectServe and closed in onDestroy; send and the ping timer check its
     * state before writing.
     */
    private JWSClient mJWSClient;
    /**
     * Unset until the first reply with operate DO; that reply's session id is kept and sent with
     * every later request. onOpen also uses it to tell a reconnect from the first open.
     */
    private String sessionId;
    /**
     * Position in the adapter of the item that incoming socket text is written into; it starts at
     * 0, where the CREATE_SESSION placeholder lands. Example: after the greeting the list has one
     * item; sendMessage adds the user item at 1 and sets 1, then send adds a placeholder at 2 and
     * sets 2, so the reply streams into item 2.
     */
    private int messageIndex;  //消息的顺序

    /**
     * Drives keep-alive pings; created in createTask and cancelled in onDestroy.
     */
    private Timer timer;

    /**
     * Passes the partner under the "partner" extra and the speech flag under "isSupportSpeech";
     * getIntentData reads the same keys.
     */
    public static void newInstance(Context context, TalkPartnerItem item, boolean isSupportSpeech) {
        Intent intent = new Intent(context, FreeScriptActivity.class);
        intent.putExtra("partner", item);
        intent.putExtra("isSupportSpeech", isSupportSpeech);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // user is assigned before the base onCreate runs, so it is already set if that call leads
        // into doInit, where initView and connectServe read it.
        user = KuyuApplication.getUser_2();
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, for the coin-purchase and profile-update
        // events handled below.
        EventBus.getDefault().register(this);
    }

    @Override
    public void doInit() {
        // With ADJUST_PAN the window is not resized; the keyboard listener in initView moves the
        // bottom bar itself.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = ActivityFreeTalkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Order matters: roleBean and isSupportSpeech must be read before initView builds the
        // title and adapter, and the socket is opened last, once the adapter exists for replies to
        // land in.
        getIntentData();
        initView();
        updateMemberTip();
        updateRoleInfo();
        connectServe();
        // Without speech support the input toggle and voice button are hidden and the text field
        // gets the focus.
        if (!isSupportSpeech) {
            showOnlyText();
        }
    }

    /**
     * Makes the status bar transparent with dark icons; initView adds the status bar height as a
     * top margin to the title bar so it is not drawn under it.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.TRANSPARENT);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Socket callbacks. Both onMessage variants only wrap the payload as a string in a Message
     * with what 0, so all parsing and list changes happen on the main looper in mUIHandler.
     */
    private JWSClient.JWSCallBack mJWSCallBack = new JWSClient.JWSCallBack() {
        @Override
        public void onOpen(ServerHandshake handshake) {
            // Input is unlocked on open only when a session already exists, that is on a
            // reconnect. On the first connect it requests the session if that was not sent yet,
            // and the lock stays on until the CREATE_SESSION reply ends with DONE.
            if (!TextUtils.isEmpty(sessionId)) {
                mUIHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        inputEnable(true);
                    }
                }, 500);
            } else {
                // The check is repeated inside the posted task, so a session id or list item that
                // appeared since the open, for example from the CREATE_SESSION sent by
                // connectServe, prevents a second request.
                mUIHandler.post(() -> {
                    if (TextUtils.isEmpty(sessionId) && adapter.getData().isEmpty()) {
                        send("CREATE_SESSION", "");
                    }
                });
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
        public void onMessage(ByteBuffer byteBuffer) {
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = getString(byteBuffer);
            mUIHandler.sendMessage(msg);
        }
    };

    /**
     * Decodes a read-only view of the buffer, so the caller's buffer position does not move.
     * Malformed UTF-8 is caught and yields "", which handleMessage drops with its empty check.
     */
    public static String getString(ByteBuffer buffer) {
        String string = "";
        try {
            string = Charset.forName("UTF-8").newDecoder().decode(buffer.asReadOnlyBuffer()).toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return string;
    }

    /**
     * Handles every socket reply on the main looper. The code field picks the branch: any value
     * other than 200 is an error, and 200 carries a result string that is parsed into
     * WebSocketResultBean. Text is written only into the item at messageIndex, so that index must
     * point at the current placeholder when a reply arrives.
     */
    private Handler mUIHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            String content = (String) msg.obj;
            if (TextUtils.isEmpty(content)) return;
            JSONObject resultJson = JSONObject.parseObject(content);
            if (resultJson.getIntValue("code") != 200) {
                CustomToast.showBlackToast(resultJson.getString("message"));
                //服务端返回错误且当前消息没有内容时，移除界面上自动添加的加载项
                if (CommonUtils.isPositionValid(adapter.getData(), messageIndex) &&
                        TextUtils.isEmpty(adapter.getItem(messageIndex).getContent())) {
                    // resetCurrentInput removes the last item, which is the empty placeholder when
                    // that placeholder is the newest item. Decrementing then leaves messageIndex
                    // on the item before it, so the next send lines up again. Example: size 3,
                    // item 2 empty, so item 2 is removed and messageIndex goes from 2 to 1.
                    resetCurrentInput();
                    messageIndex--;
                }
                //服务端返回消息的时候释放锁
                inputEnable(true);
            } else {
                // A 200 reply with no result is ignored and leaves the lock as it is.
                String result = resultJson.getString("result");
                if (TextUtils.isEmpty(result)) return;
                WebSocketResultBean resultBean = JSON.parseObject(result, WebSocketResultBean.class);
                // The DO and DONE handling is inside this bounds check as well, so a reply whose
                // index is outside the list changes nothing.
                if (CommonUtils.isPositionValid(adapter.getData(), messageIndex)) {
                    if (!TextUtils.isEmpty(resultBean.getMsg())) {
                        AIChatBean chatBean = adapter.getItem(messageIndex);
                        //被中断时，服务端的msg用来覆盖界面上已有的内容，否则追加
                        if (resultBean.hasInterrupted()) {
                            chatBean.setContent(resultBean.getMsg());
                        } else {
                            // Streaming chunks are appended: content "Hel" plus msg "lo" gives
                            // "Hello"; an item with empty content takes the chunk as it is.
                            chatBean.setContent(TextUtils.isEmpty(chatBean.getContent()) ? resultBean.getMsg() :
                                    chatBean.getContent() + resultBean.getMsg());
                        }
                        adapter.setData(messageIndex, chatBean);
                        // Follows the growing reply so the newest text stays in view.
                        linearLayoutManager.smoothScrollToPosition(binding.recyclerViewChat, null, adapter.getItemCount());
                    }
                    // DO redraws the whole list and is where the session id is first captured;
                    // later DO replies never overwrite it.
                    if (TextUtils.equals(resultBean.getOperate(), "DO")) {
                        adapter.notifyDataSetChanged();
                        if (TextUtils.isEmpty(sessionId)) {
                            sessionId = resultBean.getSessionId();
                        }
                    }
                    //如果operate字段为DONE，释放锁，并更新websocket发送过来的秀币数
                    if (TextUtils.equals(resultBean.getOperate(), "DONE")) {
                        inputEnable(true);
                        updateShowCoins(resultBean.getShowCoinNum());
                    }
                }
            }
        }
    };

    /**
     * Builds the client with the user's verify value as the "token" header, connects, starts the
     * ping timer and requests a session.
     */
    public void connectServe() {
        try {
            // connectBlocking waits at most 3 seconds. If the socket is still not open after that,
            // send() skips CREATE_SESSION and shows a failure toast, and onOpen sends it once the
            // socket opens.
            mJWSClient = new JWSClient(new URI("wss://api.voice-app.example/show/ai-chat"), mJWSCallBack);
            mJWSClient.addHeader("token", user.getVerify());
            // A timeout of 0 turns off the library's own lost-connection check; the timer from
            // createTask sends the pings instead.
            mJWSClient.setConnectionLostTimeout(0);
            mJWSClient.connectBlocking(3, TimeUnit.SECONDS);
            // The timer starts even when the connect did not finish in time; each tick checks the
            // socket state before pinging.
            createTask();
            send("CREATE_SESSION", "");
        } catch (URISyntaxException | InterruptedException e) {
            e.printStackTrace();
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    /**
     * First tick after 1000 ms, then every 100000 ms (100 s). TimerTask runs on the Timer's own
     * thread, so it posts to handler, and the ping is sent only when the network is up and the
     * socket is OPEN.
     */
    private void createTask() {
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        if (NetUtil.isNetworkOk(FreeScriptActivity.this)) {
                            if (mJWSClient.getReadyState().equals(ReadyState.OPEN)) {
                                mJWSClient.sendPing();
                            }
                        }
                    }
                });
            }
        };
        timer.schedule(timerTask, 1000, 100000);
    }

    /**
     * Every socket request goes through here. It locks input, appends an AI-side placeholder and,
     * except for CREATE_SESSION, moves messageIndex onto that placeholder before writing the JSON.
     * CREATE_SESSION leaves the index at 0 because at start the list is empty and its placeholder
     * becomes item 0.
     */
    public void send(String operate, String content) {
        if (!NetUtil.isNetworkOk(FreeScriptActivity.this)) {
            // With no network nothing is added, the index is unchanged and the lock is not set.
            CustomToast.showBlackToast(getString(R.string.network_failed));
        } else {
            // When the socket is closed only a failure toast is shown: no lock, no placeholder and
            // no index change. The list and messageIndex stay in step.
            if (mJWSClient != null && mJWSClient.isOpen()) {
                //发送前加锁，收到DONE或错误消息时释放
                inputEnable(false);
                addLoadingMessage(false);
                if (!TextUtils.equals(operate, "CREATE_SESSION")) {
                    messageIndex++;
                }
                // sessionId is still unset on CREATE_SESSION; the role id ties the session to the
                // chosen partner, and the user's last language code is sent with every request.
                AIChatWebSocketRequestBody requestBody = new AIChatWebSocketRequestBody(operate, user.getLastLanCode(),
                        user.getUserId(), sessionId, content, roleBean.getId());
                String jsonRequest = new Gson().toJson(requestBody);
                LogUtils.e(JWSClient.class.getSimpleName(), "onSendMessage: " + jsonRequest);
                mJWSClient.send(jsonRequest);
            } else {
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }
        }
    }

    /**
     * Reads the two extras written by newInstance.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            roleBean = (TalkPartnerItem) intent.getSerializableExtra("partner");
            // The speech flag defaults to false when the extra is missing.
            isSupportSpeech = intent.getBooleanExtra("isSupportSpeech", false);
        }
    }

    /**
     * The scene image and its size are passed only when a scene image URL exists; name and body
     * image are always set, and the cover view renders the result.
     */
    private void updateRoleInfo() {
        SceneRoleInfo sceneRoleInfo = new SceneRoleInfo();
        if (!TextUtils.isEmpty(roleBean.getSceneImgUrl())) {
            sceneRoleInfo.setRoleImage(roleBean.getSceneImgUrl());
            sceneRoleInfo.setImageHeight(roleBean.getSceneImgHeight());
            sceneRoleInfo.setImageWidth(roleBean.getSceneImgWidth());
        }
        sceneRoleInfo.setRoleName(roleBean.getName());
        sceneRoleInfo.setRoleBodyImage(roleBean.getBodyImgUrl());
        binding.imgCover.uploadImage(sceneRoleInfo);
    }

    private void initView() {
        int statusHeight = DensityUtils.getStatusHeight(this);
        // Pushes the title bar below the transparent status bar by the status bar height.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.llTitle.getLayoutParams();
        lp.topMargin = statusHeight;

        binding.tvTitle.setText(roleBean.getTitle());

        // The play callback releases the lock when a voice playback stops; onPlay does nothing.
        adapter = new AIChatListAdapter(new ArrayList<>(), new StudyChatListAdapter.PlayCallBack() {
            @Override
            public void onPlay(int position) {
            }

            @Override
            public void onStop(int position) {
                inputEnable(true);
            }
        }, isSupportSpeech);

        // The list background is a watermark drawn from two strings: the user's talkmate id and
        // the AI-generated notice text.
        List<String> icons = new ArrayList<>();
        icons.add(user.getTalkmateId());
        icons.add(getResources().getString(R.string.ai_generate_tip));
        WaterMarkView waterMarkView = new WaterMarkView(this, icons, -30, 13);
        binding.recyclerViewChat.setBackground(waterMarkView);

        linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewChat.setHasFixedSize(true);
        binding.recyclerViewChat.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) binding.recyclerViewChat.getItemAnimator()).setSupportsChangeAnimations(false);
        // Only these child view ids reach the click listener below.
        adapter.addChildClickViewIds(R.id.rl_message_translate, R.id.rl_message_tips, R.id.tv_message_play,
                R.id.ll_right_play, R.id.ll_play, R.id.ll_right_play_content, R.id.fl_message_play, R.id.fl_right_play,
                R.id.llReport, R.id.llCopy);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                         @NonNull View view, int position) {
                // Child taps are ignored while input is locked, so translate, tips, playback,
                // report and copy all wait for the current reply.
                if (!enable) return;

                AIChatBean item = FreeScriptActivity.this.adapter.getItem(position);
                // Translate toggles: a translated item is switched back; otherwise a cached
                // translation is shown, and only when none exists is textTranslation called.
                if (view.getId() == R.id.rl_message_translate) {
                    if (item.isIstranslate()) {
                        item.setIstranslate(false);
                        FreeScriptActivity.this.adapter.setData(position, item);
                    } else {
                        if (TextUtils.isEmpty(item.getTranslated())) {
                            textTranslation(item, position);
                        } else {
                            item.setIstranslate(true);
                            FreeScriptActivity.this.adapter.setData(position, item);
                        }
                    }
                } else if (view.getId() == R.id.rl_message_tips) {
                    if (!NetUtil.isNetworkOk(FreeScriptActivity.this)) {
                        CustomToast.showBlackToast(FreeScriptActivity.this.getString(R.string.network_failed));
                        return;
                    }
                    // Tips marks the item and then asks the AI for help through SEND_HELP_MSG,
                    // which appends a new AI placeholder and locks input.
                    item.setIstips(true);
                    FreeScriptActivity.this.adapter.setData(position, item);
                    sendHelpMessage();
                } else if (view.getId() == R.id.tv_message_play) {
                    if (!isSupportSpeech) return;
                    StudyChatLeftPlayView studyChatLeftPlayView = (StudyChatLeftPlayView) view;
                    if (TextUtils.isEmpty(item.getVoiceUrl())) {
                        speechSynthesis(studyChatLeftPlayView, item, position);
                    } else {
                        studyChatLeftPlayView.play(item.getVoiceUrl());
                    }
                } else if (view.getId() == R.id.ll_right_play) {
                    StudyChatRightPlayView studyChatRightPlayView = (StudyChatRightPlayView) view;
                    studyChatRightPlayView.play(item.getVoiceUrl());
                } else if (view.getId() == R.id.ll_play || view.getId() == R.id.fl_message_play) {
                    if (!isSupportSpeech) return;
                    StudyChatLeftPlayView studyChatLeftPlayView = (StudyChatLeftPlayView) FreeScriptActivity.this.adapter
                            .getViewByPosition(position, R.id.tv_message_play);
                    if (TextUtils.isEmpty(item.getVoiceUrl())) {
                        speechSynthesis(studyChatLeftPlayView, item, position);
                    } else {
                        studyChatLeftPlayView.play(item.getVoiceUrl());
                    }
                } else if (view.getId() == R.id.ll_right_play_content || view.getId() == R.id.fl_right_play) {
                    StudyChatRightPlayView studyChatRightPlayView = (StudyChatRightPlayView)
                            FreeScriptActivity.this.adapter.getViewByPosition(position, R.id.ll_right_play);
                    studyChatRightPlayView.play(item.getVoiceUrl());
                } else if (view.getId() == R.id.llReport) {
                    FeedBackActivity.newInstance(FreeScriptActivity.this, getResources().getString(R.string.report));
                } else if (view.getId() == R.id.llCopy) {
                    TextCommonUtils.copyContentToClipboard(item.getContent(), FreeScriptActivity.this);
                }
            }
        });
        binding.recyclerViewChat.setAdapter(adapter);

        // The arc view reports a cancelled or finished recording back through cancelAction and
        // sendAction.
        binding.voicearcview.setViewCallback(this);
        binding.setOnClick(this);
        binding.flInputVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetUtil.isNetworkOk(FreeScriptActivity.this)) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }
                if (binding.voicearcview.getVisibility() == View.GONE) {
                    binding.voicearcview.setVisibility(View.VISIBLE);
                }
            }
        });

        // Holding the voice button drives recording: DOWN checks network and permission and opens
        // the arc view, while MOVE, UP and CANCEL are forwarded only while the arc view is
        // visible. Returning true consumes every event on this view.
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

        // Lifts the bottom action bar by the keyboard height while the keyboard is shown and
        // resets the margin to 0 when it hides.
        SoftKeyBoardListener.setListener(FreeScriptActivity.this,
                new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow(int height) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                                binding.clBottomAction.getLayoutParams();
                        layoutParams.bottomMargin = height;
                        binding.clBottomAction.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void keyBoardHide(int height) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                                binding.clBottomAction.getLayoutParams();
                        layoutParams.bottomMargin = 0;
                        binding.clBottomAction.setLayoutParams(layoutParams);
                    }
                });
        // When the list's bottom edge moves up, as when the bottom bar rises, the list scrolls to
        // the end so the latest message stays visible.
        binding.recyclerViewChat.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (bottom < oldBottom) {
                linearLayoutManager.smoothScrollToPosition(binding.recyclerViewChat, null, adapter.getItemCount());
            }
        });

        // Send starts disabled; the watcher below enables it and swaps its background only while
        // the field holds text.
        binding.tvSend.setEnabled(false);
        binding.editBtn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    binding.tvSend.setBackgroundResource(R.drawable.shape_ccc_4dp);
                    binding.tvSend.setEnabled(false);
                } else {
                    binding.tvSend.setBackgroundResource(R.drawable.shape_f24b6c_4);
                    binding.tvSend.setEnabled(true);
                }
            }
        });

        //会员提示条按屏幕宽度等比缩放
        int windowWidth = DensityUtils.getScreenWidth();
        // Example: a 1080 px wide screen gives a height of (int) 69.12, which is 69 px.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.llMemberTip.getLayoutParams();
        layoutParams.width = windowWidth;
        layoutParams.height = (int) (windowWidth * 0.064f);
    }

    /**
     * Non-members see their coin count. Members see the member badge with a background chosen by
     * term: a forever membership or at least 86400 seconds (one day) left uses the valid image,
     * and less than that uses the expiring-soon image.
     */
    private void updateMemberTip() {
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
                if (user.getMemberAvailableSeconds() < 86400) {
                    binding.llMemberTip.setBackgroundResource(R.drawable.img_member_talk_invalid_soon);
                } else {
                    binding.llMemberTip.setBackgroundResource(R.drawable.img_member_talk_valid);
                }
            }
        }
    }

    /**
     * Press-to-talk start. With permission it opens the arc view, passes it the DOWN event and
     * appends a user-side placeholder that the later voice steps replace or remove. The
     * placeholder is added only when the arc view was hidden, so a DOWN while it is showing adds
     * no second one.
     */
    private void checkRecordPermission(MotionEvent event) {
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            return;
        }
        if (PermissionManager.hasBasicPermissions(mContext)) {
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
     * Used by the voice toggle: switches the input to press-to-talk when permission is present,
     * otherwise requests it.
     */
    private void checkRecordPermission() {
        if (PermissionManager.hasBasicPermissions(mContext)) {
            showVoice();
        } else {
            requestPermission();
        }
    }

    /**
     * Asks for microphone and storage together and shows an explanatory dialog at the same time;
     * onRequestPermissionsResult closes that dialog.
     */
    @Override
    public void requestPermission() {
        String[] perms = PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION;
        EasyPermissions.requestPermissions(this,
                getResources().getString(R.string.permission_storage_and_microphone), PermissionConstants.MICRO_PHONE_AND_STORAGE_REQUEST_CODE, perms);

        String title = getResources().getString(R.string.audio_permission_title);
        String content = getResources().getString(R.string.audio_permission_content);
        showCrouton(title, content);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // The tip dialog is dismissed whatever the result.
        dismissCrouton();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Only a permanent denial opens the settings dialog; an ordinary denial leaves the user to
     * press again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 显示拒绝权限提示
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showNoPermissionDialog();
        }
    }

    /**
     * 弹出未使用权限的设置页面窗口
     */
    private void showNoPermissionDialog() {
        // The rationale fills the permission name into the shared system tip format.
        new AppSettingsDialog.Builder(this)
                .setRationale(String.format(getResources().getString(R.string.system_xx_permission_tip),
                        getResources().getString(R.string.permission_micro_and_storage)))
                .build()
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing the shared player stops any list playback when the screen leaves the
        // foreground.
        MobclickAgent.onPause(this);
        //列表页面的播放关闭掉
        AudioPlayUtils.releasePlayer();
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped for every button handled here.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.imgMemberClose:
                binding.llMemberTip.setVisibility(View.GONE);
                binding.imgMemberClose.setVisibility(View.GONE);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.input_text_toggle:  //切换成文本框
                showText();
                break;
            case R.id.input_voice_toggle:  //切换成按住说话
                checkRecordPermission();
                break;
            case R.id.llCoins:
            case R.id.ll_recharge_show_coins:
                // The coin and membership entries open the recharge or membership screens only
                // when the network is available.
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
            case R.id.tv_send:           //发送文本消息
                if (!NetUtil.isNetworkOk(this)) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }
                sendMessage();
                break;
            default:
                break;
        }
    }

    /**
     * Appends the typed text as a user item and moves messageIndex onto it; 500 ms later send adds
     * the AI placeholder right after it. Clearing the field right away also disables the send
     * button through the watcher.
     */
    private void sendMessage() {
        AIChatBean itemBean = new AIChatBean();
        itemBean.setCustom(true);
        itemBean.setIstranslate(false);
        itemBean.setContent(binding.editBtn.getText().toString());
        adapter.addData(itemBean);
        adapter.notifyDataSetChanged();
        linearLayoutManager.smoothScrollToPosition(binding.recyclerViewChat, null, adapter.getItemCount());
        messageIndex++;
        binding.editBtn.setText("");
        // The content was copied into itemBean before the field was cleared, so the delayed send
        // still carries it.
        handler.postDelayed(() -> {
            send("SEND_USER_MSG", itemBean.getContent());
        }, 500);
    }

    /**
     * Appends an empty item with the role's name and avatar; needUser true makes it user-side (a
     * recording in progress), false makes it the AI reply placeholder. It never changes
     * messageIndex; callers do.
     */
    private void addLoadingMessage(boolean needUser) {
        AIChatBean itemBean = new AIChatBean();
        itemBean.setCustom(needUser);
        if (roleBean != null) {
            itemBean.setName(roleBean.getName());
            itemBean.setPhoto(roleBean.getAvatarUrl());
        }
        adapter.addData(itemBean);
        linearLayoutManager.smoothScrollToPosition(binding.recyclerViewChat, null, adapter.getItemCount());
    }


    /**
     * Switches to press-to-talk and hides the keyboard.
     */
    private void showVoice() {
        binding.llInputText.setVisibility(View.GONE);
        binding.flSend.setVisibility(View.GONE);
        binding.inputVoiceToggle.setVisibility(View.GONE);
        binding.inputTextToggle.setVisibility(View.VISIBLE);
        binding.flInputVoice.setVisibility(View.VISIBLE);
        //关闭软键盘
        InputMethodManager imm = (InputMethodManager) getApplication().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.editBtn.getWindowToken(), 0);
            binding.editBtn.clearFocus();
        }
    }

    /**
     * Switches back to typing and opens the keyboard on the field.
     */
    private void showText() {
        binding.inputTextToggle.setVisibility(View.GONE);
        binding.flInputVoice.setVisibility(View.GONE);
        binding.llInputText.setVisibility(View.VISIBLE);
        binding.flSend.setVisibility(View.VISIBLE);
        binding.inputVoiceToggle.setVisibility(View.VISIBLE);
        //显示软键盘
        InputMethodManager imm = (InputMethodManager) getApplication().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            binding.editBtn.requestFocus();
            imm.showSoftInput(binding.editBtn, 0);
        }
    }

    /**
     * Text-only layout: the whole toggle area is hidden so voice input cannot be chosen.
     */
    private void showOnlyText() {
        binding.flInputToggle.setVisibility(View.GONE);
        binding.flInputVoice.setVisibility(View.GONE);
        binding.llInputText.setVisibility(View.VISIBLE);
        binding.flSend.setVisibility(View.VISIBLE);
        //显示软键盘
        InputMethodManager imm = (InputMethodManager) getApplication().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            binding.editBtn.requestFocus();
            imm.showSoftInput(binding.editBtn, 0);
        }
    }

    @Override
    public void inputEmpty(boolean isEmpty) {

    }

    /**
     * 取消录音操作
     */
    @Override
    public void cancelAction() {
        // Cancelling a recording drops the user placeholder added on DOWN and unlocks input.
        resetCurrentInput();
    }

    /**
     * 停止录音，上传录音文件
     *
     * @param audioPath 音频文件地址
     * @param dur       音频文件时长
     */
    @Override
    public void sendAction(final String audioPath, long dur) {
        // After 100 ms input is locked, the arc view is hidden and the upload chain starts:
        // getToken, uploadSound, then transVoiceContent. The network check, token failure, upload
        // failure and transcription failure call resetCurrentInput to remove the placeholder and
        // unlock.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputEnable(false);
                binding.voicearcview.setVisibility(View.GONE);
                getToken(audioPath, dur);
            }
        }, 100);
    }

    //如果音频出错了，移除界面上的动画，并将enable开启
    private void resetCurrentInput() {
        // Removes the last item, whichever it is; any exception from the removal, as on an empty
        // list, is swallowed so the unlock still runs.
        try {
            adapter.removeAt(adapter.getData().size() - 1);
        } catch (Exception ignored) {
        }
        inputEnable(true);
    }

    /**
     * Fetches an upload token for the user and hands it to uploadSound. If the screen is finishing
     * or the token is empty, the chain stops there.
     */
    private void getToken(final String audioPath, final long dur) {
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            resetCurrentInput();
            return;
        }
        ApiManager.getUploadToken(
                user.getDeviceid(),
                user.getVerify(),
                user.getUserId(),
                new HttpCallback<QiniuTokenBean>() {
                    @Override
                    public void onSuccess(QiniuTokenBean data) {
                        if (FreeScriptActivity.this.isFinishing() || TextUtils.isEmpty(data.getToken())) {
                            return;
                        }
                        uploadSound(data.getToken(), audioPath, dur);
                    }

                    @Override
                    public void onFailure() {
                        if (FreeScriptActivity.this.isFinishing()) {
                            return;
                        }
                        CustomToast.showBlackToast(getString(R.string.Failed_v2));
                        resetCurrentInput();
                    }
                });
    }

    /**
     * Runs the upload on a new single-thread executor. On success the local file is deleted and
     * the stored key's URL goes to transVoiceContent; a failed completion or a thrown exception
     * removes the placeholder and unlocks. An empty path only closes the progress dialog and shows
     * the failure tip.
     */
    private void uploadSound(final String token, final String audioPath,
                             final long dur) {
        if (!TextUtils.isEmpty(audioPath)) {
            // user is reloaded from the application, and the executor and uploadManager fields are
            // reassigned on each upload.
            user = KuyuApplication.getUser_2();
            executor = Executors.newSingleThreadExecutor();
            uploadManager = KuyuApplication.getUploadManager();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        uploadManager.put(audioPath, getUploadFileName(),
                                token, new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info,
                                                         org.json.JSONObject response) {
                                        if (info.isOK()) {
                                            File file = new File(audioPath);
                                            if (file.exists()) {
                                                file.delete();
                                            }
                                            transVoiceContent("https://uploadfile.files.example/" + key);
                                        } else {
                                            closeProgressDialog();
                                            showOpsFailedTip();
                                            resetCurrentInput();
                                        }
                                    }
                                }, null);
                    } catch (Exception e) {
                        handler.post(() -> {
                            closeProgressDialog();
                            showOpsFailedTip();
                            resetCurrentInput();
                        });
                    }
                }
            });
        } else {
            closeProgressDialog();
            showOpsFailedTip();
        }
    }

    /**
     * Builds the key as "aichat/audio/", today's date and "/", then the MD5 of the user id joined
     * with the current milliseconds, then ".wav"; the timestamp keeps one user's keys distinct.
     */
    private String getUploadFileName() {
        String key = KuyuApplication.getUserId_2() + System.currentTimeMillis();
        String audioDirPath = "aichat/audio/" + DateUtils.getNowDate() + "/";
        return audioDirPath + MD5.md5Encode(key) + ".wav";
    }

    /**
     * Sends the uploaded URL for speech-to-text. On success the user placeholder is replaced by
     * the transcribed item at the end, messageIndex moves onto it, and 500 ms later send appends
     * the AI placeholder. Null data or a failure only removes the placeholder and unlocks.
     */
    private void transVoiceContent(String voiceUrl) {
        AIChatRequestBody requestBody = new AIChatRequestBody();
        requestBody.setLanCode(user.getLastLanCode());
        requestBody.setVoiceUrl(voiceUrl);
        String postBody = new Gson().toJson(requestBody);
        ApiManager.translateVoice(postBody, new HttpCallback<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean data) {
                closeProgressDialog();
                if (FreeScriptActivity.this.isFinishing()) {
                    return;
                }
                if (data.getData() != null) {
                    AIChatBean item = data.getData();
                    if (TextUtils.isEmpty(item.getContent())) {
                        // An empty transcription becomes five spaces, so the bubble and the text
                        // sent are not empty strings.
                        item.setContent("     ");
                    }
                    // Must run before addData: it removes the last item, which at this point is
                    // still the user placeholder.
                    resetCurrentInput();
                    item.setCustom(true);
                    item.setVoiceUrl(voiceUrl);
                    item.setIstranslate(false);
                    adapter.addData(item);
                    linearLayoutManager.smoothScrollToPosition(binding.recyclerViewChat, null, adapter.getItemCount());
                    // The index now points at the new user item; send will move it on to the AI
                    // placeholder.
                    messageIndex++;
                    handler.postDelayed(() -> {
                        send("SEND_USER_MSG", item.getContent());
                    }, 500);
                } else {
                    resetCurrentInput();
                }
            }

            @Override
            public void onFailure() {
                closeProgressDialog();
                if (FreeScriptActivity.this.isFinishing()) {
                    return;
                }
                resetCurrentInput();
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }
        });
    }

    /**
     * The one switch for the input lock used around every request. Locking also clears the field,
     * which through the watcher disables send, and swaps the hint for a lock icon; unlocking
     * restores the hint, the icon-free field and the voice button colours.
     */
    private void inputEnable(boolean enableInput) {
        enable = enableInput;
        binding.inputVoiceToggle.setEnabled(enableInput);
        binding.inputTextToggle.setEnabled(enableInput);
        binding.editBtn.setEnabled(enableInput);
        binding.flInputVoice.setEnabled(enableInput);
        if (enableInput) {
            binding.editBtn.setHint(R.string.ai_input_hint);
            binding.editBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.flInputVoice.setBackgroundResource(R.drawable.shape_f24b6c_20);
            binding.tvInputVoice.setTextColor(getResources().getColor(R.color.white));
        } else {
            binding.editBtn.setHint("");
            binding.editBtn.setText("");
            binding.editBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_input_lock, 0, 0, 0);
            binding.flInputVoice.setBackgroundResource(R.drawable.shape_d8d8d8_20);
            binding.tvInputVoice.setTextColor(this.getResources().getColor(R.color.color_9e9e9e));
        }
    }

    /**
     * Translates one item's text from the user's last language. On success the translation is
     * cached in the item and shown at the same position; a failure only shows a toast, and the
     * item stays untranslated.
     */
    private void textTranslation(AIChatBean item, int index) {
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            return;
        }
        AIChatRequestBody requestBody = new AIChatRequestBody();
        requestBody.setContent(item.getContent());
        requestBody.setSourceLanCode(user.getLastLanCode());
        String postBody = new Gson().toJson(requestBody);
        showProgressDialog();
        ApiManager.textTranslation(postBody, new HttpCallback<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean data) {
                closeProgressDialog();
                if (FreeScriptActivity.this.isFinishing()) {
                    return;
                }
                item.setTranslated(data.getData().getTranslated());
                item.setIstranslate(true);
                adapter.setData(index, item);
            }

            @Override
            public void onFailure() {
                closeProgressDialog();
                if (FreeScriptActivity.this.isFinishing()) {
                    return;
                }
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }
        });
    }

    /**
     * Closes the keyboard and empties the field, then sends a help request that carries no content
     * of its own.
     */
    private void sendHelpMessage() {
        hideSoftKeyboard();
        binding.editBtn.setText("");
        send("SEND_HELP_MSG", "");
    }

    /**
     * Synthesizes speech for an AI item in the role's gender, stores the returned URL in the item
     * so it is not fetched again, and plays it.
     */
    private void speechSynthesis(StudyChatLeftPlayView studyChatLeftPlayView, AIChatBean item, int index) {
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            return;
        }
        AutoSpeechVoiceParams autoSpeechVoiceParams = new AutoSpeechVoiceParams(item.getContent(), roleBean.getGender());
        String postBody = new Gson().toJson(autoSpeechVoiceParams);
        showProgressDialog();
        ApiManager.autoSpeechVoice(postBody, new HttpCallback<AutoSpeechVoiceResult>() {
            @Override
            public void onSuccess(AutoSpeechVoiceResult data) {
                closeProgressDialog();
                if (FreeScriptActivity.this.isFinishing()) {
                    return;
                }
                item.setVoiceUrl(data.getData().getVoiceUrl());
                adapter.setData(index, item);
                studyChatLeftPlayView.play(item.getVoiceUrl());
            }

            @Override
            public void onFailure() {
                closeProgressDialog();
                if (FreeScriptActivity.this.isFinishing()) {
                    return;
                }
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }
        });
    }

    /**
     * The count from a DONE reply is written and saved only for non-members; members keep their
     * stored count. The recharge bar check runs in both cases.
     */
    private void updateShowCoins(int coinLevel) {
        if (!user.isMemberValid()) {
            user.setShowCoinNum(coinLevel);
            user.save();
            binding.tvCoins.setText(MathUtil.getNumFormatW(user.getShowCoinNum()));
        }
        updateShowNotEnoughCoins();
    }

    /**
     * Non-members with zero or fewer coins lose the input bar and see the recharge bar; everyone
     * else gets the input bar back. Example: showCoinNum 0 without a valid membership shows the
     * recharge bar.
     */
    public void updateShowNotEnoughCoins() {
        boolean showCoinsNotEnough = false;
        if (!user.isMemberValid() && user.getShowCoinNum() <= 0) {
            showCoinsNotEnough = true;
        }
        if (showCoinsNotEnough) {
            binding.clBottomAction.setVisibility(View.GONE);
            binding.llRechargeAction.setVisibility(View.VISIBLE);
        } else {
            binding.clBottomAction.setVisibility(View.VISIBLE);
            binding.llRechargeAction.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BuyShowCoinsSuccessEvent event) {
        // After a purchase, user is reloaded from the application so membership and coins are
        // current, then the badge and both bars are refreshed.
        user = KuyuApplication.getUser_2();
        updateMemberTip();
        updateShowNotEnoughCoins();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent event) {
        // The same refresh runs when the profile changes.
        user = KuyuApplication.getUser_2();
        updateMemberTip();
        updateShowNotEnoughCoins();
    }

    @Override
    protected void onDestroy() {
        // Pending handler callbacks are removed first so delayed sends and pings do not run on a
        // closing screen; then the event bus, the ping timer and the socket are shut down.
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

    @Override
    public void genLogJson() {

    }

    /**
     * The tip dialog is built once and reused, with its title and message replaced each time.
     */
    public void showCrouton(String title, String tip) {
        if (permissionTipDialog == null) {
            permissionTipDialog = new PermissionTipDialog(this).builder();
        }
        permissionTipDialog.setTitle(title).setMsg(tip);
        permissionTipDialog.show();
    }

    /**
     * Does nothing when no tip dialog was built yet.
     */
    public void dismissCrouton() {
        if (permissionTipDialog != null) {
            permissionTipDialog.dismissDialog();
        }
    }
}
