/*
 * Gives member fragments a shared room lifecycle: getRoomId stores a duty teacher's room id and
 * reports entering that room, and onDestroy reports leaving it. As a LiveStateManager observer, it
 * reloads the page data through getDataDelay when a live-start or live-end event names the stored
 * room. Subclasses must set user before calling getRoomId, because the enter and exit requests
 * read the device id, user id and verify token from it.
 */
package com.evredor.member.ui.fragment;

import android.text.TextUtils;

import com.evredor.DB.Mapping.user.User;
import com.evredor.Rest.Model.Success;
import com.evredor.component.base.fragment.BaseMultiStatusFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.live.utils.LiveStateManager;
import com.evredor.member.model.DutyTeacher;
import com.evredor.rongyun.message.module.LiveRemindBean;
import com.evredor.utils.StringUtil;

public abstract class BaseMemberFragment extends BaseMultiStatusFragment implements LiveStateManager.Observer {

    protected User user;
    /**
     * Stays null until getRoomId runs; while it is empty, entering, leaving and event matching all
     * do nothing.
     */
    protected String roomId;

    /**
     * This stores the room and triggers entry rather than returning anything; team must not be
     * null.
     */
    protected void getRoomId(DutyTeacher team) {
        this.roomId = team.getRoomUUID();

        enterLive();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Leaving is sent on destroy only if a room was ever set.
        exitLive();
    }

    @Override
    public void liveStart(boolean live, LiveRemindBean liveRemindBean, String lessonName) {
        // The emptiness check runs before equals, so a null roomId can't throw; events for any
        // other room are ignored.
        if (!TextUtils.isEmpty(roomId) && roomId.equals(liveRemindBean.getUuid())) {
            // The reload is posted through the inherited handler rather than called directly, so
            // it runs on that handler's thread instead of the observer's calling thread.
            handler.post(() -> getDataDelay());
        }
    }

    @Override
    public void liveEnd(LiveRemindBean liveRemindBean) {
        if (!TextUtils.isEmpty(roomId) && roomId.equals(liveRemindBean.getUuid())) {
            handler.post(() -> getDataDelay());
        }
    }

    @Override
    public void liveLessonWatched(String lessonUuid) {

    }

    /**
     * The request's callbacks are empty, so neither success nor failure changes any state here.
     */
    private void enterLive() {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        String deviceId = user.getDeviceid();
        String verify = user.getVerify();
        String liveId = StringUtil.wrapString(roomId);

        ApiManager.enterLive(deviceId, user.getUserId(), verify, liveId, new HttpCallback<Success>() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess(Success data) {

            }
        });
    }

    private void exitLive() {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        String deviceId = user.getDeviceid();
        String verify = user.getVerify();
        String liveId = StringUtil.wrapString(roomId);

        ApiManager.exitLive(deviceId, user.getUserId(), verify, liveId, new HttpCallback<Success>() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess(Success data) {

            }
        });
    }
}
