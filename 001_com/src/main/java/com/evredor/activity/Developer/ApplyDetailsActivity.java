/*
 * Offers three image entries, each opening IntroduceWebActivity on a fixed hybrid page with its
 * own title. The "course_code" and "can_apply" extras received here are forwarded with every
 * launch. The web screen is started for result under request code 0x1010. When it returns
 * RESULT_OK with "enrolled" set to true, canApply becomes false, so any later launch tells the web
 * screen that applying is no longer possible.
 */
package com.evredor.activity.Developer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.utils.ClickCheckUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 申请详情页
 */
public class ApplyDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvTitle;
    private ImageView imgBack;
    private ImageView imgBeAmbassador;
    private ImageView imgBeLeader;
    private ImageView imgConditions;
    /**
     * Defaults to true when the extra is absent. It only changes from true to false, in
     * onActivityResult.
     */
    private boolean canApply;//当前是否可以报名
    /**
     * Replaced in initView by the "course_code" extra, which is null if the launcher did not
     * supply it; it is forwarded unchanged.
     */
    private String courseCode = "";

    /**
     * Fixed hybrid page addresses, one for each entry image, opened inside the web screen.
     */
    public static final String AMBASSADORURL = "http://mobile-static.app.example/hybrid/index.html#/mobile/becomeAmbassador";
    public static final String LEADERURL = "http://mobile-static.app.example/hybrid/index.html#/mobile/becomehead";
    public static final String REGISTRATIONURL = "http://mobile-static.app.example/hybrid/index.html#/mobile/registration";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_apply_details);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    private void initView() {
        courseCode = getIntent().getStringExtra("course_code");
        // A missing "can_apply" extra counts as allowed.
        canApply = getIntent().getBooleanExtra("can_apply", true);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.know_details));//申请详情
        imgBeAmbassador = (ImageView) findViewById(R.id.img_ambassador);
        imgBeAmbassador.setOnClickListener(this);
        imgBeLeader = (ImageView) findViewById(R.id.img_leader);
        imgBeLeader.setOnClickListener(this);
        imgConditions = (ImageView) findViewById(R.id.img_conditions);
        imgConditions.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_ambassador:
                //防快速点击
                if (!ClickCheckUtils.isFastClick(500))
                    goToDetailPage(AMBASSADORURL, getString(R.string.ambassador_title));
                break;
            case R.id.img_leader:
                if (!ClickCheckUtils.isFastClick(500))
                    goToDetailPage(LEADERURL, getString(R.string.leader_droit_and_duty));
                break;
            case R.id.img_conditions:
                if (!ClickCheckUtils.isFastClick(500))
                    goToDetailPage(REGISTRATIONURL, getString(R.string.enroll_conditions));
                break;

        }
    }

    /**
     * Every entry goes through here, so all three pages get the same course code and the current
     * canApply value. Because the activity is started for result with 0x1010, onActivityResult can
     * react to an enrolment.
     */
    private void goToDetailPage(String url, String title) {
        Intent intent = new Intent(ApplyDetailsActivity.this, IntroduceWebActivity.class);
        intent.putExtra("course_code", courseCode);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("can_apply", canApply);
        startActivityForResult(intent, 0x1010);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the web page request with RESULT_OK is handled; a cancelled or back-pressed return
        // leaves canApply as it was. A null extras bundle is not expected here.
        if(requestCode == 0x1010 && resultCode == Activity.RESULT_OK){
            if(data != null){
                Bundle bundle = data.getExtras();
                boolean enrolled = bundle.getBoolean("enrolled", false);
                if(enrolled){
                    canApply = false;
                }
            }
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
