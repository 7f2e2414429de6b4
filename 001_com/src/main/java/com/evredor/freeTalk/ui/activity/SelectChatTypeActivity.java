/*
 * Shows the practice options for one internal scene and sends each tap to the screen for that
 * option. newInstance packs the scene, the internal scene and the level into the Intent. doInit
 * reads them back in initData before initView uses them, then starts two requests whose callbacks
 * fill shared state. The partner request restyles the header and rewrites the first scene role in
 * place; the recommendation request stores recommendTalker and relabels the fourth option. A tap
 * on the fourth option reads recommendTalker, so it does nothing until that request has returned
 * data.
 */
package com.evredor.freeTalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.clockin.activity.ClockInActivity;
import com.evredor.course.model.talk.RecommendInfoBean;
import com.evredor.course.model.talk.RecommendTalkerBean;
import com.evredor.course.model.talk.RoomStateBean;
import com.evredor.databinding.ActivitySelectChatTypeBinding;
import com.evredor.freeTalk.model.InternalSceneBean;
import com.evredor.freeTalk.model.SceneBean;
import com.evredor.freeTalk.model.SceneRoleInfo;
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

import java.util.Arrays;
import java.util.List;

/**
 * Receives clicks from every view in the layout, because initView hands this activity to the
 * binding as its click handler.
 */
public class SelectChatTypeActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySelectChatTypeBinding binding;
    private List<String> headerTitles;
    /**
     * Scene passed in by the caller; updatePartnerInfo changes its first role in place, so a tap
     * after the partner request returns passes the partner's name and images on to the next
     * screen.
     */
    private InternalSceneBean internalscenebean;
    private SceneBean scene;
    private User user;
    /**
     * Level index used only to pick the header title, wrapped by the number of titles.
     */
    private int currentLevel;


    /**
     * Stays null until getRecommendTalker succeeds with a data body; checkTalkState treats null as
     * "do nothing".
     */
    private RecommendTalkerBean recommendTalker;

    /**
     * The extra keys must match the ones initData reads, or the activity starts with a null scene
     * and level 0.
     */
    public static void newInstance(Context context, SceneBean scene, InternalSceneBean internalscenebean, int currentLevel) {
        Intent intent = new Intent(context, SelectChatTypeActivity.class);
        intent.putExtra("scene", scene);
        intent.putExtra("InternalSceneBean", internalscenebean);
        intent.putExtra("currentLevel", currentLevel);
        context.startActivity(intent);
    }


    @Override
    public void doInit() {
        // initData must run before initView, which reads internalscenebean and headerTitles; the
        // two requests start last because their callbacks write into the binding.
        binding = ActivitySelectChatTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();
        getRecommendTalker();
        getMinePartner();

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        StatusBarUtil.darkMode(this);
    }

    private void initData() {
        // The user read here supplies the ids and language code for every request this screen
        // makes.
        user = KuyuApplication.getUser_2();
        Intent intent = getIntent();
        if (intent != null) {
            scene = (SceneBean) intent.getSerializableExtra("scene");
            internalscenebean = (InternalSceneBean) intent.getSerializableExtra("InternalSceneBean");
            // A missing level falls back to 0, which selects the first header title.
            currentLevel = intent.getIntExtra("currentLevel", 0);
        }
        headerTitles = Arrays.asList(getResources().getStringArray(R.array.training_step_header_title));

    }

    private void initView() {

        binding.setOnClick(this);

        //沉浸式刘海屏适配
        int statusHeight = DensityUtils.getStatusHeight(this);
        LinearLayout.LayoutParams title = (LinearLayout.LayoutParams) binding.llTitle.getLayoutParams();
        // Pushes the title bar down by the status-bar height so it clears the translucent status
        // bar set up in setStatusBar.
        title.topMargin = statusHeight;
        binding.tvTitle.setText(internalscenebean.getDescription());
        // The modulo keeps any level in range, e.g. level 5 with 3 titles shows title index 2.
        binding.llHeader.tvHeaderTitle.setText(headerTitles.get(currentLevel % headerTitles.size()));
    }

    /**
     * 获取当前陪练伙伴信息，更新头部显示及场景角色信息
     */
    private void getMinePartner() {
        ApiManager.getMinePartner(user.getLastLanCode(), user.getUserId(), new HttpCallback<MinePartnerBean>() {
            @Override
            public void onSuccess(MinePartnerBean minePartnerBean) {
                // Skips the view updates when the response arrives after the activity has started
                // finishing.
                if (isFinishing()) {
                    return;
                }
                MinePartnerBean data = minePartnerBean.getData();
                if (data != null) {
                    updatePartnerInfo(data);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Puts the partner's body image in the header, picks header colours from the partner's
     * dark-mode flag, and copies the partner's name, gender, greeting and images into the first
     * scene role.
     */
    private void updatePartnerInfo(MinePartnerBean minePartnerBean) {
        if (minePartnerBean != null) {
            ImageLoader.show(this, minePartnerBean.getV2BodyImgUrl(), R.drawable.default_course, R.drawable.default_course, binding.llHeader.imgRoleAvatar, false);
            boolean darkMode = minePartnerBean.isDarkMode();
            // Dark mode pairs the dark header image with white title text; otherwise the light
            // image is used with dark text.
            binding.llHeader.imgHeader.setBackgroundResource(darkMode ? R.drawable.img_training_step_header_dark : R.drawable.img_training_step_header_light);
            binding.llHeader.tvHeaderTitle.setTextColor(getResources().getColor(darkMode ? R.color.white : R.color.color_1c1c1c));
            List<SceneRoleInfo> sceneRoleInfo = internalscenebean.getSceneRoleInfo();
            if (CommonUtils.isListValid(sceneRoleInfo)) {
                // Only the first role is overwritten; other roles keep their own data, and an
                // empty or invalid role list leaves everything unchanged.
                SceneRoleInfo roleInfo = sceneRoleInfo.get(0);
                roleInfo.setRoleName(minePartnerBean.getName());
                roleInfo.setGender(minePartnerBean.getGender());
                roleInfo.setRoleGreeting(minePartnerBean.getGreeting());
                roleInfo.setRoleAvatar(minePartnerBean.getV2AvatarUrl());
                roleInfo.setRoleBodyImage(minePartnerBean.getV2BodyImgUrl());
            }
        }
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //umeng影响页面统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //umeng影响页面统计
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        //防止快速点击
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.llType1:
                //原生AI
                if (isNetworkAvailable()) {
                    // The first and third options open the same chat screen and differ only in the
                    // final boolean passed here.
                    NativeAIChatActivity.newInstance(this, internalscenebean, internalscenebean.getDescription(), scene.getId(), false);
                }

                break;
            case R.id.llType2:
                // Uses the first scene role's id, so this option opens only with a non-empty role list.
                if (isNetworkAvailable() && CommonUtils.isListValid(internalscenebean.getSceneRoleInfo())) {
                    BrainwashAndFollowActivity.start(this, String.valueOf(scene.getId()), String.valueOf(internalscenebean.getSceneRoleInfo().get(0).getId()));
                }
                break;
            case R.id.llType3:
                if (isNetworkAvailable()) {
                    // Same call as the first option, but with the final flag set to true.
                    NativeAIChatActivity.newInstance(this, internalscenebean, internalscenebean.getDescription(), scene.getId(), true);
                }
                break;
            case R.id.llType4:
                //请求房间，若无空闲或者无资格则扫码打卡
                if (isNetworkAvailable()) {
                    //青少年模式不跳转到打卡页等功能
                    if (PreferenceUtil.getBoolean("EenagerModeStatus", false)) {
                        CustomToast.showBlackToast(getResources().getString(R.string.not_available_in_teen_mode));
                        return;
                    }
                    checkTalkState();

                }

                break;
        }
    }

    /**
     * 获取状态根据type跳转进入陪练或者打卡页
     */
    protected void checkTalkState() {

        if (recommendTalker == null) {
            return;
        }
        // Type 1 checks the room and may join it, type 2 shows the partner info dialog, and any
        // other value, including 0, goes to the clock-in page.
        if (recommendTalker.getType() == 1) {    //直接加入房间
            getRoomState();
        } else if (recommendTalker.getType() == 2) {  //弹出陪练信息弹框
            getTalkerInfo();
        } else {    //打卡
            intentToSignInPage();
        }

    }

    private void getRoomState() {
        // An online room is joined with the user's id; an offline room leads to the clock-in page;
        // a null data body or a failed request does nothing.
        ApiManager.checkRoomState(user.getUserId(), recommendTalker.getRoomId(), new HttpCallback<RoomStateBean>() {
            @Override
            public void onSuccess(RoomStateBean roomStateBean) {
                RoomStateBean data = roomStateBean.getData();
                if (data != null) {
                    if (data.isOnline()) { //有陪练进入房间
                        JoinRoomUtils joinRoomUtils = new JoinRoomUtils();
                        joinRoomUtils.joinRoom(SelectChatTypeActivity.this, user.getUserId(), recommendTalker.getRoomId());
                    } else {//无陪练打开打卡
                        intentToSignInPage();
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void getTalkerInfo() {
        // The progress dialog is closed in both callbacks; a success with a null data body closes
        // it without showing anything.
        showProgressDialog();
        ApiManager.getTalkerInfo(user.getUserId(), user.getLastOfficialCourse(), new HttpCallback<RecommendInfoBean>() {
            @Override
            public void onSuccess(RecommendInfoBean recommendInfoBean) {
                closeProgressDialog();
                RecommendInfoBean bean = recommendInfoBean.getData();
                if (bean != null) {
                    showTalkerInfoDialog(bean);
                }
            }

            @Override
            public void onFailure() {
                closeProgressDialog();
            }
        });
    }

    //跳转到扫码打卡
    public void intentToSignInPage() {
        // Checks the network again because the room-state callback can also reach this method, not
        // only a click that has already passed the network check.
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showNetworkFailed(this);
            return;
        }
        ClockInActivity.newIntence(this);
    }

    private void showTalkerInfoDialog(RecommendInfoBean bean) {
        TalkerInfoDialog dialog = new TalkerInfoDialog(this, bean);
        dialog.show();
    }

    private void getRecommendTalker() {
        // Shows a progress dialog that each callback closes, and reloads the user if it is still
        // null so the ids can be read.
        showProgressDialog();
        if (user == null) {
            user = KuyuApplication.getUser_2();
        }
        ApiManager.getRecommendTalker(user.getUserId(), user.getLastOfficialCourse(), new HttpCallback<RecommendTalkerBean>() {
            @Override
            public void onSuccess(RecommendTalkerBean recommendTalkerBean) {
                closeProgressDialog();
                // The fourth option's labels follow the recommendation type: types 1 and 2 show
                // the live-partner text, anything else the clock-in text. A null data body leaves
                // them as laid out.
                recommendTalker = recommendTalkerBean.getData();
                if (recommendTalker == null) {
                    return;
                }
                //布局适配
                if (recommendTalker.getType() == 1 || recommendTalker.getType() == 2) {
                    binding.tvTitle4.setText(R.string.training_step_4_title);
                    binding.tvContent4.setText(R.string.training_step_4_content);
                } else {
                    binding.tvTitle4.setText(R.string.select_chat_type_action_title_5);
                    binding.tvContent4.setText(R.string.select_chat_type_action_content_5);
                }
            }

            @Override
            public void onFailure() {
                closeProgressDialog();
            }
        });
    }
}
