// Stand-in for Alibaba OpenIM's YWMessageChannel: builds messages of each kind.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.lib.model.message.Message;

import java.util.List;

public class YWMessageChannel {
    public static final int SUB_TYPE_TEXT = 0, SUB_TYPE_IMAGE = 1, SUB_TYPE_AUDIO = 2, SUB_TYPE_GIF = 4,
            SUB_TYPE_AT = 65, SUB_TYPE_CUSTOM = 66, SUB_TYPE_TRIBE_CUSTOM = 67;
    private static long nextId = 1;

    private static synchronized Message create(int subType, String content) {
        Message m = new Message();
        m.setMsgId(nextId++);
        m.setSubType(subType);
        m.setContent(content);
        m.setTime(System.currentTimeMillis() / 1000);
        return m;
    }

    public static YWMessage createTextMessage(String text) {
        return create(SUB_TYPE_TEXT, text);
    }

    public static YWMessage createCustomMessage(YWMessageBody body) {
        Message m = create(SUB_TYPE_CUSTOM, null);
        m.setMessageBody(body);
        return m;
    }

    public static YWMessage createTribeCustomMessage(YWMessageBody body) {
        Message m = create(SUB_TYPE_TRIBE_CUSTOM, null);
        m.setMessageBody(body);
        return m;
    }

    /** The content is the audio file path; duration in seconds, size in bytes. */
    public static YWMessage createAudioMessage(String path, int duration, int size, String mimeType) {
        // The duration, size and mimeType arguments are dropped, so the message keeps only the
        // file path; in the OpenIM SDK an audio message also carries its duration.
        return create(SUB_TYPE_AUDIO, path);
    }

    /** The content is the original image path. */
    public static YWMessage createImageMessag(String originalPath, String compressedPath, int width, int height, int size,
                                              String mimeType) {
        Message m = create(SUB_TYPE_IMAGE, originalPath);
        m.setPreviewUrl(compressedPath);
        m.setWidth(width);
        m.setHeight(height);
        m.setMimeType(mimeType);
        return m;
    }

    public static YWMessage createTBGifMessage(String gif) {
        return create(SUB_TYPE_GIF, gif);
    }

    /**
     * The atMembers list and type are ignored here and in the two variants below, so no member is
     * marked as mentioned; in the OpenIM SDK these name the members to notify.
     */
    public static YWMessage createTribeAtMessage(String content, List<?> atMembers, int type) {
        return create(SUB_TYPE_AT, content);
    }

    public static YWMessage createTribeAtMessageForWangXin(String content, List<?> atMembers, int type) {
        return create(SUB_TYPE_AT, content);
    }

    public static YWMessage createTribeAtMessageWithNick(String content, List<?> atMembers, int type) {
        return create(SUB_TYPE_AT, content);
    }
}
