/*
 * Shows language partners in a two-column grid, lets the user pick one, and then runs a chain of
 * server calls: bind the partner, subscribe the course, optionally set a learning target, mark the
 * guide complete and open StudyActivity. Launch extras supply lanCode, courseCode,
 * learnTargetCode, isFromHomePage and currentTab; missing codes fall back to the user's last ones.
 * Selection is held in currentPartnerId and in each PartnerBean's default flag, with the first
 * item selected after every load. On Next, a non-member who picks a VIP partner while already
 * having a course is sent to MemberProductActivity instead of binding. The membership flag is also
 * refreshed through an EventBus event; registration happens in onCreate and is undone in
 * doDestroy.
 */
package com.evredor.login.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.ConfigService;
import com.evredor.DB.service.CourseService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.CourseDetail;
import com.evredor.Rest.Model.Course.SubscribeCourseBean;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.databinding.ActivitySelectPartnerBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.login.model.BindPartnerParams;
import com.evredor.login.model.LearnTargetParams;
import com.evredor.login.model.LearnTargetResult;
import com.evredor.login.model.PartnerBean;
import com.evredor.login.model.PartnerListWrapper;
import com.evredor.login.ui.adapter.PartnerListAdapter;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.utils.UpdateCurrentCourseEvent;
import com.evredor.view.GridItemDecoration;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectPartnerActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener {

    private ActivitySelectPartnerBinding binding;
    private PartnerListAdapter adapter;
    private List<PartnerBean> data = new ArrayList<>();
    private User user;
    private String lanCode;
    private String courseCode;
    private String currentTab;
    /**
     * -1 means no partner chosen; bindPartner does nothing while it stays -1.
     */
    private int currentPartnerId = -1;
    /**
     * Only the first newInstance sets this; it picks the bind request form, the success toast
     * versus the guide flag, and the back animation.
     */
    private boolean isFromHomePage;
    /**
     * Sent to both the partner list request and setLearnTarget; an empty value skips
     * setLearnTarget in the chain.
     */
    private String learnTargetCode;
    //是不是会员
    private boolean isMember;

    /**
     * Entry point without language or course codes, so initData falls back to the user's last
     * ones; the context must be an Activity for the slide-up animation cast.
     */
    public static void newInstance(Context context, String learnTargetCode, boolean isFromHomePage, String currentTab) {
        Intent intent = new Intent(context, SelectPartnerActivity.class);
        intent.putExtra("isFromHomePage", isFromHomePage);
        intent.putExtra("learnTargetCode", learnTargetCode);
        intent.putExtra("currentTab", currentTab);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_totop, 0);
    }

    /**
     * Entry point with explicit codes from the course flow; isFromHomePage is not put, so it reads
     * as false.
     */
    public static void newInstance(Context context, String lanCode, String courseCode, String learnTargetCode, String currentTab) {
        Intent intent = new Intent(context, SelectPartnerActivity.class);
        intent.putExtra("lanCode", lanCode);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("learnTargetCode", learnTargetCode);
        intent.putExtra("currentTab", currentTab);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in doDestroy so the member-state subscriber stops receiving
        // events after the screen is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void doInit() {
        binding = ActivitySelectPartnerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initView();
        // Uses lanCode after initData has applied the fallback, so a home-page launch requests
        // partners for the user's last language.
        getPartnerList(lanCode);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        StatusBarUtil.darkMode(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();

        Intent intent = getIntent();
        if (intent != null) {
            lanCode = intent.getStringExtra("lanCode");
            courseCode = intent.getStringExtra("courseCode");
            learnTargetCode = intent.getStringExtra("learnTargetCode");
            isFromHomePage = intent.getBooleanExtra("isFromHomePage", false);
            currentTab = intent.getStringExtra("currentTab");
        }
        // getUser_2 must not return null here, since user is dereferenced for both fallbacks.
        if (TextUtils.isEmpty(lanCode)) {
            lanCode = user.getLastLanCode();
        }
        if (TextUtils.isEmpty(courseCode)) {
            courseCode = user.getLastOfficialCourse();
        }
    }

    private void initView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.llTitle.getLayoutParams();
        layoutParams.topMargin = DensityUtils.getStatusHeight(this);

        binding.setOnClick(this);

        binding.rvPartner.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        binding.rvPartner.addItemDecoration(getGridItemDecoration());

        adapter = new PartnerListAdapter(data);
        binding.rvPartner.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private GridItemDecoration getGridItemDecoration() {
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(this)
                .setVerticalSpan(R.dimen.dp15)
                .setHorizontalSpan(R.dimen.dp20)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();
        return itemDecoration;
    }

    /**
     * 获取同语学伴列表
     *
     * @param lanCode 切换伴侣使用的是当前课程的lanCode进行接口请求的。
     */
    private void getPartnerList(String lanCode) {
        //获取同语伴侣列表
        ApiManager.getPartnerList(lanCode, user.getUserId(), learnTargetCode, new HttpCallback<PartnerListWrapper>() {
            @Override
            public void onSuccess(PartnerListWrapper partnerListWrapper) {
                if (isFinishing()) {
                    return;
                }
                // The response wraps its payload in a nested PartnerListWrapper; a null payload
                // leaves both the membership flag and the list as they were.
                PartnerListWrapper partnerListWrapperData = partnerListWrapper.getData();
                if (partnerListWrapperData != null) {
                    //是不是会员
                    isMember = partnerListWrapperData.isMember();
                    List<PartnerBean> partnerBeans = partnerListWrapperData.getPartnerList();
                    // An empty list keeps the previous partners and the previous currentPartnerId.
                    if (CommonUtils.isListValid(partnerBeans)) {
                        updatePartners(partnerBeans);
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Replaces the grid contents and selects the first partner. Example: ids [7, 3, 9] give flags
     * [1, 0, 0] and currentPartnerId 7.
     */
    private void updatePartners(List<PartnerBean> partnerBeanList) {
        data.clear();
        data.addAll(partnerBeanList);

        //列表第一项为默认选中项
        for (int i = 0; i < data.size(); i++) {
            PartnerBean partnerBean = data.get(i);
            if (i == 0) {
                partnerBean.setDefaultFlag(1);

                currentPartnerId = partnerBean.getId();
            } else {
                partnerBean.setDefaultFlag(0);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                if (isFromHomePage) {
                    overridePendingTransition(0, R.anim.activity_tobottom);
                }
                break;
            case R.id.tvNext:
                // Unlike item taps, a blocked Next shows a toast and stops before any membership
                // check.
                if (!NetUtil.isNetworkOk(this)) {
                    CustomToast.showBlackToast(getString(R.string.network_failed));
                    return;
                }
                checkVipState();
                break;
        }
    }

    /**
     * Upgrade is required only when all four hold: the chosen partner is found, it is a VIP
     * partner, the user is not a member, and the user already has a last course. Example: a user
     * with no last course can bind a VIP partner without membership.
     */
    private void checkVipState() {
        boolean isUnlockPartner = false;
        for (PartnerBean partnerBean : data) {
            if (currentPartnerId == partnerBean.getId()
                    && partnerBean.isVipPartner()
                    && !isMember
                    //当前未选课程，可直接选择伴侣，无需VIP校验
                    && !TextUtils.isEmpty(user.getLastOfficialCourse())) {
                isUnlockPartner = true;
                break;
            }
        }

        if (isUnlockPartner) {
            MemberProductActivity.newInstance(this);
        } else {
            bindPartner();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            return;
        }
        // A stale or out-of-range position changes nothing, so the previous selection stays.
        if (CommonUtils.isListPositionValid(data, position)) {
            for (int i = 0; i < data.size(); i++) {
                PartnerBean partnerBean = data.get(i);
                if (position == i) {
                    //selected
                    partnerBean.setDefaultFlag(1);

                    currentPartnerId = partnerBean.getId();
                } else {
                    //unselected
                    partnerBean.setDefaultFlag(0);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 绑定伴侣
     */
    private void bindPartner() {
        // If any code is empty, no partner is chosen or user is null, the tap ends silently with
        // no dialog or toast.
        if (!TextUtils.isEmpty(lanCode) && !TextUtils.isEmpty(courseCode) && currentPartnerId != -1 && user != null) {
            showProgressDialog();
            // The home-page request omits the trailing argument 1 that the other flow passes.
            BindPartnerParams params = isFromHomePage
                    ? new BindPartnerParams(lanCode, currentPartnerId, user.getUserId())
                    : new BindPartnerParams(lanCode, currentPartnerId, user.getUserId(), 1);
            String param = new Gson().toJson(params);
            ApiManager.bindPartner(param, new HttpCallback<GeneralEntity>() {
                @Override
                public void onSuccess(GeneralEntity generalEntity) {
                    if (isFinishing()) {
                        return;
                    }
                    //订阅课程
                    subscribeCourse();
                }

                @Override
                public void onFailure() {
                    if (isFinishing()) {
                        return;
                    }
                    closeProgressDialog();
                    CustomToast.showBlackToast(getString(R.string.fail_request));
                }
            });
        }
    }

    private void subscribeCourse() {
        if (!TextUtils.isEmpty(lanCode) && user != null) {
            showProgressDialog();
            // The same wrapped courseCode is sent for both course parameters.
            ApiManager.setCurCourse(user.getUserId(), StringUtil.wrapString(courseCode), StringUtil.wrapString(courseCode), new HttpCallback<SubscribeCourseBean>() {
                @Override
                public void onSuccess(SubscribeCourseBean subscribe) {
                    if (isFinishing()) {
                        return;
                    }
                    // The local user record is changed and saved only after the server accepted
                    // the subscription.
                    user.setLastOfficialCourse(courseCode);
                    user.setLastLanCode(lanCode);
                    user.save();

                    //未保存发现页语言时，记住当前学习的语言
                    String lanCode = ConfigService.getDiscoverLanCode(user.getUserId());
                    if (TextUtils.isEmpty(lanCode)) {
                        ConfigService.saveDiscoverLanCode(user.getUserId(), SelectPartnerActivity.this.lanCode);
                    }

                    //通知更新个人信息
                    EventBus.getDefault().post(new UpdatePersonInfoEvent());

                    //保存已订阅课程数据
                    CourseDetail course = subscribe.getData();
                    if (course != null) {
                        CourseService.saveSubscribedCourse(user, course);
                    }

                    //发起设置课程目标请求
                    if (!TextUtils.isEmpty(learnTargetCode)) {
                        setLearnTarget();
                    } else {
                        //完成该课程新手引导
                        completeGuideState();
                    }
                }

                @Override
                public void onFailure() {
                    if (isFinishing()) {
                        return;
                    }
                    closeProgressDialog();
                    CustomToast.showBlackToast(getString(R.string.fail_request));
                }
            });
        }
    }

    /**
     * 设置课程目标
     */
    private void setLearnTarget() {
        LearnTargetParams params = new LearnTargetParams();
        params.setLanCode(lanCode);
        params.setLearningObjective(learnTargetCode);
        params.setUserId(user.getUserId());
        ApiManager.setLearnTarget(new Gson().toJson(params), new HttpCallback<LearnTargetResult>() {
            @Override
            public void onSuccess(LearnTargetResult learnTargetResult) {
                if (isFinishing()) {
                    return;
                }
                //完成该课程新手引导
                completeGuideState();
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                closeProgressDialog();
                CustomToast.showBlackToast(getString(R.string.fail_request));
            }
        });
    }

    /**
     * 完成新手引导网络接口
     */
    private void completeGuideState() {
        // Last step of the chain; the dialog opened in bindPartner is closed only here on success,
        // right before navigating.
        ApiManager.completeGuideState(user.getUserId(), 770, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (isFinishing()) {
                    return;
                }
                closeProgressDialog();
                intentToStudyPage();
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                closeProgressDialog();
                CustomToast.showBlackToast(getString(R.string.fail_request));
            }
        });
    }

    /**
     * 跳转到主界面
     */
    private void intentToStudyPage() {
        // Home-page launches get a success toast; others record, keyed by user id, that the home
        // guide was shown.
        if (isFromHomePage) {
            CustomToast.showBlackToast(getResources().getString(R.string.change_partner_success));
        } else {
            //标记首页引导已展示
            getSharedPreferences("NewbieGuide7.1.0", Context.MODE_PRIVATE)
                    .edit()
                    .putInt("hasShowedHomeGuide" + user.getUserId(), 1)
                    .apply();
        }
        Intent intent = new Intent(SelectPartnerActivity.this, StudyActivity.class);
        // With a tab, the new course is broadcast and the study page opens on that tab with a
        // slide-down exit; otherwise the study page is started with the subscribe flag and the
        // clear-task flag.
        if (!TextUtils.isEmpty(currentTab)) {
            //切换当前课程
            EventBus.getDefault().post(new UpdateCurrentCourseEvent(lanCode, courseCode));
            //进入学习页
            intent.putExtra("learn", currentTab);
            startActivity(intent);
            finish();
            overridePendingTransition(0, R.anim.activity_tobottom);
        } else {
            intent.putExtra("isSubscribeCourse", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMemberStateChangedEvent event) {
        // The user is reloaded so isMember reflects the new membership state, for example after
        // returning from MemberProductActivity.
        user = KuyuApplication.getUser_2();
        isMember = user.isMemberValid();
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

        //关闭音频播放
        AudioPlayUtils.releasePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // Removes pending messages on the inherited handler before unregistering from EventBus, so
        // neither can reach this activity afterwards.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void genLogJson() {
    }
}
