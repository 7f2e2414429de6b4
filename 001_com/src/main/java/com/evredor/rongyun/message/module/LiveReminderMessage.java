/*
 * Holds a live lesson reminder as a content string and an extra string. The byte constructor
 * decodes them on receipt from JSON keys of the same names. encode writes the same keys back, and
 * the Parcel methods copy the two fields in order. Besides the byte and Parcel constructors there
 * is no way to build one here. The ISCOUNTED flag makes the SDK store it and count it as unread.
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
 * Live lesson start/end reminder; extra is the JSON of a LiveRemindBean.
 */
@MessageTag(value = "KY:LiveReminderMsg", flag = MessageTag.ISCOUNTED)
public class LiveReminderMessage extends MessageContent {

    private String content;
    private String extra;

    public LiveReminderMessage(byte[] data) {
        try {
            // Malformed JSON is printed and both fields stay null.
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content", null);
            extra = json.optString("extra", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected LiveReminderMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // Null fields are left out, and the decoder turns a missing key back into null.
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
        // The order must match the Parcel constructor: content, then extra.
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, extra);
    }

    public static final Creator<LiveReminderMessage> CREATOR = new Creator<LiveReminderMessage>() {
        @Override
        public LiveReminderMessage createFromParcel(Parcel source) {
            return new LiveReminderMessage(source);
        }

        @Override
        public LiveReminderMessage[] newArray(int size) {
            return new LiveReminderMessage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

}
