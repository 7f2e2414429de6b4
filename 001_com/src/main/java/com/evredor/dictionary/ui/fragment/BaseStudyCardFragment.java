/*
 * Provides the shared speech-recording behaviour for study cards: a subclass fills courseCode,
 * isMember and userAvatar and creates iatCommonRecorder, then calls initIat to configure the
 * recorder for the course language. When the recorder calls prepareIat, the fragment picks one of
 * three paths from the cached canIat and isMember flags: run the Iat process, record only for
 * non-members, or use the recorder's non-Iat mode. Storage and microphone permission goes through
 * EasyPermissions, with a tip dialog shown while the request is open and a settings dialog after a
 * permanent denial. The fragment registers with EventBus in onCreate and unregisters in onDestroy,
 * so a membership change re-applies the recorder settings.
 */
package com.evredor.dictionary.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iflytek.cloud.SpeechError;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.component.recorder.architecture.IatController;
import com.evredor.component.recorder.architecture.PermissionListener;
import com.evredor.component.recorder.architecture.RecorderListener;
import com.evredor.component.recorder.common.IatCommonRecorder;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.ifly.model.IatResult;
import com.evredor.utils.NetUtil;
import com.evredor.utils.mpermissions.AfterPermissionGranted;
import com.evredor.utils.mpermissions.AppSettingsDialog;
import com.evredor.utils.mpermissions.EasyPermissions;
import com.evredor.utils.mpermissions.PermissionConstants;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.view.PermissionTipDialog;
import com.evredor.view.toast.CustomToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseStudyCardFragment extends BaseDictionaryCardFragment implements RecorderListener,
        IatController, PermissionListener, EasyPermissions.PermissionCallbacks {

    protected String courseCode;  //当前语种
    protected String userAvatar;  // 用户头像
    protected boolean isMember;
    protected boolean canIat;
    protected String iatLanguageCode;
    protected IatCommonRecorder iatCommonRecorder;
    private PermissionTipDialog permissionTipDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDestroy; without it, onEventMainThread
        // would never receive membership changes.
        EventBus.getDefault().register(this);
    }

    /**
     * Call this only after courseCode, isMember and userAvatar are set and iatCommonRecorder is
     * created, or setIatLanguageCode fails with a null recorder; sentence is passed to the
     * recorder together with both language codes.
     */
    protected void initIat(String sentence) {
        // canIat is cached here and read again by prepareIat and the membership handler, so it
        // reflects the courseCode at the time of this call.
        canIat = LanguageEvaluatingUtil.isIat(courseCode);
        iatLanguageCode = LanguageEvaluatingUtil.getIflyLanCode(courseCode);
        iatCommonRecorder.setIatLanguageCode(iatLanguageCode, sentence, courseCode);
        iatCommonRecorder.setParameters(canIat, isMember, userAvatar);
        iatCommonRecorder.enableIat();
    }

    @Override
    public void recorderStart() {
        // 停止音频播放（通过切换至录音，取消上次的音频播放）
        audioPlayController.stop();
    }

    @Override
    public void recordDelete() {

    }

    @Override
    public void recorderFinished(long duration, String path) {

    }

    @Override
    public void prepareIat() {
        // A course language that LanguageEvaluatingUtil does not mark as Iat goes to handleNonIat,
        // whatever the membership.
        if (canIat) {
            handlePrepareIat();
        } else {
            handleNonIat();
        }
    }

    @Override
    public void onError(SpeechError speechError) {
        // Any speech error aborts the running Iat process, which returns the recorder to its
        // initial state.
        iatCommonRecorder.abortIatProcess();
    }

    @Override
    public void onIatSuccess(IatResult result) {

    }

    /**
     * 支持iFlytek语音平台语种的处理
     */
    private void handlePrepareIat() {
        // The network check comes before the membership check, so members and non-members alike
        // are sent back to the initial state when offline.
        if (!NetUtil.isNetworkOk(getContext())) {
            CustomToast.showNetworkFailed(getContext());
            // 回到录音初始状态
            iatCommonRecorder.abortIatProcess();
            return;
        }
        // 录音评测功能对会员有限制，非会员只录音、不评测。
        if (isMember) {
            // 会员可以录音、评测
            iatCommonRecorder.runIatProcess();
        } else {
            // 非会员只录音、不评测
            iatCommonRecorder.setIatJustForVip();
        }
    }

    /**
     * 不支持iFlytek语音平台语种的处理
     */
    private void handleNonIat() {
        iatCommonRecorder.setNonIat();
    }

    // ==================================== Permission Handler ====================================
    @Override
    public void requestPermission() {
        String perms = getResources().getString(R.string.permission_storage_and_microphone);
        // This request code matches the @AfterPermissionGranted annotation on clickRecorder, so
        // once every listed permission is granted, the recorder click is run again.
        EasyPermissions.requestPermissions(
                this,
                perms,
                PermissionConstants.MICRO_PHONE_AND_STORAGE_REQUEST_CODE,
                PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION
        );
        // The tip dialog stays open while the system prompt shows and is closed in
        // onRequestPermissionsResult.
        showCrouton(getResources().getString(R.string.audio_permission_title),
                getResources().getString(R.string.audio_permission_content));
    }

    /**
     * 没有访问存储，麦克风权限
     * @param requestCode 请求码
     * @param perms 被拒绝的权限列表
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A plain denial does nothing, so the next tap can ask again; only a permanent denial
        // leads to the app-settings dialog.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showNoPermissionDialog();
        }
    }

    /**
     * 展示权限不足提醒框
     */
    private void showNoPermissionDialog() {
        String micRecording = getResources().getString(R.string.permission_micro_and_storage);
        // The permission name is inserted into the system-permission template string to form the
        // dialog rationale.
        String systemPermission = String.format(getResources().getString(R.string.system_xx_permission_tip), micRecording);
        new AppSettingsDialog.Builder(this)
                .setRationale(systemPermission)
                .build()
                .show();
    }

    /**
     * 权限申请结果回调
     * @param requestCode 请求码
     * @param permissions 权限
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 交给EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        dismissCrouton();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    // ======================================== Check permission ========================================
    @AfterPermissionGranted(PermissionConstants.MICRO_PHONE_AND_STORAGE_REQUEST_CODE)
    private void clickRecorder() {
        // This runs after permission is granted for the matching request code and when returning
        // from the settings screen with storage permission.
        iatCommonRecorder.clickRecorder();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only when returning with this request code and holding storage permission is the
        // recorder click run again.
        if (requestCode == 16061 && PermissionManager.hasStoragePermission(getLifecycleActivity())) {
            clickRecorder();
        }
    }

    public void showCrouton(String title, String message) {
        // The dialog is built once and reused, and later calls only replace its title and message.
        if (permissionTipDialog == null) {
            permissionTipDialog = new PermissionTipDialog(getLifecycleActivity()).builder();
        }
        permissionTipDialog
                .setTitle(title)
                .setMsg(message);
        permissionTipDialog.show();
    }

    public void dismissCrouton() {
        if (permissionTipDialog != null) {
            permissionTipDialog.dismissDialog();
        }
    }

    // ==================================== EventBus Listener ====================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMemberStateChangedEvent event) {
        // Membership is read again from the application's current user, not from the event.
        isMember = KuyuApplication.getUser_2().isMemberValid();
        // The event can arrive before a subclass creates the recorder; in that case only isMember
        // changes and initIat applies it later.
        if (iatCommonRecorder != null) {
            iatCommonRecorder.setParameters(canIat, isMember, userAvatar);
            // Routing runs again with the new flag, so a user who becomes a member moves from
            // record-only to the full Iat process.
            prepareIat();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
