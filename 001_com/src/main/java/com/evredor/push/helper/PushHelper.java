/*
 * Sets up Umeng push for the app. preInit passes only the app key and channel to UMConfigure. init
 * completes SDK setup with the message secret, configures the shared PushAgent and routes message
 * handling to MyCustomMessageService through pushSetting. It then starts an asynchronous
 * device-token registration. Only in the main process does it also register the Xiaomi, Huawei,
 * Meizu, OPPO, vivo and Honor vendor channels, using keys from PushConstants where a vendor needs
 * them.
 */
package com.evredor.push.helper;

import android.app.Notification;
import android.content.Context;
import android.util.Log;

import com.evredor.push.MyCustomMessageService;
import com.evredor.utils.SysUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

/**
 * <p>推送帮助类</p>
 */
public class PushHelper {

    public static final String TAG = "PushHelper";

    /**
     * <p>预初始化</p>
     * @param context
     */
    public static void preInit(Context context) {
        // The channel comes from SysUtils.getChannelName, the same source init uses, so both calls
        // report the same channel.
        UMConfigure.preInit(context, PushConstants.APP_KEY, SysUtils.getChannelName(context));
    }

    /**
     * <p>初始化</p>
     * @param context Context
     */
    public static void init(final Context context) {
        // Full SDK initialisation: DEVICE_TYPE_PHONE marks the device type and MESSAGE_SECRET is
        // the push message secret from PushConstants.
        UMConfigure.init(
                context,
                PushConstants.APP_KEY,
                SysUtils.getChannelName(context),
                UMConfigure.DEVICE_TYPE_PHONE,
                PushConstants.MESSAGE_SECRET
        );

        PushAgent mPushAgent = PushAgent.getInstance(context);
        // Tells the push SDK which package its resources live under; it is set before pushSetting
        // and register run, so both see it.
        mPushAgent.setResourcePackageName("com.evredor");

        //推送配置设置
        pushSetting(context);

        //注册推送
        mPushAgent.register(new UPushRegisterCallback() {
            // Called when Umeng registration succeeds; the device token is only logged here.
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i(TAG,"deviceToken: " +deviceToken);
                String registrationId = PushAgent.getInstance(context).getRegistrationId();
            }

            @Override
            public void onFailure(String s, String s1) {
                // Registration is asynchronous, so a failure only logs the SDK's code and
                // description, and init has already gone on to the vendor registration.
                Log.e(TAG, "register failed! code:" +s +",desc:" +s1);
            }
        });

        //主进程初始化
        if (UMUtils.isMainProgress(context)){
            //注册厂商推送
            registerDevicePush(context);
        }
    }

    /**
     * <p>注册各厂商推送平台</p>
     * @param context Context
     */
    private static void registerDevicePush(Context context) {
        //小米 Xiaomi
        MiPushRegistar.register(context, PushConstants.MI_ID, PushConstants.MI_KEY);

        //华为 Huawei
        HuaWeiRegister.register(context.getApplicationContext());

        //魅族 Meizu
        MeizuRegister.register(context, PushConstants.MEI_ZU_ID, PushConstants.MEI_ZU_KEY);

        //OPPO
        OppoRegister.register(
                context,
                PushConstants.OPPO_KEY,
                PushConstants.OPPO_SECRET
        );

        //vivo 推送
        VivoRegister.register(context);

        //Honor 推送
        HonorRegister.register(context);
    }

    /**
     * 推送设置
     *
     * @param context 上下文
     */
    private static void pushSetting(Context context) {
        // The same PushAgent instance that init obtained, fetched again from the context.
        PushAgent mPushAgent = PushAgent.getInstance(context);

        mPushAgent.setDisplayNotificationNumber(0);
        // Each arrival override calls super first, so the SDK's default handling, such as showing
        // the notification, still runs, and then logs the raw message JSON.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 通知的回调方法（通知送达时会回调）
             */
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                //调用super，会展示通知，不调用super，则不展示通知。
                super.dealWithNotificationMessage(context, msg);
                Log.i(TAG, "notification receiver:"+msg.getRaw().toString());
            }

            /**
             * 自定义消息的回调方法
             */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                super.dealWithCustomMessage(context, msg);
                Log.i(TAG, "custom receiver:"+msg.getRaw().toString());
            }

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Returns the SDK's default notification unchanged.
                return super.getNotification(context, msg);
            }
        };

        // Click handler with the same pattern: super performs the default action, then the raw
        // message is logged.
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                Log.i(TAG, "click openActivity: "+msg.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                Log.i(TAG, "click launchApp: "+msg.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);
                Log.i(TAG, "click dismissNotification: "+msg.getRaw().toString());
            }
        };

        //使用完全自定义处理
        mPushAgent.setPushIntentServiceClass(MyCustomMessageService.class);
    }
}
