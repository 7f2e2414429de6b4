/*
 * Runs a prize draw for one ticket and returns the outcome to the calling screen. While a finger
 * animation and a ripple play, the Handler cycles a dotted loading label. When the finger
 * animation ends, getData sends the draw request. The prize fields, or a failure flag, go into the
 * data Bundle, and CLOSE_PAGE is posted after two seconds. On CLOSE_PAGE the Handler stops the
 * ripple, returns data through setResult and finishes. Back presses take the same CLOSE_PAGE path
 * at once, and doDestroy drops every pending message.
 */
package com.evredor.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.PrizeBean;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.StatusBarUtil;
import com.skyfishjy.library.RippleBackground;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ShakerActivity extends BaseActivity {

    /**
     * Message code for closing the page, kept apart from the values 1 to 3 used by the dot cycle.
     */
    private static final int CLOSE_PAGE = 0x1010;
    private TextView tvDraw;
    private TextView tvLoading;
    private RippleBackground ripplpView;
    private User user;
    private ImageView imgFinger;
    private String ticketId = "";
    /**
     * Filled by getData's callbacks and attached to the result Intent on CLOSE_PAGE; it is still
     * empty when the user presses back before any response arrives.
     */
    private Bundle data = new Bundle();

    /**
     * Messages 1, 2 and 3 each set the label and post the next one after 300 ms, with 3 wrapping
     * back to 1. The label therefore shows ".", "..", "..." and repeats every 900 ms until the
     * messages are removed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    tvLoading.setText(".");
                    handler.sendEmptyMessageDelayed(2, 300);
                    break;
                case 2:
                    tvLoading.setText("..");
                    handler.sendEmptyMessageDelayed(3, 300);
                    break;
                case 3:
                    tvLoading.setText("...");
                    handler.sendEmptyMessageDelayed(1, 300);
                    break;
                case CLOSE_PAGE:
                    ripplpView.stopRippleAnimation();
                    Intent intent = new Intent();
                    intent.putExtras(data);
                    // RESULT_OK is returned for a won prize and for a failed draw alike, so the
                    // caller has to read the "success" extra to tell them apart.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_shaker);

        initData();
        initView();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        StatusBarUtil.darkMode(this);
    }

    /**
     * 初始化数据
     *
     * @see #doInit()
     */
    private void initData() {
        ticketId = getIntent().getStringExtra("ticketId");
        // getData later reads verify, user id and device id from this user.
        user = KuyuApplication.getUser_2();
    }

    /**
     * 初始化View
     *
     * @see #doInit()
     */
    private void initView() {
        imgFinger = (ImageView) findViewById(R.id.img_finger);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shaker_finger_anim);
        imgFinger.startAnimation(animation);
        ripplpView = (RippleBackground) findViewById(R.id.ripple_view);
        ripplpView.startRippleAnimation();

        tvDraw = (TextView) findViewById(R.id.tv_in_draw);
        tvDraw.setText(getResources().getString(R.string.draw_in));

        tvLoading = (TextView) findViewById(R.id.tv_loading);
        // Starts the dot cycle with message 1, after tvLoading has been looked up, since the
        // handler writes to it.
        handler.sendEmptyMessageDelayed(1, 300);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The draw request is sent only once the finger animation has finished.
                getData();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void getData() {
        RestClient.getApiService().getTicketDraw(user.getVerify(),user.getUserId(),user.getDeviceid(),ticketId,new Callback<PrizeBean>() {
            @Override
            public void success(PrizeBean prize, Response response) {
                // A response without a prize object is treated the same as a network failure.
                if (prize != null && prize.getPrize() != null) {
                    data.putBoolean("success",true);
                    data.putString("ticketId",ticketId);
                    data.putString("prize_id",prize.getPrize().getPrize_id());
                    data.putString("name_get",prize.getPrize().getName_get());
                    data.putString("name_module_hl",prize.getPrize().getName_module_hl());
                    data.putInt("is_object",prize.getPrize().getIs_object());
                    data.putString("cover_url",prize.getPrize().getCover_url());
                    data.putString("prize_type",prize.getPrize().getPrize_type());
                } else {
                    data.putBoolean("success",false);
                }
                // The two-second delay keeps the animation on screen before the page closes with
                // the result.
                handler.sendEmptyMessageDelayed(CLOSE_PAGE,2 * 1000);
            }

            @Override
            public void failure(RetrofitError error) {
                data.putBoolean("success",false);
                handler.sendEmptyMessageDelayed(CLOSE_PAGE,2 * 1000);
            }
        });
    }

    /**
     * 点击返回按钮时关闭页面
     */
    @Override
    public void onBackPressed() {
        // Back does not call finish directly but goes through CLOSE_PAGE, so the ripple is stopped
        // and a result is set first.
        handler.sendEmptyMessage(CLOSE_PAGE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // A null token removes every pending message and callback, which ends the dot cycle and
        // drops any queued CLOSE_PAGE.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 生成页面统计参数
     */
    @Override
    public void genLogJson() {
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
