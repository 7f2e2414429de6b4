/*
 * Holds a system notice made of a title, a description, a jump URL, a message type, a numeric
 * timestamp and an extra string. The byte constructor decodes them from JSON keys named like the
 * fields, and encode writes the same keys. writeToParcel and the Parcel constructor copy them in
 * one fixed order, with the timestamp as a long. No constructor here takes the fields, so
 * instances come from received bytes or a Parcel. The ISCOUNTED flag makes the SDK store it and
 * count it as unread.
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
 * System notice of text, opening a topic or a web page.
 */
@MessageTag(value = "KY:SysContentMsg", flag = MessageTag.ISCOUNTED)
public class SysContentMessage extends MessageContent {

    private String title;
    private String description;
    private String jump_url;
    private String im_msg_type;
    private long time_stamp;
    private String extra;

    public SysContentMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            title = json.optString("title", null);
            description = json.optString("description", null);
            jump_url = json.optString("jump_url", null);
            im_msg_type = json.optString("im_msg_type", null);
            // optLong gives 0 when the key is missing or not a number, so a notice without a
            // timestamp reads as 0 instead of failing; a numeric string such as "42" is turned
            // into 42.
            time_stamp = json.optLong("time_stamp");
            extra = json.optString("extra", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected SysContentMessage(Parcel in) {
        title = ParcelUtils.readFromParcel(in);
        description = ParcelUtils.readFromParcel(in);
        jump_url = ParcelUtils.readFromParcel(in);
        im_msg_type = ParcelUtils.readFromParcel(in);
        // The long is read fifth, matching the long write in writeToParcel; reading it as a string
        // instead would misalign extra.
        time_stamp = ParcelUtils.readLongFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("title", title);
            json.put("description", description);
            json.put("jump_url", jump_url);
            json.put("im_msg_type", im_msg_type);
            // Always written, since a long is never null; a missing timestamp is sent as 0.
            json.put("time_stamp", time_stamp);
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
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, description);
        ParcelUtils.writeToParcel(dest, jump_url);
        ParcelUtils.writeToParcel(dest, im_msg_type);
        ParcelUtils.writeToParcel(dest, time_stamp);
        ParcelUtils.writeToParcel(dest, extra);
    }

    public static final Creator<SysContentMessage> CREATOR = new Creator<SysContentMessage>() {
        @Override
        public SysContentMessage createFromParcel(Parcel source) {
            return new SysContentMessage(source);
        }

        @Override
        public SysContentMessage[] newArray(int size) {
            return new SysContentMessage[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getIm_msg_type() {
        return im_msg_type;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public String getExtra() {
        return extra;
    }

}
