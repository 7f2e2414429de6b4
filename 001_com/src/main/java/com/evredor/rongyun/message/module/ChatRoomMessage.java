/*
 * Carries a line of live chat room text plus an extra string between clients. encode and the byte
 * constructor map content and extra to JSON keys of the same names, and writeToParcel and the
 * Parcel constructor copy them in that order. sendTime is kept out of both paths, so the receiver
 * must set it with setSendTime. The STATUS flag in the tag marks it as a message the SDK neither
 * stores nor counts.
 */
package com.evredor.rongyun.message.module;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Live chat room message; extra is the JSON of the sender ChatRoomUserInfo. The send time is set locally from the received Message.
 */
@MessageTag(value = "KY:ChatRoomMsg", flag = MessageTag.STATUS)
public class ChatRoomMessage extends MessageContent {

    private String content;
    private String extra;

    /**
     * Not encoded or parcelled, so an instance built from bytes or a Parcel holds 0 until
     * setSendTime is called.
     */
    private long sendTime;

    private ChatRoomMessage(String content, String extra) {
        this.content = content;
        this.extra = extra;
    }

    /**
     * Builds an outgoing message; sendTime starts at 0.
     */
    public static ChatRoomMessage obtain(String content, String extra) {
        return new ChatRoomMessage(content, extra);
    }

    public ChatRoomMessage(byte[] data) {
        try {
            // Bad JSON is printed and leaves content and extra null.
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content", null);
            extra = json.optString("extra", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected ChatRoomMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
            json.put("extra", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: content first, then extra.
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, extra);
    }

    public static final Creator<ChatRoomMessage> CREATOR = new Creator<ChatRoomMessage>() {
        @Override
        public ChatRoomMessage createFromParcel(Parcel source) {
            return new ChatRoomMessage(source);
        }

        @Override
        public ChatRoomMessage[] newArray(int size) {
            return new ChatRoomMessage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

}
