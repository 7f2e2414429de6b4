/*
 * Carries a friend request between users as an IM message holding five optional strings. A sender
 * builds it with obtain, and the SDK turns it into bytes with encode. A receiver gets it back
 * through the byte constructor, which reads the same JSON keys. The Parcel constructor and
 * writeToParcel copy it between components in one fixed field order. The ISCOUNTED flag in the tag
 * makes the SDK store it and count it as unread.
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
 * Friend request: the sender's name, avatar and id, the remark and the action type.
 */
@MessageTag(value = "KY:AddFriendMsg", flag = MessageTag.ISCOUNTED)
public class AddFriendMessage extends MessageContent {

    private String name;
    private String avatar;
    private String userId;
    private String remark;
    private String type;

    private AddFriendMessage(String name, String avatar, String userId, String remark, String type) {
        this.name = name;
        this.avatar = avatar;
        this.userId = userId;
        this.remark = remark;
        this.type = type;
    }

    /**
     * The field constructor is private, so this is the only way to build an outgoing request; any
     * argument may be null.
     */
    public static AddFriendMessage obtain(String name, String avatar, String userId, String remark, String type) {
        return new AddFriendMessage(name, avatar, userId, remark, type);
    }

    public AddFriendMessage(byte[] data) {
        try {
            // Decodes UTF-8 JSON; on malformed input the exception is printed and every field
            // stays null, so the receive does not fail.
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // A missing key gives null, which matches encode: putting a null value leaves that key
            // out of the JSON.
            name = json.optString("name", null);
            avatar = json.optString("avatar", null);
            userId = json.optString("userId", null);
            remark = json.optString("remark", null);
            type = json.optString("type", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the five strings in exactly the order writeToParcel writes them; changing one side
     * without the other shifts every field.
     */
    protected AddFriendMessage(Parcel in) {
        name = ParcelUtils.readFromParcel(in);
        avatar = ParcelUtils.readFromParcel(in);
        userId = ParcelUtils.readFromParcel(in);
        remark = ParcelUtils.readFromParcel(in);
        type = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("avatar", avatar);
            json.put("userId", userId);
            json.put("remark", remark);
            json.put("type", type);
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
        ParcelUtils.writeToParcel(dest, name);
        ParcelUtils.writeToParcel(dest, avatar);
        ParcelUtils.writeToParcel(dest, userId);
        ParcelUtils.writeToParcel(dest, remark);
        ParcelUtils.writeToParcel(dest, type);
    }

    public static final Creator<AddFriendMessage> CREATOR = new Creator<AddFriendMessage>() {
        @Override
        public AddFriendMessage createFromParcel(Parcel source) {
            return new AddFriendMessage(source);
        }

        @Override
        public AddFriendMessage[] newArray(int size) {
            return new AddFriendMessage[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserId() {
        return userId;
    }

}
