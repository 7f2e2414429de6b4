/*
 * Receives WeChat SDK intents for the app and sorts them before the Umeng callback activity gets
 * them. Show-message requests carry a JSON messageExt whose "type" decides the route: room types
 * post JoinRoomEvent, contest types post ChangeCurrentTabEvent, or SplashActivity is started with
 * extras, and then this activity finishes. Auth responses are handed to Umeng's WeChat handler so
 * the pending UMAuthListener gets its result. All other requests and responses go to the
 * superclass.
 */
package com.evredor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.StudyActivity;
import com.evredor.bean.event.ChangeCurrentTabEvent;
import com.evredor.bean.event.JoinRoomEvent;
import com.evredor.login.ui.activity.SplashActivity;
import com.evredor.utils.LogUtils;
import com.evredor.view.MyActivityManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMWXHandler;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the API with a null app id and registers the id right after; handleIntent needs
        // this object, so it must exist before either intent callback runs.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
        try {
            //intent 处理逻辑
            wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it and not the launch intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }



    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.e("!!!!!!", "baseResp-->" + new Gson().toJson(baseReq));
        LogUtils.e("!!!!!!", "getType-->" + baseReq.getType());
        int type = baseReq.getType();
        // Only show-message requests are routed here; every other request goes to
        // WXCallbackActivity unchanged.
        if (type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq instanceof ShowMessageFromWX.Req) {
            String msgExt = ((ShowMessageFromWX.Req) baseReq).message.messageExt;
            try {
                JSONObject jsonObj = new JSONObject(msgExt);
                // getString throws when "type" is missing, and a null or non-JSON messageExt
                // throws in the constructor; both reach the outer catch, which opens
                // SplashActivity with no extras.
                String messageType = jsonObj.getString("type");
                String roomId = null;
                if (jsonObj.has("roomId")) {
                    roomId = jsonObj.getString("roomId");
                }
                String worksId = null;
                if (jsonObj.has("worksId")) {
                    worksId = jsonObj.getString("worksId");
                }

                // A "room" message with a missing or empty roomId does not match here or in the
                // contest check, so it falls to the final else and opens the splash screen. For
                // example, {"type":"room","roomId":"12"} with StudyActivity in front posts
                // JoinRoomEvent("12").
                if (TextUtils.equals(messageType, "room") && !TextUtils.isEmpty(roomId)) {
                    Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
                    // If StudyActivity is in front, an event is posted to it. If no activity is
                    // tracked, the app starts from SplashActivity. If another activity is in
                    // front, nothing is started and the request is only finished.
                    if (currentActivity != null && currentActivity instanceof StudyActivity) {
                        EventBus.getDefault().post(new JoinRoomEvent(roomId));
                    } else if (currentActivity == null) {
                        try {
                            Intent intent = new Intent(KuyuApplication.getContext(), SplashActivity.class);
                            intent.putExtra("type", messageType);
                            intent.putExtra("roomId", roomId);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        } catch (Exception e) {
                            Intent intent = new Intent(KuyuApplication.getContext(), SplashActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    }
                } else if ((TextUtils.equals(messageType, "inviteContest") || TextUtils.equals(messageType, "contestWorksDetailed") || TextUtils.equals(messageType, "contestVoteList"))) {
                    Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
                    if (currentActivity != null && currentActivity instanceof StudyActivity) {
                        EventBus.getDefault().post(new ChangeCurrentTabEvent(1, worksId, messageType));
                    } else if (currentActivity == null) {
                        try {
                            Intent intent = new Intent(KuyuApplication.getContext(), SplashActivity.class);
                            intent.putExtra("type", messageType);
                            intent.putExtra("worksId", worksId);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        } catch (Exception e) {
                            Intent intent = new Intent(KuyuApplication.getContext(), SplashActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    }
                } else {
                    Intent intent = new Intent(KuyuApplication.getContext(), SplashActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Intent intent = new Intent(KuyuApplication.getContext(), SplashActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
            // Runs on every path of this branch, including after parse errors, so the request
            // never leaves this activity open.
            finish();
        } else {
            super.onReq(baseReq);
        }
    }


    @Override
    public void onResp(BaseResp baseResp) {
        int type = baseResp.getType();
        if (type == ConstantsAPI.COMMAND_SENDAUTH) {
            // Forwarding to Umeng's WeChat event handler completes the auth that
            // ThirdPartyInfoHelper started with getPlatformInfo.
            UMWXHandler handler = (UMWXHandler) UMShareAPI.get(getApplicationContext()).getHandler(SHARE_MEDIA.WEIXIN);
            if (handler != null) {
                try {
                    IWXAPIEventHandler ieventHandler = handler.getWXEventHandler();
                    ieventHandler.onResp(baseResp);
                } catch (Exception e) {
                    // Errors from the forwarded handler are logged through the SDK's logger, and
                    // the activity still finishes.
                    SLog.error(e);
                }
            }
            finish();
        } else {
            super.onResp(baseResp);
        }
        // Runs after both branches, so every response is logged as JSON, including auth ones after
        // finish() has been called.
        Gson gson = new Gson();
        String str = gson.toJson(baseResp);
        LogUtils.e("!!!!!!", "baseResp-->" + str + ",type=" + baseResp.getType());
    }
}
