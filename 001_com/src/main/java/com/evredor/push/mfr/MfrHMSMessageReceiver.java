/*
 * Receives Huawei HMS messages and tokens through the Umeng Huawei service and also passes them to
 * the io.rong PushManager. Message data goes to onPushRawData, new tokens go to onReceiveToken,
 * and token errors are only logged.
 */
package com.evredor.push.mfr;

import android.text.TextUtils;

import com.huawei.hms.push.RemoteMessage;

import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.common.RLog;

import org.android.agoo.huawei.HuaweiRcvService;

/**
 * <p>华为HMS厂商通道消息接收器</p>
 */
public class MfrHMSMessageReceiver extends HuaweiRcvService {
    private static final String TAG = "MfrHMSMessageReceiver";

    @Override
    public void onMessageReceived(RemoteMessage pRemoteMessage) {
        // super runs before the null check, so the Umeng side sees every message; a null message
        // or an empty data payload is logged and not forwarded.
        super.onMessageReceived(pRemoteMessage);
        RLog.d("HMSPushService", "onPushMsg");
        if (pRemoteMessage == null) {
            RLog.e("HMSPushService", "pRemoteMessage is empty");
        } else {
            if (!TextUtils.isEmpty(pRemoteMessage.getData())) {
                PushManager.getInstance().onPushRawData(this, PushType.HUAWEI, pRemoteMessage.getData());
            } else {
                RLog.e("HMSPushService", "pRemoteMessage.getData is empty");
            }
        }
    }

    @Override
    public void onNewToken(String pToken) {
        super.onNewToken(pToken);
        // Each new token is forwarded as a Huawei token after Umeng has handled it.
        PushManager.getInstance().onReceiveToken(this, PushType.HUAWEI, pToken, true);
    }

    @Override
    public void onTokenError(Exception pE) {
        super.onTokenError(pE);
        RLog.e("HMSPushService", "onTokenError. stack:" + pE.getMessage());
    }
}
