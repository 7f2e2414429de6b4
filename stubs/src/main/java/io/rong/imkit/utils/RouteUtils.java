// Stand-in for RongCloud IMKit's RouteUtils: opens the activities the app registered for conversations.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.rong.imlib.model.Conversation;

import java.util.EnumMap;
import java.util.Map;

public class RouteUtils {
    public enum RongActivityType {
        ConversationActivity, ConversationListActivity
    }

    private static final Map<RongActivityType, Class<? extends Activity>> activities = new EnumMap<>(RongActivityType.class);

    public static void registerActivity(RongActivityType type, Class<? extends Activity> cls) {
        activities.put(type, cls);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void routeToConversationListActivity(Context context, String title) {
        Class<? extends Activity> cls = activities.get(RongActivityType.ConversationListActivity);
        // Nothing starts when no class was registered, whereas the kit's RouteUtils falls back to
        // its own conversation list and conversation activities, here and in
        // routeToConversationActivity.
        if (context == null || cls == null) return;
        start(context, new Intent(context, cls).putExtra("title", title));
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId, String title) {
        Class<? extends Activity> cls = activities.get(RongActivityType.ConversationActivity);
        if (context == null || cls == null || type == null) return;
        start(context, new Intent(context, cls).putExtra("ConversationType", type.getName())
                .putExtra("targetId", targetId).putExtra("title", title));
    }
}
