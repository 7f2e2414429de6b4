/*
 * Shows the steps of a training scene and launches the practice screens for them. newInstance
 * passes a scene, a level and a speech flag as extras; doInit reads them along with the user and
 * three string arrays, wires two lists and sends two requests. The recommend-talker result sets
 * the last basic step's text and builds the basic list. The exercise-info result fills the partner
 * header and the improve list. Basic-step taps pick a mode by position, with positions from 3 on
 * taking a live-talk route chosen by the talker type; role and start-topic taps open partner talk
 * once exercise info has loaded.
 */
package com.evredor.courseBasic.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.clockin.activity.ClockInActivity;
import com.evredor.course.model.talk.RecommendInfoBean;
import com.evredor.course.model.talk.RecommendTalkerBean;
import com.evredor.course.model.talk.RoomStateBean;
import com.evredor.courseBasic.model.ExerciseBasicStep;
import com.evredor.courseBasic.model.ExerciseImproveBean;
import com.evredor.courseBasic.model.ExerciseImproveStep;
import com.evredor.courseBasic.model.ExerciseInfoBean;
import com.evredor.courseBasic.ui.adapter.TrainingBasicAdapter;
import com.evredor.courseBasic.ui.adapter.TrainingImproveAdapter;
import com.evredor.databinding.ActivityTrainingStepBinding;
import com.evredor.freeTalk.model.InternalSceneBean;
import com.evredor.freeTalk.model.SceneBeanV3;
import com.evredor.freeTalk.model.SceneRoleInfo;
import com.evredor.freeTalk.model.SceneRoleInfoV3;
import com.evredor.freeTalk.ui.activity.BrainwashAndFollowActivity;
import com.evredor.freeTalk.ui.activity.NativeAIChatActivity;
import com.evredor.freeTalk.ui.activity.PartnerTalkActivity;
import com.evredor.home.ui.dialog.TalkerInfoDialog;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.login.model.MinePartnerBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.JoinRoomUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 对话流程班底座页面
 */
public class TrainingStepActivity extends BaseActivity implements OnItemClickListener, View.OnClickListener {

    private ActivityTrainingStepBinding binding;
    /**
     * Read from the launching intent and used throughout for ids, name, role and hasBasicCourse,
     * so the screen needs it to be non-null.
     */
    private SceneBeanV3 scene;
    /**
     * Selects the header title by index modulo the header array length.
     */
    private int currentLevel;
    /**
     * Falls back to true when the extra is absent and is only forwarded to PartnerTalkActivity.
     */
    private boolean isSupportSpeech;

    private TrainingBasicAdapter basicAdapter;
    private TrainingImproveAdapter improveAdapter;
    /**
     * Set by getRecommendTalker. Its type picks both the last basic step's text and the route
     * checkTalkState takes: 1 checks a room, 2 shows talker info, anything else goes to clock-in.
     */
    private RecommendTalkerBean recommendTalker;

    /**
     * Rebuilt from titles and contents by updateView, and used by onItemClick to bound-check the
     * tapped position.
     */
    private List<ExerciseBasicStep> basicSteps = new ArrayList<>();
    /**
     * The same instance is handed to TrainingImproveAdapter and is only cleared and refilled,
     * never reassigned, so the adapter always sees its current contents.
     */
    private List<ExerciseImproveStep> improveSteps = new ArrayList<>();

    private User user;

    /**
     * These are fixed-size lists from Arrays.asList over resource string arrays. set works, and
     * replaces the last step's text, but add or remove would throw.
     */
    private List<String> headerTitles;
    private List<String> titles;
    private List<String> contents;
    /**
     * Both come from getExerciseInfo, and both must be non-null before the role or start-topic
     * taps can open PartnerTalkActivity.
     */
    private ExerciseImproveBean improveBean;
    private MinePartnerBean partnerBean;

    /**
     * Writes the three extras under the same keys initData reads back; the scene travels as a
     * Serializable extra.
     */
    public static void newInstance(Context context,
                                   SceneBeanV3 scene,
                                   int currentLevel,
                                   boolean isSupportSpeech) {
        Intent intent = new Intent(context, TrainingStepActivity.class);
        intent.putExtra("scene", scene);
        intent.putExtra("currentLevel", currentLevel);
        intent.putExtra("isSupportSpeech", isSupportSpeech);
        context.startActivity(intent);
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void doInit() {
        binding = ActivityTrainingStepBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Order matters: the binding must exist before initView, and initData must set scene, user
        // and the string arrays before initView and the requests read them.
        initData();
        initView();
        // Each request fills its own part of the screen: the talker result builds the basic steps,
        // and the exercise info fills the header and improve section.
        getRecommendTalker();
        getExerciseInfo();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        StatusBarUtil.darkMode(this);
    }

    private void initData() {
        // The user's id, course and language fields feed both requests, so it is read before
        // either one starts.
        user = KuyuApplication.getUser_2();
        Intent intent = getIntent();
        if (intent != null) {
            scene = (SceneBeanV3) intent.getSerializableExtra("scene");
            currentLevel = intent.getIntExtra("currentLevel", 0);
            // Missing extras fall back to level 0 and speech support true.
            isSupportSpeech = intent.getBooleanExtra("isSupportSpeech", true);
        }
        // titles and contents are paired by index: updateView reads contents.get(i) for each
        // title, so the content array needs at least as many entries as the title array.
        titles = Arrays.asList(getResources().getStringArray(R.array.training_step_title));
        contents = Arrays.asList(getResources().getStringArray(R.array.training_step_content));
        headerTitles = Arrays.asList(getResources().getStringArray(R.array.training_step_header_title));
    }

    private void initView() {
        int statusHeight = DensityUtils.getStatusHeight(this);
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) binding.llTitle.getLayoutParams();
        // Sets the title bar's top margin to the status bar height by changing its existing layout
        // params object in place.
        titleParams.topMargin = statusHeight;
        //点击事件监听
        binding.imgBack.setOnClickListener(this);
        binding.llRole.setOnClickListener(this);
        binding.tvStartTopic.setOnClickListener(this);
        //字体设置
        binding.tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvBasicTitle.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvExpandTitle.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvTopicTitle.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvStartTopic.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvPartnerTitle.setTypeface(KuyuApplication.normalTypeface);
        binding.tvPartner.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvMineTitle.setTypeface(KuyuApplication.normalTypeface);
        binding.tvMine.setTypeface(KuyuApplication.mediumTypeface);
        //内部流程适配器设置
        binding.rvBasic.setLayoutManager(new LinearLayoutManager(this));
        basicAdapter = new TrainingBasicAdapter();
        binding.rvBasic.setAdapter(basicAdapter);
        // Only the basic list reports item taps to this activity; the improve list gets no click
        // listener.
        basicAdapter.setOnItemClickListener(this);
        //扩展课程适配器设置
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on improveSteps itself, which updateExerciseInfo later refills
        // before notifying it.
        improveAdapter = new TrainingImproveAdapter(improveSteps);
        binding.rvList.setAdapter(improveAdapter);
        //标题
        binding.tvTitle.setText(scene.getSceneName());
        // Example: with three header titles, level 4 uses index 4 % 3 = 1, so any non-negative
        // level maps to an entry.
        binding.llHeader.tvHeaderTitle.setText(headerTitles.get(currentLevel % headerTitles.size()));
    }

    private void getRecommendTalker() {
        // The progress dialog is closed in both callbacks.
        showProgressDialog();
        ApiManager.getRecommendTalker(user.getUserId(), user.getLastOfficialCourse(), new HttpCallback<RecommendTalkerBean>() {
            @Override
            public void onSuccess(RecommendTalkerBean response) {
                closeProgressDialog();
                recommendTalker = response.getData();
                // A null payload or any type other than 1 or 2 takes the else branch. That gives
                // the last step the select_chat_type_action_5 text, which matches the clock-in
                // route checkTalkState uses for such types.
                if (recommendTalker != null && (recommendTalker.getType() == 1 || recommendTalker.getType() == 2)) {
                    // Only the last entry is replaced; with four titles that is index 3, the
                    // position onItemClick sends to checkTalkState.
                    titles.set(titles.size() - 1, getResources().getString(R.string.training_step_4_title));
                    contents.set(contents.size() - 1, getResources().getString(R.string.training_step_4_content));
                } else {
                    titles.set(titles.size() - 1, getResources().getString(R.string.select_chat_type_action_title_5));
                    contents.set(contents.size() - 1, getResources().getString(R.string.select_chat_type_action_content_5));
                }
                // updateView runs only on success; on failure the dialog closes and the basic list
                // is never built.
                updateView();
            }

            @Override
            public void onFailure() {
                closeProgressDialog();
            }

        });
    }

    private void updateView() {
        // For scenes without a basic course the block is hidden and basicSteps stays empty, so
        // onItemClick's bounds check rejects every position.
        if (!scene.hasBasicCourse()) {
            binding.llBasic.setVisibility(View.GONE);
            return;
        }
        // Clearing first stops the list from doubling if updateView runs more than once.
        basicSteps.clear();
        for (int i = 0 ; i < titles.size(); i++) {
            ExerciseBasicStep basicStep = new ExerciseBasicStep();
            basicStep.setTitle(titles.get(i));
            basicStep.setContent(contents.get(i));
            basicSteps.add(basicStep);
        }
        basicAdapter.setList(basicSteps);
    }

    private void getExerciseInfo() {
        SceneRoleInfoV3 role = scene.getRole();
        // Without a role there is no role id to request with, so the partner header and improve
        // section are left as initialized.
        if (role == null) {
            return;
        }
        ApiManager.getExerciseInfo(user.getLastLanCode(), user.getUserId(), role.getRoleId(), scene.getSubSceneId(), new HttpCallback<ExerciseInfoBean>() {
            @Override
            public void onSuccess(ExerciseInfoBean response) {
                // The result is dropped once the activity is finishing, so views are not updated
                // after the user leaves.
                if (isFinishing()) {
                    return;
                }
                ExerciseInfoBean data = response.getData();
                // A null payload leaves improveBean and partnerBean null, so the role and
                // start-topic taps do nothing.
                if (data != null) {
                    updateExerciseInfo(data);
                }
            }

            // Failure leaves the same state as a null payload.
            @Override
            public void onFailure() {

            }
        });
    }

    private void updateExerciseInfo(ExerciseInfoBean data) {
        partnerBean = data.getPartnerInfo();
        improveBean = data.getExtendedExercise();
        // The partner header is updated whether or not an extended exercise exists.
        updatePartnerInfo();
        if (improveBean != null) {
            binding.tvTopicTitle.setText(improveBean.getTitle());
            binding.tvPartner.setText(improveBean.getRobotRole());
            binding.tvMine.setText(improveBean.getUserRole());
            List<ExerciseImproveStep> steps = improveBean.getTarget();
            // When isListValid fails, improveSteps keeps its earlier contents while the title and
            // role labels above still change.
            if (CommonUtils.isListValid(steps)) {
                // clear and addAll change the list the adapter already holds, which is why
                // notifyDataSetChanged is enough.
                improveSteps.clear();
                improveSteps.addAll(steps);
                improveAdapter.notifyDataSetChanged();
            }
        } else {
            // With no extended exercise, both the improve title row and its list are hidden.
            binding.llImproveTitle.setVisibility(View.GONE);
            binding.llImprove.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause for Umeng page statistics.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The fast-click check is evaluated last, only after the position is in range and the
        // network is available.
        if (CommonUtils.isListPositionValid(basicSteps, position) && isNetworkAvailable() && !ClickCheckUtils.isFastClick(500)) {
            // Copies the V3 scene and its role into the InternalSceneBean and SceneRoleInfo shapes
            // the chat screen takes. The role's fields are read without a null check, so taps need
            // a scene with a role.
            InternalSceneBean bean = new InternalSceneBean();
            bean.setId(scene.getSubSceneId());
            bean.setSceneName(scene.getSceneName());
            bean.setCoverWidth(scene.getCoverWidth());
            bean.setCoverHeight(scene.getCoverHeight());
            bean.setDescription(scene.getDescription());
            bean.setSceneType(scene.getSceneType());
            bean.setLearningStatus(scene.getSceneStatus());
            SceneRoleInfoV3 role = scene.getRole();
            SceneRoleInfo info = new SceneRoleInfo();
            info.setId(role.getRoleId());
            info.setRoleName(role.getRoleName());
            info.setRoleAvatar(role.getRoleAvatar());
            info.setRoleImage(role.getRoleImage());
            info.setImageWidth(role.getImageWidth());
            info.setImageHeight(role.getImageHeight());
            info.setRoleDesc(role.getRoleDesc());
            info.setRoleHint(role.getRoleHint());
            info.setGender(role.getGender());
            info.setRoleState(role.getRoleState());
            info.setRoleBodyImage(role.getRoleBodyImage());
            List<SceneRoleInfo> infos = new ArrayList<>();
            infos.add(info);
            bean.setSceneRoleInfo(infos);
            // Position picks the mode: 0 and 2 open the same chat screen with the final flag false
            // and true, 1 passes the scene and role ids as strings, and 3 or higher takes the
            // live-talk path.
            if (position == 0) {
                //跟我说
                NativeAIChatActivity.newInstance(this, bean, scene.getDescription(), scene.getSceneId(), false);
            } else if (position == 1) {
                //洗脑跟读
                BrainwashAndFollowActivity.start(this, String.valueOf(scene.getSceneId()), String.valueOf(scene.getRole().getRoleId()));
            } else if (position == 2) {
                //跟我演
                NativeAIChatActivity.newInstance(this, bean, scene.getDescription(), scene.getSceneId(), true);
            } else {
                //真人对话
                if (PreferenceUtil.getBoolean("EenagerModeStatus", false)) {
                    CustomToast.showBlackToast(getResources().getString(R.string.not_available_in_teen_mode));
                } else {
                    checkTalkState();
                }
            }
        }
    }

    private void updatePartnerInfo() {
        // With no partner info nothing changes, and the header keeps its default image and colors.
        if (partnerBean != null) {
            ImageLoader.show(this, partnerBean.getV2BodyImgUrl(), R.drawable.default_course, R.drawable.default_course,
                    binding.llHeader.imgRoleAvatar, false);
            // isDarkMode picks both the header background and a contrasting title color: the dark
            // background pairs with white text, the light one with color_1c1c1c.
            binding.llHeader.imgHeader.setBackgroundResource(partnerBean.isDarkMode() ? R.drawable.img_training_step_header_dark : R.drawable.img_training_step_header_light);
            binding.llHeader.tvHeaderTitle.setTextColor(getResources().getColor(partnerBean.isDarkMode() ? R.color.white : R.color.color_1c1c1c));
        }
    }

    /**
     * 检查真人对话状态
     */
    protected void checkTalkState() {
        // Returns silently until the recommend-talker request has succeeded with data, because
        // recommendTalker is still null.
        if (recommendTalker == null) {
            return;
        }
        if (recommendTalker.getType() == 1) {
            getRoomState();
        } else if (recommendTalker.getType() == 2) {
            getTalkerInfo();
        } else {
            intentToSignInPage();
        }
    }

    // 获取房间状态
    private void getRoomState() {
        ApiManager.checkRoomState(user.getUserId(), recommendTalker.getRoomId(),
                new HttpCallback<RoomStateBean>() {
                    @Override
                    public void onSuccess(RoomStateBean response) {
                        // A null payload or a failure does nothing; an offline room falls back to
                        // the clock-in page.
                        RoomStateBean data = response.getData();
                        if (data != null) {
                            if (data.isOnline()) {
                                JoinRoomUtils joinRoom = new JoinRoomUtils();
                                // Joins using the room id held in recommendTalker, not one from
                                // the room-state response.
                                joinRoom.joinRoom(TrainingStepActivity.this, user.getUserId(), recommendTalker.getRoomId());
                            } else {
                                intentToSignInPage();
                            }
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    // 获取对话对手信息
    private void getTalkerInfo() {
        // Both callbacks close the dialog, and the talker dialog appears only when data is
        // non-null.
        showProgressDialog();
        ApiManager.getTalkerInfo(user.getUserId(), user.getLastOfficialCourse(), new HttpCallback<RecommendInfoBean>() {
            @Override
            public void onSuccess(RecommendInfoBean response) {
                closeProgressDialog();
                RecommendInfoBean data = response.getData();
                if (data != null) {
                    showTalkerInfoDialog(data);
                }
            }

            @Override
            public void onFailure() {
                closeProgressDialog();
            }
        });
    }

    // 跳转至打卡页面
    public void intentToSignInPage() {
        // When the network is down, a toast is shown instead of navigating.
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showNetworkFailed(this);
            return;
        }
        ClockInActivity.newIntence(this);
    }

    private void showTalkerInfoDialog(RecommendInfoBean data) {
        // A new dialog is built on each call.
        TalkerInfoDialog infoDialog = new TalkerInfoDialog(this, data);
        infoDialog.show();
    }

    @Override
    public void onClick(View v) {
        // The 500 ms fast-click guard covers all three views, the back button included.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.imgBack) {
            finish();
        } else if (id == R.id.llRole || id == R.id.tvStartTopic) {
            if (!isNetworkAvailable()) {
                return;
            }
            // Until getExerciseInfo has delivered both beans, the tap does nothing. The extend id
            // comes from the improve bean and the gender from the partner.
            if (improveBean != null && partnerBean != null) {
                PartnerTalkActivity.newInstance(this, improveBean.getExtendId(), scene, scene.getSceneName(), isSupportSpeech, partnerBean.getGender());
            }
        }
    }

    @Override
    public void doDestroy() {

    }

}
