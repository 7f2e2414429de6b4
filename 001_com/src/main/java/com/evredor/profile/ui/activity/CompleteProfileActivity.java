/*
 * Runs a two-step profile completion flow in one fragment container. The profile fragment's values
 * (avatar path, nickname, birthday, gender) are stored by showLanguageFragment, which must happen
 * before uploadUserInfo reads them together with the country and language codes. uploadUserInfo
 * then starts a callback chain: an optional upload-token request, the avatar upload on the shared
 * executor, the profile save, and a user-info refresh that replaces the application's user and
 * posts an update event. Reported failures go to showFailedTip. New users then go to the study
 * screen, and other users see a toast before the screen closes.
 */
package com.evredor.profile.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.evredor.DB.Engine.user.LoginEngine;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.bean.login.UserInfoBean;
import com.evredor.databinding.ActivityCompleteProfileBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.ui.fragment.CompleteLanguageFragment;
import com.evredor.profile.ui.fragment.CompleteProfileFragment;
import com.evredor.profile.view.CircleLoadingDialog;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.MD5;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;

/**
 * Description 完善个人资料
 */
public class CompleteProfileActivity extends BaseActivity {

    /**
     * The two userType values; TYPE_NEW_USER is also the fallback when the intent has no extra,
     * and only intentToNextPage branches on them.
     */
    public static final int TYPE_NEW_USER = 0x1011;
    public static final int TYPE_OLD_USER = 0x1010;

    private UploadManager uploadManager;
    private ThreadPoolExecutor executor;

    /**
     * Filled by showLanguageFragment; an empty avatarPath makes uploadUserInfo skip the token and
     * upload steps and send an empty image string.
     */
    private String avatarPath;
    private String nickName;
    private String birthday;
    private String gender;
    /**
     * Computed once in initData and sent with every profile save.
     */
    private String timeZone;

    /**
     * Set by uploadUserInfo just before the request chain starts, so retries always use the latest
     * selection.
     */
    private String countryCode;
    private String preferCode;
    private String nativeCode;

    private ActivityCompleteProfileBinding binding;
    private FragmentManager fragmentManager;
    private CompleteProfileFragment profileFragment;
    private CompleteLanguageFragment languageFragment;

    private CircleLoadingDialog loadingDialog;

    /**
     * Supplies the device id, verify value and user id that every request in the chain sends.
     */
    private User user;
    private int userType;


    /**
     * Puts userType in the "userType" extra, which getIntentData reads back under the same key.
     */
    public static void newInstance(Context context, int userType) {
        Intent intent = new Intent(context, CompleteProfileActivity.class);
        intent.putExtra("userType", userType);
        context.startActivity(intent);
    }

    @Override
    public void doInit() {
        // initData has to run before initFragment, because initFragment uses fragmentManager and
        // userType, which initData sets.
        binding = ActivityCompleteProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initFragment();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        fragmentManager = getSupportFragmentManager();
        executor = KuyuApplication.application.executor;
        uploadManager = KuyuApplication.getUploadManager();
        // getDisplayName(false, SHORT) returns the standard-time short name, so the value stays
        // the same when daylight saving starts or ends.
        timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            userType = intent.getIntExtra("userType", TYPE_NEW_USER);
        }
    }

    public void initFragment() {
        profileFragment = CompleteProfileFragment.newInstance(userType);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // transaction can then be lost on restore.
        transaction.add(R.id.content_frame, profileFragment).show(profileFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Goes back from the language step. The current fragment is hidden rather than removed, so
     * each fragment instance and its view stay attached for the next switch.
     */
    public void showProfileFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (profileFragment == null) {
            profileFragment = CompleteProfileFragment.newInstance(userType);
        }

        // setCustomAnimations applies to operations added after it, so the hide gets only the exit
        // slide and the following show or add gets only the enter slide.
        if (languageFragment != null && languageFragment.isAdded()) {
            transaction.
                    setCustomAnimations(0, R.anim.slide_right_out).
                    hide(languageFragment);
        }
        if (profileFragment.isAdded()) {
            transaction.setCustomAnimations(R.anim.slide_right_in, 0).
                    show(profileFragment);
        } else {
            transaction.setCustomAnimations(R.anim.slide_right_in, 0).
                    add(R.id.content_frame, profileFragment).
                    show(profileFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Stores the first step's values for uploadUserInfo and setUserInfo, then slides the language
     * fragment in from the opposite side to showProfileFragment.
     */
    public void showLanguageFragment(String avatarPath, String nickName,
                                     String birthday,
                                     String gender) {
        this.avatarPath = avatarPath;
        this.nickName = nickName;
        this.birthday = birthday;
        this.gender = gender;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (languageFragment == null) {
            languageFragment = CompleteLanguageFragment.newInstance(userType);
        }

        if (profileFragment != null && profileFragment.isAdded()) {
            transaction.
                    setCustomAnimations(0, R.anim.slide_left_out).
                    hide(profileFragment);
        }
        // If the fragment is already attached, it is only shown; adding it a second time would put
        // a duplicate into the container.
        if (languageFragment.isAdded()) {
            transaction.setCustomAnimations(R.anim.slide_left_in, 0).
                    show(languageFragment);
        } else {
            transaction.setCustomAnimations(R.anim.slide_left_in, 0).
                    add(R.id.content_frame, languageFragment).
                    show(languageFragment);
        }
        transaction.commitAllowingStateLoss();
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

    /**
     * Example: with avatarPath null, the network check passes, the loading dialog opens and
     * setUserInfo("") is called directly. With a path, the chain goes through getToken and
     * uploadPhoto first.
     */
    public void uploadUserInfo(String countryCode,
                               String nativeCode,
                               String preferCode) {
        this.countryCode = countryCode;
        this.nativeCode = nativeCode;
        this.preferCode = preferCode;

        if (!NetUtil.isNetworkOk(this)) {
            showNetErrorDialog();
            return;
        }

        showLoading();
        if (TextUtils.isEmpty(avatarPath)) {
            setUserInfo("");
        } else {
            getToken();
        }
    }

    private void getToken() {
        ApiManager.getUploadToken(user.getDeviceid(),
                user.getVerify(),
                user.getUserId(),
                new HttpCallback<QiniuTokenBean>() {
                    @Override
                    public void onSuccess(QiniuTokenBean json) {
                        // If the token is empty, nothing further happens in this branch; the
                        // upload needs a non-empty token.
                        if (!isFinishing() && !TextUtils.isEmpty(json.getToken())) {
                            uploadPhoto(json.getToken());
                        }
                    }

                    @Override
                    public void onFailure() {
                        showFailedTip();
                    }
                });
    }

    /**
     * The upload runs on the application's executor. When it succeeds, the returned storage key is
     * passed on as the image value for the profile save.
     */
    private void uploadPhoto(String token) {
        if (!TextUtils.isEmpty(avatarPath)) {
            executor.execute(() -> uploadManager.put(
                    avatarPath,
                    getUploadFileName(),
                    token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key,
                                             ResponseInfo info,
                                             JSONObject response) {
                            if (info.isOK()) {
                                setUserInfo(key);
                            } else {
                                showFailedTip();
                            }
                        }
                    }, null));
        } else {
            showFailedTip();
        }
    }

    /**
     * Posts to handler, so the dismiss and the toast are queued there no matter which callback
     * thread calls this method.
     */
    protected void showFailedTip() {
        handler.post(() -> {
            closeLoading();
            if (!isFinishing()) {
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }
        });
    }

    /**
     * Example: for "/sdcard/pic.png" the key is "uploadfiles/avatar/" plus DateUtils.getNowDate(),
     * a slash, the MD5 of userId followed by the current millis, and ".png". A path with no dot
     * makes lastIndexOf return -1, so substring throws; the exception is caught, fileType stays
     * null and ".jpg" is used.
     */
    private String getUploadFileName() {
        String fileType = null;
        String key;
        try {
            fileType = avatarPath.substring(avatarPath.lastIndexOf("."));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Appending the current millis to the user id gives a new hashed name on each upload, so
        // earlier avatars are not overwritten.
        String name = user.getUserId() + System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append("uploadfiles/avatar/").append(DateUtils.getNowDate()).append("/")
                .append(MD5.md5Encode(name));
        if (TextUtils.isEmpty(fileType)) {
            sb.append(".jpg");
        } else {
            sb.append(fileType);
        }
        key = sb.toString();
        return key;
    }


    /**
     * Each single code is wrapped in a list and sent as a JSON array, so nativeCode "en" becomes
     * ["en"]. The server call receives both arrays, the profile fields and timeZone.
     */
    final void setUserInfo(String imgUrl) {
        List<String> nativeLan = new ArrayList<>();
        nativeLan.add(nativeCode);
        List<String> preferLan = new ArrayList<>();
        preferLan.add(preferCode);
        String ntvelan = new Gson().toJson(nativeLan);
        String perfelan = new Gson().toJson(preferLan);

        ApiManager.setUserInfo(user.getDeviceid(), user.getVerify(), user.getUserId(),
                nickName, imgUrl, birthday, gender, perfelan, ntvelan, timeZone, countryCode,
                new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success success) {
                        // Refreshes the stored user only while the activity is alive; after
                        // finishing, the chain stops here.
                        if (!isFinishing()) {
                            getUserInfo();
                        }
                    }

                    @Override
                    public void onFailure() {
                        showFailedTip();
                    }
                });
    }

    /**
     * Fetches the saved profile so the locally stored user matches the server copy before the next
     * page opens.
     */
    private void getUserInfo() {
        ApiManager.getUserInfo(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                if (!isFinishing()) {
                    closeLoading();
                    if (userInfoBean.getInfo() != null) {
                        LoginEngine engine = new LoginEngine();
                        // Replaces the application user with the record LoginEngine rebuilds from
                        // the response. The event is posted after this, so subscribers see the new
                        // data.
                        KuyuApplication.setUser(engine.updateUserData(user.getUserId(),
                                user.getVerify(), userInfoBean.getInfo()));
                        EventBus.getDefault().post(new UpdatePersonInfoEvent());
                        intentToNextPage();

                    } else {
                        showFailedTip();
                    }
                }
            }

            @Override
            public void onFailure() {
                showFailedTip();
            }
        });
    }

    /**
     * New users continue to the study screen. Other users see a toast and return to the previous
     * screen.
     */
    private void intentToNextPage(){
        if (userType == TYPE_NEW_USER) {
            intentToStudyPage();
        }else {
            CustomToast.showBlackToast(getString(R.string.completed_profile));
            finish();
        }
    }

    private void intentToStudyPage(){
        Intent intent = new Intent(CompleteProfileActivity.this,
                StudyActivity.class);
        // The study screen is opened without the subscribe, ad or jump-url options.
        intent.putExtra("isSubscribeCourse", false);
        intent.putExtra("isShowAd", false);
        intent.putExtra("jump_url", "");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    /**
     * Returns false for the base class's slide-back hook, so this screen does not use it.
     */
    @Override
    protected boolean isSlideBack() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Creates the dialog lazily on first use. The isShowing check keeps repeated calls from
     * showing it twice.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new CircleLoadingDialog(this);
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void closeLoading() {
        // Skipped once finishing; the null check covers calls made before showLoading ever ran.
        if (!isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void genLogJson() {
        // This page logs no extra parameters, so an empty map is converted.
        this.logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void doDestroy() {
    	
    }
}
