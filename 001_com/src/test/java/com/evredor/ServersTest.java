package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evredor.freeTalk.model.AIChatBean;

import com.evredor.activity.StudyActivity;
import com.evredor.activity.WebViewActivity;
import com.evredor.course.ui.fragment.home.CourseTableFragment;
import com.evredor.login.ui.activity.SplashActivity;
import com.evredor.mate.MateVoteActivity;
import com.evredor.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.evredor.freeTalk.ui.activity.FreeTalkActivity;
import com.evredor.push.MyCustomMessageService;
import com.evredor.push.MyCustomNotificationClickActivity;
import com.evredor.host.Host;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Jobs on the servers around the API: the AI chat's socket, uploads, the version check, system entries. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ServersTest extends Jobs {

    @Test
    public void aTextTurnInTheAiChatGetsTheServersReplyAndCostsACoin() throws Exception {
        String userId = storedUser();
        server.user(userId).partnerId = 1;
        server.user(userId).coins = 2;
        FragmentActivity home = studyHome();
        home.findViewById(R.id.imgTalk).performClick();
        Intent talk = Host.nextStarted();
        assertEquals(FreeTalkActivity.class.getName(), talk.getComponent().getClassName());
        Activity chat = Host.start(talk);
        assertTrue(Host.runUntil(() -> shows(chat.getWindow().getDecorView(), "Hi user" + userId + ", I am Amy. What shall we talk about?"), 5000));

        ((EditText) chat.findViewById(R.id.edit_btn)).setText("I like green apples");
        chat.findViewById(R.id.tv_send).performClick();
        assertTrue(Host.runUntil(() -> shows(chat.getWindow().getDecorView(), "You said \"I like green apples\" (4 words). Tell me more!"), 5000));
        // a spoken turn: held down, recorded, uploaded with a token, heard back by the server
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the microphone gives silence at a device's pace (16 kHz, 16-bit: 32 bytes a millisecond)
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                SystemClock.sleep(size / 32);
                return size;
            }
        });
        chat.findViewById(R.id.input_voice_toggle).performClick();
        View hold = chat.findViewById(R.id.fl_input_voice);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Host.runUntil(() -> false, 1600);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 1600, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(Host.runUntil(() -> shows(chat.getWindow().getDecorView(), "Sorry, I did not catch that."), 8000));
        // the app keeps the upload's key in the row's voice URL; the stand-in holds the WAV under it
        AIChatBean spoken = null;
        for (Object row : ((BaseQuickAdapter<?, ?>) ((RecyclerView) chat.findViewById(R.id.recycler_view_chat)).getAdapter()).getData())
            if (((AIChatBean) row).getVoiceUrl() != null) spoken = (AIChatBean) row;
        String key = spoken.getVoiceUrl().substring("https://uploadfile1.app-host.example/".length());
        assertTrue(key, key.startsWith("aichat/audio/") && key.endsWith(".wav"));
        assertEquals("RIFF", new String(server.servers().file(key), 0, 4, "US-ASCII"));
        // that turn took the last coin: the input gives way to the recharge bar
        assertEquals(0, server.user(userId).coins);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_recharge_action).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.cl_bottom_action).getVisibility());
    }

    @Test
    public void aPushNotificationTapOpensItsWebPageThroughTheSplash() throws Exception {
        String userId = storedUser();
        server.user(userId).courseCode = "ENG-Improve";
        Activity running = studyHome();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MyCustomMessageService.class).putExtra("body",
                "{\"display_type\":\"notification\",\"body\":{\"title\":\"Live tonight\",\"text\":\"Join us\"},"
                        + "\"extra\":{\"type\":\"3\",\"url\":\"https://static.app.example/event.html\"}}");
        Robolectric.buildService(MyCustomMessageService.class, push).create().startCommand(0, 1);
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Live tonight", shown.extras.getString(Notification.EXTRA_TITLE));

        // the tap: the click screen hands the page to the splash, which opens the study screen with it
        Host.start(shadowOf(shown.contentIntent).getSavedIntent());
        Intent splash = Host.nextStarted();
        Host.start(splash);
        assertTrue(Host.runUntil(Host::startRequested, 10000));
        Intent study = Host.nextStarted();
        assertEquals(StudyActivity.class.getName(), study.getComponent().getClassName());
        // singleTask makes the splash's CLEAR_TASK take effect: the running study screen gives way to a new one
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(study.getComponent(), 0).launchMode);
        running.finish();
        Activity home = Host.start(study);
        home.findViewById(R.id.llImprove).performClick();
        Intent[] page = new Intent[1];
        assertTrue(Host.runUntil(() -> {
            for (Intent i = Host.nextStarted(); i != null; i = Host.nextStarted())
                if (i.getComponent().getClassName().equals(WebViewActivity.class.getName())) page[0] = i;
            return page[0] != null;
        }, 10000));
        assertEquals("https://static.app.example/event.html", page[0].getStringExtra("url"));

        // a body that is not a message opens nothing
        Host.start(new Intent(RuntimeEnvironment.getApplication(), MyCustomNotificationClickActivity.class).putExtra("body", "not json"));
        assertEquals(null, Host.nextStarted());
    }

    @Test
    public void weChatsMessageCallbackRoutesAContestMessageToItsPage() {
        storedUser();
        FragmentActivity home = studyHome();
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat("{\"type\":\"contestVoteList\"}")).setup();
        assertTrue(entry.get().isFinishing());
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        assertEquals(MateVoteActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertEquals(CourseTableFragment.class, visible(home).getClass());

        // a message without a type opens the app from its splash
        entry.newIntent(fromWeChat("{}"));
        assertEquals(SplashActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theStudyScreenOffersANewerVersionThatTheServerPublishes() throws Exception {
        server.user(storedUser()).courseCode = "ENG-Basic";
        server.servers().publishVersion(9999, "9.9.9", false, "Faster lessons", "New partners");
        StudyActivity home = (StudyActivity) studyHome();
        // what the Course tab calls once it knows the level and target
        home.updateVersion(false);
        assertTrue(Host.runUntil(() -> Host.shownDialog() != null, 10000));
        Dialog dialog = Host.shownDialog();
        assertEquals("Faster lessons\nNew partners", ((TextView) dialog.findViewById(R.id.tv_homeupdate_newversion)).getText().toString());
        dialog.findViewById(R.id.img_close).performClick();
        assertEquals(null, Host.shownDialog());
    }

    /** The intent that WeChat sends when a person opens the app's message in it. */
    static Intent fromWeChat(String messageExt) {
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.messageExt = messageExt;
        Bundle extras = new Bundle();
        req.toBundle(extras);
        String content = "weixin://sendreq?appid=WX_APP_ID_PLACEHOLDER";
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 638058496).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 638058496, "com.tencent.mm"));
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}
