/*
 * Holds an incoming blacklist notice as two optional strings, content and extra. Apart from the
 * byte constructor, which the SDK calls on receipt, it has no public way to be built; it is also
 * restored from a Parcel through CREATOR. The ISPERSISTED flag in the tag lets the SDK store it
 * without adding to the unread count.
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
 * Blacklist notice; registered so it can be received, never shown (its provider declines it).
 */
@MessageTag(value = "KY:BlacklistNotifyMsg", flag = MessageTag.ISPERSISTED)
public class CustomBlacklistNotifyMessage extends MessageContent {

    private String content;
    private String extra;

    public CustomBlacklistNotifyMessage(byte[] data) {
        try {
            // Malformed JSON is printed and both fields stay null; a missing key also gives null.
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content", null);
            extra = json.optString("extra", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected CustomBlacklistNotifyMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        // Null fields are left out of the JSON, and the decoder reads a missing key back as null,
        // so the round trip keeps them null.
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
        // Written in the same order the Parcel constructor reads them.
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, extra);
    }

    public static final Creator<CustomBlacklistNotifyMessage> CREATOR = new Creator<CustomBlacklistNotifyMessage>() {
        @Override
        public CustomBlacklistNotifyMessage createFromParcel(Parcel source) {
            return new CustomBlacklistNotifyMessage(source);
        }

        @Override
        public CustomBlacklistNotifyMessage[] newArray(int size) {
            return new CustomBlacklistNotifyMessage[size];
        }
    };

}
