// Stand-in for Alibaba OpenIM's IMUtility: contact names and @-mention spans.
package com.alibaba.mobileim.kit.common;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.alibaba.mobileim.WXAPI;
import com.alibaba.mobileim.contact.IYWContact;


public class IMUtility {
    public static IYWContact getContactProfileInfo(String userId, String appKey) {
        return WXAPI.getInstance().getContactService().getContactProfileInfo(userId, appKey);
    }

    /** The name shown in a tribe: the profile's name, else the tribe nick, else the user id. */
    public static String getTribeShowName(String userId, String appKey, String tribeNick) {
        IYWContact c = getContactProfileInfo(userId, appKey);
        if (c != null && !TextUtils.isEmpty(c.getShowName()) && !c.getShowName().equals(userId)) return c.getShowName();
        return !TextUtils.isEmpty(tribeNick) ? tribeNick : userId;
    }

    /** Colours each "@name" of the mentioned members (user id to name), starting at the given offset. */
    public static void generateAtSpans(SpannableStringBuilder text, Context context, int start, java.util.Map<String, String> members, int width) {
        if (text == null || members == null) return;
        String s = text.toString();
        for (Object m : members.values()) {
            String name = m instanceof IYWContact ? ((IYWContact) m).getShowName() : String.valueOf(m);
            if (TextUtils.isEmpty(name)) continue;
            String at = "@" + name;
            for (int i = s.indexOf(at, start); i >= 0; i = s.indexOf(at, i + at.length())) {
                text.setSpan(new ForegroundColorSpan(0xFF3089DC), i, i + at.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /** Whether the activity belongs to another app embedding the kit; the kit here is always the app's own. */
    public static boolean isThirdAppActivity(Context context) {
        return false;
    }

    /** Whether this is the travel (Trip) app's build of the kit; it is not. */
    public static boolean isTrip(Activity activity) {
        return false;
    }
}
