/*
 * Activity opened when a user taps a vendor-channel notification. The UmengNotifyClick helper
 * receives the intent in onCreate or onNewIntent and delivers the message to onMessage. The
 * message is rebuilt from its raw JSON and its click is reported to UTrack. Its extra "type" then
 * chooses which extras SplashActivity is started with, and the activity finishes afterwards.
 */
package com.evredor.push.mfr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.evredor.login.ui.activity.SplashActivity;
import com.umeng.message.UTrack;
import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

    /**
     * <p>华为、魅族、OPPO、Vivo、荣耀点击事件处理Activity</p>
     * <p>
     *     注意：不要删除
     * </p>
     */
    public class MfrMessageActivity extends Activity {

        private static final String TAG = "MfrMessageActivity";

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Hands the launching intent to the click helper so it can extract the message and
            // deliver it to onMessage.
            mNotificationClick.onCreate(this, getIntent());
        }

        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            // A tap that arrives while this activity already exists comes here instead of
            // onCreate, so it also goes through the helper.
            mNotificationClick.onNewIntent(intent);
        }

        /**
         * A field initialiser runs at construction, so the helper already exists when onCreate
         * uses it.
         */
        private final UmengNotifyClick mNotificationClick = new UmengNotifyClick() {
            @Override
            public void onMessage(UMessage uMessage) {
                final String body = uMessage.getRaw().toString();
                Log.d(TAG, "msg: " + body);
                // An empty raw body skips parsing and goes straight to the default study page.
                if (!TextUtils.isEmpty(body)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (body != null) {
                                    // The raw JSON is rebuilt into a UMessage so its extra map can
                                    // be read; a parse error is caught below, and then no page is
                                    // opened, though the activity still finishes.
                                    JSONObject object = new JSONObject(body);
                                    UMessage msg = new UMessage(object);
                                    UTrack.getInstance().trackMsgClick(msg);
                                    String type = msg.extra.get("type");
                                    // Example: type "4" with roomId "88" starts SplashActivity
                                    // with type "room" and roomId "88"; type "3" sends type "web"
                                    // and the url; "2" or no type opens SplashActivity with no
                                    // extras.
                                    if (!TextUtils.isEmpty(type) && (type.equals("1") || type.equals("4"))) {
                                        //直播带入直播间
                                        String roomId = msg.extra.get("roomId");
                                        intentToLivePage("room", roomId);

                                    } else if (!TextUtils.isEmpty(type) && type.equals("3")) {
                                        //网页类
                                        String url = msg.extra.get("url");
                                        intentToH5Page("web", url);
                                    } else {
                                        //跳转至学习界面
                                        intentToStudyPage();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Runs after the try block on the UI thread, so the activity closes
                            // whether or not navigation happened.
                            finish();
                        }
                    });
                } else {
                    //跳转至学习界面
                    intentToStudyPage();
                    finish();
                }
            }
        };

        /**
         * <p>跳转至H5界面</p>
         * @param type  页面标识   "web" : 网页类跳转   "room: 直播间跳转
         * @param url   网页地址
         */
        private void intentToH5Page(String type, String url) {
            // Each of the three navigation helpers starts SplashActivity with
            // FLAG_ACTIVITY_NEW_TASK; they differ only in their extras, which here are type and
            // url.
            Intent intent = new Intent(this, SplashActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("url", url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        /**
         * <p>跳转至学习页面</p>
         */
        private void intentToStudyPage() {
            // No extras, so SplashActivity receives neither a type nor an id.
            Intent intent =new Intent(this,SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        /**
         * <p>跳转至直播间页面</p>
         * @param type  页面标识   "web" : 网页类跳转   "room: 直播间跳转
         * @param roomId    直播id
         */
        private void intentToLivePage(String type, String roomId) {
            // roomId is passed on as read from the message extras, so it is null if the message
            // had none.
            Intent intent = new Intent(this, SplashActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("roomId", roomId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }
