/*
 * Base screen whose pages close with a vertical swipe, through the layout that
 * VerticalSwipeBackActivity provides. onCreate registers the page with AppManager. When the
 * process status is force-killed, it finishes and relaunches SplashActivity. Otherwise it sets up
 * the progress dialog, locale and status bar, runs doInit, then configures the swipe layout.
 * Error, token-expiry, device-change and network dialogs follow the same rules as the fragment
 * base page: the first three are driven by the public handler, and the token and device dialogs
 * end in logout, which clears user data and restarts from the splash screen.
 */
package com.evredor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.bean.event.RongIMReconnectEvent;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.login.ui.activity.SplashActivity;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.AppManager;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.LogUtils;
import com.evredor.utils.LoginHelper;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.SysUtils;
import com.evredor.utils.UserUtils;
import com.evredor.utils.lmk.AppStatusConstant;
import com.evredor.utils.lmk.AppStatusManager;
import com.evredor.utils.network.NetworkConfig;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.uilalertview.AlertDialog;
import com.yangl.swipeback.ui.SwipeBackLayout;
import com.yangl.swipeback.ui.VerticalSwipeBackActivity;

import io.rong.imkit.RongIM;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseSlidingActivity extends VerticalSwipeBackActivity {

    protected String logPageParams;
    protected Context mContext;
    /**
     * True only after the force-killed branch in onCreate, which keeps doDestroy from running for
     * a page that was never initialised.
     */
    private boolean needInterrupt = false;//需要中断 走页面的销毁流程 有异常

    private CircleProgressDialog circleProgressDialog;

    private String noPermissionTip;
    private CourseStudyConfig courseStudyConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so anything the superclass triggers during creation already
        // finds mContext non-null.
        mContext = this;
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);

        LogUtils.i("page", this.getLocalClassName());
        // -1：应用进程被回收后恢复，需重启应用
        if (AppStatusManager.getInstance().getAppStatus() == AppStatusConstant.STATUS_FORCE_KILLED) {
            needInterrupt = true;
            finish();
            reStartApp();
            return;
        }

        //初始化
        courseStudyConfig = CourseStudyConfig.getInstance();

        // Locale switching happens here, before doInit, so subclass layouts and strings come out
        // in the chosen language.
        initView();

        setStatusBar();

        if (!needInterrupt) {
            doInit();
        }
        // Runs after doInit, so these four swipe settings replace any values doInit set on the
        // same properties.
        setSwipeConfig();
    }

    /**
     * Override to change or drop the swipe settings. The values 1, 0.95f and 200 are passed to
     * SwipeBackLayout as is, and a transparent scrim draws no tint over the page beneath.
     */
    protected void setSwipeConfig() {
        SwipeBackLayout swipeBackLayout = getSwipeLayout();
        swipeBackLayout.setSwipeOrientation(1);
        swipeBackLayout.setSwipeSensitivity(0.95f);
        swipeBackLayout.setSwipeSpeed(200);
        swipeBackLayout.setSwipeScrimColor(Color.TRANSPARENT);
    }

    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        StatusBarUtil.darkMode(this);
    }


    @Override
    protected void onPause() {
        super.onPause();

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses only while the page is not finishing, but the field is nulled in every case,
        // so show calls after this do nothing.
        closeProgressDialog();
        circleProgressDialog = null;

        // Unregisters by class, not by this instance.
        AppManager.getAppManager().removeActivity(getClass());

        if (!needInterrupt) {
            doDestroy();
        }
    }

    private void initView() {
        circleProgressDialog = new CircleProgressDialog(this, 1);
        noPermissionTip = getString(R.string.need_xx_permision);

        //根据设备语言进行文本更新 切换到对应的界面语言
        String language = SysUtils.getLang();
        switchLanguage(language);

    }

    /**
     * Unlisted or null codes keep Locale.getDefault(). Example: "ko" gives Locale.KOREAN and "fr"
     * gives Locale.FRENCH; Taiwan is chosen only by the exact string "values-zh-rTW".
     */
    protected void switchLanguage(String language) {
        //设置应用语言类型
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        if ("en".equals(language)) {
            config.locale = Locale.ENGLISH;
        } else if ("zh".equals(language)) {
            config.locale = Locale.SIMPLIFIED_CHINESE;
        } else if ("ar".equals(language)) {
            config.locale = new Locale("ar");
        } else if ("de".equals(language)) {
            config.locale = Locale.GERMANY;
        } else if ("fr".equals(language)) {
            config.locale = Locale.FRENCH;
        } else if ("values-zh-rTW".equals(language)) {
            config.locale = Locale.TAIWAN;
        } else if ("ja".equals(language)) {
            config.locale = Locale.JAPANESE;
        } else if ("ko".equals(language)) {
            config.locale = Locale.KOREAN;
        } else if ("ru".equals(language)) {
            config.locale = new Locale("RU");
        } else {
            config.locale = Locale.getDefault();
        }
        // Updates this activity's Resources in place; strings loaded after this call use the new
        // locale.
        resources.updateConfiguration(config, dm);

    }

    /**
     * Shows the spinner only once: a call while it is already visible, while finishing, or before
     * initView has run does nothing.
     */
    public void showProgressDialog() {
        if (!this.isFinishing()) {
            if ((circleProgressDialog != null) && (!circleProgressDialog.isShowing()
                    && (!isFinishing()))) {
                circleProgressDialog.show();
            }
        }
    }

    /**
     * True means a visible dialog was dismissed; false covers a finishing page, a null dialog, or
     * one already hidden.
     */
    public boolean closeProgressDialog() {
        if (!this.isFinishing()) {
            if ((circleProgressDialog != null) && circleProgressDialog.isShowing()) {
                circleProgressDialog.dismiss();
                return true;
            }
        }
        return false;
    }

    /**
     * 強制登出任務
     */
    private void logoutTask() {
        // All tracked pages are finished before splash starts in a cleared new task; the music
        // service is stopped after the launch.
        AppManager.getAppManager().finishAllActivity();

        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        this.stopService(new Intent(mContext, PlayMusicService.class));
    }


    /**
     * Bound to the main thread's looper because the field is created with the activity. For what
     * 1, obj must hold a String; what 3 needs no payload, and any other value is dropped.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //具体的错误提示
                case 1:
                    String errorCode = (String) msg.obj;
                    processApiErrorCode(errorCode);
                    break;
                //设备变更，需重新登录
                case 3:
                    showReLoginDialog();
                    break;
            }
        }
    };

    /**
     * 根据错误码显示对应的错误信息
     */
    private void processApiErrorCode(String errorCode) {
        try {
            // Non-numeric or null codes end in a caught NumberFormatException with no dialog; only
            // 1005 takes the token-expired path.
            int code = Integer.valueOf(errorCode);
            switch (code) {
                case 1005:
                    /* 1005 token过期 */
                    showTokenExpiredDialog();
                    break;
                default:
                    showErrorDialog(errorCode);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示token过期
     */
    private void showTokenExpiredDialog() {
        // No dialog when nothing is tracked or the top page is finishing. The dialog cannot be
        // cancelled, so OK, which logs out, is the only exit.
        Activity curActivity = AppManager.getAppManager().currentActivity();
        if (null == curActivity || curActivity.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog(this);
        dialog.builder().setMsg(getString(R.string.error_commom_1005))
                .setCancelable(false).setNegativeButton(getString(R.string.OK), v -> logout()).show();
    }

    /**
     * Signs out of RongIM, resets stored user data only when a user exists, then tears down every
     * page.
     */
    private void logout() {
        IMLogout();
        if (KuyuApplication.getUser_2() != null) {
            UserUtils.resetUserInfo();//clean data
        }
        logoutTask();
    }

    /**
     * 设备发生变更需重新登陆
     */
    private void showReLoginDialog() {
        Activity curActivity = AppManager.getAppManager().currentActivity();
        if (null == curActivity || curActivity.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog(this);
        dialog.builder().setMsg(getString(R.string.dialog_device_changed_tip))
                .setCancelable(false).setNegativeButton(getString(R.string.OK), v -> logout()).show();
    }

    /**
     * A stored user is needed to log in again; without one the app goes back to splash.
     */
    private void reConnect() {
        User user = KuyuApplication.getUser_2();
        if (user == null) {
            logoutTask();
        } else {
            reLogin(user);
        }
    }

    private void reLogin(final User user) {
        //重连
        showProgressDialog();
        // The same credentials are sent to the server and, on success, written back through
        // LoginHelper before RongIMReconnectEvent is posted. Failure logs the user out, and a
        // finishing page ignores either result.
        ApiManager.reLogin(user.getDeviceid(), user.getUserId(), user.getVerify(), new HttpCallback<Success>() {
            @Override
            public void onSuccess(Success response) {
                if (isFinishing()) {
                    return;
                }
                closeProgressDialog();
                LoginHelper.updateUserProfile(user.getDeviceid(), user.getVerify(), user.getUserId());
                EventBus.getDefault().post(new RongIMReconnectEvent());
            }

            @Override
            public void onFailure() {

                if (isFinishing()) {
                    return;
                }
                closeProgressDialog();
                logout();
            }
        });
    }


    public void IMLogout() {
        RongIM.getInstance().logout();
    }

    /**
     * 除token过期以外错误的提示
     */
    private void showErrorDialog(String errorCode) {
        try {

            Activity curActivity = AppManager.getAppManager().currentActivity();
            if (null == curActivity) {
                return;
            }

            Resources res = getResources();


            // The code is mapped to a string resource id; a failing lookup is caught and printed,
            // so nothing is shown. The dialog belongs to the top page, and OK only closes it.
            String msg = res.getString(com.evredor.http.Error.getErrorSentence(errorCode));
            AlertDialog dialog = new AlertDialog(curActivity);
            dialog.builder().setMsg(msg).setNegativeButton(getString(R.string.OK), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }
            ).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Kept with the page it was built on, so repeated calls while that page stays on top reuse one
     * dialog instead of stacking new ones.
     */
    private AlertDialog networkDialog;
    private Activity networkDialogActivity;

    /**
     * 当无网络时，给用户提示
     */
    public void showNetErrorDialog() {
        try {

            //根据规则对网络不可用的页面进行忽略
            if (NetworkConfig.ignoreNetworkTip(this.getLocalClassName())) {
                return;
            }

            Activity curActivity = AppManager.getAppManager().currentActivity();
            if (null == curActivity) {
                return;
            }

            if (!isFinishing()) {
                // Example: built on page A and reused while A is on top; when page C becomes the
                // top page, a fresh dialog is built on C.
                if (networkDialog == null || networkDialogActivity != curActivity) {
                    networkDialogActivity = curActivity;
                    Resources res = getResources();
                    String msg = res.getString(R.string.net_disconnected);
                    // Built on the page that is on top, and built again when another page is on top.
                    networkDialog = new AlertDialog(curActivity).builder().setMsg(msg).setNegativeButton(getString(R.string.OK), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }
                    );
                }

                // An already visible dialog is left as it is, so repeated failures show only one.
                if (!networkDialog.isShowing()) {
                    networkDialog.show();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Launches splash with NEW_TASK and CLEAR_TASK from this activity, replacing the whole task.
     */
    private void reStartApp() {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Called from onCreate before setSwipeConfig, and skipped when the force-killed restart path
     * is taken.
     */
    public abstract void doInit();

    /**
     * Runs at the end of onDestroy, after the dialog and AppManager cleanup, unless onCreate
     * bailed out.
     */
    public abstract void doDestroy();

    public abstract void genLogJson();

}
