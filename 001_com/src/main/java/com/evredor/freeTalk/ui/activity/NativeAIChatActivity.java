/*
 * Runs a spoken role-play dialogue for one scene, where the app speaks some lines and the user
 * must read others aloud. createStudyChat opens a session for the selected role and replays its
 * saved records. getNextChat then fetches one line at a time by sequence number. App lines are
 * auto-played, and the playback stop callback fetches the following line. User lines are shown as
 * a prompt; a recording goes through getToken, uploadSound, transVoiceContent and
 * sendCustomMessage, and a score above 20 is submitted so the dialogue moves on. selectPosition,
 * currentChatBean and the per-role maps are shared by all of these steps, and membership or coin
 * balance decides whether the prompt can be shown.
 */
package com.evredor.freeTalk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.evredor.DB.Engine.user.CurrentCourseEngine;
import com.evredor.DB.Mapping.user.CurrentCourse;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.feed.pub.FeedPubBaseActivity;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.bean.event.BuyShowCoinsSuccessEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.component.recorder.architecture.PermissionListener;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.course.utils.CodingGeneratorUtils;
import com.evredor.databinding.ActivityNativeChatBinding;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.freeTalk.model.AIChatRequestBody;
import com.evredor.freeTalk.model.CreateAIChatBean;
import com.evredor.freeTalk.model.InternalSceneBean;
import com.evredor.freeTalk.model.SceneBean;
import com.evredor.freeTalk.model.SceneResultBean;
import com.evredor.freeTalk.model.SceneRoleInfo;
import com.evredor.freeTalk.ui.adapter.StudyChatListAdapter;
import com.evredor.freeTalk.ui.fragment.CloseStudyChatDialogFragment;
import com.evredor.freeTalk.ui.fragment.ConfirmJumpActionDialogFragment;
import com.evredor.freeTalk.ui.widget.StudyChatLeftPlayView;
import com.evredor.freeTalk.ui.widget.StudyChatRightPlayView;
import com.evredor.freeTalk.ui.widget.voiceview.VoiceViewCallback;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ielts.ui.dialog.RechargeDialogActivity;
import com.evredor.ifly.model.IatResult;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.MD5;
import com.evredor.utils.MathUtil;
import com.evredor.utils.NetUtil;
import com.evredor.utils.mpermissions.AppSettingsDialog;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.view.PermissionTipDialog;
import com.evredor.view.VerticalImageSpan;
import com.evredor.view.picture.lib.tools.DoubleUtils;
import com.evredor.view.toast.CustomToast;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class NativeAIChatActivity extends FeedPubBaseActivity implements View.OnClickListener, VoiceViewCallback, PermissionListener, EasyPermissions.PermissionCallbacks {
    private ActivityNativeChatBinding binding;
    /**
     * Copy of the scene's roles; a roleState of 2 marks a role whose dialogue has ended, and
     * showEnd and the change-role button both read it.
     */
    private List<SceneRoleInfo> roleBeans = new ArrayList<>();
    private InternalSceneBean scene;
    /**
     * Index into roleBeans for the role being played, and the key for every per-role map below.
     */
    private int selectPosition = 0;
    private int id;
    private String title;
    private String sessionId;
    private AIChatBean currentChatBean;
    private AIChatBean currentPlayChatBean;
    private boolean currentPlayIsSystem;
    private StudyChatListAdapter adapter;
    /**
     * Per role, the last fetched sequence number, stored as a string; getNextChat parses it and
     * asks for the next number, and removing an entry restarts numbering at 1.
     */
    private Map<Integer, String> roleSequenceMap = new HashMap<>();
    /**
     * The next three maps hold a snapshot of one role's list, pending user line and session id,
     * saved by changeRole so a role can be resumed after switching away.
     */
    private Map<Integer, List<AIChatBean>> chatRecords = new HashMap<>();
    private Map<Integer, AIChatBean> currentChatRecords = new HashMap<>();
    private Map<Integer, String> sessionIdRecords = new HashMap<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Time of the last accepted tap in play, used for a 600 ms debounce.
     */
    private long lastClick = 0;
    private AudioPlayUtils helper;
    /**
     * True until the first line is fetched; if that first line is the user's, the newest existing
     * bubble is auto-played once.
     */
    private boolean firstComing = true;
    private boolean hasOpenedDialog;
    private User user;
    /**
     * Cleared on each record press so that a read-along tip which is still waiting to appear is
     * dropped.
     */
    private boolean showReadTips = false;
    private boolean isListenMode = false;
    /**
     * Mirrors the record button's enabled state and also gates taps on list items, so items can't
     * be played while a request is in flight.
     */
    private boolean enable = true;

    /**
     * Starts the screen; the four extra keys must match the ones initView reads back.
     */
    public static void newInstance(Activity activity, InternalSceneBean scene, String title, int id, boolean isListenMode) {
        Intent intent = new Intent(activity, NativeAIChatActivity.class);
        intent.putExtra("scene", scene);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("isListenMode", isListenMode);
        activity.startActivity(intent);
    }

    @Override
    protected boolean isSlideBack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // user is loaded before the base onCreate because doInit and everything it triggers
        // dereference it.
        user = KuyuApplication.getUser_2();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The binding must exist before initView, and initView must run before getIntentData,
        // because createStudyChat reads the scene and adapter that initView sets up.
        binding = ActivityNativeChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        initView();
        getIntentData();
        updateMemberTip();
    }

    private void getIntentData() {
        createStudyChat();
    }

    private void createStudyChat() {
        // Input stays off until a user line is ready, so no recording can start before a session
        // id exists.
        inputEnable(false);
        AIChatBean aiChatBean = new AIChatBean();
        // The role's hint is added first, as an unsequenced bubble, so it sits at the top of the
        // list ahead of the numbered records.
        aiChatBean.setRoleDesc(scene.getSceneRoleInfo().get(selectPosition).getRoleHint());
        addSystemMessage(aiChatBean);
        AIChatRequestBody aiChatRequestBody = new AIChatRequestBody();
        aiChatRequestBody.setLanCode(user.getLastLanCode());
        aiChatRequestBody.setRoleId(scene.getSceneRoleInfo().get(selectPosition).getId());
        aiChatRequestBody.setSceneId(scene.getId());
        aiChatRequestBody.setUserId(user.getUserId());
        // The request carries language, role, scene and user; the response gives a session id and
        // any saved records for this role.
        String toJson = new Gson().toJson(aiChatRequestBody);
        showProgressDialog();
        ApiManager.createStudyChat(toJson, new HttpCallback<CreateAIChatBean>() {
            @Override
            public void onSuccess(CreateAIChatBean result) {
                closeProgressDialog();
                if (isFinishing()) {
                    return;
                }
                if (result.getData() != null) {
                    sessionId = result.getData().getSessionId();
                    List<AIChatBean> recordList = result.getData().getRecordList();
                    if (CommonUtils.isListValid(recordList)) {
                        AIChatBean lastOne = recordList.get(recordList.size() - 1);
                        // Recording the last saved sequence makes the next getNextChat continue
                        // after it; for example, records ending at 5 make it request 6.
                        roleSequenceMap.put(selectPosition, String.valueOf(lastOne.getSequence()));
                        for (int i = 0; i < recordList.size(); i++) {
                            AIChatBean aiChatBean = recordList.get(i);
                            addSystemMessage(aiChatBean);
                        }
                        // A last record from role 2 with score 20 or less is a user line that was
                        // never passed, so it is shown again with its skip control instead of
                        // fetching a new line.
                        if (lastOne.getRole() == 2 && lastOne.getScore() <= 20) {
                            lastOne.setShowJump(true);
                            adapter.setData(lastOne.getSequence(), lastOne);
                            showCustomNextChat(lastOne);
                        } else {
                            getNextChat();
                        }
                    } else {
                        getNextChat();
                    }
                }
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

    private void getNextChat() {
        // Example: with no entry the first request uses sequence 1; with "3" stored it uses 4.
        int sequence = 1;
        if (roleSequenceMap.containsKey(selectPosition)) {
            sequence = sequence + Integer.parseInt(roleSequenceMap.get(selectPosition));
        }
        inputEnable(false);
        final int finalSequence = sequence;
        ApiManager.getStudyChatContent(sessionId, user.getUserId(), sequence, new HttpCallback<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean result) {
                closeProgressDialog();
                if (isFinishing()) {
                    return;
                }
                if (result.getData() != null) {
                    AIChatBean data = result.getData();
                    updateShowCoins(data.getShowCoinNum());
                    updateShowNotEnoughCoins();
                    // The map is advanced only after a successful response, so a failed fetch
                    // retries the same sequence.
                    roleSequenceMap.put(selectPosition, String.valueOf(finalSequence));
                    // Role 1 is a line the app speaks: it is marked for auto-play, and the stop
                    // callback in initView then fetches the next line.
                    if (data.getRole() == 1) {
                        firstComing = false;
                        data.setAutoPlay(true);
                        showSystemLoading(true);
                        // A placeholder bubble is appended at once; one second later
                        // addSystemMessage replaces it, because the real line's sequence equals
                        // the placeholder's list position.
                        addLoadingMessage();
                        currentPlayIsSystem = true;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                addSystemMessage(data);
                                // An end flag of 1 closes the dialogue as soon as the last app
                                // line appears.
                                if (data.getEndFlag() == 1) {
                                    showEnd();
                                }
                            }
                        }, 1000L);
                    } else {
                        currentPlayIsSystem = false;
                        // Any other role is the user's turn: the prompt is shown, and on first
                        // entry the newest bubble is played unless audio is already playing.
                        if (firstComing && !AudioPlayUtils.isPlaying()) {
                            playLastOne();
                            firstComing = false;
                        }
                        showCustomNextChat(data);
                    }
                }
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

    private void showEnd() {
        // Swaps the prompt and record button for the end panel, and re-enables the chat-again
        // button that reTalk turned off.
        binding.tvCustomContent.setVisibility(View.GONE);
        binding.tvCustomTranslate.setVisibility(View.GONE);
        binding.flInputVoice.setVisibility(View.GONE);
        binding.llRechargeAction.setVisibility(View.GONE);
        binding.llEnd.setVisibility(View.VISIBLE);
        binding.llChatAgain.setEnabled(true);
        boolean allFinished = true;
        SceneRoleInfo sceneRoleInfo = roleBeans.get(selectPosition);
        // Marks the current role finished, then checks only the other roles; with a single role,
        // the scene counts as finished at once.
        if (sceneRoleInfo.getRoleState() != 2) {
            sceneRoleInfo.setRoleState(2);
            roleBeans.set(selectPosition, sceneRoleInfo);
        }
        for (int i = 0; i < roleBeans.size(); i++) {
            if (i != selectPosition) {
                if (roleBeans.get(i).getRoleState() != 2) {
                    allFinished = false;
                }
            }
        }
        // Either every role is done, so the next scene is offered, or another role remains, so
        // switching roles is offered.
        if (allFinished) {
            binding.tvTips.setText(R.string.finish_scene);
            binding.llChangeRole.setVisibility(View.GONE);
            binding.llJumpNextScene.setVisibility(View.VISIBLE);
        } else {
            binding.tvTips.setText(getString(R.string.finish_chat, roleBeans.get(selectPosition).getRoleName()));
            binding.llChangeRole.setVisibility(View.VISIBLE);
            binding.llJumpNextScene.setVisibility(View.GONE);
        }
        binding.tvTips.setVisibility(View.VISIBLE);
    }

    private void showCustomNextChat(AIChatBean bean) {
        // The bean is stored and input is enabled even without coins, so a later purchase event
        // can show this same line.
        currentChatBean = bean;
        inputEnable(true);
        // The prompt is shown only to members or users with a non-zero coin balance; otherwise the
        // recharge panel set by updateShowNotEnoughCoins stays in place.
        if (user.isMemberValid() || user.getShowCoinNum() != 0) {
            binding.voicearcview.setContent(bean.getContent(), bean.getTranslated());
            binding.tvTips.setVisibility(View.GONE);
            binding.tvCustomContent.setVisibility(View.VISIBLE);
            binding.tvCustomTranslate.setVisibility(View.VISIBLE);
            // Two trailing spaces are added so setContent can turn the last space into the play
            // icon while the other keeps it apart from the words.
            binding.tvCustomContent.setText(bean.getContent() + "  ");
            setContent(bean.getContent() + "  ", false);
            binding.tvCustomTranslate.setText(bean.getTranslated());
            binding.llEnd.setVisibility(View.GONE);
            binding.llRechargeAction.setVisibility(View.GONE);
            binding.flInputVoice.setVisibility(View.VISIBLE);
            // After 2 s the follow-along tip appears for 2 s, unless a record press clears
            // showReadTips first.
            showReadTips(2000, 2000, R.string.please_follow);
        }
    }

    private void initView() {
        scene = (InternalSceneBean) getIntent().getSerializableExtra("scene");
        id = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");
        isListenMode = getIntent().getBooleanExtra("isListenMode", false);
        roleBeans.addAll(scene.getSceneRoleInfo());
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        // The adapter owns the chat list; the callback ties auto-play of app lines to fetching the
        // next line.
        adapter = new StudyChatListAdapter(new ArrayList<>(), isListenMode, new StudyChatListAdapter.PlayCallBack() {
            @Override
            public void onPlay(int position) {

            }

            @Override
            public void onStop(int position) {
                // Only the stop of the app line at the current sequence moves the dialogue on;
                // stopping any older bubble, or any playback while waiting for the user, is
                // ignored.
                if (currentPlayIsSystem && TextUtils.equals(roleSequenceMap.get(selectPosition), String.valueOf(position))) {
                    currentPlayIsSystem = false;
                    AIChatBean aiChatBean = adapter.getData().get(position);
                    // The last line of a dialogue has already triggered showEnd, so nothing
                    // further is fetched.
                    if (aiChatBean.getEndFlag() == 1) {
                        return;
                    }
                    getNextChat();
                }
            }
        });
        linearLayoutManager = new LinearLayoutManager(this);

        binding.recyclerViewChat.setHasFixedSize(true);
        binding.recyclerViewChat.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) binding.recyclerViewChat.getItemAnimator()).setSupportsChangeAnimations(false);
        // These child views are registered so their taps reach the listener below.
        adapter.addChildClickViewIds(R.id.ll_play, R.id.ll_right_play, R.id.tv_error, R.id.ll_play_content, R.id.ll_right_play_content);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!enable) {
                    return;
                }
                final AIChatBean aiChatBean = NativeAIChatActivity.this.adapter.getItem(position);
                // Left bubbles are app lines that may lack audio; speechSynthesis creates it on
                // first tap, and later taps play the stored URL.
                if (view.getId() == R.id.ll_play) {
                    StudyChatLeftPlayView playView = (StudyChatLeftPlayView) view;
                    if (TextUtils.isEmpty(aiChatBean.getVoiceUrl())) {
                        speechSynthesis(playView, aiChatBean, position);
                    } else {
                        playView.play(aiChatBean.getVoiceUrl());
                    }
                } else if (view.getId() == R.id.ll_right_play) {
                    StudyChatRightPlayView playView = (StudyChatRightPlayView) view;
                    playView.play(aiChatBean.getVoiceUrl());
                } else if (view.getId() == R.id.tv_error) {
                    if (KuyuApplication.sp.getBoolean("confirm_jump_action" + user.getUserId(), false) || user.isMemberValid()) {
                        jump();
                    } else {
                        showConfirmJumpActionDialog();
                    }
                } else if (view.getId() == R.id.ll_play_content) {
                    StudyChatLeftPlayView playView = (StudyChatLeftPlayView) NativeAIChatActivity.this.adapter.getViewByPosition(position, R.id.ll_play);
                    if (TextUtils.isEmpty(aiChatBean.getVoiceUrl())) {
                        speechSynthesis(playView, aiChatBean, position);
                    } else {
                        playView.play(aiChatBean.getVoiceUrl());
                    }
                } else if (view.getId() == R.id.ll_right_play_content) {
                    StudyChatRightPlayView playView = (StudyChatRightPlayView) NativeAIChatActivity.this.adapter.getViewByPosition(position, R.id.ll_right_play);
                    playView.play(aiChatBean.getVoiceUrl());
                }
            }
        });
        binding.recyclerViewChat.setAdapter(adapter);
        binding.voicearcview.setViewCallback(this);
        binding.setOnClick(this);
        if (CommonUtils.isListValid(roleBeans)) {
            binding.imgCover.uploadImage(roleBeans.get(0));
        }
        binding.flInputVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtil.isNetworkOk(NativeAIChatActivity.this)) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }
                if (binding.voicearcview.getVisibility() == View.GONE) {
                    binding.voicearcview.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.flInputVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                // A press opens the recorder through checkRecordPermission; moves and releases are
                // forwarded only while the voice view is visible, so a denied press records
                // nothing.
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
                // Returning true consumes every touch on the button, so the voice view receives
                // the whole gesture.
                return true;
            }
        });
        binding.recyclerViewChat.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // When the list's bottom edge moves up, it scrolls to the last item so the newest
            // bubble stays in view.
            if (bottom < oldBottom) {
                linearLayoutManager.smoothScrollToPosition(binding.recyclerViewChat, null, adapter.getItemCount());
            }
        });
        // The player's callbacks switch the prompt's trailing icon between playing and stopped for
        // the line in currentChatBean.
        helper = new AudioPlayUtils(new AudioPlayUtils.CallBack() {
            @Override
            public void onPlay() {
                setContent(currentChatBean.getContent() + "  ", true);
            }

            @Override
            public void onStop() {
                setContent(currentChatBean.getContent() + "  ", false);
            }

            @Override
            public void onErro() {
                setContent(currentChatBean.getContent() + "  ", false);
            }
        });
        int screenWidth = DensityUtils.getScreenWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llMemberTip.getLayoutParams();
        layoutParams.width = screenWidth;
        // The member banner keeps a fixed aspect ratio; for example, a 1080 px wide screen gives a
        // height of (int) 69.12 = 69 px.
        layoutParams.height = (int) (screenWidth * 0.064f);
        // Posted because llAccount has no width until layout has run; llBack is then sized to
        // match it.
        binding.llBack.post(() -> {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) binding.llBack.getLayoutParams();
            layoutParams1.width = binding.llAccount.getWidth();
            binding.llBack.setLayoutParams(layoutParams1);
        });
    }

    private void updateMemberTip() {
        // Non-members see their coin balance; members see a banner that changes when less than 24
        // * 3600 = 86400 seconds of membership remain, unless the membership never expires.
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
                if (user.getMemberAvailableSeconds() < 24 * 3600) {
                    binding.llMemberTip.setBackgroundResource(R.drawable.img_member_talk_invalid_soon);
                } else {
                    binding.llMemberTip.setBackgroundResource(R.drawable.img_member_talk_valid);
                }
            }
        }
    }

    private void changeRole(int index) {
        // Reselecting the current role does nothing; otherwise audio stops and the outgoing role's
        // list, pending line and session id are saved first.
        if (selectPosition == index) {
            return;
        }
        AudioPlayUtils.releasePlayer();
        chatRecords.put(selectPosition, adapter.getData());
        currentChatRecords.put(selectPosition, currentChatBean);
        sessionIdRecords.put(selectPosition, sessionId);
        selectPosition = index;
        // A role visited before is restored from its snapshot; a new role starts a fresh session.
        if (chatRecords.containsKey(index)) {
            List<AIChatBean> aiChatBeans = chatRecords.get(selectPosition);
            sessionId = sessionIdRecords.get(selectPosition);
            adapter.setNewInstance(aiChatBeans);
            // The restored state is shown only to members or users with coins, and only when the
            // list has items; a last item with an end flag reopens the end panel.
            if (user.isMemberValid() || user.getShowCoinNum() != 0) {
                if (CommonUtils.isListValid(aiChatBeans)) {
                    AIChatBean aiChatBean = aiChatBeans.get(aiChatBeans.size() - 1);
                    if (aiChatBean.getEndFlag() == 1) {
                        showEnd();
                    } else {
                        showCustomNextChat(currentChatRecords.get(selectPosition));
                    }
                }
            }
        } else {
            getHttpChatRecords();
        }
    }

    private void showConfirmJumpActionDialog() {
        ConfirmJumpActionDialogFragment.newInstance(new ConfirmJumpActionDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                jump();
            }
        }).show(getSupportFragmentManager(), "ConfirmJumpActionDialogFragment");
    }

    /**
     * A manual skip is the same submission used for a passing score.
     */
    private void jump() {
        submitRecord();
    }

    private void getHttpChatRecords() {
        // Dropping the sequence entry and emptying the list makes createStudyChat rebuild this
        // role from its saved records, numbering from the hint.
        roleSequenceMap.remove(selectPosition);
        adapter.setNewInstance(new ArrayList<>());
        createStudyChat();
    }

    private void checkRecordPermission(MotionEvent event) {
        if (!NetUtil.isNetworkOk(NativeAIChatActivity.this)) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            return;
        }
        // Cancels any read-along tip that is still waiting to appear.
        showReadTips = false;
        if (PermissionManager.hasBasicPermissions(mContext)) {
            // The check on visibility means one press adds only one placeholder.
            if (binding.voicearcview.getVisibility() == View.GONE) {
                binding.voicearcview.setVisibility(View.VISIBLE);
                binding.voicearcview.responseTouchEvent(event);
                // The placeholder takes the current line's sequence, so it is appended at that
                // position or replaces a failed attempt there; resetCurrentInput and
                // sendCustomMessage later target the same position.
                AIChatBean aiChatBean = new AIChatBean();
                aiChatBean.setSequence(currentChatBean.getSequence());
                aiChatBean.setCustom(true);
                addSystemMessage(aiChatBean);
            }
        } else {
            requestPermission();
        }
    }

    @Override
    public void requestPermission() {
        EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_storage_and_microphone),
                PermissionConstants.MICRO_PHONE_AND_STORAGE_REQUEST_CODE, PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);
        // An explanation dialog is shown alongside the system request and is dismissed in
        // onRequestPermissionsResult.
        showCrouton(getResources().getString(R.string.audio_permission_title), getResources().getString(R.string.audio_permission_content));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        dismissCrouton();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Only a permanent denial leads to the settings dialog; an ordinary denial just leaves
        // recording unavailable until the next press.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            showNoPermissionDialog();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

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
        // Leaving the screen stops any playing audio.
        AudioPlayUtils.releasePlayer();
    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps on any handled view are dropped.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.imgMemberClose: {
                binding.llMemberTip.setVisibility(View.GONE);
                binding.imgMemberClose.setVisibility(View.GONE);
            }
            break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.llMember:
            case R.id.llMemberTip:
            case R.id.ll_open_vip:
                if (isNetworkAvailable()) {
                    MemberProductActivity.newInstance(NativeAIChatActivity.this);
                }
                break;
            case R.id.llCoins:
            case R.id.ll_recharge_show_coins:
                if (isNetworkAvailable()) {
                    RechargeDialogActivity.newInstance(NativeAIChatActivity.this);
                }
                break;
            case R.id.ll_change_role:
                if (!NetUtil.isNetworkOk(this)) {
                    showNetErrorDialog();
                    return;
                }
                // Switches to the first other role, in list order, that has not finished; if every
                // other role is finished, the tap does nothing.
                if (!ClickCheckUtils.isFastClick(500)) {
                    for (int i = 0; i < roleBeans.size(); i++) {
                        if (i != selectPosition) {
                            if (roleBeans.get(i).getRoleState() != 2) {
                                binding.imgCover.uploadImage(roleBeans.get(i));
                                changeRole(i);
                                return;
                            }
                        }
                    }
                }
                break;
            case R.id.ll_chat_again:
                if (!NetUtil.isNetworkOk(this)) {
                    showNetErrorDialog();
                    return;
                }
                reTalk();
                break;
            case R.id.ll_jump_next_scene:
                if (!NetUtil.isNetworkOk(this)) {
                    showNetErrorDialog();
                    return;
                }
                jumpNextScene();
                break;
            case R.id.tv_custom_content:
            case R.id.tv_custom_translate:
                // Tapping the prompt text or its translation replays the line's audio.
                play(currentChatBean.getVoiceUrl());
                break;
            case R.id.tv_read_tips:
                binding.tvReadTips.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void jumpNextScene() {
        // Without a stored current course, the tap does nothing.
        CurrentCourse currentCourse = CurrentCourseEngine.queryCurrentCourse(user.getUserId(), user.getLastOfficialCourse());
        if (currentCourse == null) {
            return;
        }
        String currentChapter = currentCourse.getCurrentChapter();
        int courseType = currentCourse.getCourseType();
        int leveIndex = CodingGeneratorUtils.getLeveIndex(currentChapter, courseType);
        // The level code is "L" followed by the index; for example, index 3 gives "L3".
        String levelCode = "L" + leveIndex;
        showProgressDialog();
        ApiManager.getNextScene(user.getLastLanCode(), levelCode, id, user.getUserId(), new HttpCallback<SceneResultBean>() {
            @Override
            public void onSuccess(SceneResultBean result) {
                closeProgressDialog();
                if (isFinishing()) {
                    return;
                }
                if (result.getData() != null) {
                    List<SceneBean> beans = result.getData();
                    if (CommonUtils.isListValid(beans)) {
                        SceneBean scene = beans.get(0);
                        List<InternalSceneBean> scenes = scene.getScenes();
                        if (CommonUtils.isListValid(scenes)) {
                            // Opens the first scene of the first returned group in a new instance,
                            // then finishes this one so only one dialogue stays open.
                            InternalSceneBean internalSceneBean = scenes.get(0);
                            NativeAIChatActivity.newInstance(NativeAIChatActivity.this, internalSceneBean, internalSceneBean.getDescription(), internalSceneBean.getId(), isListenMode);
                            NativeAIChatActivity.this.finish();
                        }
                    }
                }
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

    private void reTalk() {
        AudioPlayUtils.releasePlayer();
        // Clearing the flag stops a playback stop that is still pending from fetching a line for
        // the session being replaced.
        currentPlayIsSystem = false;
        getHttpChatRecords();
        // Disabled to block repeat taps while the session restarts; showEnd enables it again.
        binding.llChatAgain.setEnabled(false);
        binding.llEnd.setVisibility(View.GONE);
        binding.llRechargeAction.setVisibility(View.GONE);
        binding.flInputVoice.setVisibility(View.VISIBLE);
        showSystemLoading(true);
    }

    private void addLoadingMessage() {
        AIChatBean aiChatBean = new AIChatBean();
        // This bubble is only a placeholder; getNextChat replaces it with the real line at the
        // same position.
        aiChatBean.setCustom(false);
        addSystemMessage(aiChatBean);
    }

    @Override
    public void inputEmpty(boolean empty) {

    }

    @Override
    public void cancelAction() {
        // Called when the recording is abandoned; it removes the user placeholder and re-enables
        // input.
        resetCurrentInput();
    }

    @Override
    public void sendAction(String audioPath, long duration) {
        showTransVoiceLoading(true);
        // The transcribing tip is shown at once; 100 ms later input is locked, the recorder is
        // hidden and the upload chain starts.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputEnable(false);
                binding.voicearcview.setVisibility(View.GONE);
                getToken(audioPath, duration);
            }
        }, 100L);
    }

    private void showTransVoiceLoading(boolean show) {
        // true swaps the prompt for a transcribing tip; false restores the prompt.
        // showSystemLoading follows the same pattern with a waiting message.
        if (show) {
            binding.tvTips.setText(R.string.tips_study_chat_loading);
            binding.tvTips.setVisibility(View.VISIBLE);
            binding.tvCustomContent.setVisibility(View.GONE);
            binding.tvCustomTranslate.setVisibility(View.GONE);
        } else {
            binding.tvTips.setVisibility(View.GONE);
            binding.tvCustomContent.setVisibility(View.VISIBLE);
            binding.tvCustomTranslate.setVisibility(View.VISIBLE);
        }
    }

    private void showSystemLoading(boolean show) {
        if (show) {
            binding.tvTips.setText(R.string.please_hold_on_wait_input);
            binding.tvTips.setVisibility(View.VISIBLE);
            binding.tvCustomContent.setVisibility(View.GONE);
            binding.tvCustomTranslate.setVisibility(View.GONE);
        } else {
            binding.tvTips.setVisibility(View.GONE);
            binding.tvCustomContent.setVisibility(View.VISIBLE);
            binding.tvCustomTranslate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the tip after millis and hides it millis2 later; the first step is skipped if
     * showReadTips was cleared in the meantime, but a hide already scheduled still runs.
     */
    private void showReadTips(long millis, long millis2, int string) {
        binding.tvReadTips.setText(string);
        showReadTips = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!showReadTips) {
                    return;
                }
                binding.tvReadTips.setVisibility(View.VISIBLE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvReadTips.setVisibility(View.GONE);
                    }
                }, millis2);
            }
        }, millis);
    }

    private void resetCurrentInput() {
        try {
            // Removes the placeholder at the current line's sequence; an exception, such as a
            // position that is not in the list, is ignored so input is always re-enabled.
            adapter.removeAt(currentChatBean.getSequence());
        } catch (Exception e) {

        }
        inputEnable(true);
    }

    private void getToken(String audioPath, long duration) {
        // Without a network the flow stops here and the prompt and input are restored.
        if (!NetUtil.isNetworkOk(this)) {
            showNetErrorDialog();
            showTransVoiceLoading(false);
            resetCurrentInput();
            return;
        }
        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<QiniuTokenBean>() {
            @Override
            public void onSuccess(QiniuTokenBean result) {
                if (isFinishing()) {
                    return;
                }
                // The upload goes ahead only with a non-empty token.
                if (!TextUtils.isEmpty(result.getToken())) {
                    uploadSound(result.getToken(), audioPath, duration);
                }
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
                showTransVoiceLoading(false);
                resetCurrentInput();
            }
        });
    }

    private void uploadSound(String token, String audioPath, long duration) {
        if (!TextUtils.isEmpty(audioPath)) {
            // Refreshes user before the upload; each call creates a new single-thread executor for
            // the blocking upload call.
            user = KuyuApplication.getUser_2();
            executor = Executors.newSingleThreadExecutor();
            uploadManager = KuyuApplication.getUploadManager();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        uploadManager.put(audioPath, getUploadFileName(), token, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                // On success the local recording is deleted and a public URL built
                                // from the stored key is sent for transcription; every failure
                                // path restores the prompt and removes the placeholder.
                                if (info.isOK()) {
                                    final File file = new File(audioPath);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    String voiceUrl = "https://uploadfile1.storage.example/" + key;
                                    transVoiceContent(voiceUrl);
                                } else {
                                    showTransVoiceLoading(false);
                                    resetCurrentInput();
                                    showOpsFailedTip();
                                }
                            }
                        }, null);
                    } catch (Exception e) {
                        showTransVoiceLoading(false);
                        resetCurrentInput();
                        showOpsFailedTip();
                    }
                }
            });
        } else {
            // An empty path shows a failure tip and restores the prompt text.
            showTransVoiceLoading(false);
            showOpsFailedTip();
        }
    }

    private String getUploadFileName() {
        // The name is an MD5 hash of user id plus current milliseconds, so repeat uploads by one
        // user get distinct names; the key has the form aichat/audio/<date>/<hash>.wav.
        StringBuilder sb = new StringBuilder();
        sb.append(KuyuApplication.getUserId_2());
        sb.append(System.currentTimeMillis());
        String key = MD5.md5Encode(sb.toString());
        sb.setLength(0);
        sb.append("aichat/audio/");
        sb.append(DateUtils.getNowDate());
        sb.append("/").append(key);
        sb.append(".wav");
        return sb.toString();
    }

    /**
     * Submits the current line as passed. This path is used both after a score above 20 and for a
     * manual jump. On success it either ends the dialogue or fetches the next line. Failure
     * re-enables input so the user can retry.
     */
    private void submitRecord() {
        if (!NetUtil.isNetworkOk(NativeAIChatActivity.this)) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            inputEnable(true);
            return;
        }
        // Every field is copied from currentChatBean, including the score and voice text set by
        // sendCustomMessage.
        AIChatRequestBody aiChatRequestBody = new AIChatRequestBody(currentChatBean.getContent(), currentChatBean.getEndFlag(), currentChatBean.getRole(), currentChatBean.getScore(),
                currentChatBean.getSequence(), currentChatBean.getSessionId(), currentChatBean.getTranslated(), user.getUserId(), currentChatBean.getVoiceText(),
                currentChatBean.getVoiceUrl());
        String toJson = new Gson().toJson(aiChatRequestBody);
        ApiManager.submitScriptTextScore(toJson, new HttpCallback<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean result) {
                if (isFinishing()) {
                    return;
                }
                if (result.getData() != null) {
                    updateShowCoins(result.getData().getShowCoinNum());
                    hasOpenedDialog = false;
                    // Once the line passes, the skip control on its bubble is cleared and the row
                    // is rebound.
                    if (currentChatBean.isShowJump()) {
                        currentChatBean.setShowJump(false);
                        adapter.setData(currentChatBean.getSequence(), currentChatBean);
                    }
                    if (currentChatBean.getEndFlag() == 1) {
                        showEnd();
                        inputEnable(true);
                    } else {
                        getNextChat();
                    }
                }
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
                inputEnable(true);
            }
        });
    }

    private void transVoiceContent(final String path) {
        // Sends only the language and the uploaded URL; the returned content is the recognised
        // text.
        AIChatRequestBody aiChatRequestBody = new AIChatRequestBody();
        aiChatRequestBody.setLanCode(user.getLastLanCode());
        aiChatRequestBody.setVoiceUrl(path);
        String toJson = new Gson().toJson(aiChatRequestBody);
        ApiManager.translateVoice(toJson, new HttpCallback<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean result) {
                if (isFinishing()) {
                    return;
                }
                if (result.getData() != null) {
                    showTransVoiceLoading(false);
                    // Recognised text goes on to scoring; a response with no data removes the
                    // placeholder so the user can record again.
                    sendCustomMessage(result.getData().getContent(), path);
                } else {
                    showTransVoiceLoading(false);
                    resetCurrentInput();
                }
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                showTransVoiceLoading(false);
                resetCurrentInput();
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }
        });
    }

    private void sendCustomMessage(String result, String audioPath) {
        if (!TextUtils.isEmpty(result)) {
            // The recognised text is scored against the expected line; a state of 0 uses the
            // evaluator's own score, and any other state recomputes it from the matching words.
            IatResult iat = LanguageEvaluatingUtil.getIatResult(user.getLastLanCode(), currentChatBean.getContent(), result);
            int score = iat.getState() == 0 ? iat.getScore() : correctScore(iat);
            currentChatBean.setScore(score);
            // Only a passing recording is kept on the bean, so its right-hand bubble can play it
            // back.
            if (score > 20) {
                currentChatBean.setVoiceUrl(audioPath);
            }
        }
        // A score of 20 or less (for example 15) shows the skip control and counts a failure; a
        // score of 35 is submitted.
        if (currentChatBean.getScore() <= 20) {
            currentChatBean.setShowJump(true);
            currentChatBean.setErrorNum(currentChatBean.getErrorNum() + 1);
        }
        // Replaces the placeholder at this sequence with the scored line.
        addSystemMessage(currentChatBean);
        // On exactly the second failure, a longer tip appears after 300 ms and stays for 5 s.
        if (currentChatBean.getErrorNum() == 2) {
            showReadTips(300, 5000, R.string.please_follow2);
        }
        currentChatBean.setVoiceText(result);
        if (currentChatBean.getScore() > 20) {
            submitRecord();
        } else {
            inputEnable(true);
        }
    }

    private int correctScore(IatResult iatResult) {
        // With no matching words the score is 0; the result is also written back into the
        // evaluation object.
        int correctScore = 0;
        if (CommonUtils.isListValid(iatResult.getCommonWords())) {
            correctScore = LanguageEvaluatingUtil.brainwashAndFollowIatScore(iatResult.getSrcWords(), iatResult.getCommonWords());
        }
        iatResult.setScore(correctScore);
        return correctScore;
    }

    private void addSystemMessage(AIChatBean aiChatBean) {
        // Each bubble is stamped with the current role's name and avatar.
        aiChatBean.setName(roleBeans.get(selectPosition).getRoleName());
        aiChatBean.setPhoto(roleBeans.get(selectPosition).getRoleAvatar());
        if (adapter.getItemCount() > 0) {
            // A positive sequence that fits the list replaces the item at that position; anything
            // else, including unsequenced hints and placeholders, is appended. This keeps a line's
            // sequence equal to its list position.
            if (aiChatBean.getSequence() > 0 && CommonUtils.isListPositionValid(adapter.getData(), aiChatBean.getSequence())) {
                adapter.setData(aiChatBean.getSequence(), aiChatBean);
            } else {
                adapter.addData(aiChatBean);
            }
        } else {
            adapter.addData(aiChatBean);
        }
        // Every insertion scrolls the list to its end.
        linearLayoutManager.smoothScrollToPosition(binding.recyclerViewChat, null, adapter.getItemCount());
    }

    private void inputEnable(boolean enable) {
        // Updates both the list tap gate and the record button, and shows the change with a
        // different background.
        this.enable = enable;
        binding.flInputVoice.setEnabled(enable);
        if (enable) {
            binding.flInputVoice.setBackgroundResource(R.drawable.shape_f24b6c_20);
        } else {
            binding.flInputVoice.setBackgroundResource(R.drawable.shape_bbbbbb_20);
        }
    }

    private void updateShowCoins(int showCoinNum) {
        // Members have no coin balance to track; for others the server count is saved on the user
        // and shown.
        if (!user.isMemberValid()) {
            user.setShowCoinNum(showCoinNum);
            user.save();
            binding.tvCoins.setText(MathUtil.getNumFormatW(user.getShowCoinNum()));
        }
    }

    public void playLastOne() {
        List<AIChatBean> data = adapter.getData();
        if (CommonUtils.isListValid(data)) {
            AIChatBean aiChatBean = data.get(data.size() - 1);
            // Marking the last item for auto-play and rebinding it lets the adapter start its
            // playback.
            aiChatBean.setAutoPlay(true);
            adapter.setData(data.size() - 1, aiChatBean);
        }
    }

    public void updateShowNotEnoughCoins() {
        if (!user.isMemberValid()) {
            // A non-member with exactly zero coins gets the recharge panel instead of the prompt.
            if (user.getShowCoinNum() == 0) {
                showNotEnoughCoins();
            }
        }
    }

    private void showNotEnoughCoins() {
        binding.tvTips.setText(R.string.not_enough_show_coins);
        binding.tvTips.setVisibility(View.VISIBLE);
        binding.tvCustomContent.setVisibility(View.GONE);
        binding.tvCustomTranslate.setVisibility(View.GONE);
        binding.flInputVoice.setVisibility(View.GONE);
        binding.llEnd.setVisibility(View.GONE);
        binding.llRechargeAction.setVisibility(View.VISIBLE);
        // Only the list tap gate is reopened, so earlier bubbles stay playable while the record
        // button is hidden.
        enable = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BuyShowCoinsSuccessEvent event) {
        // After a purchase the user is reloaded; if the dialogue is waiting for the user and has
        // not ended, the pending line is shown again, and showCustomNextChat checks the new
        // balance itself.
        user = KuyuApplication.getUser_2();
        updateMemberTip();
        if (!currentPlayIsSystem) {
            if (binding.llEnd.getVisibility() != View.VISIBLE) {
                showCustomNextChat(currentChatBean);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent event) {
        // Same refresh for a profile change, but the pending line is shown again only once
        // membership is valid.
        user = KuyuApplication.getUser_2();
        updateMemberTip();
        if (!currentPlayIsSystem) {
            if (binding.llEnd.getVisibility() != View.VISIBLE) {
                if (user.isMemberValid()) {
                    showCustomNextChat(currentChatBean);
                }
            }
        }
    }

    private void speechSynthesis(StudyChatLeftPlayView playView, final AIChatBean aiChatBean, int position) {
        // Asks the server to synthesise audio for the line's text in the user's language.
        AIChatRequestBody aiChatRequestBody = new AIChatRequestBody();
        aiChatRequestBody.setUserId(user.getUserId());
        aiChatRequestBody.setContent(aiChatBean.getContent());
        aiChatRequestBody.setLanCode(user.getLastLanCode());
        String toJson = new Gson().toJson(aiChatRequestBody);
        showProgressDialog();
        ApiManager.speechSynthesis(toJson, new HttpCallback<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean result) {
                closeProgressDialog();
                if (isFinishing()) {
                    return;
                }
                // The URL is kept on the bean and its row, so later taps play it without another
                // request.
                aiChatBean.setVoiceUrl(result.getData().getVoiceUrl());
                adapter.setData(position, aiChatBean);
                playView.play(aiChatBean.getVoiceUrl());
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

    public void setContent(final String text, boolean isPlaying) {
        // The movement method is needed for the icon's ClickableSpan to receive taps.
        binding.tvCustomContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Posted so the text view has a layout; without a layout, with zero lines or with empty
        // text, nothing changes.
        binding.tvCustomContent.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = binding.tvCustomContent.getLayout();
                if (layout == null) {
                    return;
                }
                int lines = layout.getLineCount();
                if (lines == 0) {
                    return;
                }
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                int startPos = 0;
                int endPos = text.length();
                float[] widths = new float[endPos];
                // Per-character widths give the horizontal offset of the final character.
                TextPaint paint = layout.getPaint();
                paint.getTextWidths(text, widths);
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.clear();
                ssb.append(text);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        play(currentChatBean.getVoiceUrl());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };
                Drawable drawable = ContextCompat.getDrawable(NativeAIChatActivity.this, isPlaying ? R.drawable.icon_study_chat_playing_orange_big : R.drawable.icon_study_chat_stop_orange_big);
                int width = (int) getResources().getDimension(R.dimen.dp15);
                int height = (int) getResources().getDimension(R.dimen.dp15);
                drawable.setBounds(0, 0, width, height);
                // Sums the widths of every character but the last into an int, truncating each
                // step; for example, widths 10.6 and 10.6 give 10 and then 20.
                startPos = 0;
                for (int i = 0; i < endPos - 1; i++) {
                    startPos += widths[i];
                }
                // Use a plain ImageSpan when the icon would not fit on the last line
                if (startPos % layout.getWidth() + drawable.getIntrinsicWidth() > binding.tvCustomContent.getWidth()) {
                    ImageSpan imgspan = new ImageSpan(drawable);
                    ssb.setSpan(imgspan, ssb.length() - 1, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    VerticalImageSpan imgspan = new VerticalImageSpan(drawable);
                    ssb.setSpan(imgspan, ssb.length() - 1, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // The click span covers the same final character as the icon, so tapping the icon
                // replays the current line.
                ssb.setSpan(clickableSpan, ssb.length() - 1, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.tvCustomContent.setText(ssb);
                // A transparent highlight hides the tap highlight on the icon.
                binding.tvCustomContent.setHighlightColor(getResources().getColor(R.color.transparent));
            }
        });
    }

    public void play(String voiceUrl) {
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            return;
        }
        // An empty URL does nothing, and taps within 600 ms of the last accepted one are ignored.
        if (!TextUtils.isEmpty(voiceUrl)) {
            if (System.currentTimeMillis() - lastClick < 600) {
                return;
            } else {
                lastClick = System.currentTimeMillis();
            }
            // When helper.isRepetition() is true the shared player is released, which stops
            // playback; otherwise the URL is played.
            if (helper.isRepetition()) {
                AudioPlayUtils.releasePlayer();
            } else {
                helper.play(this, voiceUrl);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending delayed runnables, such as the one-second line reveal, tips and the send
        // delay, so they can't touch views after destruction.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Once the end panel is showing the screen closes directly; during a dialogue a confirm
        // dialog is shown first.
        if (binding.llEnd.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            CloseStudyChatDialogFragment.newInstance(new CloseStudyChatDialogFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
            }).show(getSupportFragmentManager(), "CloseStudyChatDialogFragment");
        }
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    private PermissionTipDialog permissionTipDialog;

    public void showCrouton(String info, String text) {
        // The permission tip dialog is created once and reused for later requests.
        if (permissionTipDialog == null) {
            permissionTipDialog = new PermissionTipDialog(this).builder();
        }
        permissionTipDialog.setTitle(info).setMsg(text);
        permissionTipDialog.show();
    }

    public void dismissCrouton() {
        if (permissionTipDialog != null) {
            permissionTipDialog.dismissDialog();
        }
    }
}
