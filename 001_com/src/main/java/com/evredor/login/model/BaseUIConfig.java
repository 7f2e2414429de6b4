/*
 * Base for styling the one-tap login auth page. It holds the LoginActivity, that activity's
 * application context and the PhoneNumberAuthHelper, which subclasses configure in configAuthPage.
 * init returns a DialogBottomConfig on every call. Subclasses call updateScreenSize to store the
 * screen size in dp for a given orientation, and initSwitchView to build a centred text link.
 */
package com.evredor.login.model;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.login.ui.activity.LoginActivity;
import com.evredor.utils.DensityUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * UI配置基类
 */
public abstract class BaseUIConfig {

    /**
     * Screen height and width in dp. Only updateScreenSize writes them, and they stay at 0 until
     * it runs.
     */
    public int mScreenHeightDp;
    public int mScreenWidthDp;
    /**
     * Application context of mActivity, used for dp conversion of margins and for toasts in
     * subclasses.
     */
    public Context mContext;
    public LoginActivity mActivity;
    public PhoneNumberAuthHelper mAuthHelper;

    public static BaseUIConfig init(LoginActivity activity, PhoneNumberAuthHelper authHelper){
        return new DialogBottomConfig(activity, authHelper);
    }

    /**
     * activity must be non-null, because its application context is read at once.
     */
    public BaseUIConfig(LoginActivity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mContext = mActivity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    /**
     * 配置授权页面
     */
    public abstract void configAuthPage();

    /**
     * marginStart is applied as a top margin in dp, not a start margin. DialogBottomConfig passes
     * 114, which gives a 50 dp tall text centred horizontally 114 dp below the top of its parent.
     */
    protected View initSwitchView(int marginStart){
        TextView tv = new TextView(mActivity);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,DensityUtils.dip2px(mActivity, 50));
        lp.setMargins(0,DensityUtils.dip2px(mContext,marginStart),0,0);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        tv.setText(R.string.switch_msg);
        tv.setTextColor(mActivity.getResources().getColor(R.color.color_727272));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        tv.setLayoutParams(lp);
        return tv;
    }

    /**
     * 更新屏幕尺寸
     */
    protected void updateScreenSize(int mOrientation) {
        int screenHeightDp = DensityUtils.px2dip(mContext, DensityUtils.getScreenHeight());
        int screenWidthDp = DensityUtils.px2dip(mContext, DensityUtils.getScreenWidth());
        WindowManager wm = mActivity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        int rotation = display.getRotation();
        // BEHIND is replaced by the activity's own requested orientation before the checks below.
        if (mOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            mOrientation = mActivity.getRequestedOrientation();
        }
        // A landscape request forces ROTATION_90 and a portrait request forces ROTATION_180,
        // overriding the display's real rotation. Any other value keeps the display rotation.
        if (mOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || mOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE ||
                mOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
            rotation = Surface.ROTATION_90;
        } else if (mOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || mOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT ||
                mOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
            rotation = Surface.ROTATION_180;
        }
        // Rotations 90 and 270 swap the sizes and 0 and 180 keep them. For example, a measured
        // width of 360 dp and height of 780 dp under a landscape request gives mScreenWidthDp 780
        // and mScreenHeightDp 360.
        switch (rotation) {
            case Surface.ROTATION_0:
                mScreenWidthDp = screenWidthDp;
                mScreenHeightDp = screenHeightDp;
                break;
            case Surface.ROTATION_90:
                mScreenWidthDp = screenHeightDp;
                mScreenHeightDp = screenWidthDp;
                break;
            case Surface.ROTATION_180:
                mScreenWidthDp = screenWidthDp;
                mScreenHeightDp = screenHeightDp;
                break;
            case Surface.ROTATION_270:
                mScreenWidthDp = screenHeightDp;
                mScreenHeightDp = screenWidthDp;
                break;
            default:
                break;
        }
    }

    /**
     * Typeface.createFromAsset throws if no asset exists at assetsName.
     */
    public static Typeface createTypeface(Context context, String assetsName){
        return  Typeface.createFromAsset(context.getAssets(), assetsName);
    }

    public void onResume() {
    }
}
