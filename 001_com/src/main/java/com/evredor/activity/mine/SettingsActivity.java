/*
 * Settings screen with entries for account safety, interface language, blacklist, cache clearing,
 * about and logout. doInit builds the binding, data, dialogs and views in that order, then
 * registers on EventBus; doDestroy unregisters and clears pending handler work. A language pick
 * stores the code, logs it, rebuilds both Retrofit clients, refreshes the profile and restarts the
 * app from SplashActivity in a cleared task. Cache clearing deletes the cache directory on a
 * worker thread and posts the new size back through the handler. Logout calls the server, then
 * resets local user data, stops the music service and restarts at the splash page whether the call
 * succeeds or fails.
 */
package com.evredor.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.Mapping.user.UsersDevice;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.Rest.client.RetrofitClient;
import com.evredor.Rest.client.StaticRetrofitClient;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.common.AppConfiguration;
import com.evredor.databinding.ActivitySettingBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.login.ui.activity.SplashActivity;
import com.evredor.profile.ui.activity.BlackListActivity;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.FileUtils;
import com.evredor.utils.LoginHelper;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.SysUtils;
import com.evredor.utils.UserUtils;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.alertview.AlertView;
import com.evredor.view.alertview.OnDismissListener;
import com.evredor.view.alertview.OnItemClickListener;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置页面
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener, OnDismissListener {
    private ActivitySettingBinding binding;

    private User user;
    /**
     * Each row is a display label and a language code. Column 0 fills the action sheet, and column
     * 1 is compared with and stored by SysUtils.
     */
    private String[][] languageList;//语言设置列表
    private Dialog clearCacheDialog;//清理缓存弹框
    private AlertView changeLanguageDialog;//切换语言提示弹框
    private AlertDialog logoutDialog;//退出提示弹框
    /**
     * Formatted size text. The exact value "0.0 M" means there is nothing to clear.
     */
    private String cacheSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initDialog();
        initView();
        // updateView must run after initView, because setOnClickListener makes a view clickable
        // again and would undo the setClickable(false) for an empty cache.
        updateView();
        // Paired with the unregister in doDestroy. While registered, profile events refresh the
        // cached user.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        //语言设置列表
        languageList = new String[][]{
                {"English", "en"},
                {"汉语", "zh"}
        };
    }


    private void initView() {
        binding.imgBack.setOnClickListener(this);//后退按钮
        binding.tvTitle.setText(R.string.Settings);
        binding.llSafety.setOnClickListener(this);// 安全
        binding.llLanguage.setOnClickListener(this);//语言设置
        binding.llBlock.setOnClickListener(this);//黑名单
        binding.llClearCache.setOnClickListener(this);//清理缓存
        binding.llAbout.setOnClickListener(this);//关于KUYU
        binding.tvLogout.setOnClickListener(this);//退出
    }


    private void updateView() {
        //初始显示成当前已设置的语言
        String lang = SysUtils.getLang();
        binding.tvLanguage.setText(SysUtils.getLangToShow(lang, this));

        cacheSize = FileUtils.formatFileSize();
        binding.tvCacheSize.setText(cacheSize);
        // Only this exact string disables the row, so any other formatting of a zero size leaves
        // the row clickable.
        if ("0.0 M".equals(cacheSize)) {
            binding.llClearCache.setClickable(false);
        }

        String versionName = getVersionName();
        if (!TextUtils.isEmpty(versionName)) {
            // A non-empty version name gets one leading space. A null or empty one is shown as an
            // empty string.
            versionName = " " + versionName;
        } else {
            versionName = "";
        }
        binding.tvVersion.setText(versionName);
    }

    /**
     * 初始化弹框
     */
    private void initDialog() {
        View clearCacheLayout = LayoutInflater.from(this).inflate(R.layout.dialog_clear_cache, null);
        TextView tv_confirm = (TextView) clearCacheLayout.findViewById(R.id.tv_confirm);
        ImageView img_close = (ImageView) clearCacheLayout.findViewById(R.id.img_close);
        // The close icon only dismisses the dialog; only the confirm button starts clearing.
        img_close.setOnClickListener(v-> closeClearCacheDialog());
        tv_confirm.setOnClickListener(v->{
            closeClearCacheDialog();
            showProgressDialog();
            // The 800 ms delay keeps the progress dialog on screen briefly before clearing.
            // doInBackground then deletes the files on a worker thread.
            handler.postDelayed(()-> doInBackground(), 800);
        });
        clearCacheDialog = new Dialog(this, R.style.AlertDialogStyle);
        clearCacheDialog.setCancelable(true);
        clearCacheDialog.setCanceledOnTouchOutside(true);
        // The dialog content fills the dialog window in both directions.
        clearCacheDialog.getWindow().setContentView(clearCacheLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        logoutDialog = new AlertDialog(this).builder()
                .setTitle(getString(R.string.tip))
                .setMsg(getString(R.string.logout_tips))
                .setCancelable(true)
                .setNegativeButton(getString(R.string.cancel), v -> {
                    if (logoutDialog != null && logoutDialog.isShowing()) {
                        logoutDialog.dismissDialog();
                    }
                })
                .setPositiveButton(getString(R.string.Confirm), v -> logOut());
        // The action sheet lists column 0 of languageList, so item position n maps to row n; for
        // example, position 1 is "汉语" with code "zh".
        changeLanguageDialog = new AlertView(getString(R.string.interface_language), null, getString(R.string.cancel), null, getArrayCol(0, languageList), this, AlertView.Style.ActionSheet, ChangeLangListener);

    }

    /**
     * Builds a new array from one column of each row. For example, col 0 gives {"English", "汉语"}
     * and col 1 gives {"en", "zh"}. Every row must have an entry at col.
     */
    private String[] getArrayCol(int col, String[][] array) {
        int length = array.length;
        String[] result = new String[length];
        for (int i = 0; i < length; i++) {
            result[i] = array[i][col];
        }
        return result;
    }


    private OnItemClickListener ChangeLangListener = new OnItemClickListener() {
        @Override
        public void onItemClick(Object sacrifice, int position) {
            // Positions outside the row range do nothing, so no restart happens.
            if ((position >= 0) && (position < languageList.length)) {
                // save language
                String langs = SysUtils.getLang();
                // Picking the language already in use skips saving, logging and the client reset,
                // but the profile refresh and app restart below still happen.
                if (!langs.equals(languageList[position][1])) {
                    SysUtils.setLang(languageList[position][1]);
                    // upload data
                    uploadActionUserSetLang(languageList[position][1]);
                    // reset retrofit
                    resetRetrofit();
                }
                //更新
                LoginHelper.updateUserProfile(user.getDeviceid(), user.getVerify(),
                        user.getUserId());
                // The settings page is finished, and SplashActivity starts with NEW_TASK and
                // CLEAR_TASK. Every activity in the task is removed, so the app starts again from
                // the splash page.
                finish();
                //重启app
                Intent intent = new Intent(SettingsActivity.this, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
    };

    /**
     * Called right after the new language is stored, so both Retrofit clients are rebuilt after
     * the setting changes.
     */
    private void resetRetrofit() {
        RetrofitClient.init();
        StaticRetrofitClient.init();
    }


    /**
     * 清理缓存
     */
    private void clearCache() {
        // Users with a valid membership confirm through the dialog first, which waits 800 ms.
        // Everyone else goes straight to clearing after 1000 ms with the progress dialog shown.
        if (user.isMemberValid()) {
            openClearCacheDialog();
        } else {
            showProgressDialog();
            handler.postDelayed(()->doInBackground(), 1000);

        }
    }

    /**
     * File deletion and the size check run on a new thread. Any exception is caught, so the size
     * is still measured and the UI is still updated after a failed delete.
     */
    private void doInBackground() {
        new Thread(() -> {
            try {
                File file = new File(AppConfiguration.cacheDir);
                // Deletion is attempted only when the cache path exists and is a directory.
                if (file.exists() && file.isDirectory()) {
                    FileUtils.delete(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String size = FileUtils.formatFileSize();
            // The result goes through handler, so the dialog, text and toast are updated on the
            // handler's thread and not on the worker.
            handler.post(() -> {
                closeProgressDialog();
                cacheSize = size;
                binding.tvCacheSize.setText(cacheSize);
                CustomToast.showBlackToast(getString(R.string.clear_cache_tip));
                // The row is disabled again once nothing is left to clear, the same check
                // updateView makes.
                if ("0.0 M".equals(cacheSize)) {
                    binding.llClearCache.setClickable(false);
                }
            });
        }).start();
    }



    /*************************************
     * 友盟统计
     **************************************/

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


    /*************************************
     * EventBus
     **************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent event) {
        // Reloads the user so that a later logout or language change uses current device, verify
        // and user id values.
        user = KuyuApplication.getUser_2();
    }


    /************************************
     * 生命周期
     **************************************/

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void doDestroy() {
        try {
            // Both cleanups are in one try block, so if unregister throws, the handler's pending
            // callbacks are not removed.
            EventBus.getDefault().unregister(this);
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void closeClearCacheDialog() {
        if (clearCacheDialog != null && clearCacheDialog.isShowing()) {
            clearCacheDialog.dismiss();
        }
    }

    private void openClearCacheDialog() {
        // The dialog is not shown while the activity is finishing, and it is not shown twice.
        if (clearCacheDialog != null && !clearCacheDialog.isShowing() && !isFinishing()) {
            clearCacheDialog.show();
        }
    }

    /************************************
     * click
     **************************************/
    @Override
    public void onClick(View v) {
        // A single 1000 ms guard covers every item, so a quick second tap on any row is ignored.
        if (ClickCheckUtils.isFastClick(1000)) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_back://后退按钮
                finish();
                break;
            case R.id.llSafety:// 安全
                goToSafetyPage();
                AppTrackUtils.uploadPageAction(this, "Settings_Settings_AccountAndSecurity");
                break;
            case R.id.llLanguage://语言设置
                setLanguage();
                AppTrackUtils.uploadPageAction(this, "Settings_Settings_Language");
                break;
            case R.id.llBlock://黑名单
                intentToBlockPage();
                AppTrackUtils.uploadPageAction(this, "Settings_Settings_Blacklist");
                break;
            case R.id.llClearCache://清理缓存
                AppTrackUtils.uploadPageAction(this, "Settings_Settings_ClearCache");
                clearCache();
                break;
            case R.id.llAbout://关于Talkmate
                startActivity(new Intent(this, AboutTalkmateActivity.class));
                AppTrackUtils.uploadPageAction(this, "Me_List__AboutTalkmate");
                break;
            case R.id.tvLogout://退出
                // logoutDialog is built in initDialog, so it exists by the time any click arrives.
                logoutDialog.show();
                break;
        }
    }

    /**
     * 前往账号安全页面
     */
    private void goToSafetyPage() {
        AccountSafetyActivity.newInstance(this);
    }

    /**
     * 设置语言
     */
    private void setLanguage() {
        changeLanguageDialog.setCancelable(true);
        changeLanguageDialog.show();
    }

    /**
     * 跳转到黑名单页面
     */
    private void intentToBlockPage() {
        BlackListActivity.newInstance(this);
    }

    /**
     * 登出
     */
    private void logOut() {
        showProgressDialog();

        IMLogout();

        // Clipboard tracking state is reset before the server call, so it is cleared whatever the
        // logout result.
        PreferenceUtil.commitString("lastCopyClipContent", "");
        PreferenceUtil.commitLong("lastFinishMemberTime", -1);
        KuyuApplication.setCanCheckClip(false);

        // The device id comes from the first stored UsersDevice row, and get(0) throws if that
        // table is empty.
        ApiManager.logout(UsersDevice.listAll(UsersDevice.class).get(0).getDevice(),
                user.getVerify(), user.getUserId(), new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success response) {
                        closeProgressDialog();
                        // Only the success path uploads the logout event; otherwise both callbacks
                        // do the same cleanup and restart.
                        uploadActionLogout();//登出上报
                        UserUtils.resetUserInfo();

                        Intent intent = new Intent(mContext, PlayMusicService.class);
                        stopService(intent);

                        Intent intentRestart = new Intent(getApplicationContext(), SplashActivity.class);
                        intentRestart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intentRestart);
                    }

                    // When the server call fails, the logout still goes ahead locally: user info
                    // is reset and the app restarts at the splash page.
                    @Override
                    public void onFailure() {
                        // 取消progress_dialog
                        closeProgressDialog();
                        //清空用户配置
                        UserUtils.resetUserInfo();

                        Intent intent = new Intent(mContext, PlayMusicService.class);
                        stopService(intent);

                        Intent intentRestart = new Intent(getApplicationContext(), SplashActivity.class);
                        intentRestart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intentRestart);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press of the back key while the logout dialog is showing only closes the
        // dialog. It returns without calling super, so the activity stays open.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (logoutDialog != null && logoutDialog.isShowing()) {
                logoutDialog.dismissDialog();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dismissing the language action sheet needs no follow-up.
     */
    @Override
    public void onDismiss(Object o) {

    }

    /**
     * 获取版本名
     *
     * @return 版本名，获取失败时为空字符串
     */
    public String getVersionName() {
        // The result is empty when the package info lookup throws.
        String versionName = "";
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = getPackageManager();
            // getPackageName()是当前应用的包名
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (Exception e) {
            return "";
        }
        return versionName;
    }

    /**
     * 埋点
     */
    @Override
    public void genLogJson() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        logPageParams = CollectKeyDataUtils.getJsonParams(params);
    }

    /**
     * 上传语言设置
     */
    private void uploadActionUserSetLang(String langCode) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The chosen code, such as "en" or "zh", is logged under lang_code with the USER-SETLANG
        // action.
        params.put("lang_code", langCode);
        String json = CollectKeyDataUtils.getJsonParams(params);
        CollectKeyDataUtils.uploadActionLog(json, "USER-SETLANG");
    }

    /**
     * 上传用户登出
     */
    private void uploadActionLogout() {
        // The logout event has no parameters, so an empty map is serialized.
        HashMap<String, Object> params = new HashMap<String, Object>();
        String json = CollectKeyDataUtils.getJsonParams(params);
        CollectKeyDataUtils.uploadActionLog(json, "USER-LOGOUT");
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
