/*
 * Drives the profile editor end to end against the test server. It first seeds the server with
 * language, country and interest catalogues and with the feature switches the rows need, then
 * opens the editor from the Mine tab. Each row is edited through the page it starts, and the
 * result is checked both in the server's stored profile JSON and in the app's cached user. The
 * row, pick and confirm helpers share one rhythm: a pass so queued work runs, a click, then a
 * bounded wait for the effect. The steps run in order on one profile activity and one stored JSON
 * object.
 */
package com.evredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evredor.DB.Mapping.user.User;
import com.amap.api.location.AMapLocation;
import com.evredor.host.Host;
import com.evredor.host.ShadowAMapLocationClient;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Job 2's rows of MyProfileActivity: introduction, languages, hobbies, favourite country, privacy. */
public class MineProfileTest extends MineJobs {

    @Test
    public void profileRowsAreStoredSavedAndShown() throws Exception {
        String userId = storedUser();
        // Turning these five functions on server side is what the wait below checks for. All five
        // switches must read true before the profile rows are used.
        for (String f : new String[]{"enableMotherLangs", "enableLearnLangs", "enablePersonDes", "enableCountries", "enableLocation"})
            server.mine().openFunctions.add(f);
        // Three languages give the pickers distinct rows. German becomes the native language,
        // French the first study language and also the refused repeat in the second slot, and
        // Japanese the accepted second choice.
        server.mine().addLanguage("fr", "FR", "French", true);
        server.mine().addLanguage("de", "DE", "German", false);
        server.mine().addLanguage("ja", "JA", "Japanese", false);
        server.mine().addCountry("JP", "Japan", false);
        // Two interests share topic t1. Only Tennis is picked, so interest_uuids must hold just
        // its uuid i1.
        server.mine().addInterest("t1", "Sports", "i1", "Tennis");
        server.mine().addInterest("t1", "Sports", "i2", "Swimming");
        // The test keeps this one reference and reads it after every save, so saves must update
        // this profile object for the assertions to see them.
        JsonObject stored = server.user(userId).profile;

        FragmentActivity home = mineTab();
        // the feature switches that the study screen asks for at start have answered
        com.evredor.utils.Constants.AppSwitchConfig switches = com.evredor.utils.Constants.AppSwitchConfig.getInstance();
        assertTrue(Host.runUntil(() -> switches.isEnableMotherLangs() && switches.isEnableLearnLangs() && switches.isEnablePersonDes()
                && switches.isEnableCountries() && switches.isEnableLocation(), 10000));
        home.findViewById(R.id.imgEditProfile).performClick();
        // The edit icon only requests an activity; Host.start turns that request into the running
        // profile page that every row below is opened from.
        Activity profile = Host.start(Host.nextStarted());

        Activity intro = row(profile, R.id.rlIntroduction);
        ((EditText) intro.findViewById(R.id.etIntroduction)).setText("I like green tea");
        confirm(intro);
        // A save counts only when both copies agree: the server's description field and the cached
        // user's description.
        assertEquals("I like green tea", stored.get("description").getAsString());
        assertEquals("I like green tea", user().getDescription());

        Activity nativeLanguage = row(profile, R.id.rlNativeLanguage);
        pick(nativeLanguage, "German");
        // The native-language page has no confirm and closes itself after a pick, so the test
        // waits for it to finish instead.
        assertTrue(Host.runUntil(nativeLanguage::isFinishing, 10000));
        assertEquals("de", stored.getAsJsonArray("skill_langs").get(0).getAsJsonObject().get("lan_code").getAsString());
        // The profile row shows the language code, not its name.
        assertEquals("de", ((TextView) profile.findViewById(R.id.tvNativeLanguage)).getText().toString());

        Activity languages = row(profile, R.id.rlStudyLanguage);
        pick(row(languages, R.id.rlFirstLanguage), "French");
        // the same language in a second slot is refused with the rule, and the picker stays
        Activity second = row(languages, R.id.rlSecondLanguage);
        pick(second, "French");
        // The rule dialog is looked up by its text in the top window; after it is dismissed, the
        // same picker accepts another choice.
        assertNotNull(find(top(), second.getString(R.string.my_profile_pick_language_rule)));
        tap(top(), second.getString(R.string.got_it));
        pick(second, "Japanese");
        // The slot label joins name and code with a space, so Japanese with code ja reads
        // "Japanese ja".
        assertEquals("Japanese ja", ((TextView) languages.findViewById(R.id.tvSecondSelected)).getText().toString());
        confirm(languages);
        // Slot order is kept: the first slot's French comes before the second slot's Japanese,
        // each with lan_code and name.
        assertEquals("[{\"lan_code\":\"fr\",\"name\":\"French\"},{\"lan_code\":\"ja\",\"name\":\"Japanese\"}]", stored.get("prefer_langs").toString());
        // The row joins the chosen codes with "、", giving "fr、ja".
        assertEquals("fr、ja", ((TextView) profile.findViewById(R.id.tvStudyLanguage)).getText().toString());

        Activity hobbies = row(profile, R.id.rlHobby);
        pick(hobbies, "Tennis");
        confirm(hobbies);
        assertEquals("[\"i1\"]", stored.get("interest_uuids").toString());
        assertEquals("[\"i1\"]", user().getFavoriteCodeList());

        Activity country = row(profile, R.id.rlFavoriteCountry);
        pick(country, "Japan");
        confirm(country);
        assertEquals("[\"JP\"]", stored.get("like_country_codes").toString());
        // Unlike the interest list, the cached country list is plain text "JP", not a JSON array.
        assertEquals("JP", user().getFavoriteCountryList());

        Activity privacy = row(profile, R.id.rlPrivacy);
        pass(600);
        // The gender picker is completed as it opens, without a choice; the assertions below
        // expect that to give "male".
        privacy.findViewById(R.id.rlGender).performClick();
        pass(300);
        privacy.findViewById(R.id.tv_complete).performClick();
        // the birthday picked (today, as the picker opens) reaches the server, as it is saved here
        pass(600);
        privacy.findViewById(R.id.rlAge).performClick();
        pass(300);
        privacy.findViewById(R.id.tv_complete).performClick();
        confirm(privacy);
        assertEquals("male", stored.get("gender").getAsString());
        assertEquals("male", user().getSex());
        // The birthday depends on the day the test runs, so it is compared with the cached value
        // rather than a fixed date.
        assertEquals(user().getBirthday(), stored.get("birthday").getAsString());

        // the device's position, once the location permission is granted
        AMapLocation here = new AMapLocation("gps");
        here.setProvince("Kyoto");
        here.setCountry("Japan");
        here.setLatitude(35.01);
        here.setLongitude(135.77);
        // The shadow location client hands out this fix, so it must be set, and the permission
        // granted, before the location row asks for a position.
        ShadowAMapLocationClient.fix = here;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        pass(600);
        profile.findViewById(R.id.rlLocation).performClick();
        pass(600);
        top().findViewById(R.id.tvUpdate).performClick();
        assertTrue(Host.runUntil(() -> stored.has("location_info"), 10000));
        // The location text is built as province then country: Kyoto and Japan give "Kyoto,
        // Japan".
        assertEquals("Kyoto, Japan", stored.get("location_info").getAsString());
        assertEquals("Kyoto, Japan", ((TextView) profile.findViewById(R.id.tvLocation)).getText().toString());
        assertEquals("Kyoto, Japan", user().getLocationInfo());
    }

    /**
     * Reads the application's user on every call rather than holding one reference, so calls after
     * a save see what that save wrote.
     */
    static User user() {
        return KuyuApplication.getUser_2();
    }

    /** Taps the row and starts the page it opens. */
    static Activity row(Activity from, int id) {
        pass(600);
        from.findViewById(id).performClick();
        // Fails within 3 s when the click requests no activity, for example when a row stays
        // disabled.
        assertTrue(Host.runUntil(Host::startRequested, 3000));
        return Host.start(Host.nextStarted());
    }

    /** Taps the list row with this text once the list has loaded. */
    static void pick(Activity page, String text) {
        // The text doubles as the failure message, naming the entry whose list never loaded.
        assertTrue(text, Host.runUntil(() -> find(page.getWindow().getDecorView(), text) != null, 10000));
        pass(600);
        tapRow(page.getWindow().getDecorView(), text);
        pass(300);
    }

    /** Taps the title bar's confirm and waits for the page to close after the stand-in's answer. */
    static void confirm(Activity page) {
        pass(600);
        page.findViewById(R.id.tv_right).performClick();
        // The page finishes only after the server answers, so a failed save shows up here as a
        // timeout.
        assertTrue(Host.runUntil(page::isFinishing, 10000));
        pass(300);
    }
}
