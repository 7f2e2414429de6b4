/*
 * Holds a system notice of a title, a description, a message type, a numeric timestamp and an
 * extra string. It can be built locally from a title and description, or decoded on receipt by the
 * byte constructor from JSON keys named like the fields. encode writes the same keys, and the
 * Parcel methods copy the fields in one fixed order with the timestamp as a long. The ISCOUNTED
 * flag makes the SDK store it and count it as unread.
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
 * System notice shown in the system conversation; extra is a JSON string with msgFor/operation.
 */
@MessageTag(value = "KY:SysMsg", flag = MessageTag.ISCOUNTED)
public class SysMessage extends MessageContent {

    private String title;
    private String description;
    private String im_msg_type;
    private long time_stamp;
    private String extra;

    public SysMessage(String title, String description) {
        this.title = title;
        this.description = description;
        // Whole seconds, truncated by integer division: 5250 ms since the epoch becomes 5.
        // im_msg_type and extra stay null, so encode leaves their keys out.
        this.time_stamp = System.currentTimeMillis() / 1000;
    }

    public SysMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            title = json.optString("title", null);
            description = json.optString("description", null);
            im_msg_type = json.optString("im_msg_type", null);
            // A missing or non-numeric time_stamp gives 0.
            time_stamp = json.optLong("time_stamp");
            extra = json.optString("extra", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected SysMessage(Parcel in) {
        title = ParcelUtils.readFromParcel(in);
        description = ParcelUtils.readFromParcel(in);
        im_msg_type = ParcelUtils.readFromParcel(in);
        // A long read in the slot where writeToParcel writes time_stamp; reads and writes must
        // stay in the same order.
        time_stamp = ParcelUtils.readLongFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("title", title);
            json.put("description", description);
            json.put("im_msg_type", im_msg_type);
            // Always written, being a long; the string keys are dropped when their field is null.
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
        ParcelUtils.writeToParcel(dest, im_msg_type);
        ParcelUtils.writeToParcel(dest, time_stamp);
        ParcelUtils.writeToParcel(dest, extra);
    }

    public static final Creator<SysMessage> CREATOR = new Creator<SysMessage>() {
        @Override
        public SysMessage createFromParcel(Parcel source) {
            return new SysMessage(source);
        }

        @Override
        public SysMessage[] newArray(int size) {
            return new SysMessage[size];
        }
    };

    public String getTitle() {
        return title;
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
