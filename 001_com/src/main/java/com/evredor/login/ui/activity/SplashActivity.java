/*
 * Runs the launch screen. It plays a splash animation once and then checks whether privacy consent
 * is already stored; if not, it shows the consent dialog. After consent it registers the WX API
 * and restores the last user from the local database in the background. After a one-second delay
 * it fetches the version-control switch. It then routes to login, course selection or the study
 * page. Whether the user counts as logged in is decided once in initData, before the background
 * restore runs, and that `isLogin` flag and the `user` field drive intentToNextPage and
 * checkGuideState. Push registration and SDK initialisation happen in this class only on the path
 * where consent is first given.
 */
package com.evredor.login.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.Mapping.user.UsersDevice;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.AdvertLoadingActivity;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.bean.VersionControlBean;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.login.model.GuideStateBean;
import com.evredor.push.helper.PushHelper;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.UserUtils;
import com.evredor.utils.lmk.AppStatusManager;
import com.evredor.view.dialog.PrivacyPolicyDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {
    public String deviceId = "";
    private User user;
    private boolean isLogin;
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status is set before the superclass onCreate runs, so it is already in place during
        // that creation logic.
        AppStatusManager.getInstance().setAppStatus(1);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // When the launch only brings an existing task to the front, the activity closes at once
        // instead of playing the splash and routing again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        requestModeFullScreen();
        initData();
        initView();
    }

    private void requestModeFullScreen() {
        // Only on API 28 and above: the window goes fullscreen and draws into the display cutout
        // on the short edges, so the splash can cover the notch area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = getWindow();

            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        // The first launch of this version resets stored user info once and sets the
        // "hasUpgradeNewVersion" flag; the user is treated as logged out.
        if (!PreferenceUtil.getBoolean("hasUpgradeNewVersion", false)) {
            UserUtils.resetUserInfo();
            PreferenceUtil.commitBoolean("hasUpgradeNewVersion", true);
            isLogin = false;
        } else {
            // The user counts as logged in only when it exists and its device id, verify value and
            // user id are all non-empty.
            isLogin = user != null && !TextUtils.isEmpty(user.getDeviceid())
                    && !TextUtils.isEmpty(user.getVerify())
                    && !TextUtils.isEmpty(user.getUserId());
        }
    }

    private void initView() {
        ImageView splashView = findViewById(R.id.img_splash);
        // The splash is an animated PNG read from the app's assets.
        AssetStreamLoader loader = new AssetStreamLoader(this, "img_splash.png");
        APNGDrawable apngDrawable = new APNGDrawable(loader);
        splashView.setImageDrawable(apngDrawable);
        apngDrawable.setAutoPlay(true);
        // The loop limit of one makes the animation play a single time, so onAnimationEnd, which
        // starts navigation, fires after that one play.
        apngDrawable.setLoopLimit(1);
        apngDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationStart(Drawable drawable) {
                super.onAnimationStart(drawable);
            }

            @Override
            public void onAnimationEnd(Drawable drawable) {
                super.onAnimationEnd(drawable);
                // The "privacyPolicy" flag is committed by saveAndIntentNextPage, so returning
                // users skip the dialog and go straight to initialisation.
                if (PreferenceUtil.getBoolean("privacyPolicy", false)) {
                    regToWx();
                    new InitialisationMain().execute("");
                    // The config request is posted one second later on the handler; doDestroy
                    // removes it if the activity goes away first.
                    handler.postDelayed(() -> getConfigToNext(), 1000);
                } else {
                    showPolicyDialog();
                }
            }
        });
    }

    private void showPolicyDialog() {
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this);
        // Disagree closes the app screen. Agree runs the same initialisation as a returning user,
        // plus consent storage, push and SDK setup.
        dialog.onDisagree(v -> finish()).onComplete(v -> saveAndIntentNextPage()).show();
    }

    private void saveAndIntentNextPage() {
        regToWx();
        //登陆信息
        new InitialisationMain().execute("");

        // Once this flag is committed, later launches take the branch in onAnimationEnd that skips
        // the dialog.
        PreferenceUtil.commitBoolean("privacyPolicy", true);

        PushHelper.init(getApplicationContext());
        // The push registration result is only logged here; success or failure does not change
        // navigation.
        PushAgent.getInstance(getApplicationContext()).register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                Log.i("PushHelper", "deviceToken --> " + deviceToken);
                SplashActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String registrationId = PushAgent.getInstance(SplashActivity.this).getRegistrationId();
                    }
                });
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("PushHelper", "register failure：--> " + "code:" + s + ",desc:" + s1);
            }
        });

        // The application SDKs are initialised here only after consent, before the delayed
        // routing.
        KuyuApplication.initSDK();
        handler.postDelayed(() -> getConfigToNext(), 1000);
    }

    private void regToWx() {
        // Creates and registers the API handle, and also registers a receiver that registers the
        // app again whenever the refresh broadcast arrives.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        api.registerApp("WX_APP_ID_PLACEHOLDER");

        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("WX_APP_ID_PLACEHOLDER");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    public void getConfigToNext() {
        // A successful response with data stores "check_switch" from its state. Success and
        // failure both continue to intentToNextPage, so a network error never blocks launch.
        ApiManager.getVersionControl(KuyuApplication.CHANNEL_NAME, new HttpCallback<VersionControlBean>() {
            @Override
            public void onSuccess(VersionControlBean bean) {
                VersionControlBean data = bean.getData();
                if (data != null) {
                    KuyuApplication.sp.edit().putBoolean("check_switch", data.isState()).apply();
                }
                intentToNextPage();
            }

            @Override
            public void onFailure() {
                intentToNextPage();
            }
        });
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // Clears the pending delayed getConfigToNext so that it cannot start navigation after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    private void intentToNextPage() {
        // Logged-in users go through the guide-state check; everyone else goes to the login
        // screen.
        if (isLogin) {
            checkGuideState(user);
        } else {
            intentToLoginPage();
        }
    }

    private void intentToStudyPage(String officialCourseCode) {
        Intent intent = new Intent(this, StudyActivity.class);
        // The study page is told that a course is subscribed whenever the user's last official
        // course code is non-empty.
        intent.putExtra("isSubscribeCourse", !TextUtils.isEmpty(officialCourseCode));
        // These extras are copied unchanged from the launching intent, so a launch that carries
        // routing data passes it on to the study page.
        intent.putExtra("type", getIntent().getStringExtra("type"));
        intent.putExtra("roomId", getIntent().getStringExtra("roomId"));
        intent.putExtra("worksId", getIntent().getStringExtra("worksId"));
        intent.putExtra("url", getIntent().getStringExtra("url"));
        intent.putExtra("targetUserName", getIntent().getStringExtra("targetUserName"));
        intent.putExtra("targetId", getIntent().getStringExtra("targetId"));
        intent.putExtra("conversationType", getIntent().getStringExtra("conversationType"));
        // setFlags replaces any existing flags with FLAG_ACTIVITY_CLEAR_TASK alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // The ad page opens on top only on a plain launch (no "type" extra) by a user who has a
        // course.
        if (TextUtils.isEmpty(getIntent().getStringExtra("type")) && !TextUtils.isEmpty(officialCourseCode)) {
            intentToADPage();
        }
        finish();
    }

    private void intentToADPage() {
        AdvertLoadingActivity.start(this);
    }

    private void intentToLoginPage() {
        Intent login_start = new Intent(this, LoginActivity.class);
        startActivity(login_start);
    }

    @Override
    protected boolean isSlideBack() {
        return false;
    }

    /**
     * The background task loads the device record and the last user. It saves the device's
     * ANDROID_ID on first use and installs the last user as the application user when that user's
     * credentials are complete.
     */
    private class InitialisationMain extends AsyncTask<String, Void, String> {

        InitialisationMain() {
        }

        @Override
        protected String doInBackground(String... params) {
            List<UsersDevice> usersDevices = UsersDevice.listAll(UsersDevice.class);
            List<User> users = new ArrayList<>();
            UsersDevice usersDevice;
            if (usersDevices != null && usersDevices.size() > 0) {
                // Only the first UsersDevice row is read; its last user id is looked up in the
                // User table by the "useridkey" column.
                usersDevice = usersDevices.get(0);
                users = User.find(User.class, "useridkey=?", usersDevice.getLastUserId());
            } else {
                // 首次进来初始化UsersDevice表
                usersDevice = new UsersDevice();
            }
            // 设置为当前手机的
            deviceId = Settings.Secure.getString(mContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // The device id is written only while the stored one is empty, so a value saved
            // earlier is kept.
            if (TextUtils.isEmpty(usersDevice.getDevice())) {
                usersDevice.setDevice(deviceId);
                usersDevice.save();
            }
            //在User表中查找是否有存储有效用户
            if (users != null && users.size() > 0) {
                User lastUser = users.get(0);
                if (lastUser != null && !TextUtils.isEmpty(lastUser.getDeviceid())
                        && !TextUtils.isEmpty(lastUser.getVerify())
                        && !TextUtils.isEmpty(lastUser.getUserId())) {
                    // This uses the same completeness rule as isLogin in initData; a user record
                    // with any of the three values empty is not installed.
                    KuyuApplication.setUser(lastUser);
                }
            }
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    private void checkGuideState(User user) {
        // Asks the server whether the user has finished the guide. Null data or a finished guide
        // leads to the study page; an unfinished guide leads to course selection.
        ApiManager.getGuideState(user.getUserId(), new HttpCallback<GuideStateBean>() {
            @Override
            public void onSuccess(GuideStateBean result) {
                if (isFinishing()) {
                    return;
                }
                GuideStateBean data = result.getData();
                if (data == null || data.hasGuided()) {
                    intentToStudyPage(user.getLastOfficialCourse());
                } else {
                    SelectCourseActivity.newInstance(SplashActivity.this);
                }
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                intentToStudyPage(user.getLastOfficialCourse());
            }
        });
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
