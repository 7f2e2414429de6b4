// Stand-in for a user record on the app's own API servers: what ApiStandInServer keeps for one account.
package com.evredor.standin;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Account {
    public final String userId;
    public final String phone;
    public final long createdTime = System.currentTimeMillis();
    public String password = "";
    public String nickname;
    /** The token handed out at the last sign-in; requests carry it as "verify" or the "token" header. */
    public String verify = "";
    public String deviceId = "";
    /** True until the first sign-in has been answered. */
    public boolean isNew = true;
    public boolean member;
    public long memberStart;
    public long memberEnd;
    public int coins;
    /** Guide steps the app has marked complete (completeGuideState). */
    public final Set<Integer> guideSteps = new LinkedHashSet<>();
    public String lanCode = "";
    public String courseCode = "";
    public String learnTarget = "";
    public String courseLevel = "";
    public int partnerId = -1;
    /** Course codes the user has set as current at some time, in order. */
    public final Set<String> courses = new LinkedHashSet<>();
    public String pushToken = "";
    /** The current chapter code, "<course>-L<level>-C<n>"; set to the course's first chapter when empty. */
    public String chapter = "";
    /** Hearts left; a new account starts with a full set of {@link #FULL_HEARTS}. */
    public int hearts = FULL_HEARTS;
    public static final int FULL_HEARTS = 5;
    /** Whether the free membership gift has been taken (never, unless a test sets it). */
    public boolean receivedMember;
    public long learnSeconds;
    /** Days on which the account has studied. */
    public int learnDays;
    public int chatTimes;
    /** Lines of the account's usage record, newest last. */
    public final List<String> usage = new ArrayList<>();
    public final List<String> friends = new ArrayList<>();
    public final List<String> blocked = new ArrayList<>();
    /** Who has asked this user to be friends, and the notes this user keeps on others (by user id). */
    public final List<String> friendApplications = new ArrayList<>();
    public final java.util.Map<String, String> notes = new java.util.HashMap<>();
    public final List<Integer> examScores = new ArrayList<>();
    public String roomId = "";
    /** Show-coins (paid for IELTS exams); only a test's own call adds any. */
    public int showCoins;
    /** Profile fields the app has set (/umv1/user/info/set), by their user-info name. */
    public final com.google.gson.JsonObject profile = new com.google.gson.JsonObject();

    Account(String userId, String phone) {
        this.userId = userId;
        this.phone = phone;
        this.nickname = "user" + userId;
    }
}
