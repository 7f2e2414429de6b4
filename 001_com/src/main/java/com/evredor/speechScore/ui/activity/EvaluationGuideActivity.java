/*
 * Screen that offers a way to open the membership purchase page and shows the user's membership
 * validity in a tip line. newInstance passes a member access code and slides the screen in from
 * the bottom, and onBackPressed plays the opposite slide when it closes. doInit inflates the
 * layout, reads the extra, finds the views and registers with EventBus, and doDestroy unregisters.
 * Each UpdateMemberStateChangedEvent makes updateMemberState rewrite the tip text from the current
 * User's membership state.
 */
package com.evredor.speechScore.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.TimeUtils;
import com.evredor.utils.notchtools.NotchTools;
import com.evredor.utils.notchtools.core.NotchProperty;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluationGuideActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Title bar whose top padding grows by the notch height in setFullScreenParams.
     */
    private View llTitle;
    private ImageView imgBack;
    private View rlBeMember;//开通会员
    private TextView tvBuyMemberTip;//会员特权

    /**
     * Starts empty. initData replaces it with the intent extra, which is null when the extra is
     * absent.
     */
    private String memberAccess = "";//会员权益码
    //--------------------------------ActivityJump-----------------------------------------------------

    public static void newInstance(Activity activity, String memberAccess) {
        Intent intent = new Intent(activity, EvaluationGuideActivity.class);
        intent.putExtra("memberAccess", memberAccess);
        activity.startActivity(intent);
        // Pairs with onBackPressed, which plays the reverse slide (in from top, out to bottom).
        activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top);
    }

    //--------------------------------LifeCycle--------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The layout must be set before initView, because findViewById returns null until the
        // layout is inflated.
        setContentView(R.layout.activity_evaluation_guide_iat);
        initData();
        initView();

        // From here on, posted UpdateMemberStateChangedEvent instances reach onEventMainThread.
        // doDestroy undoes this registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Uses llTitle, so it relies on initView having run in doInit before the window is
        // attached; otherwise llTitle is still null here.
        setFullScreenParams();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            memberAccess = intent.getStringExtra("memberAccess");
        }
    }

    //设置全面屏样式
    protected void setFullScreenParams() {
        NotchTools.getFullScreenTools().fullScreenUseStatus(this,
                (NotchProperty property) -> {
                    int notchHeight = property.getMarginTop();
                    // Adds the notch height to the existing top padding and sets left and right
                    // padding to 0. For example, a top padding of 24 px with a notch margin of 80
                    // px becomes 104 px. Each call adds the height again.
                    llTitle.setPadding(0, llTitle.getPaddingTop() + notchHeight, 0, llTitle.getPaddingBottom());
                });
    }

    private void initView() {
        llTitle = findViewById(R.id.rl_title);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        rlBeMember = findViewById(R.id.rl_buy_member);
        rlBeMember.setOnClickListener(this);

        tvBuyMemberTip = findViewById(R.id.tv_buy_member_tip);

    }
    //----------------------------Events-------------------------------------------------------------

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
    public void genLogJson() {
    }

    @Override
    public void doDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.rl_buy_member:
                // A repeat tap within 500 ms, as judged by ClickCheckUtils, is dropped so the
                // purchase page is not opened twice.
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                // Without a network connection the tap does nothing.
                if (!isNetworkAvailable()) {
                    return;
                }
                goMemberPage();
                break;
        }
    }

    //---------------------------------EventBus--------------------------------------------------

    // Called when an UpdateMemberStateChangedEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMemberStateChangedEvent event) {
        // ThreadMode.MAIN delivers this on the main thread, so the TextView can be updated
        // directly.
        updateMemberState();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish so the closing animation reverses the opening slide.
        overridePendingTransition(R.anim.slide_in_from_top, R.anim.slide_out_to_bottom);
    }

    //---------------------------------Publicl methods---------------------------------------------------------------------------------------
    public void goMemberPage() {
        MemberProductActivity.newInstance(this);
    }

    //---------------------------------Private methods---------------------------------------------------------------------------------------
    private void updateMemberState() {
        // Reads the user fresh from the application on each event; the code treats it as non-null.
        User mUser = KuyuApplication.getUser_2();
        // A valid member sees either the permanent-validity text or a start-to-end date range.
        // Anyone else sees the prompt to become a member.
        if (mUser.isMemberValid()) {//有效
            String memberTips;
            if (mUser.isForever()) {
                memberTips = getResources().getString(R.string.member_validity_forever);
            } else {
                // Both timestamps are formatted as yyyy-MM-dd and placed, start first, into the
                // two placeholders of member_validity_limit_xx.
                String beginTime = TimeUtils.formatTimeStamp("yyyy-MM-dd",
                        mUser.getMemberStart());
                String endTime = TimeUtils.formatTimeStamp("yyyy-MM-dd",
                        mUser.getMemberExpire());
                memberTips = String.format(getString(R.string.member_validity_limit_xx), beginTime, endTime);
            }

            tvBuyMemberTip.setText(memberTips);
        } else {//未开通
            tvBuyMemberTip.setText(getString(R.string.become_vip_start_speech));
        }
    }
}
