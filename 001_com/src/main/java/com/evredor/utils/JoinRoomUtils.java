package com.evredor.utils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.event.CloseLoadingEvent;
import com.evredor.http.ApiManager;
import com.evredor.http.CustomHttpCallback;
import com.evredor.http.HttpCallback;
import com.evredor.rongyun.model.TokenSuccess;
import com.evredor.talklive.activity.TalkRoomActivity;
import com.evredor.talklive.bean.JoinRoomBean;
import com.evredor.view.toast.CustomToast;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.IMCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

/**
 * Enters a talk room as a listener: the server admits the user, the IM connection is made (a
 * token is fetched first when the user has none), then the caller's loading screen is closed
 * (CloseLoadingEvent) and the room page opens. On any failure the loading screen is closed too
 * and a toast tells why.
 */
public class JoinRoomUtils {

    /**
     * userId goes to the server with the room id; the stored user supplies the credentials.
     */
    public void joinRoom(final Activity activity, final String userId, final String roomId) {
        final User user = KuyuApplication.getUser_2();
        // No signed-in user or no room id fails at once, closing the loading screen without a
        // server call.
        if (user == null || TextUtils.isEmpty(roomId)) {
            fail(activity, null);
            return;
        }
        ApiManager.audienceJoinRoom(user.getVerify(), roomId, userId, new CustomHttpCallback<JoinRoomBean>() {
            @Override
            public void onSuccess(JoinRoomBean bean) {
                // An empty cached IM token means fetching one first; both branches end in connect.
                if (TextUtils.isEmpty(user.getRcToken())) {
                    getToken(activity, user, roomId);
                } else {
                    connect(activity, user, user.getRcToken(), roomId);
                }
            }

            @Override
            public void onFailure(JoinRoomBean bean) {
                // The server's message when it sent one, otherwise the generic failure text.
                fail(activity, bean == null ? null : bean.getMessage());
            }
        });
    }

    /**
     * Posts CloseLoadingEvent on every failure path so the caller's loading screen does not stay
     * up; the toast is skipped for a null or finishing activity.
     */
    private void fail(Activity activity, String message) {
        EventBus.getDefault().post(new CloseLoadingEvent());
        if (activity != null && !activity.isFinishing()) {
            CustomToast.showBlackToast(TextUtils.isEmpty(message) ? activity.getString(R.string.Failed_v2) : message);
        }
    }

    private void connect(final Activity activity, final User user, String token, final String roomId) {
        IMCenter.getInstance().connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                // Caches the user's own name and photo for the IM views before the room page shows
                // them.
                RongUserInfoManager.getInstance().refreshUserInfoCache(new UserInfo(user.getUserId(), user.getUsername(), Uri.parse(user.getPhoto())));
                // the caller's loading screen closes as the room opens; a room page that is
                // finishing (moving from one room to another) still hands the person on
                EventBus.getDefault().post(new CloseLoadingEvent());
                // A null activity still gets its loading screen closed, but no page opens.
                if (activity != null) {
                    TalkRoomActivity.newInstance(activity, roomId, "");
                }
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                // The error code is not shown; the user sees the generic failure text.
                fail(activity, null);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
            }
        });
    }

    private void getToken(final Activity activity, final User user, final String roomId) {
        ApiManager.rcGetUserToken(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<TokenSuccess>() {
            @Override
            public void onSuccess(TokenSuccess success) {
                // An empty token from the server is treated as a failure, not connected with.
                if (TextUtils.isEmpty(success.getToken())) {
                    fail(activity, null);
                    return;
                }
                // The token is stored on the user, set as the app's user and saved, so later joins
                // connect without fetching.
                user.setRcToken(success.getToken());
                KuyuApplication.setUser(user);
                user.save();
                connect(activity, user, success.getToken(), roomId);
            }

            @Override
            public void onFailure() {
                fail(activity, null);
            }
        });
    }
}
