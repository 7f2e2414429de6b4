/*
 * Links and unlinks third-party accounts on the current user through the Umeng social SDK and the
 * app's server. A click on a platform row either opens an unbind confirmation, when the user's
 * flag for that platform is set, or starts an authorization whose callbacks collect profile data
 * into the shared data map. After an action code of 2, getData builds a UserInfo and the map is
 * cleared. checkPlatformState then asks the server whether that uid is already linked, and
 * bindPlatform runs only when it is not. Every server callback sets the user's bind flags and
 * posts UpdatePersonInfoEvent, and all dialog and crouton work is posted through the host
 * BaseActivity's handler.
 */
package com.evredor.wxapi;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.bean.login.SnsExistBean;
import com.evredor.bean.login.SnsExistWrapper;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.LogUtils;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 与第三方连接，在中间类处理
 */
public class ThirdPartyInfoHelper implements View.OnClickListener{
    /**
     * Hosts the dialogs and croutons. The progress and crouton helpers cast it to BaseActivity, so
     * any other Activity type fails at that cast.
     */
    private Activity activity;
    /**
     * User fetched once in the constructor. Bind and unbind results change its flags in place, so
     * a user replaced later elsewhere is not seen here.
     */
    private User user;
    private final UMShareAPI mShareAPI;
    /**
     * Shared across auth callbacks: each onComplete merges its map in, and the map is emptied
     * right after an action 2 result is read.
     */
    Map<String, String> data = new HashMap<>();
    /**
     * Kept as a field so the negative button's lambda can reach the dialog it belongs to.
     */
    private AlertDialog unBindDialog;

    public ThirdPartyInfoHelper(Activity activity, UMShareAPI mShareAPI) {
        this.activity = activity;
        this.mShareAPI = mShareAPI;
        this.user = KuyuApplication.getUser_2();
    }

    @Override
    public void onClick(View view) {
        // Each row follows the same pattern: if the platform is already bound, offer to unbind it;
        // otherwise show progress and ask the SDK for platform info.
        switch (view.getId()) {
            case R.id.ll_wechat:
                if(user.isHasBindWX()) {
                    showUnbindDialog("wx");
                }else {
                    showProgressDialog();
                    SHARE_MEDIA wxPlatForm = SHARE_MEDIA.WEIXIN;
                    // When the app is not installed, the crouton is shown and the progress dialog
                    // is closed before returning, so no spinner is left open.
                    boolean isInstall = mShareAPI.isInstall(activity, wxPlatForm);
                    if (!isInstall) {
                        showCrouton(R.string.install_app);
                        dismissProgressDialog();
                        return;
                    }
                    // The result arrives in umAuthListener.onComplete, which may call
                    // getPlatformInfo again before the profile is read.
                    mShareAPI.getPlatformInfo(activity, wxPlatForm, umAuthListener);
                }
                break;
            case R.id.ll_qq:
                if(user.isHasBindQQ()) {
                    showUnbindDialog("qq");
                }else {
                    showProgressDialog();
                    SHARE_MEDIA qqPlatForm = SHARE_MEDIA.QQ;
                    boolean isInstall = mShareAPI.isInstall(activity, qqPlatForm);
                    if (!isInstall) {
                        showCrouton(R.string.install_app);
                        dismissProgressDialog();
                        return;
                    }
                    mShareAPI.getPlatformInfo(activity, qqPlatForm, umAuthListener);
                }

                break;
            case R.id.ll_weibo:
                if(user.isHasBindWB()) {
                    showUnbindDialog("wb");
                }else {
                    showProgressDialog();
                    SHARE_MEDIA sinaPlatForm = SHARE_MEDIA.SINA;
                    // The SINA row goes straight to getPlatformInfo with no isInstall check.
                    mShareAPI.getPlatformInfo(activity, sinaPlatForm, umAuthListener);
                }
                break;
        }
    }

    /**
     * Takes the internal codes "wx", "wb" or "qq". Any other code leaves msg empty, and the dialog
     * still shows.
     */
    private void showUnbindDialog(String platform) {
        String msg = "";
        switch (platform) {
            case "wx":
                msg = String.format(activity.getResources().getString(R.string.relieve_xx_bind), activity.getResources().getString(R.string.wx_app_name));
                break;
            case "wb":
                msg = String.format(activity.getResources().getString(R.string.relieve_xx_bind), activity.getResources().getString(R.string.sina_weibo));
                break;
            case "qq":
                msg = String.format(activity.getResources().getString(
                        R.string.relieve_xx_bind),
                        activity.getResources().getString(R.string.qq));
                break;
        }

        // The positive button passes the same code on to unBindPlatform; only the negative button
        // dismisses the dialog here.
        unBindDialog = new AlertDialog(activity).builder()
                .setTitle(activity.getResources().getString(R.string.relieve_bind), 17, activity.getResources().getColor(R.color.black), true)
                .setMsg(msg, 13, activity.getResources().getColor(R.color.black))
                .setCancelable(true)
                .setNegativeButton(activity.getResources().getString(R.string.cancel), v -> {
                    // Guards against dismissing a dialog that is no longer showing.
                    if(unBindDialog.isShowing()) {
                        unBindDialog.dismissDialog();
                    }
                })
                .setPositiveButton(activity.getResources().getString(R.string.Okay), v -> unBindPlatform(platform));
        unBindDialog.show();
    }

    private void unBindPlatform(String platform) {

        // The server call is keyed by device id, verify value, user id and the platform code
        // chosen in the dialog.
        ApiManager.unBindThirdParty(user.getDeviceid(), user.getVerify(), user.getUserId(), platform, new HttpCallback<Success>() {
            @Override
            public void onSuccess(Success response) {
                // Once the activity is finishing, the result is dropped without touching UI or
                // user state.
                if (activity.isFinishing()) {
                    return;
                }
                dismissProgressDialog();
                // Clears only the flag that matches the code, so an unknown code changes nothing
                // but is still saved.
                switch (platform) {
                    case "wx":
                        user.setHasBindWX(false);
                        break;
                    case "wb":
                        user.setHasBindWB(false);
                        break;
                    case "qq":
                        user.setHasBindQQ(false);
                        break;
                }
                // Saves first and then publishes the same object app-wide, so the stored copy and
                // the application's copy agree before listeners refresh on the event.
                user.save();
                KuyuApplication.setUser(user);

                EventBus.getDefault().post(new UpdatePersonInfoEvent());
                String msg = activity.getResources().getString(R.string.relieve_success);
                CustomToast.showBlackToast(msg);
            }

            @Override
            public void onFailure() {
                if (activity.isFinishing()) {
                    return;
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * Drives the bind flow: it merges the returned maps, repeats the info request for action codes
     * 0 and 1, and reads the profile on code 2.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // A null map is skipped, and the data gathered from earlier callbacks stays.
            if (data != null) {
                ThirdPartyInfoHelper.this.data.putAll(data);
            }

            // Codes 0 and 1 re-issue getPlatformInfo with this same listener, so data keeps
            // merging until a code 2 callback arrives.
            if (action == 0) {
                mShareAPI.getPlatformInfo(activity, platform, umAuthListener);
            } else if (action == 1) {
                mShareAPI.getPlatformInfo(activity, platform, umAuthListener);
            } else if (action == 2) {
                final UserInfo infoEntity = getData(platform, action, ThirdPartyInfoHelper.this.data);
                // Cleared right after reading, so the next bind attempt starts from an empty map.
                ThirdPartyInfoHelper.this.data.clear();
                if (infoEntity != null) {
                    String platFormType;
                    // Turns getData's names into server codes. For example, WEIXIN becomes
                    // "wechat" and then "wx", while FACEBOOK becomes "facebook" and falls to the
                    // default "".
                    switch (infoEntity.platForm) {
                        case "wechat":
                            platFormType = "wx";
                            break;
                        case "weibo":
                            platFormType = "wb";
                            break;
                        case "qq":
                            platFormType = "qq";
                            break;
                        default:
                            platFormType = "";
                    }

                    // Shows the progress dialog again; it stays open until the check or the bind
                    // reports back.
                    showProgressDialog();
                    checkPlatformState(infoEntity, platFormType);
                } else {
                    showCrouton(R.string.authorize_fail);
                }
            } else {
                // Any action code other than 0, 1 or 2 counts as a failed authorization.
                showCrouton(R.string.authorize_fail);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            showCrouton(R.string.authorize_fail);
            dismissProgressDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            showCrouton(R.string.authorize_cancel);
            dismissProgressDialog();
        }
    };

    /**
     * If the server reports the uid as already linked, a merge tip is shown and the flow stops. If
     * not, bindPlatform runs and leaves the progress dialog open. A null data payload just closes
     * the dialog.
     */
    private void checkPlatformState(UserInfo userInfo, String platform) {
        ApiManager.checkSnsExist(user.getDeviceid(), userInfo.uid, platform, new HttpCallback<SnsExistWrapper>() {
            @Override
            public void onSuccess(SnsExistWrapper response) {
                if (activity.isFinishing()) {
                    return;
                }
                SnsExistBean result = response.getData();
                if (result != null) {
                    if (result.isExists()) {
                        CustomToast.showBlackToast(activity.getResources().getString(R.string.third_party_merge_tip));
                        dismissProgressDialog();
                    } else {
                        bindPlatform(userInfo, platform);
                    }
                } else {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure() {
                if (activity.isFinishing()) {
                    return;
                }
                dismissProgressDialog();
            }
        });
    }

    private void bindPlatform(UserInfo userInfo, String platform) {
        // Sends the profile gathered in getData (uid, name, gender, avatar) with the user's
        // credentials and the platform code.
        ApiManager.bindThirdParty(user.getDeviceid(), user.getVerify(), user.getUserId(), userInfo.uid, userInfo.name, platform, userInfo.gender, userInfo.avatar, new HttpCallback<Success>() {
            @Override
            public void onSuccess(Success response) {
                if (activity.isFinishing()) {
                    return;
                }
                dismissProgressDialog();
                // Sets the bound flag and stores the platform display name on the in-memory user;
                // this method does not call save() or setUser.
                switch (platform) {
                    case "wx":
                        user.setHasBindWX(true);
                        user.setWxName(userInfo.name);
                        break;
                    case "wb":
                        user.setHasBindWB(true);
                        user.setWbName(userInfo.name);
                        break;
                    case "qq":
                        user.setHasBindQQ(true);
                        user.setQqName(userInfo.name);
                        break;
                }

                EventBus.getDefault().post(new UpdatePersonInfoEvent());
                String msg = activity.getResources().getString(R.string.bind_success);
                CustomToast.showBlackToast(msg);
            }

            @Override
            public void onFailure() {
                if (activity.isFinishing()) {
                    return;
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * Profile collected from one authorization. Fields start as "" but getData overwrites them
     * with map lookups, which give null for absent keys.
     */
    public static class UserInfo implements Parcelable {
        public String name = "";
        public String uid = "";
        public String gender = "";
        public String avatar = "";
        public String platForm = "";

        public UserInfo() {

        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them; changing one order
         * without the other shifts the values.
         */
        protected UserInfo(Parcel in) {
            name = in.readString();
            uid = in.readString();
            gender = in.readString();
            avatar = in.readString();
            platForm = in.readString();
        }

        @Override
        public String toString() {
            return "UserInfo{" +
                    "name='" + name + '\'' +
                    ", uid='" + uid + '\'' +
                    ", gender='" + gender + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", platForm='" + platForm + '\'' +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(uid);
            dest.writeString(gender);
            dest.writeString(avatar);
            dest.writeString(platForm);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Required by Parcelable so the platform can rebuild UserInfo objects and arrays from a
         * Parcel.
         */
        public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
            @Override
            public UserInfo createFromParcel(Parcel in) {
                return new UserInfo(in);
            }

            @Override
            public UserInfo[] newArray(int size) {
                return new UserInfo[size];
            }
        };
    }

    /**
     * Returns null for any action other than 2; the caller treats null as an authorization
     * failure.
     */
    private UserInfo getData(SHARE_MEDIA platform, int action, Map<String, String> data) {
        UserInfo userInfo = null;

        if (action == 2) {
            userInfo = new UserInfo();
            userInfo.uid = data.get("uid");
            userInfo.name = data.get("name");
            userInfo.avatar = data.get("iconurl");
            // Only the exact value "女" maps to "female". Any other value, including a missing one,
            // maps to "male".
            userInfo.gender = "女".equals(data.get("gender")) ? "female" : "male";

            // only the keys: the values include access tokens
            LogUtils.b(data.keySet().toString());

            // Platforms not listed here keep platForm as "", which the listener then maps to the
            // "" server code.
            if (SHARE_MEDIA.WEIXIN == platform) {
                userInfo.platForm = "wechat";
            } else if (SHARE_MEDIA.SINA == platform) {
                userInfo.platForm = "weibo";
            } else if (SHARE_MEDIA.QQ == platform) {
                userInfo.platForm = "qq";
            } else if (SHARE_MEDIA.FACEBOOK == platform) {
                userInfo.platForm = "facebook";
            }
        }

        return userInfo;
    }

    /**
     * Posting through the activity's handler lets SDK and HTTP callbacks call this from any
     * thread.
     */
    private void showProgressDialog() {
        ((BaseActivity) activity).handler.post(() -> ((BaseActivity) activity).showProgressDialog());
    }

    private void dismissProgressDialog() {
        ((BaseActivity) activity).handler.post(() -> ((BaseActivity) activity).closeProgressDialog());
    }

    /**
     * Cancels any queued croutons first, so only the newest alert is shown.
     */
    private void showCrouton(int resId) {
        ((BaseActivity) activity).handler.post(() -> {
            Crouton.cancelAllCroutons();
            Crouton.makeText(activity, resId, Style.ALERT).show();
        });
    }
}
