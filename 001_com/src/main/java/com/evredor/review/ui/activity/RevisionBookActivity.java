/*
 * Shows the revision book for one course. It keeps a smart-review page and a whole-course review
 * page in content_frame and lets the user switch between them. doInit builds the view, reads the
 * course code from the starting intent and labels the course language. It then opens whichever
 * page the "revisionMode" preference names and reports a completed review to AIContentManager. The
 * two show methods share fragmentManager, the two cached fragments and currentFragmentIndex.
 * switchMode writes the chosen mode back to the preference, so the next opening starts on the same
 * page.
 */
package com.evredor.review.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.course.utils.AIContentManager;
import com.evredor.databinding.ActivityRevisionBookBinding;
import com.evredor.review.ui.fragment.mode.RevisionGeneralFragment;
import com.evredor.review.ui.fragment.mode.RevisionSmartFragment;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.utils.umeng.AppTrackUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 复习本
 */
public class RevisionBookActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the "courseCode" extra. It feeds both the language label and each fragment's
     * newInstance, so it must be set before either is built.
     */
    private String courseCode;
    private User user;

    private ActivityRevisionBookBinding binding;

    private FragmentManager fragmentManager;
    private RevisionGeneralFragment revisionGeneralFragment;
    private RevisionSmartFragment revisionSmartFragment;
    /**
     * Set by the show methods after their commit and read by switchMode to pick the other page.
     * For example, a value of 1 makes the next switch show the smart page.
     */
    private int currentFragmentIndex = 0; //0智能 1全程练习

    /**
     * Starts the activity with the course code under the same "courseCode" key that initData reads
     * back.
     */
    public static void newInstance(Context context, String courseCode) {
        Intent intent = new Intent(context, RevisionBookActivity.class);
        intent.putExtra("courseCode", courseCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The order matters: the binding must exist before initView touches its views, and
        // initData must fill courseCode before initView and initFragment use it.
        binding = ActivityRevisionBookBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();
        initFragment();
        saveCompleteTask();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);
        StatusBarUtil.darkMode(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        Intent intent = getIntent();
        if (null != intent) {
            courseCode = intent.getStringExtra("courseCode");
        } else {
            finish();
        }
    }

    private void initView() {
        // StringUtil.getLanguage turns the course code into a string resource id, and the resolved
        // name is shown in parentheses, for example "(English)".
        binding.tvLanguage.setText("(" + getString(StringUtil.getLanguage(courseCode)) + ")");
        binding.imgBack.setOnClickListener(this);
        binding.llSwitchMode.setOnClickListener(this);
    }

    public void initFragment() {
        fragmentManager = getSupportFragmentManager();
        // Only the exact value "generalType" opens the whole-course page. Any other stored value,
        // and the fallback when nothing is stored, opens the smart page. The first page appears
        // without animation.
        String reviseType = PreferenceUtil.getString("revisionMode", "");
        if (reviseType.equals("generalType")) {
            showGeneralPage(false);
        } else {
            showSmartPage(false);
        }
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
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickCheckUtils reports as too quick within 500 ms are dropped, so a double
        // tap cannot switch the mode twice.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.llSwitchMode:
                switchMode();
                AppTrackUtils.uploadPageAction(this, "Me_Notepad__SwitchMode");
                break;
        }
    }

    /**
     * 模式切换
     */
    private void switchMode() {
        // Flips to the page that is not showing and stores its mode name, which is the same key
        // and value initFragment reads on the next launch.
        if (currentFragmentIndex == 0) {
            showGeneralPage(true);
            PreferenceUtil.commitString("revisionMode", "generalType");
        } else {
            showSmartPage(true);
            PreferenceUtil.commitString("revisionMode", "smartType");
        }
    }


    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    /**
     * 全程复习
     */
    private void showGeneralPage(boolean needAnim) {
        // Both pages are kept in the fragment manager and only hidden or shown, so each keeps its
        // state across switches. Each fragment is created at most once and added only if it is not
        // yet added. The other page uses the mirrored slide_right animations, so the slide
        // direction tells which way the user switched.
        FragmentTransaction trans = fragmentManager.beginTransaction();
        if (needAnim) {
            trans.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out);
        }
        if (revisionSmartFragment != null) {
            trans.hide(revisionSmartFragment);
        }
        if (revisionGeneralFragment == null) {
            revisionGeneralFragment = RevisionGeneralFragment.newInstance(courseCode);
        }
        if (!revisionGeneralFragment.isAdded()) {
            trans.add(R.id.content_frame, revisionGeneralFragment);
        }
        trans.show(revisionGeneralFragment);
        // Unlike commit, this does not throw if the activity state has already been saved; the
        // change may then be lost when the activity is restored.
        trans.commitAllowingStateLoss();
        currentFragmentIndex = 1;
    }

    /**
     * 智能复习
     */
    private void showSmartPage(boolean needAnim) {
        FragmentTransaction trans = fragmentManager.beginTransaction();
        if (needAnim) {
            trans.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out);
        }
        if (revisionGeneralFragment != null) {
            trans.hide(revisionGeneralFragment);
        }
        if (revisionSmartFragment == null) {
            revisionSmartFragment = RevisionSmartFragment.newInstance(courseCode);
        }
        if (!revisionSmartFragment.isAdded()) {
            trans.add(R.id.content_frame, revisionSmartFragment);
        }
        trans.show(revisionSmartFragment);
        trans.commitAllowingStateLoss();
        currentFragmentIndex = 0;
    }

    /**
     * set存储空中课堂完成任务
     */
    private void saveCompleteTask() {
        AIContentManager.getInstance().setCompletedReview();
    }

}
