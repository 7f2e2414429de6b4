/*
 * Receives push payloads and either handles a type "4" live-room notice inside the running app or
 * builds and posts a system notification. For type "4", when the application counts any running
 * activity, it inserts a system message into the IM conversation list and then shows a dialog on
 * the study screen or stores the content and room id in shared preferences. Notification messages
 * get a click intent aimed at MyCustomNotificationClickActivity that carries the raw JSON. When
 * the payload names an image, the picture is downloaded on a worker thread, scaled and set as the
 * large icon before posting. Custom messages are only logged.
 */
package com.evredor.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.StudyActivity;
import com.evredor.rongyun.message.module.SysMessage;
import com.evredor.view.MyActivityManager;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengMessageService;
import com.umeng.message.common.UPushNotificationChannel;
import com.umeng.message.entity.UMessage;

import io.rong.common.RLog;
import io.rong.imkit.IMCenter;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

public class MyCustomMessageService extends UmengMessageService {

    private final String CHANNEL_ID = "default_notification_id";
    private static final String TAG = "MyCustomMessageService";

    @Override
    public void onMessage(final Context context, Intent intent) {
        Log.i(TAG, "onMessage");
        UMessage msg = null;
        try {
            //通过body取得消息体
            String message = intent.getStringExtra(MyCustomNotificationClickActivity.EXTRA_BODY);
            // The payload arrives as a JSON string under the same "body" key that the click
            // activity reads; a parse failure lands in the catch below and the message is dropped.
            msg = new UMessage(new JSONObject(message));

            // A type "4" message that arrives while no activity is counted does not return here;
            // it falls through to the display_type branches.
            if (TextUtils.equals(msg.extra.get("type"), "4") && KuyuApplication.application.activityCount > 0) {
                Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
                insertSystemMessage(msg.extra.get("content"));
                if (currentActivity instanceof StudyActivity) {
                    ((StudyActivity) currentActivity).showSubscripLivingDialog(msg.extra.get("content"), msg.extra.get("roomId"));
                } else {
                    // Stores the notice only when none is pending, so a second notice does not
                    // overwrite one that has not been shown yet.
                    if (TextUtils.isEmpty(KuyuApplication.sp.getString("SubscripLivingContent", ""))) {
                        KuyuApplication.sp.edit().putString("SubscripLivingContent", msg.extra.get("content")).apply();
                        KuyuApplication.sp.edit().putString("SubscripLivingRoomId", msg.extra.get("roomId")).apply();
                    }
                }
            } else if ("notification".equals(msg.display_type)) {
                handleNotificationMessage(msg);
            } else if ("custom".equals(msg.display_type)) {
                handleCustomMessage(msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insertSystemMessage(String content) {
        // The content string is used for both SysMessage arguments, and the message is inserted
        // into the SYSTEM conversation under one fixed id for both the target and the sender.
        SysMessage sysMessage = new SysMessage(content, content);
        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(0);
        IMCenter.getInstance().insertIncomingMessage(Conversation.ConversationType.SYSTEM, "5bbe3111902ae8b9d579c100", "5bbe3111902ae8b9d579c100", receivedStatus, sysMessage, null);
    }

    /**
     * 处理自定义消息
     * 自定义消息需要程序自己处理
     *
     * @param msg 自定义消息
     */
    private void handleCustomMessage(UMessage msg) {
        Log.i("MyCustomMessageService", "handleCustomMessage: " + msg.getRaw().toString());
    }

    /**
     * 开发者可以根据自己需求自行处理
     * 调用trackMsgShow等统计消息达到率和展示率等数据
     *
     * @param msg 通知消息
     */
    private void handleNotificationMessage(final UMessage msg) {
        final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        final Notification.Builder builder;
        // From Android O onward a notification needs a channel, so the builder takes the push
        // SDK's default channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mNotificationChannel = UPushNotificationChannel.getDefaultMode(this);
            builder = new Notification.Builder(this, mNotificationChannel.getId());
        } else {
            builder = new Notification.Builder(this);
        }
        final Notification.Builder finalBuilder = builder;
        // The app icon is turned into a bitmap only so its size can be used to scale a downloaded
        // image. Adaptive icons are drawn onto a canvas at their intrinsic size, other icons are
        // cast to BitmapDrawable, and any failure is logged and leaves the bitmap null.
        Drawable drawable = getApplicationInfo().loadIcon(getPackageManager());
        Bitmap bitmap = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && drawable instanceof AdaptiveIconDrawable) {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            } else {
                bitmap = ((BitmapDrawable)drawable).getBitmap();
            }
        } catch (Exception e) {
            RLog.e(TAG, "createNotification", e);
        }
        final Bitmap finalAppIcon = bitmap;
        // Both the small and the large icon come from the same drawable resource; a downloaded
        // image may replace the large icon later.
        finalBuilder.setContentTitle(msg.title)
                .setContentText(msg.text)
                .setTicker(msg.ticker)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_launchers)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launchers))
                .setAutoCancel(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            finalBuilder.setShowWhen(true).setUsesChronometer(false);
        }

        final String image = msg.getExtra().get("image");
        //有大图
        if (!TextUtils.isEmpty(image)) {
            // The download runs on a worker thread, and the notification is built and posted there
            // only after the download either succeeds or fails.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    URL drawableUrl;
                    try {
                        drawableUrl = new URL(image);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        drawableUrl = null;
                    }
                    // A malformed URL, a null icon bitmap or a failed decode raises an exception
                    // that is caught here, and the notification is still posted with the resource
                    // large icon.
                    try {
                        HttpURLConnection conn = (HttpURLConnection) drawableUrl.openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        Bitmap srcPic = BitmapFactory.decodeStream(is);
                        int scaled_width = finalAppIcon.getWidth();
                        int scaled_height = finalAppIcon.getHeight();
                        Bitmap cropPic = imageScaleMin(srcPic, scaled_width, scaled_height);
                        is.close();
                        finalBuilder.setLargeIcon(cropPic);
                    } catch (IOException | NullPointerException e) {
                        e.printStackTrace();
                    }
                    final Notification notification = finalBuilder.build();
                    PendingIntent clickIntent = getClickPendingIntent(MyCustomMessageService.this, msg);
                    PendingIntent dismissIntent = getDismissPendingIntent(MyCustomMessageService.this, msg);

                    notification.deleteIntent = dismissIntent;
                    notification.contentIntent = clickIntent;

                    // The channel comes from the IM notification config if one is set, otherwise
                    // from getDefaultChannel. A registered interceptor replaces either choice with
                    // its result for the default channel. The channel is created before notify so
                    // that posting on O or later uses a registered channel.
                    if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel notificationChannel = RongConfigCenter.notificationConfig().getNotificationChannel();
                        if (notificationChannel == null) {
                            notificationChannel = getDefaultChannel(MyCustomMessageService.this);
                        }
                        if (RongConfigCenter.notificationConfig().getInterceptor() != null) {

                            notificationChannel = RongConfigCenter.notificationConfig().getInterceptor().onRegisterChannel(getDefaultChannel(MyCustomMessageService.this));
                        }
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                    // The id comes from the elapsed milliseconds, so notifications posted at
                    // different times get different ids and do not replace each other.
                    notificationManager.notify((int)SystemClock.elapsedRealtime(), notification);
                    UTrack.getInstance().trackMsgShow(msg, notification);
                }
            }).start();
        } else {
            // On this path no channel is created here; it relies on the channel that the builder
            // was given above.
            Notification notification = finalBuilder.getNotification();
            PendingIntent clickIntent = getClickPendingIntent(MyCustomMessageService.this, msg);
            PendingIntent dismissIntent = getDismissPendingIntent(MyCustomMessageService.this, msg);

            notification.deleteIntent = dismissIntent;
            notification.contentIntent = clickIntent;

            notificationManager.notify((int)SystemClock.elapsedRealtime(), notification);
            //调用统计SDK
            UTrack.getInstance().trackMsgShow(msg, notification);
        }

    }

    /**
     * Uses the same id as CHANNEL_ID, with default importance and green notification lights.
     */
    public NotificationChannel getDefaultChannel(Context context) {
        NotificationChannel channel = new NotificationChannel("default_notification_id", "常规推送", NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(true);
        channel.setLightColor(Color.GREEN);
        return channel;
    }

    /**
     * The request code comes from the current time and the flags include FLAG_CANCEL_CURRENT, so
     * each notification gets its own PendingIntent and keeps its own "body" extra. FLAG_IMMUTABLE
     * is added on M and later.
     */
    public PendingIntent getClickPendingIntent(Context context, UMessage msg) {
        Intent clickIntent = new Intent(context, MyCustomNotificationClickActivity.class);
        clickIntent.setPackage(context.getPackageName());
        clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        clickIntent.putExtra("body", msg.getRaw().toString());
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_CANCEL_CURRENT;
        }
        return PendingIntent.getActivity(context, (int)System.currentTimeMillis(), clickIntent, flags);
    }

    /**
     * Builds the push SDK's dismiss intent, which is attached as the notification's deleteIntent.
     */
    public PendingIntent getDismissPendingIntent(Context context, UMessage msg) {
        return new UmengMessageHandler().getDismissPendingIntent(context, msg);
    }

    /**
    * 图片缩放（等比例缩小） Bitmap
    * 
    * @param image  图片对象
    * @param width  宽度
    * @param height 高度
    */ 
   public static Bitmap imageScaleMin(Bitmap image, int width, int height) {
       int imageHeight = image.getHeight();
       int imageWidth = image.getWidth();
       float scalHeightWidth = (float) height / (float) imageHeight;
       float scalWidthHeight = (float) width / (float) imageWidth;
       float scal = scalHeightWidth < scalWidthHeight ? scalHeightWidth : scalWidthHeight;

       Matrix matrix = new Matrix();
       matrix.postScale(scal, scal);

       return Bitmap.createBitmap(image, 0, 0, imageWidth, imageHeight, matrix, true);
   }

}
