/*
 * Hosts the homework review list for a logged-in user. doInit exits early when there is no user.
 * Otherwise it requires at least one mother tongue: without one, a non-cancelable dialog sends the
 * user to the profile language page; with one, the new-homework fragment goes into the content
 * frame. onNewIntent repeats that check, so a new intent delivered to this activity rebuilds the
 * page. showPage swaps between the homework and no-homework fragments, and showAddAnim plays a
 * short applaud animation.
 */
package com.evredor.activity.homework;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.mine.ProfileDetailContainerActivity;
import com.evredor.bean.event.IndexHomeworkReplyEvent;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.fragments.Homework.FragmentNewHomework;
import com.evredor.fragments.Homework.FragmentNoHomework;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 作业点评同伴列表
 */
public class HomeworkFriendsActivity extends BaseActivity implements View.OnClickListener {

    private KuyuApplication app;
    private ImageView imgBack;
    private TextView tvTitle, tvApplaud, tvApplaudLeft;
    private FragmentManager fragmentManager;
    private User user;
    private Fragment fragment;
    /**
     * The last state applied by showPage; it starts at the STATE_NEW_HOMEWORKS value.
     */
    private int currentPage = 1;
    private Animation animHomeworkApplaud;

    /**
     * Page states that showPage accepts; any other value replaces nothing.
     */
    public static final int STATE_NEW_HOMEWORKS = 1; //有作业
    public static final int STATE_NO_HOMEWORKS = 2;  //没作业

    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_fragment_container);
        initData();
        // initData has already called finish() in this case. Returning here skips view setup, the
        // language check and EventBus registration.
        if (user == null) {
            return;
        }
        initView();
        if (!hasSkilledLanguages()) {
            popSelectLangDialog();
        } else {
            showPage(STATE_NEW_HOMEWORKS);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Uses user without a null check, so it relies on doInit having found a user.
        if (!hasSkilledLanguages()) {
            popSelectLangDialog();
        } else {
            showPage(STATE_NEW_HOMEWORKS);
        }
    }

    private boolean hasSkilledLanguages() {
        // The user counts as ready only with a non-null, non-empty mother-tongue list; an empty
        // list leads to the dialog.
        List<String> tongues = user.getMother_tongue();
        return tongues != null && tongues.size() > 0;
    }

    private void setSkilledLanguages() {
        Intent intent = new Intent(this, ProfileDetailContainerActivity.class);
        // PAGE_LANGUAGES with isFromHomework opens the language section of the profile screen.
        intent.putExtra("page", ProfileDetailContainerActivity.PAGE_LANGUAGES);
        intent.putExtra("isFromHomework",true);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_totop,  R.anim.activity_fade_out);
    }

    private void popSelectLangDialog() {
        // Back presses and outside taps cannot dismiss the dialog, so the user must choose. Okay
        // opens the profile language page and keeps this activity, while Cancel closes both the
        // dialog and the activity.
        dialog = new AlertDialog(this).builder().setMsg(getString(R.string.proficient_languages))
                .setPositiveButton(getString(R.string.Okay), getResources().getColor(R.color.accent), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSkilledLanguages();
                    }
                }).setNegativeButton(getString(R.string.cancel), Color.BLACK, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismissDialog();
                        finish();
                    }
                });
        dialog.setCancelable(false);
        dialog.show();
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.parts_friends);
        tvApplaud = (TextView) findViewById(R.id.tv_applaud);
        tvApplaudLeft = (TextView) findViewById(R.id.tv_applaud_left);
        // Loaded once and reused by every showAddAnim call.
        animHomeworkApplaud = AnimationUtils.loadAnimation(this, R.anim.homework_applaud_animation);
    }

    private void initData() {
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
        // finish() does not stop the method; the caller returns early when user is null.
        if (user == null) {
            finish();
        }
        // showPage uses this manager, so initData must run before any page is shown.
        fragmentManager = getSupportFragmentManager();
        app = KuyuApplication.application;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void genLogJson() {
        // The page log carries an empty parameter map.
        HashMap<String, Object> keyValues = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(keyValues);
    }

    /**
     * 动态管理Fragment
     *
     * @param exerciseFragStage
     */
    public void showPage(int exerciseFragStage) {
        try {
            // Each call builds a fresh fragment and replaces whatever is in content_frame.
            // commitAllowingStateLoss lets the commit go through even after state has been saved,
            // at the cost that the change can be lost if the activity is restored.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            switch (exerciseFragStage) {
                case STATE_NEW_HOMEWORKS:
                    fragment = FragmentNewHomework.newInstance();
                    transaction.replace(R.id.content_frame, fragment);
                    currentPage = STATE_NEW_HOMEWORKS;
                    break;
                case STATE_NO_HOMEWORKS:
                    fragment = FragmentNoHomework.newInstance();
                    transaction.replace(R.id.content_frame, fragment);
                    currentPage = STATE_NO_HOMEWORKS;
                    break;
            }
            // An unknown state commits an empty transaction, leaving the current fragment and
            // currentPage unchanged. Any exception is swallowed, and the page stays as it was.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        try {
            // Any exception from unregistering is printed and ignored, so teardown continues.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {

    }

    /**
     * 作业点评（作业评论事件）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IndexHomeworkReplyEvent event) {
    }

    public void showAddAnim() {
        // The label is shown and animated, then hidden 1000 ms later by a posted runnable, whether
        // or not the animation has finished.
        tvApplaudLeft.setVisibility(View.VISIBLE);
        tvApplaudLeft.setAnimation(animHomeworkApplaud);
        tvApplaudLeft.startAnimation(animHomeworkApplaud);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvApplaudLeft.setVisibility(View.GONE);
            }
        }, 1000);
    }

}
