/*
 * Opens with no interface when a push notification is tapped. It parses the "body" JSON, reports
 * the click to the push SDK and starts the splash screen with extras chosen by the message's
 * "type": "1" or "4" pass the room id, "3" passes a web URL, and any other or missing type starts
 * it plainly. A missing intent or body, or a parse failure, ends the activity without navigating.
 */
package com.evredor.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.evredor.login.ui.activity.SplashActivity;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import java.util.Map;

public class MyCustomNotificationClickActivity extends Activity {

    public static final String EXTRA_BODY = "body";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        String message = intent.getStringExtra(EXTRA_BODY);
        if (null == message) {
            finish();
            return;
        }

        try {
            UMessage msg = new UMessage(new JSONObject(message));
            UTrack.getInstance().trackMsgClick(msg);
            Map<String, String> extra = msg.extra;
            String type = extra.get("type");
            // Extras are keyed by "type" together with "roomId" or "url", which are what the
            // splash screen reads to pick its destination.
            if (!TextUtils.isEmpty(type)) {
                if (type.equals("1") || type.equals("4")){
                    intentToLivePage("room", extra.get("roomId"));
                } else if (type.equals("3")) {
                    intentToH5Page("web", extra.get("url"));
                }else {
                    intentToStudyPage();
                }
            } else {
                intentToStudyPage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached after any outcome of the try block, so this screen never stays on the back
        // stack.
        finish();
    }

    private void intentToH5Page(String link, String url){
        Intent intent = new Intent(MyCustomNotificationClickActivity.this, SplashActivity.class);
        intent.putExtra("type", link);
        intent.putExtra("url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void intentToStudyPage(){
        Intent intent = new Intent(MyCustomNotificationClickActivity.this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void intentToLivePage(String link, String data){
        Intent intent = new Intent(MyCustomNotificationClickActivity.this, SplashActivity.class);
        intent.putExtra("type", link);
        intent.putExtra("roomId", data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
