/*
 * Full-screen launch advert that counts down from a duration passed in the Intent, shows the
 * remaining seconds on a skip label, and finishes itself when the count runs out or the screen is
 * tapped. doInit sets the layout and the display-cutout flags, then reads the duration before
 * building the views. A java.util.Timer ticks once a second, and each tick is moved onto the UI
 * thread. Finishing is posted through the inherited handler, and doDestroy clears that handler's
 * pending callbacks.
 */
package com.evredor.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class AdvertLoadingActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgAD;
    private FrameLayout flContainer;
    private TextView tvSkip;
    private Timer timer = new Timer();
    /**
     * Seconds left on the countdown; set in initData, shown in the skip label, and decremented on
     * each timer tick.
     */
    private int second;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AdvertLoadingActivity.class));
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_advert);
        // 刘海屏全屏显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = getWindow();
            // 全屏布局并隐藏状态栏
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowManager.LayoutParams lp = window.getAttributes();
            // 设置刘海屏的显示区域
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
        // initData must run first, because initView writes second into the skip label.
        initData();
        initView();
    }

    /**
     * Defaults to 3 seconds when the Intent carries no "ad_duration" extra.
     */
    private void initData() {
        // 从intent中获取广告显示时长
        second = getIntent().getIntExtra("ad_duration", 3);
    }

    protected void initView() {
        imgAD = (ImageView) findViewById(R.id.img_bg);
        if (KuyuApplication.getIsPad()) {
            imgAD.setImageResource(R.drawable.img_talk_splash_bg_for_pad);
        }
        flContainer = (FrameLayout) findViewById(R.id.fl_container);
        flContainer.setOnClickListener(this);
        tvSkip = (TextView) findViewById(R.id.tv_skip);
        tvSkip.setText(getString(R.string.skip) + " " + second);
        tvSkip.setVisibility(View.VISIBLE);
        tvSkip.setOnClickListener(this);
        // First tick after 1 s, then every 1 s. With the default of 3, the label reads 3, then 2,
        // then 1; at 3 s it shows the bare skip text and the screen finishes 500 ms later.
        timer.schedule(task, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    TimerTask task = new TimerTask() {

        @Override
        public void run() {
            // The TimerTask runs on the Timer's own thread, so the counter change and the view
            // updates are posted to the UI thread.
            runOnUiThread(() -> {
                second--;
                if (second > 0) {
                    tvSkip.setText(getResources().getString(R.string.skip) + " " + second);
                } else {
                    tvSkip.setText(getResources().getString(R.string.skip));
                    timer.cancel();
                    // Posted through the shared handler so that doDestroy can remove it if the
                    // activity is destroyed first.
                    handler.postDelayed(() -> finish(), 500);
                }
            });
        }
    };

    @Override
    public void doDestroy() {
        // Drops the delayed finish and any other pending handler work once the activity is torn
        // down.
        handler.removeCallbacksAndMessages(null);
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
    public void onClick(View v) {
        // 重复点击判断
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        finish();
    }

    @Override
    protected boolean isSlideBack() {
        // Returning false makes BaseActivity skip SwipeBackHelper setup, post-create and teardown
        // for this screen.
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void genLogJson() {
        HashMap<String, Object> params = new HashMap<>();
        // Logs the page with an empty parameter map.
        logPageParams = CollectKeyDataUtils.getJsonParams(params);
    }
}
