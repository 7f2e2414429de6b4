// Stand-in for Xiaomi push's MiPushMessage: a delivered message's content and extras.
package com.xiaomi.mipush.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Lacks the real class's getters.
 */
public class MiPushMessage {
    private String messageId;
    private String content;
    private Map<String, String> extra = new HashMap<>();

    @Override
    public String toString() {
        return "MiPushMessage{messageId=" + messageId + ", content=" + content + ", extra=" + extra + "}";
    }
}
