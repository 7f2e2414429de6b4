/*
 * Runs third-party login through the UMShareAPI social SDK. A tap on the WeChat, QQ or Sina icon
 * checks the network, shows the host's progress dialog and asks the SDK for platform info. One
 * shared UMAuthListener receives every result and merges each one into the data map; once action 2
 * arrives, the map becomes a UserInfo that is handed to the ThirdPartyLoginCallBack. All UI
 * feedback is posted through the host's handler, so the Activity passed in must be a BaseActivity,
 * or every helper cast throws ClassCastException. UserInfo is Parcelable, so the result can be put
 * into an Intent or Bundle.
 */
package com.evredor.wxapi;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.utils.LogUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;
import com.evredor.view.toast.CustomToast;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class ThirdPartyLoginHelper implements View.OnClickListener {

    /**
     * Gathers key/value pairs across the successive onComplete calls of one login. getData reads
     * uid, name, iconurl and gender from it.
     */
    Map<String, String> data = new HashMap<>();

    private final UMShareAPI mShareAPI;
    private UMAuthListener umAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(final SHARE_MEDIA type, int action, Map<String, String> info) {
            if (info != null) {
                data.putAll(info);
            }
            // action: 0 = authorize, 1 = user info, 2 = platform info received
            if (action == 0) {
                mShareAPI.getPlatformInfo(mActivity, type, umAuthListener);
            } else if (action == 1) {
                mShareAPI.getPlatformInfo(mActivity, type, umAuthListener);
            } else if (action == 2) {
                Toast.makeText(KuyuApplication.application, R.string.authorize_success, Toast.LENGTH_SHORT).show();
                UserInfo userInfo = getData(type, action, data);
                // The map is cleared before the callback runs, so a callback that starts another
                // login begins with an empty map.
                data.clear();
                if (userInfo != null) {
                    mCallBack.OnDataPrepared(userInfo);
                } else {
                    showCrouton(R.string.authorize_fail);
                    mCallBack.OnFailure();
                }
            } else {
                showCrouton(R.string.authorize_fail);
                mCallBack.OnFailure();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // This path and onCancel only alert the user and close the dialog; mCallBack receives
            // nothing and data keeps what it had gathered.
            showCrouton(R.string.authorize_fail);
            dismissProgressDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            showCrouton(R.string.authorize_cancel);
            dismissProgressDialog();
        }
    };

    private ThirdPartyLoginCallBack mCallBack;
    private Activity mActivity;

    public ThirdPartyLoginHelper(Activity mActivity, UMShareAPI mShareAPI, ThirdPartyLoginCallBack mCallBack) {
        this.mActivity = mActivity;
        this.mShareAPI = mShareAPI;
        this.mCallBack = mCallBack;
    }

    @Override
    public void onClick(View v) {
        // Returning before showProgressDialog means an offline tap leaves no dialog behind to
        // dismiss.
        if (!NetUtil.isNetworkOk(mActivity)) {
            CustomToast.showBlackToast(mActivity.getResources().getString(R.string.network_connection_failed));
            return;
        }

        //开启进度条
        showProgressDialog();

        // WeChat and QQ are checked for an installed client first; if it is missing, the dialog is
        // closed here because no listener callback will follow. Sina goes straight to the SDK
        // without that check.
        switch (v.getId()) {
            case R.id.img_wechat:
                SHARE_MEDIA wxmedia = SHARE_MEDIA.WEIXIN;
                if (mShareAPI.isInstall(mActivity, wxmedia)) {
                    mShareAPI.getPlatformInfo(mActivity, wxmedia, umAuthListener);
                } else {
                    showCrouton(R.string.install_app);
                    dismissProgressDialog();
                }
                break;
            case R.id.img_qq:
                SHARE_MEDIA qqmedia = SHARE_MEDIA.QQ;
                if (mShareAPI.isInstall(mActivity, qqmedia)) {
                    mShareAPI.getPlatformInfo(mActivity, qqmedia, umAuthListener);
                } else {
                    showCrouton(R.string.install_app);
                    dismissProgressDialog();
                }
                break;
            case R.id.img_sina:
                SHARE_MEDIA sinamedia = SHARE_MEDIA.SINA;
                mShareAPI.getPlatformInfo(mActivity, sinamedia, umAuthListener);
                break;
        }
    }

    /**
     * Returns null for any actionType other than 2. Missing keys give null fields in place of the
     * "" defaults. Gender maps only the exact value "女" to "female"; any other value, including a
     * missing key, gives "male". platForm stays "" for any SHARE_MEDIA other than WEIXIN, SINA, QQ
     * or FACEBOOK.
     */
    private UserInfo getData(SHARE_MEDIA platfrom, int actionType, Map<String, String> info) {
        UserInfo userInfo = null;
        if (actionType == 2) {
            userInfo = new UserInfo();
            userInfo.uid = info.get("uid");
            userInfo.name = info.get("name");
            userInfo.avatar = info.get("iconurl");
            userInfo.gender = "女".equals(info.get("gender")) ? "female" : "male";
            // The log runs before platForm is assigned, so the logged text always shows
            // platForm=''.
            LogUtils.b(userInfo.toString());
            if (SHARE_MEDIA.WEIXIN == platfrom) {
                userInfo.platForm = "wechat";
            } else if (SHARE_MEDIA.SINA == platfrom) {
                userInfo.platForm = "weibo";
            } else if (SHARE_MEDIA.QQ == platfrom) {
                userInfo.platForm = "qq";
            } else if (SHARE_MEDIA.FACEBOOK == platfrom) {
                userInfo.platForm = "facebook";
            }
        }

        return userInfo;
    }

    /**
     * The three UI helpers post their work instead of calling it directly, so any thread can call
     * them. Posts with no delay run in the order they were posted, so a show that was posted
     * before a dismiss is also handled before it.
     */
    private void showProgressDialog() {
        ((BaseActivity) mActivity).handler.post(new Runnable() {
            @Override
            public void run() {
                ((BaseActivity) mActivity).showProgressDialog();
            }
        });
    }

    private void dismissProgressDialog() {
        ((BaseActivity) mActivity).handler.post(new Runnable() {
            @Override
            public void run() {
                ((BaseActivity) mActivity).closeProgressDialog();
            }
        });
    }

    private void showCrouton(final int res) {
        ((BaseActivity) mActivity).handler.post(new Runnable() {
            @Override
            public void run() {
                // Cancelling first makes repeated failures show a single alert instead of a stack
                // of them.
                Crouton.cancelAllCroutons();
                Crouton.makeText(mActivity, res, Style.ALERT).show();
            }
        });
    }

    /**
     * Implemented by the host. OnFailure fires only from the failure branches of onComplete, never
     * from onError or onCancel.
     */
    public interface ThirdPartyLoginCallBack {
        void OnDataPrepared(UserInfo info);
        void OnFailure();
    }


    public static class UserInfo implements Parcelable {
        public String name = "";
        public String uid = "";
        public String gender = "";
        public String avatar = "";

        public String platForm = "";

        public UserInfo() {
        }

        /**
         * Reads in the same order writeToParcel writes: name, uid, gender, avatar, platForm.
         * Changing one order without the other shifts every field.
         */
        protected UserInfo(Parcel in) {
            name = in.readString();
            uid = in.readString();
            gender = in.readString();
            avatar = in.readString();
            platForm = in.readString();
        }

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
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(uid);
            dest.writeString(gender);
            dest.writeString(avatar);
            dest.writeString(platForm);
        }
    }

}
