package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.activity.mine.FeedbackSuccessActivity;
import com.evredor.activity.mine.SettingsActivity;
import com.evredor.activity.WebViewActivity;
import com.evredor.host.Host;
import com.evredor.subscribe.ui.fragment.CollectFragment;
import com.evredor.subscribe.ui.fragment.SubscribeUnofficialFragment;
import com.evredor.ielts.ui.activity.ExamReportActivity;
import com.evredor.KuyuApplication;
import com.evredor.login.ui.activity.LoginActivity;
import com.evredor.login.ui.activity.SplashActivity;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.SysUtils;
import com.evredor.mine.ui.adapter.UsualListAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The Me tab (tab 4) for a stored, signed-in user: its overview and the pages it opens. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MineTest extends Jobs {

    /** The study screen with the Me tab shown. */
    static FragmentActivity mineTab() {
        // the stand-in's account studies the device user's course too
        server.user(storedUser()).courseCode = "ENG";
        return tab();
    }

    /** The study screen for the user on the device, with the Me tab shown. */
    static FragmentActivity tab() {
        FragmentActivity home = studyHome();
        home.findViewById(R.id.ll_setting).performClick();
        pass(1500);
        return home;
    }

    /** Taps the "usual" entry of this type and starts the page it asks for. */
    static Activity usual(FragmentActivity home, String type) {
        RecyclerView list = home.findViewById(R.id.rv_usual);
        UsualListAdapter adapter = (UsualListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++)
            if (type.equals(adapter.getItem(i).getType())) {
                pass(1000);
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                assertTrue(type, Host.runUntil(Host::startRequested, 3000));
                return Host.start(Host.nextStarted());
            }
        throw new AssertionError("no entry " + type);
    }

    /** Taps the view in the tree whose text is this. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        v.performClick();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    static View page(Activity activity, Class<?> type) {
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lets the app run for this long, on its clock at least (taps closer than the app's guard are dropped). */
    static void pass(long millis) {
        Host.runUntil(() -> false, millis);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Taps the list row that shows this text. */
    static void tapRow(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    static View top() {
        return Host.shownDialog().getWindow().getDecorView();
    }

    @Test
    public void settingsUiLanguageThenSignOutLeavesNoLocalUserAndOpensSignIn() throws Exception {
        Activity settings = usual(mineTab(), "set");
        assertTrue(settings instanceof SettingsActivity);
        // the UI language: saved, and the app starts again from the splash
        pass(1100);
        settings.findViewById(R.id.llLanguage).performClick();
        int served = server.served().size();
        tap(settings.getWindow().getDecorView(), "汉语");
        assertEquals("zh", SysUtils.getLang());
        assertTrue(Host.runUntil(() -> server.served().subList(served, server.served().size()).contains("GET /umv1/user/info"), 3000));
        Intent restart = Host.nextStarted();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());

        settings = usual(tab(), "set");
        // cancelling the question keeps the user signed in
        pass(1100);
        settings.findViewById(R.id.tvLogout).performClick();
        tap(top(), settings.getString(R.string.cancel));
        assertEquals(1, User.listAll(User.class).size());
        pass(1100);
        settings.findViewById(R.id.tvLogout).performClick();
        tap(top(), settings.getString(R.string.Confirm));
        assertTrue(Host.runUntil(Host::startRequested, 5000));
        restart = Host.nextStarted();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(server.served().contains("POST /user/logout"));
        assertEquals(0, User.listAll(User.class).size());
        assertEquals(LoginActivity.class.getName(), throughSplash().getComponent().getClassName());
    }

    @Test
    public void editNameIsStoredAndShownInTheHeader() throws Exception {
        FragmentActivity home = mineTab();
        String userId = KuyuApplication.getUser_2().getUserId();
        home.findViewById(R.id.imgEditProfile).performClick();
        Activity profile = Host.start(Host.nextStarted());
        Host.screenshot(profile.getWindow().getDecorView(), "profile");
        pass(600);
        profile.findViewById(R.id.rlName).performClick();
        Activity name = Host.start(Host.nextStarted());
        EditText field = name.findViewById(R.id.etName);
        // one letter breaks the name rule: the rule shows and nothing is sent
        field.setText("A");
        pass(600);
        name.findViewById(R.id.tv_right).performClick();
        PopupWindow rule = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(rule.isShowing());
        assertNotNull(find(rule.getContentView(), name.getString(R.string.my_profile_name_rule)));
        assertEquals("user" + userId, server.user(userId).nickname);
        tap(rule.getContentView(), name.getString(R.string.got_it));
        field.setText("Alice Smith");
        Host.screenshot(name.getWindow().getDecorView(), "name");
        pass(600);
        name.findViewById(R.id.tv_right).performClick();
        assertTrue(Host.runUntil(name::isFinishing, 5000));
        assertEquals("Alice Smith", server.user(userId).nickname);
        assertEquals("Alice Smith", ((TextView) visible(home).getView().findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void teenModeOnWithTwoMatchingPasswordsThenOffWithIt() throws Exception {
        FragmentActivity home = mineTab();
        Activity status = usual(home, "teens");
        Host.screenshot(status.getWindow().getDecorView(), "teens");
        status.findViewById(R.id.tv_open).performClick();
        Activity input = Host.start(Host.nextStarted());
        ((EditText) input.findViewById(R.id.mCodeInputView)).setText("1234");
        pass(600);
        input.findViewById(R.id.tv_right).performClick();
        Activity check = Host.start(Host.nextStarted());
        // a second password that differs is refused
        ((EditText) check.findViewById(R.id.mCodeInputView)).setText("1243");
        assertEquals(check.getString(R.string.error_user_200013), toastText());
        assertFalse(PreferenceUtil.getBoolean("EenagerModeStatus", false));
        ((EditText) check.findViewById(R.id.mCodeInputView)).setText("1234");
        assertEquals(check.getString(R.string.has_been_open_eenager_model), toastText());
        assertTrue(PreferenceUtil.getBoolean("EenagerModeStatus", false));
        assertTrue(check.isFinishing() && input.isFinishing() && status.isFinishing());

        status = usual(home, "teens");
        status.findViewById(R.id.tv_close).performClick();
        input = Host.start(Host.nextStarted());
        ((EditText) input.findViewById(R.id.mCodeInputView)).setText("4321");
        assertEquals(input.getString(R.string.rest_code_200004), toastText());
        assertTrue(PreferenceUtil.getBoolean("EenagerModeStatus", false));
        ((EditText) input.findViewById(R.id.mCodeInputView)).setText("1234");
        assertFalse(PreferenceUtil.getBoolean("EenagerModeStatus", false));
    }

    @Test
    public void feedbackIsSentEmptyIsRefusedAndAboutShowsTheVersion() throws Exception {
        FragmentActivity home = mineTab();
        String userId = KuyuApplication.getUser_2().getUserId();
        View page = visible(home).getView();
        page.findViewById(R.id.tvHelp).performClick();
        Activity feedback = Host.start(Host.nextStarted());
        pass(600);
        feedback.findViewById(R.id.tv_sure).performClick();
        assertEquals(feedback.getString(R.string.enter_content_prompt), toastText());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("The lesson audio stops early");
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("me@example.com");
        Host.screenshot(feedback.getWindow().getDecorView(), "feedback");
        pass(600);
        feedback.findViewById(R.id.tv_sure).performClick();
        assertTrue(Host.runUntil(Host::startRequested, 5000));
        assertEquals(FeedbackSuccessActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        String[] sent = server.mine().feedback.get(0);
        assertEquals(java.util.Arrays.asList(userId, "The lesson audio stops early", "me@example.com"), java.util.Arrays.asList(sent));

        pass(900);
        page.findViewById(R.id.tvAbout).performClick();
        Activity about = Host.start(Host.nextStarted());
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("V" + version, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        Host.screenshot(about.getWindow().getDecorView(), "about");
    }

    @Test
    public void overviewShowsTheStandInsUser() throws Exception {
        String userId = storedUser();
        server.user(userId).courseCode = "ENG";
        server.user(userId).nickname = "Bea";
        server.user(userId).coins = 42;
        server.user(userId).chatTimes = 3;
        server.user(userId).learnSeconds = 25 * 60;
        View page = visible(tab()).getView();
        pass(1000);
        Host.screenshot(page.getRootView(), "mine");
        assertEquals("Bea", ((TextView) page.findViewById(R.id.tvName)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.tv_talk_mate_id)).getText().toString().contains(userId));
        assertTrue(((TextView) page.findViewById(R.id.tv_record_speak)).getText().toString().endsWith(" 3"));
        assertTrue(((TextView) page.findViewById(R.id.tv_record_study)).getText().toString().endsWith(" 25"));
        assertTrue(((TextView) page.findViewById(R.id.tv_peach)).getText().toString().endsWith(" 42"));
        // a non-member's card is the grey one, with no expiry
        assertEquals(View.GONE, page.findViewById(R.id.tv_member_valid).getVisibility());
    }

    @Test
    public void profilePhotoFromTheCameraGetsAFileProviderUri() throws Exception {
        server.mine().openFunctions.add("photoUpload");
        FragmentActivity home = mineTab();
        home.findViewById(R.id.imgEditProfile).performClick();
        Activity profile = Host.start(Host.nextStarted());
        pass(600);
        // cancelling the choice opens nothing
        profile.findViewById(R.id.rlAvatar).performClick();
        pass(300);
        tapRow(top(), profile.getString(R.string.cancel));
        pass(600);
        assertNull(Host.nextStarted());
        // the person has let the app use the camera and storage
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        profile.findViewById(R.id.rlAvatar).performClick();
        pass(300);
        tapRow(top(), profile.getString(R.string.select_photo_from_camera));
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Intent camera = Host.nextStarted();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.evredor.provider", output.getAuthority());
    }

    @Test
    public void reportRecordsListTheMonthsReportsAndOpenAReadyOne() throws Exception {
        String userId = storedUser();
        server.user(userId).courseCode = "ENG";
        server.mine().addReport(userId, "S-1", "2026-12", "2026-12-02 10:00", "6.5", true);
        server.mine().addReport(userId, "S-2", "2026-12", "2026-12-09 18:30", "", false);
        Activity records = usual(tab(), "report");
        RecyclerView list = records.findViewById(R.id.rvList);
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() >= 3, 5000));
        pass(300);
        Host.screenshot(records.getWindow().getDecorView(), "reports");
        assertEquals("2026-12", ((TextView) records.findViewById(R.id.tvMonth)).getText().toString());
        // a report still being made is not opened
        pass(900);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(records.getString(R.string.report_generating), toastText());
        assertNull(Host.nextStarted());
        pass(900);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent report = Host.nextStarted();
        assertEquals(ExamReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("S-1", report.getStringExtra("sessionId"));
    }

    @Test
    public void subscriptionsListTheSubscribedAndCollectedAlbums() throws Exception {
        String userId = storedUser();
        server.user(userId).courseCode = "ENG";
        server.mine().addAlbum(userId, false, "ALB-1", "Travel talk", "Ann", 2);
        server.mine().addAlbum(userId, true, "ALB-2", "Cooking words", "Ben", 1);
        Activity subscriptions = usual(tab(), "subscribe");
        pass(900);
        subscriptions.findViewById(R.id.tv_tab_videos).performClick();
        pass(1500);
        Host.screenshot(subscriptions.getWindow().getDecorView(), "subscriptions");
        assertNotNull(find(page(subscriptions, SubscribeUnofficialFragment.class), "Travel talk"));
        assertNull(find(page(subscriptions, SubscribeUnofficialFragment.class), "Cooking words"));
        pass(900);
        subscriptions.findViewById(R.id.tv_tab_2).performClick();
        pass(1500);
        assertNotNull(find(page(subscriptions, CollectFragment.class), "Cooking words"));
    }

    @Test
    public void activationCodeOpensItsPageOnceConfigured() throws Exception {
        FragmentActivity home = mineTab();
        RecyclerView list = home.findViewById(R.id.rv_usual);
        int active = 0;
        while (!"active".equals(((UsualListAdapter) list.getAdapter()).getItem(active).getType())) active++;
        // with no page configured, the entry opens nothing
        pass(900);
        list.findViewHolderForAdapterPosition(active).itemView.performClick();
        pass(1500);
        assertNull(Host.nextStarted());
        String page = System.getProperty(com.evredor.Rest.client.RetrofitClient.SERVER_SETTING) + "activate.html";
        server.mine().activeCodeUrl = page;
        pass(900);
        list.findViewHolderForAdapterPosition(active).itemView.performClick();
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        Intent web = Host.nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));
    }
}
