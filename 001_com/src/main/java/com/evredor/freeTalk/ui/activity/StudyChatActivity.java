/*
 * Runs a scripted speaking-practice dialogue for one scene: the learner picks one of the scene's
 * roles, and the server supplies each line of the exchange in turn by sequence number.
 * createStudyChat opens a session and loads any earlier records, then getNextChat fetches the next
 * line. Role 1 lines are added to the list and auto-played, and the adapter's onStop callback
 * fetches the line after that. Any other line becomes a prompt the learner must read aloud, and
 * holding the input area records speech that flows through getToken, uploadSound,
 * transVoiceContent and sendCustomMessage, where a local score of more than 20 leads to
 * submitRecord. Per-role state (list, current prompt, session id, last sequence) sits in maps
 * keyed by selectPosition so changeRole can restore it, and non-members spend a coin balance that,
 * at zero, swaps the input for a recharge panel.
 */
package com.evredor.freeTalk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.evredor.databinding.ActivityStudyChatBinding;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.freeTalk.model.AIChatRequestBody;
import com.evredor.freeTalk.model.CreateAIChatBean;
import com.evredor.freeTalk.model.InternalSceneBean;
import com.evredor.freeTalk.model.RefreshSceneListEvent;
import com.evredor.freeTalk.model.SceneBean;
import com.evredor.freeTalk.model.SceneResultBean;
import com.evredor.freeTalk.model.SceneRoleInfo;
import com.evredor.freeTalk.ui.adapter.StudyChatListAdapter;
import com.evredor.freeTalk.ui.fragment.CloseStudyChatDialogFragment;
import com.evredor.freeTalk.ui.fragment.ConfirmJumpActionDialogFragment;
import com.evredor.freeTalk.ui.widget.StudyChatLeftPlayView;
import com.evredor.freeTalk.ui.widget.StudyChatRightPlayView;
import com.evredor.freeTalk.ui.widget.StudyChatTopImageView;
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

/**
 * The handler, executor and uploadManager fields used below are not declared here and come from
 * FeedPubBaseActivity, as do the doInit and doDestroy hooks it overrides.
 */
public class StudyChatActivity extends FeedPubBaseActivity implements View.OnClickListener, VoiceViewCallback, PermissionListener, EasyPermissions.PermissionCallbacks {

    /**
     * Read from the intent in initView; its role list is indexed by selectPosition both when
     * opening a session and when adding the hint header.
     */
    private InternalSceneBean scene;
    private User user;
    private boolean showGuide;
    /**
     * Scene group id from the intent, sent to the server by jumpNextScene to ask for the scene
     * that follows.
     */
    private int id;

    private LinearLayoutManager linearLayoutManager;
    private StudyChatListAdapter adapter;
    /**
     * Working copy of the scene's roles; showEnd sets a role's state to 2 when its dialogue
     * finishes, and that state decides the end-panel options and which role ll_change_role
     * switches to.
     */
    private List<SceneRoleInfo> roleBeans = new ArrayList<>();
    /**
     * Index of the role the learner currently plays; every per-role map below uses it as the key.
     */
    private int selectPosition = 0;
    private PermissionTipDialog permissionTipDialog;
    /**
     * Last sequence number fetched for each role, stored as a String; getNextChat asks for that
     * value plus one, or for 1 when the role has no entry.
     */
    private Map<Integer, String> roleSequenceMap = new HashMap<>();
    /**
     * Adapter list saved for a role when the learner switches away, so changeRole can show it
     * again without a request.
     */
    private Map<Integer, List<AIChatBean>> chatRecords = new HashMap<>();
    /**
     * Prompt the learner was on for each role when it was left, restored through
     * showCustomNextChat.
     */
    private Map<Integer, AIChatBean> currentChatRecords = new HashMap<>();
    /**
     * Session id per role, restored into sessionId so later requests continue the right session.
     */
    private Map<Integer, String> sessionIdRecords = new HashMap<>();
    /**
     * Time of the last accepted play request, used by play to drop taps less than 600 ms apart.
     */
    private long lastClick = 0;
    /**
     * Player for the learner's prompt audio; its callbacks redraw the prompt's speaker icon as
     * playing or stopped.
     */
    private AudioPlayUtils helper;
    private boolean hasOpenedDialog;
    private String sessionId;
    /**
     * The line the learner must say now; the recording pipeline writes its score, voice text,
     * voice URL and error count into this object before it is shown and submitted.
     */
    private AIChatBean currentChatBean;
    private boolean firstComing = true;//是否是第一次进来
    private ActivityStudyChatBinding binding;
    /**
     * Set when showReadTips schedules a hint and cleared when the learner presses the input, so a
     * hint that is still pending is not shown.
     */
    private boolean showReadTips = false;
    private AIChatBean currentPlayChatBean;
    /**
     * When true, the end of an item's playback in the adapter may trigger the next fetch; reTalk
     * clears it so a stop caused by releasing the player does not advance the dialogue.
     */
    private boolean currentPlayIsSystem;//当前正在播放的是否是系统

    /**
     * Starts the screen; initView reads back the "scene", "title" and "id" extras, and the scene
     * travels as a Serializable extra.
     */
    public static void newInstance(Activity activity, InternalSceneBean scene, String sceneName, int id) {
        Intent intent = new Intent(activity, StudyChatActivity.class);
        intent.putExtra("scene", scene);
        intent.putExtra("title", sceneName);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The user is loaded before super.onCreate so it is already set for any code the base
        // class runs during creation.
        user = KuyuApplication.getUser_2();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The binding must exist before initView, and initView must build the adapter and read the
        // scene before createStudyChat uses them; the EventBus registration is undone in
        // onDestroy.
        binding = ActivityStudyChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);

        initView();
        getIntentData();
        updateMemberTip();
    }

    /**
     * Gate checked by the list's child-click listener; inputEnable keeps it equal to the input's
     * enabled state, and showNotEnoughCoins sets it true.
     */
    private boolean enable = true;

    /**
     * The intent extras are already read by initView, so this only starts the session.
     */
    private void getIntentData() {
        createStudyChat();
    }

    /**
     * 创建对话
     */
    private void createStudyChat() {
        // Input stays disabled until a prompt arrives; the first list item is a header bean
        // carrying the selected role's hint, and it has no sequence so addSystemMessage appends
        // it.
        inputEnable(false);
        AIChatBean bean = new AIChatBean();
        bean.setRoleDesc(scene.getSceneRoleInfo().get(selectPosition).getRoleHint());
        addSystemMessage(bean);

        // Session request names the learner's language, the selected role, the scene and the user.
        AIChatRequestBody body = new AIChatRequestBody();
        body.setLanCode(user.getLastLanCode());
        body.setRoleId(scene.getSceneRoleInfo().get(selectPosition).getId());
        body.setSceneId(scene.getId());
        body.setUserId(user.getUserId());

        String json = new Gson().toJson(body);
        showProgressDialog();
        ApiManager.createStudyChat(json, new HttpCallback<CreateAIChatBean>() {
            @Override
            public void onSuccess(CreateAIChatBean bean) {
                closeProgressDialog();
                if (!isFinishing()) {
                    if (bean.getData() != null) {
                        // Kept for getNextChat and for saving per role in changeRole.
                        sessionId = bean.getData().getSessionId();
                        List<AIChatBean> recordList = bean.getData().getRecordList();

                        //如果返回了聊天记录,设置一下角色的当前的序号
                        if (CommonUtils.isListValid(recordList)) {
                            // The last returned record fixes where the dialogue resumes: with
                            // records up to sequence 5 stored here, the next getNextChat asks for
                            // index 6.
                            AIChatBean chatBean = recordList.get(recordList.size() - 1);
                            roleSequenceMap.put(selectPosition, String.valueOf(chatBean.getSequence()));

                            //添加数据
                            for (int i = 0; i < recordList.size(); i++) {
                                AIChatBean aiChatBean = recordList.get(i);
                                addSystemMessage(aiChatBean);
                            }

                            //如果最后一个是用户的话且未及格,直接去输入
                            if (chatBean.getRole() == 2 && chatBean.getScore() <= 20) {
                                chatBean.setShowJump(true);
                                adapter.setData(chatBean.getSequence(), chatBean);
                                showCustomNextChat(chatBean);
                            } else {
                                getNextChat();
                            }
                        } else {
                            // A new session with no records starts from index 1.
                            getNextChat();
                        }
                    }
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

    /**
     * 获取下一条对话的内容
     */
    private void getNextChat() {
        // Example: an entry of "3" for the selected role makes index 4; with no entry the index is
        // 1.
        int index = roleSequenceMap.containsKey(selectPosition) ? (1 + Integer.parseInt(roleSequenceMap.get(selectPosition))) : 1;
        inputEnable(false);
        ApiManager.getStudyChatContent(sessionId, user.getUserId(), index, new HttpCallback<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean bean) {
                closeProgressDialog();
                if (!isFinishing()) {
                    if (bean.getData() != null) {
                        AIChatBean data = bean.getData();
                        // The response carries the current coin balance; saving it first lets the
                        // zero-balance check switch the screen to the recharge panel.
                        updateShowCoins(data.getShowCoinNum());
                        updateShowNotEnoughCoins();
                        // The index is stored only on success, so a failed fetch asks for the same
                        // line again next time.
                        roleSequenceMap.put(selectPosition, String.valueOf(index));

                        // Role 1 lines are the partner's: a loading bubble is appended, and after
                        // a one-second delay the real line goes through addSystemMessage, which
                        // replaces the bubble when the line's sequence equals the bubble's
                        // position.
                        if (data.getRole() == 1) {
                            firstComing = false;
                            // autoPlay makes the adapter play the line once shown; when that
                            // playback stops, the onStop callback in initView calls getNextChat
                            // again.
                            data.setAutoPlay(true);
                            showSystemLoading(true);
                            addLoadingMessage();
                            currentPlayIsSystem = true;
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    addSystemMessage(data);
                                    // An end flag of 1 marks the last line of this role's
                                    // dialogue.
                                    if (data.getEndFlag() == 1) {
                                        showEnd();
                                    }
                                }
                            }, 1000);
                        } else {
                            // Any other role is the learner's line; on the first such line after
                            // opening, the last item in the list (the preceding line) is replayed
                            // when no audio is already playing.
                            currentPlayIsSystem = false;
                            if (firstComing && !AudioPlayUtils.isPlaying()) {
                                playLastOne();
                                firstComing = false;
                            }
                            showCustomNextChat(data);
                        }
                    }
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

    /**
     * 展示对话结束UI
     */
    private void showEnd() {
        // Hides every input and prompt view and shows the end panel, re-enabling the retry button
        // and the role picker on the cover image.
        binding.tvCustomContent.setVisibility(View.GONE);
        binding.tvCustomTranslate.setVisibility(View.GONE);
        binding.flInputVoice.setVisibility(View.GONE);
        binding.llRechargeAction.setVisibility(View.GONE);

        binding.llEnd.setVisibility(View.VISIBLE);
        binding.llChatAgain.setEnabled(true);
        binding.imgCover.setCanTouch(true);

        // Marks the finished role with state 2 so later checks treat it as complete.
        SceneRoleInfo roleInfo = roleBeans.get(selectPosition);
        if (roleInfo.getRoleState() != 2) {
            roleInfo.setRoleState(2);
            roleBeans.set(selectPosition, roleInfo);
        }

        // The flag ends true when at least one other role is not yet in state 2; for states [2, 2,
        // 0] with role 0 selected it is true, and with a single role it stays false so the
        // next-scene button is offered.
        boolean allComplete = false;
        for (int i = 0; i < roleBeans.size(); i++) {
            if (i != selectPosition) {
                SceneRoleInfo sceneRoleInfo = roleBeans.get(i);
                if (sceneRoleInfo.getRoleState() != 2) {
                    allComplete = true;
                }
            }
        }
        if (allComplete) {//还有其他角色没有结束
            binding.tvTips.setText(getString(R.string.finish_chat, roleBeans.get(selectPosition).getRoleName()));
            binding.llChangeRole.setVisibility(View.VISIBLE);
            binding.llJumpNextScene.setVisibility(View.GONE);
        } else {//全部角色都结束了
            binding.tvTips.setText(R.string.finish_scene);
            binding.llChangeRole.setVisibility(View.GONE);
            binding.llJumpNextScene.setVisibility(View.VISIBLE);
        }

        binding.tvTips.setVisibility(View.VISIBLE);
    }

    /**
     * 展示用户下一步要说什么
     *
     * @param chatBean 服务器返回的要说什么
     */
    private void showCustomNextChat(AIChatBean chatBean) {
        // The prompt is stored even when returning early so the purchase and profile events can
        // show it later through this same method.
        this.currentChatBean = chatBean;

        // A non-member with no coins gets no prompt and no input; the recharge panel shown by
        // showNotEnoughCoins stays in place.
        if (!user.isMemberValid() && user.getShowCoinNum() == 0) {
            return;
        }

        binding.voicearcview.setContent(chatBean.getContent(), chatBean.getTranslated());
        binding.tvTips.setVisibility(View.GONE);
        binding.tvCustomContent.setVisibility(View.VISIBLE);
        binding.tvCustomTranslate.setVisibility(View.VISIBLE);
        // Two trailing spaces are added because setContent turns the last character into the
        // speaker icon, leaving the sentence itself intact.
        binding.tvCustomContent.setText(chatBean.getContent() + "  ");
        setContent(chatBean.getContent() + "  ", false);
        binding.tvCustomTranslate.setText(chatBean.getTranslated());

        binding.llEnd.setVisibility(View.GONE);
        binding.llRechargeAction.setVisibility(View.GONE);
        binding.flInputVoice.setVisibility(View.VISIBLE);
        inputEnable(true);
        // The follow-along hint appears 2 s after the prompt and hides 2 s later, unless the
        // learner presses the input first.
        showReadTips(2000, 2000, R.string.please_follow);
    }

    /**
     * 初始化View
     */
    private void initView() {
        // The roles are copied into roleBeans so their completion state can change without
        // touching the scene object.
        scene = (InternalSceneBean) getIntent().getSerializableExtra("scene");
        id = getIntent().getIntExtra("id", 0);
        roleBeans.addAll(scene.getSceneRoleInfo());

        if (scene != null) {
            binding.tvTitle.setText(getIntent().getStringExtra("title"));
        }

        // Only onStop matters: the stopped position is compared with the role's last fetched
        // sequence, so only the end of the newest partner line advances the dialogue.
        adapter = new StudyChatListAdapter(new ArrayList<>(), new StudyChatListAdapter.PlayCallBack() {
            @Override
            public void onPlay(int position) {

            }

            @Override
            public void onStop(int position) {
                if (currentPlayIsSystem) {
                    if (TextUtils.equals(roleSequenceMap.get(selectPosition), String.valueOf(position))) {
                        currentPlayIsSystem = false;
                        boolean isEnd = (adapter.getData().get(position).getEndFlag() == 1);
                        // Nothing is fetched after a final line; showEnd already ran when that
                        // line was added in getNextChat.
                        if (isEnd) {

                        } else {
                            getNextChat();
                        }
                    }
                }
            }
        });

        linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewChat.setHasFixedSize(true);
        binding.recyclerViewChat.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) binding.recyclerViewChat.getItemAnimator()).setSupportsChangeAnimations(false);

        adapter.addChildClickViewIds(R.id.ll_play, R.id.ll_right_play, R.id.tv_error, R.id.ll_play_content, R.id.ll_right_play_content);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps on list items are ignored while input is disabled, for example while a
                // request is in flight.
                if (!enable) {
                    return;
                }

                AIChatBean bean = StudyChatActivity.this.adapter.getItem(position);
                if (view.getId() == R.id.ll_play) {
                    StudyChatLeftPlayView leftPlayView = (StudyChatLeftPlayView) view;
                    // A partner line without audio is first synthesised by the server;
                    // speechSynthesis stores the returned URL and then plays it.
                    if (TextUtils.isEmpty(bean.getVoiceUrl())) {
                        speechSynthesis(leftPlayView, bean, position);
                    } else {
                        leftPlayView.play(bean.getVoiceUrl());
                    }
                } else if (view.getId() == R.id.ll_right_play) {
                    StudyChatRightPlayView rightPlayView = (StudyChatRightPlayView) view;
                    rightPlayView.play(bean.getVoiceUrl());
                } else if (view.getId() == R.id.tv_error) {
                    // Skipping a failed line asks non-members for confirmation first, unless the
                    // preference keyed by "confirm_jump_action" plus the user id is already true.
                    if (!KuyuApplication.sp.getBoolean("confirm_jump_action" + user.getUserId(), false) && !user.isMemberValid()) {
                        showConfirmJumpActionDialog();
                    } else {
                        jump();
                    }
                } else if (view.getId() == R.id.ll_play_content) {
                    // Tapping a line's text area plays through the play view of the same row,
                    // looked up by id.
                    StudyChatLeftPlayView playView = ((StudyChatLeftPlayView) StudyChatActivity.this.adapter.getViewByPosition(position, R.id.ll_play));
                    if (TextUtils.isEmpty(bean.getVoiceUrl())) {
                        StudyChatActivity.this.speechSynthesis(playView, bean, position);
                    } else {
                        playView.play(bean.getVoiceUrl());
                    }
                } else if (view.getId() == R.id.ll_right_play_content) {
                    StudyChatRightPlayView rightPlayView = (StudyChatRightPlayView) adapter.getViewByPosition(position, R.id.ll_right_play);
                    rightPlayView.play(bean.getVoiceUrl());
                }
            }
        });
        binding.recyclerViewChat.setAdapter(adapter);
        binding.voicearcview.setViewCallback(this);
        binding.setOnClick(this);
        // The cover image shows the role list with the selected role marked; picking another role
        // there calls changeRole.
        binding.imgCover.setPointList(roleBeans, selectPosition);
        binding.imgCover.setChangeRoleCallback(new StudyChatTopImageView.ChangeRoleCallback() {
            @Override
            public void changeRoleSuccess(int position) {
                changeRole(position);
            }
        });
        binding.flInputVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtil.isNetworkOk(StudyChatActivity.this)) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }

                if (binding.voicearcview.getVisibility() == View.GONE) {//点击手指
                    binding.voicearcview.setVisibility(View.VISIBLE);
                }
            }
        });
        // Press checks permission and opens the recorder, while move, up and cancel events go to
        // the recorder only while it is visible; returning true keeps the rest of the gesture
        // coming to this listener.
        binding.flInputVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        checkRecordPermission(motionEvent);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (binding.voicearcview.getVisibility() == View.VISIBLE) {
                            binding.voicearcview.responseTouchEvent(motionEvent);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (binding.voicearcview.getVisibility() == View.VISIBLE) {
                            binding.voicearcview.responseTouchEvent(motionEvent);
                        }
                        break;
                }

                return true;
            }
        });

        //键盘弹出时滑到底部
        binding.recyclerViewChat.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // A smaller bottom edge means the list shrank, for instance when the keyboard opens,
            // so it scrolls to the last item.
            if (bottom < oldBottom) {
                linearLayoutManager.smoothScrollToPosition(binding.recyclerViewChat, null, adapter.getItemCount());
            }
        });

        // Each callback redraws the prompt with the playing or stopped icon; all of them read
        // currentChatBean, so a prompt must be set before audio plays.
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
        // The tip banner keeps a fixed aspect ratio: on a 1080 px wide screen it is 1080 × 0.064 =
        // 69 px high.
        int screenHeight = (int) (screenWidth * 0.064f);
        RelativeLayout.LayoutParams memberTipLayoutParams = (RelativeLayout.LayoutParams) binding.llMemberTip.getLayoutParams();
        memberTipLayoutParams.width = screenWidth;
        memberTipLayoutParams.height = screenHeight;

        //返回按钮的宽度和右边对齐的功能
        binding.llBack.post(() -> {
            LinearLayout.LayoutParams parentLayoutParams = (LinearLayout.LayoutParams) binding.llBack.getLayoutParams();
            parentLayoutParams.width = binding.llAccount.getWidth();
            binding.llBack.setLayoutParams(parentLayoutParams);
        });
    }

    /**
     * 更新会员Tip
     */
    private void updateMemberTip() {
        // Non-members see their coin balance; members see the membership badge with a background
        // chosen from whether the membership is permanent or has less than 86400 seconds (one day)
        // left.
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
     * 换人
     */
    private void changeRole(int position) {
        // Choosing the current role again does nothing.
        if (selectPosition == position) {
            return;
        }

        // Playback stops and the current role's list, prompt and session id are saved before
        // selectPosition moves to the new role.
        AudioPlayUtils.releasePlayer();
        chatRecords.put(selectPosition, adapter.getData());
        currentChatRecords.put(selectPosition, currentChatBean);
        sessionIdRecords.put(selectPosition, sessionId);
        selectPosition = position;

        // A role visited before gets its saved list and session back; with coins or membership,
        // the end panel or its saved prompt is shown depending on the last item's end flag.
        if (chatRecords.containsKey(position)) {//如果记录列表包含当前这个人 说明之前已经得到过这份数据了
            List<AIChatBean> list = chatRecords.get(selectPosition);
            sessionId = sessionIdRecords.get(selectPosition);
            adapter.setNewInstance(list);
            // A non-member with no coins gets only the restored list and no prompt.
            if (!user.isMemberValid() && user.getShowCoinNum() == 0) {
            } else {
                if (CommonUtils.isListValid(list)) {
                    AIChatBean chatBean = list.get(list.size() - 1);
                    if (chatBean.getEndFlag() == 1) {
                        showEnd();
                    } else {
                        showCustomNextChat(currentChatRecords.get(selectPosition));
                    }
                }
            }
        } else {
            // A role not visited yet starts a fresh session.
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
     * 点击了跳过功能
     */
    private void jump() {
        // Skipping submits the current line with its failing score as it stands; submitRecord then
        // shows the end or fetches the next line.
        submitRecord();
    }

    /**
     * 清空当前角色的记录,重新创建对话
     */
    private void getHttpChatRecords() {
        // Forgets the role's sequence and clears the list, so createStudyChat restarts the
        // numbering from whatever records the server returns.
        roleSequenceMap.remove(selectPosition);
        adapter.setNewInstance(new ArrayList<>());
        createStudyChat();
    }

    /**
     * 检查录音权限
     */
    private void checkRecordPermission(MotionEvent motionEvent) {
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            return;
        }
        // Pressing cancels any read hint still waiting to appear.
        showReadTips = false;
        if (PermissionManager.hasBasicPermissions(mContext)) {
            // Only a press that opens the recorder adds the learner's placeholder bubble; it
            // carries the prompt's sequence, so sendCustomMessage later replaces it with the
            // scored line and resetCurrentInput removes it.
            if (binding.voicearcview.getVisibility() == View.GONE) {
                binding.voicearcview.setVisibility(View.VISIBLE);
                binding.voicearcview.responseTouchEvent(motionEvent);

                AIChatBean aiChatBean = new AIChatBean();
                aiChatBean.setSequence(currentChatBean.getSequence());
                aiChatBean.setCustom(true);
                addSystemMessage(aiChatBean);
            }
        } else {
            // Without the basic permissions the recording does not start; the learner has to press
            // again after granting them.
            requestPermission();
        }
    }

    @Override
    public void requestPermission() {
        // Alongside the system request, a tip dialog explains the microphone and storage need;
        // onRequestPermissionsResult dismisses it.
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
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only when some permission is permanently denied does a dialog send the user to system
        // settings; an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showNoPermissionDialog();
        }
    }

    // 弹窗，跳去设置界面开启权限
    private void showNoPermissionDialog() {
        new AppSettingsDialog.Builder(this)
                .setRationale(String.format(getResources().getString(R.string.system_xx_permission_tip), getResources().getString(R.string.permission_micro_and_storage)))
                .build()
                .show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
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
        // Audio is released whenever the screen leaves the foreground.
        AudioPlayUtils.releasePlayer();
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void onClick(View v) {
        // Taps in quick succession are dropped for every button handled here.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            // Recharge and membership actions open only when the network check passes.
            case R.id.ll_recharge_show_coins:
                if (isNetworkAvailable()) {
                    RechargeDialogActivity.newInstance(this);
                }
                break;
            case R.id.ll_open_vip:
            case R.id.llMember:
            case R.id.llMemberTip:
                if (isNetworkAvailable()) {
                    MemberProductActivity.newInstance(this);
                }
                break;
            case R.id.llCoins:
                if (isNetworkAvailable()) {
                    RechargeDialogActivity.newInstance(this);
                }
                break;
            case R.id.imgMemberClose:
                binding.llMemberTip.setVisibility(View.GONE);
                binding.imgMemberClose.setVisibility(View.GONE);
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_custom_content:
            case R.id.tv_custom_translate:
                // Tapping the prompt text plays the prompt's own audio.
                play(currentChatBean.getVoiceUrl());
                break;
            case R.id.ll_change_role:
                if (!NetUtil.isNetworkOk(this)) {
                    showNetErrorDialog();
                    return;
                }

                // Switches to the first other role not yet in state 2, updates the cover image to
                // it, and ignores repeats within 500 ms.
                if (!ClickCheckUtils.isFastClick(500)) {
                    for (int i = 0; i < roleBeans.size(); i++) {
                        SceneRoleInfo info = roleBeans.get(i);
                        if (i != selectPosition && info.getRoleState() != 2) {
                            binding.imgCover.uploadImage(i);
                            changeRole(i);
                            break;
                        }
                    }
                }
                break;
            case R.id.ll_jump_next_scene:
                if (!NetUtil.isNetworkOk(this)) {
                    showNetErrorDialog();
                    return;
                }

                jumpNextScene();
                break;
            case R.id.ll_chat_again:
                if (!NetUtil.isNetworkOk(this)) {
                    showNetErrorDialog();
                    return;
                }

                reTalk();
                break;
            case R.id.tv_read_tips:
                binding.tvReadTips.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到下一个场景
     */
    private void jumpNextScene() {
        // The level id is "L" followed by the level index derived from the user's current course
        // chapter and type, for example "L3" when that index is 3.
        CurrentCourse mCurrentCourse = CurrentCourseEngine.queryCurrentCourse(user.getUserId(), user.getLastOfficialCourse());
        String levelId = "L" + CodingGeneratorUtils.getLeveIndex(mCurrentCourse.getCurrentChapter(), mCurrentCourse.getCourseType());
        showProgressDialog();
        ApiManager.getNextScene(user.getLastLanCode(), levelId, id, user.getUserId(), new HttpCallback<SceneResultBean>() {
            @Override
            public void onSuccess(SceneResultBean bean) {
                closeProgressDialog();
                if (!isFinishing()) {
                    if (bean.getData() != null) {
                        List<SceneBean> scenes = bean.getData();
                        if (CommonUtils.isListValid(scenes)) {
                            // The first scene of the first returned group opens as a new screen
                            // and this one finishes; an empty result leaves the current screen as
                            // it is.
                            List<InternalSceneBean> inScenes = scenes.get(0).getScenes();
                            if (CommonUtils.isListValid(inScenes)) {
                                newInstance(StudyChatActivity.this, inScenes.get(0), scenes.get(0).getSceneName(), scenes.get(0).getId());
                                finish();//关闭当前的界面
                            }
                        }
                    }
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

    /**
     * 重新学习
     */
    private void reTalk() {
        // Stops audio and clears the system-playback flag before restarting, so the stop of an old
        // line cannot fetch into the new session.
        AudioPlayUtils.releasePlayer();
        currentPlayIsSystem = false;

        //调用接口
        getHttpChatRecords();
        binding.llChatAgain.setEnabled(false);
        binding.llEnd.setVisibility(View.GONE);
        binding.llRechargeAction.setVisibility(View.GONE);
        binding.flInputVoice.setVisibility(View.VISIBLE);
        showSystemLoading(true);
    }

    private void addLoadingMessage() {
        // Partner-side loading bubble with no sequence, so it is appended; custom is false, unlike
        // the learner placeholder added in checkRecordPermission.
        AIChatBean aiChatBean = new AIChatBean();
        aiChatBean.setCustom(false);
        addSystemMessage(aiChatBean);
    }

    @Override
    public void cancelAction() {//录音没有正常结束
        // A recording that ends abnormally removes the learner placeholder and re-enables input.
        resetCurrentInput();
    }

    /**
     * 上传录音并识别
     *
     * @param voiceFile     语音文件路径
     * @param audioDuration 音频时长
     */
    @Override
    public void sendAction(String voiceFile, long audioDuration) {//录音正常结束
        // The loading tip appears at once; 100 ms later input is disabled, the recorder is hidden
        // and the upload chain starts.
        showTransVoiceLoading(true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputEnable(false);
                binding.voicearcview.setVisibility(View.GONE);
                getToken(voiceFile, audioDuration);
            }
        }, 100);
    }

    /**
     * 如果用户说的话，发到服务器以后的状态
     *
     * @param visible true loading  false finish
     */
    private void showTransVoiceLoading(boolean visible) {
        // Shows the recognising tip in place of the prompt, or brings the prompt back when false.
        if (visible) {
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

    /**
     * 等候提示loading
     *
     * @param visible true loading  false finish
     */
    private void showSystemLoading(boolean visible) {
        // Same switch as showTransVoiceLoading but with the wait-for-partner tip.
        if (visible) {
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
     * Two-stage timer: the hint shows after delay and hides closure ms later, so (300, 5000) shows
     * it at 0.3 s for 5 s; the flag is checked only before showing.
     */
    private void showReadTips(long delay, long closure, int strRes) {
        binding.tvReadTips.setText(strRes);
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
                }, closure);
            }
        }, delay);
    }

    /**
     * 所有输入状态取消
     */
    private void resetCurrentInput() {
        // Removes the item at the prompt's sequence, which is the learner's placeholder or failed
        // attempt; any exception, such as that position not existing, is ignored so input is still
        // re-enabled.
        try {
            adapter.removeAt(currentChatBean.getSequence());
        } catch (Exception e) {
        }
        inputEnable(true);
    }

    // 获取七牛Token
    private void getToken(String voiceFile, long audioDuration) {
        // Offline, the recording is abandoned and the screen goes back to the prompt with input
        // enabled.
        if (!NetUtil.isNetworkOk(this)) {
            showNetErrorDialog();
            showTransVoiceLoading(false);
            resetCurrentInput();
            return;
        }

        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<QiniuTokenBean>() {
            @Override
            public void onSuccess(QiniuTokenBean bean) {
                if (!isFinishing() && !TextUtils.isEmpty(bean.getToken())) {
                    uploadSound(bean.getToken(), voiceFile, audioDuration);
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    CustomToast.showBlackToast(getString(R.string.Failed_v2));
                    showTransVoiceLoading(false);
                    resetCurrentInput();
                }
            }
        });
    }

    // 调用七牛上传声音
    private void uploadSound(final String token, final String audioPath, final long duration) {
        // Without a local file there is nothing to upload; the prompt comes back and a failure tip
        // shows.
        if (TextUtils.isEmpty(audioPath)) {
            showTransVoiceLoading(false);
            showOpsFailedTip();
            return;
        }

        // Reloads the user and takes the upload manager from the application; each upload gets its
        // own single-thread executor.
        user = KuyuApplication.getUser_2();
        executor = Executors.newSingleThreadExecutor();
        uploadManager = KuyuApplication.getUploadManager();

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The upload runs on the executor thread; on success the local recording is
                    // deleted and the file's address is built from the returned key for speech
                    // recognition.
                    uploadManager.put(audioPath, getUploadFileName(), token, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (info.isOK()) {
                                File file = new File(audioPath);
                                if (file.exists()) {
                                    file.delete();
                                }
                                String url = "https://files.example/" + key;
                                transVoiceContent(url);
                            } else {
                                // A failed upload or a thrown exception both roll back to the
                                // prompt, remove the placeholder and show a failure tip.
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
    }

    /**
     * 获取上传后的文件名
     */
    private String getUploadFileName() {
        // The file name is the MD5 of the user id followed by the current time in milliseconds,
        // stored under "aichat/audio/" and a folder for the current date with a .wav extension.
        String key = KuyuApplication.getUserId_2() + System.currentTimeMillis();
        String fileName = MD5.md5Encode(key);
        return "aichat/audio/" + DateUtils.getNowDate() + "/" + fileName + ".wav";
    }

    /**
     * 提交用户跟这个角色的对话记录,然后获取下一个角色的回复
     */
    private void submitRecord() {
        // Offline, nothing is sent and input is re-enabled so the learner can try again.
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            inputEnable(true);
            return;
        }

        // The whole current line is submitted, including its score, session, spoken text and, when
        // it passed, the learner's audio URL.
        AIChatRequestBody body = new AIChatRequestBody(currentChatBean.getContent(), currentChatBean.getEndFlag(), currentChatBean.getRole(),
                currentChatBean.getScore(), currentChatBean.getSequence(), currentChatBean.getSessionId(), currentChatBean.getTranslated(),
                user.getUserId(), currentChatBean.getVoiceText(), currentChatBean.getVoiceUrl());

        String json = new Gson().toJson(body);

        ApiManager.submitScriptTextScore(json, new HttpCallback<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean bean) {
                if (!isFinishing()) {
                    if (bean.getData() != null) {
                        hasOpenedDialog = false;
                        // The returned coin balance is saved and the skip marker on a line is
                        // cleared once that line is submitted.
                        updateShowCoins(bean.getData().getShowCoinNum());

                        if (currentChatBean.isShowJump()) {
                            currentChatBean.setShowJump(false);
                            adapter.setData(currentChatBean.getSequence(), currentChatBean);
                        }

                        // After the last line the end panel shows; otherwise the next line is
                        // fetched.
                        if (currentChatBean.getEndFlag() == 1) {
                            showEnd();
                            inputEnable(true);
                        } else {
                            getNextChat();
                        }
                    }
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    CustomToast.showBlackToast(getString(R.string.Failed_v2));
                    inputEnable(true);
                }
            }
        });
    }

    // 上传完成后获取语音文字
    private void transVoiceContent(String voicePath) {
        // Asks the server to turn the uploaded recording, identified by its URL, into text in the
        // learner's language.
        AIChatRequestBody body = new AIChatRequestBody();
        body.setLanCode(user.getLastLanCode());
        body.setVoiceUrl(voicePath);

        String json = new Gson().toJson(body);
        ApiManager.translateVoice(json, new HttpCallback<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean bean) {
                if (!isFinishing() && bean.getData() != null) {
                    showTransVoiceLoading(false);
                    sendCustomMessage(bean.getData().getContent(), voicePath);
                } else if (!isFinishing()) {
                    showTransVoiceLoading(false);
                    resetCurrentInput();
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    showTransVoiceLoading(false);
                    resetCurrentInput();
                    CustomToast.showBlackToast(getString(R.string.Failed_v2));
                }
            }
        });
    }

    /**
     * 发送消息
     */
    private void sendCustomMessage(String voiceText, String voiceUrl) {
        // With empty text the score is not recomputed, so the line keeps whatever score it already
        // had.
        if (!TextUtils.isEmpty(voiceText)) {
            //复用Iat的打分逻辑判断用户说的内容
            IatResult result = LanguageEvaluatingUtil.getIatResult(user.getLastLanCode(), currentChatBean.getContent(), voiceText);

            // State 0 means the recognised text is scored directly; any other state goes through
            // correctScore.
            int score = (result.getState() == 0) ? result.getScore() : correctScore(result);
            currentChatBean.setScore(score);
            // The learner's own recording is kept on the line only when it passes, so only passing
            // lines carry it into the submission and the list.
            if (score > 20) {
                currentChatBean.setVoiceUrl(voiceUrl);
            }
        }

        // Each score of 20 or less shows the skip option and counts one more error.
        if (currentChatBean.getScore() <= 20) {//不及格  支持跳过
            currentChatBean.setShowJump(true);
            int errorNum = currentChatBean.getErrorNum() + 1;
            currentChatBean.setErrorNum(errorNum);
        }

        addSystemMessage(currentChatBean);

        // The extra hint shows exactly on the second error, appearing after 0.3 s for 5 s; later
        // errors do not repeat it.
        if (currentChatBean.getErrorNum() == 2) {//两次还是不对
            showReadTips(300, 5000, R.string.please_follow2);
        }

        currentChatBean.setVoiceText(voiceText);
        // Example: a score of 35 submits and moves on, while 20 leaves the line in the list for
        // another try.
        if (currentChatBean.getScore() > 20) {//及格则提交
            submitRecord();
        } else {
            inputEnable(true);
        }
    }

    /**
     * 未及格的情况 挽救一下
     */
    private int correctScore(IatResult iatResult) {
        // When the recognised text shares words with the prompt, a separate scorer recomputes the
        // score from the prompt words and the common words; with no common words the score is 0,
        // and the result is written back onto the IatResult.
        int score = CommonUtils.isListValid(iatResult.getCommonWords()) ? LanguageEvaluatingUtil.brainwashAndFollowIatScore(iatResult.getSrcWords(), iatResult.getCommonWords()) : 0;
        iatResult.setScore(score);
        return score;
    }

    /**
     * 展示的信息
     */
    private void addSystemMessage(AIChatBean AIChatBean) {
        // Every item is stamped with the selected role's name and avatar.
        AIChatBean.setName(roleBeans.get(selectPosition).getRoleName());
        AIChatBean.setPhoto(roleBeans.get(selectPosition).getRoleAvatar());
        // List positions follow sequence numbers: with items at 0 to 3, a bean with sequence 3
        // replaces position 3, while sequence 4 or sequence 0 is appended.
        if (adapter.getItemCount() > 0) {//说明在开场白就已经又消息了
            if (AIChatBean.getSequence() > 0 && CommonUtils.isListPositionValid(adapter.getData(), AIChatBean.getSequence())) {//说明是更新信息
                adapter.setData(AIChatBean.getSequence(), AIChatBean);//说明是更新某一个数据
            } else {
                adapter.addData(AIChatBean);
            }
        } else {
            adapter.addData(AIChatBean);
        }
        // Each change scrolls the list to its end.
        linearLayoutManager.smoothScrollToPosition(binding.recyclerViewChat, null, adapter.getItemCount());
    }

    /**
     * Disabling input also locks the cover image, so roles cannot be switched mid-request, and
     * greys out the input area.
     */
    private void inputEnable(boolean enable) {
        this.enable = enable;
        binding.flInputVoice.setEnabled(enable);
        binding.imgCover.setCanTouch(enable);
        //用户输入框的界面
        if (enable) {
            binding.flInputVoice.setBackgroundResource(R.drawable.shape_f24b6c_20);
        } else {
            binding.flInputVoice.setBackgroundResource(R.drawable.shape_bbbbbb_20);
        }
    }

    /**
     * Only non-members' balances are stored; the value is saved on the user and shown in the coin
     * label.
     */
    private void updateShowCoins(int value) {
        if (!user.isMemberValid()) {
            user.setShowCoinNum(value);
            user.save();
            binding.tvCoins.setText(MathUtil.getNumFormatW(user.getShowCoinNum()));
        }
    }

    /**
     * 播放第一个
     */
    public void playFirst() {
        // Position 1 is the first dialogue line after the hint header at position 0; marking it
        // autoPlay and replacing it makes the adapter play it.
        showGuide = false;
        List<AIChatBean> data = adapter.getData();
        if (CommonUtils.isPositionValid(data, 1)) {
            AIChatBean chatBean = data.get(1);
            chatBean.setAutoPlay(true);
            adapter.setData(1, chatBean);
        }
    }

    /**
     * 播放最后一个
     */
    public void playLastOne() {
        // Marks the last list item autoPlay and rebinds it so the adapter plays it.
        List<AIChatBean> data = adapter.getData();
        if (CommonUtils.isListValid(data)) {
            AIChatBean chatBean = data.get(data.size() - 1);
            chatBean.setAutoPlay(true);
            adapter.setData(data.size() - 1, chatBean);
        }
    }

    /**
     * 非会员且余额为0时展示余额不足
     */
    public void updateShowNotEnoughCoins() {
        if (!user.isMemberValid() && user.getShowCoinNum() == 0) {
            showNotEnoughCoins();
        }
    }

    /**
     * 展示余额不足的状态
     */
    private void showNotEnoughCoins() {
        // Replaces the prompt and input with the recharge action; enable is set true so list items
        // can still be tapped.
        binding.tvTips.setText(R.string.not_enough_show_coins);
        binding.tvTips.setVisibility(View.VISIBLE);
        binding.tvCustomContent.setVisibility(View.GONE);
        binding.tvCustomTranslate.setVisibility(View.GONE);
        binding.flInputVoice.setVisibility(View.GONE);
        binding.llEnd.setVisibility(View.GONE);
        binding.llRechargeAction.setVisibility(View.VISIBLE);
        enable = true;
    }

    /**
     * 购买余额成功后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BuyShowCoinsSuccessEvent event) {
        // After buying coins the user is reloaded and, unless a partner line is being played or
        // the dialogue has ended, the current prompt is shown again.
        user = KuyuApplication.getUser_2();
        updateMemberTip();

        if (!currentPlayIsSystem && binding.llEnd.getVisibility() != View.VISIBLE) {
            showCustomNextChat(currentChatBean);
        }
    }

    /**
     * 用户信息更新后刷新,会员有效时继续对话
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent event) {
        // Like the purchase event, but the prompt comes back only when the reloaded user has a
        // valid membership.
        user = KuyuApplication.getUser_2();
        updateMemberTip();

        if (!currentPlayIsSystem && binding.llEnd.getVisibility() != View.VISIBLE && user.isMemberValid()) {
            showCustomNextChat(currentChatBean);
        }
    }

    /**
     * Requests spoken audio for a line's text, stores the returned URL on the line so later taps
     * play it directly, then plays it.
     */
    private void speechSynthesis(StudyChatLeftPlayView playView, AIChatBean AIChatBean, int position) {
        AIChatRequestBody body = new AIChatRequestBody();
        body.setUserId(user.getUserId());
        body.setContent(AIChatBean.getContent());
        body.setLanCode(user.getLastLanCode());
        String json = new Gson().toJson(body);
        showProgressDialog();
        ApiManager.speechSynthesis(json, new HttpCallback<AIChatBean>() {
            @Override
            public void onSuccess(AIChatBean bean) {
                closeProgressDialog();
                if (!isFinishing() && bean.getData() != null) {
                    AIChatBean.setVoiceUrl(bean.getData().getVoiceUrl());
                    adapter.setData(position, AIChatBean);
                    playView.play(AIChatBean.getVoiceUrl());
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

    public void setContent(final String content, boolean playing) {
        // LinkMovementMethod is needed for the ClickableSpan on the icon to receive taps.
        binding.tvCustomContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Posted so the TextView has a layout; before that, or with no lines or no content, the
        // call returns without drawing the icon.
        binding.tvCustomContent.post(new Runnable() {
            @Override
            public void run() {
                Layout l = binding.tvCustomContent.getLayout();
                if (l == null) {
                    //说明控件未渲染完成
                    return;
                }
                if (l.getLineCount() == 0) {
                    //未完成行渲染
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                //获取文本总长度
                int length = content.length();
                // Per-character widths measured with the view's own paint are used to estimate how
                // full the last line is.
                float[] widths = new float[length];
                l.getPaint().getTextWidths(content, widths);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.clear();


                builder.append(content);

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
                //设置声音图标
                Drawable drawable = ContextCompat.getDrawable(StudyChatActivity.this, playing ? R.drawable.icon_study_chat_playing_orange_big : R.drawable.icon_study_chat_stop_orange_big);
                int width = (int) getResources().getDimension(R.dimen.dp15);
                int height = (int) getResources().getDimension(R.dimen.dp15);
                drawable.setBounds(0, 0, width, height);


                int numberWidth = 0;

                // The last character, the trailing space that becomes the icon, is left out of the
                // total.
                for (int i = 0; i < length - 1; i++) {
                    numberWidth += widths[i];
                }

                // Example: text 700 px wide in a 300 px view leaves 700 % 300 = 100 px on the last
                // line.
                int lastLineNumberWidth = numberWidth % l.getWidth();

                // When the icon would not fit beside the last line, a plain ImageSpan is used;
                // otherwise VerticalImageSpan is used.
                if (lastLineNumberWidth + drawable.getIntrinsicWidth() > binding.tvCustomContent.getWidth()) {
                    builder.setSpan(new ImageSpan(drawable), builder.length() - 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    builder.setSpan(new VerticalImageSpan(drawable), builder.length() - 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                //为声音图标设置点击事件
                builder.setSpan(clickableSpan, builder.length() - 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.tvCustomContent.setText(builder);
                //消除点击背景色
                binding.tvCustomContent.setHighlightColor(StudyChatActivity.this.getResources().getColor(R.color.transparent));
            }
        });
    }

    /**
     * Offline or with an empty URL nothing plays; requests less than 600 ms apart are dropped, and
     * when the helper reports a repeat the player is released, stopping playback.
     */
    public void play(String voiceUrl) {
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            return;
        }

        if (!TextUtils.isEmpty(voiceUrl)) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClick < 600) {
                return;
            }
            lastClick = currentTime;

            if (helper.isRepetition()) {
                AudioPlayUtils.releasePlayer();
            } else {
                helper.play(this, voiceUrl);
            }
        }
    }

    @Override
    protected boolean isSlideBack() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Pending posted work, such as the delayed partner line and the hint timers, is removed so
        // it cannot touch views after destruction.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the dialogue is still running, leaving needs confirmation; after the end panel
        // shows, it leaves at once.
        if (binding.llEnd.getVisibility() != View.VISIBLE) {
            CloseStudyChatDialogFragment.newInstance(new CloseStudyChatDialogFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    startSelectSceneActivity();
                }
            }).show(getSupportFragmentManager(), "CloseStudyChatDialogFragment");
        } else {
            startSelectSceneActivity();
        }
    }

    private void startSelectSceneActivity() {
        // Posts an event so scene lists can refresh, then closes this screen.
        EventBus.getDefault().post(new RefreshSceneListEvent());
        finish();
    }

    @Override
    public void inputEmpty(boolean empty) {
    }

    @Override
    public void genLogJson() {

    }

    public void showCrouton(String title, String msg) {
        // One tip dialog is built lazily and reused, with its title and message replaced on each
        // call.
        if (permissionTipDialog == null) {
            permissionTipDialog = new PermissionTipDialog(this)
                    .builder();
        }
        permissionTipDialog.
                setTitle(title).
                setMsg(msg);
        permissionTipDialog.show();
    }

    public void dismissCrouton() {
        if (permissionTipDialog != null) {
            permissionTipDialog.dismissDialog();
        }
    }
}
