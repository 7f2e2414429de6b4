// Stand-in for RongCloud push's PushNotificationMessage: an IM notification delivered through a vendor channel.
package io.rong.push.notification;

public class PushNotificationMessage {
    private String pushId;
    private String pushContent;
    private String targetId;

    public String getPushId() {
        return pushId;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getTargetId() {
        return targetId;
    }
}
