/*
 * Robolectric tests of the AI chat screen, driven through the real UI against the test server from
 * Jobs. One test sends a typed turn and a held-down spoken turn, then checks the replies, the
 * uploaded recording and the coin count. The other drops the network during a spoken turn and
 * checks that input is usable again with no row added. shows searches the view tree for visible
 * text, and silentMicrophone feeds the recorder a fixed amount of data.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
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

import com.evredor.freeTalk.ui.activity.FreeTalkActivity;
import com.evredor.host.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The AI chat: a typed and a spoken turn answered by the stand-in's socket; the recording goes up through Qiniu's form upload. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AiChatTest extends Jobs {

    @Test
    public void aTextTurnInTheAiChatGetsTheServersReplyAndCostsACoin() throws Exception {
        String userId = storedUser();
        // Two coins: the typed turn takes one and the spoken turn the other, which is why the
        // balance ends at 0 and the recharge bar shows.
        server.user(userId).partnerId = 1;
        server.user(userId).coins = 2;
        FragmentActivity home = studyHome();
        home.findViewById(R.id.imgTalk).performClick();
        Intent talk = Host.nextStarted();
        assertEquals(FreeTalkActivity.class.getName(), talk.getComponent().getClassName());
        Activity chat = Host.start(talk);
        // Waits up to 15 s for the greeting, which carries the user's id.
        assertTrue(Host.runUntil(() -> shows(chat.getWindow().getDecorView(), "Hi user" + userId + ", I am Amy. What shall we talk about?"), 15000));

        ((EditText) chat.findViewById(R.id.edit_btn)).setText("I like green apples");
        chat.findViewById(R.id.tv_send).performClick();
        // The expected reply echoes the text and its word count, which shows the server received
        // exactly what was typed.
        assertTrue(Host.runUntil(() -> shows(chat.getWindow().getDecorView(), "You said \"I like green apples\" (4 words). Tell me more!"), 15000));
        Host.screenshot(chat.getWindow().getDecorView(), "ai-chat");
        // a spoken turn: held down, recorded, uploaded with a token, heard back by the server
        silentMicrophone();
        chat.findViewById(R.id.input_voice_toggle).performClick();
        View hold = chat.findViewById(R.id.fl_input_voice);
        // Down at time 0 and up at 1600 ms: a hold longer than the 1.5 s of audio the microphone
        // gives.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The condition is never true, so this just runs the app for 1600 ms.
        Host.runUntil(() -> false, 1600);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 1600, MotionEvent.ACTION_UP, 10, 10, 0));
        // The recording carries no words, so the server answers with its did-not-catch reply.
        assertTrue(Host.runUntil(() -> shows(chat.getWindow().getDecorView(), "Sorry, I did not catch that."), 20000));
        // the app keeps the upload's key in the row's voice URL; the stand-in holds the WAV under it
        AIChatBean spoken = null;
        // The last row with a voice URL is the spoken turn.
        for (Object row : ((BaseQuickAdapter<?, ?>) ((RecyclerView) chat.findViewById(R.id.recycler_view_chat)).getAdapter()).getData())
            if (((AIChatBean) row).getVoiceUrl() != null) spoken = (AIChatBean) row;
        // The key is the URL minus the upload host prefix. It must be under aichat/audio/ and end
        // in .wav, and the stored bytes must begin with a WAV file's RIFF tag.
        String key = spoken.getVoiceUrl().substring("https://uploadfile1.app-host.example/".length());
        assertTrue(key, key.startsWith("aichat/audio/") && key.endsWith(".wav"));
        assertEquals("RIFF", new String(server.servers().file(key), 0, 4, "US-ASCII"));
        // that turn took the last coin: the input gives way to the recharge bar
        assertEquals(0, server.user(userId).coins);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_recharge_action).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.cl_bottom_action).getVisibility());
    }

    @Test
    public void aSpokenTurnCutOffByTheNetworkLeavesTheInputOpen() throws Exception {
        String userId = storedUser();
        server.user(userId).partnerId = 1;
        FragmentActivity home = studyHome();
        home.findViewById(R.id.imgTalk).performClick();
        Activity chat = Host.start(Host.nextStarted());
        assertTrue(Host.runUntil(() -> shows(chat.getWindow().getDecorView(), "Hi user" + userId + ", I am Amy. What shall we talk about?"), 15000));
        silentMicrophone();
        chat.findViewById(R.id.input_voice_toggle).performClick();
        View hold = chat.findViewById(R.id.fl_input_voice);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // the network drops while the finger is down
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Host.runUntil(() -> false, 1600);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 1600, MotionEvent.ACTION_UP, 10, 10, 0));
        RecyclerView rows = chat.findViewById(R.id.recycler_view_chat);
        // Passes once the hold button is enabled again and the list holds only the greeting row.
        assertTrue(Host.runUntil(() -> hold.isEnabled() && rows.getAdapter().getItemCount() == 1, 20000));
    }

    static boolean shows(View view, String text) {
        // Matches only a visible TextView whose whole text equals the string.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** The microphone (granted) gives 1.5 s of silence (16 kHz, 16-bit: 32 bytes a millisecond), then nothing more. */
    static void silentMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 48000 bytes is 1500 ms at 32 bytes per millisecond; it is held in an array so the
        // anonymous class can change it.
        int[] left = {48000};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Only byte counts are returned and the array is never written; once the 48000 are
                // used up, every read returns 0.
                int n = Math.min(size, left[0]);
                left[0] -= n;
                // Sleeps as long as the bytes would take to record, and at least 20 ms, so
                // zero-length reads still pace the recording thread.
                SystemClock.sleep(Math.max(n / 32, 20));
                return n;
            }
        });
    }
}
