/*
 * Receives Xiaomi push callbacks through the Umeng Xiaomi receiver and mirrors them to the io.rong
 * PushManager. Arrived and clicked notifications are converted with PushUtils.transformXiaomi and
 * forwarded. A successful register command forwards the token from its first argument, and a
 * failed one reports its result code as a request_token error. Command results are only logged.
 * Pass-through messages and register results still reach super, so Umeng keeps handling them.
 */
package com.evredor.push.mfr;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.common.RLog;
import io.rong.push.core.PushUtils;
import io.rong.push.notification.PushNotificationMessage;

import java.util.List;

import org.android.agoo.xiaomi.MiPushBroadcastReceiver;

/**
 * <p>小米厂商通道Push消息接收器</p>
 */
public class MfrMiMessageReceiver extends MiPushBroadcastReceiver {

    private static final String TAG = MfrMiMessageReceiver.class.getSimpleName();

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        if (miPushMessage != null) {
            RLog.v(TAG, "onReceivePassThroughMessage is called. " + miPushMessage.toString());
        }

        // super is called even when the message is null; only the log line is skipped.
        super.onReceivePassThroughMessage(context, miPushMessage);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        if (miPushMessage != null) {
            RLog.v(TAG, "onNotificationMessageClicked is called. " + miPushMessage.toString());
            PushNotificationMessage queryIMShortId = PushUtils.transformXiaomi(miPushMessage);
            // Clicks are forwarded with a null Intent, together with the converted message.
            PushManager.getInstance().onNotificationMessageClicked(context, (Intent)null, PushType.XIAOMI, queryIMShortId);
        }

    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        if (miPushMessage != null) {
            RLog.v(TAG, "onNotificationMessageArrived is called. " + miPushMessage.toString());
            PushNotificationMessage queryIMShortId = PushUtils.transformXiaomi(miPushMessage);
            // A message that transformXiaomi returns as null is not forwarded as arrived.
            if (queryIMShortId != null) {
                PushManager.getInstance().onNotificationMessageArrived(context, PushType.XIAOMI, queryIMShortId);
            }
        }

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        if (miPushCommandMessage != null) {
            RLog.v(TAG, "onCommandResult is called. " + miPushCommandMessage.toString());
        }

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        if (miPushCommandMessage != null) {
            String command = miPushCommandMessage.getCommand();
            List<String> arguments = miPushCommandMessage.getCommandArguments();
            // The arguments list may be missing: null or empty gives null for both values, and a
            // single element such as ["abc"] gives cmdArg1 "abc" and cmdArg2 null.
            String cmdArg1 = arguments != null && !arguments.isEmpty() ? arguments.get(0) : null;
            String cmdArg2 = arguments != null && arguments.size() > 1 ? arguments.get(1) : null;
            RLog.d(TAG, "onReceiveRegisterResult. cmdArg1: " + cmdArg1 + "; cmdArg2:" + cmdArg2);
            // Only the register command is acted on; result code 0 means success and the first
            // argument is taken as the token, and any other code is reported as a request_token
            // error.
            if ("register".equals(command)) {
                if (miPushCommandMessage.getResultCode() == 0L) {
                    PushManager.getInstance().onReceiveToken(context, PushType.XIAOMI, cmdArg1, true);
                } else {
                    PushManager.getInstance().onErrorResponse(context, PushType.XIAOMI, "request_token", miPushCommandMessage.getResultCode());
                }
            }
        }

        // super runs after forwarding, and also for a null message, so Umeng receives the register
        // result in every case.
        super.onReceiveRegisterResult(context, miPushCommandMessage);
    }


}
