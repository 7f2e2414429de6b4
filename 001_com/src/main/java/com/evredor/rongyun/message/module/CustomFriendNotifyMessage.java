/*
 * Carries a friend-related notice made of four optional strings: the other user's id, a notice
 * type, a name and an avatar. The public field constructor builds one locally. encode turns it
 * into JSON with one key per field, and the byte constructor reads those keys back on receipt.
 * writeToParcel and the Parcel constructor copy the fields in the order userId, type, name,
 * avatar. The ISPERSISTED flag in the tag lets the SDK store it without counting it as unread.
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
 * Friend notice: type is agreeFriendRequest, strangerMsgLimitTip or strangerMsgLimitOut.
 */
@MessageTag(value = "app:FriendNotify", flag = MessageTag.ISPERSISTED)
public class CustomFriendNotifyMessage extends MessageContent {

    private String userId;
    private String type;
    private String name;
    private String avatar;

    /**
     * Any argument may be null; a null field is left out of the JSON that encode produces.
     */
    public CustomFriendNotifyMessage(String userId, String type, String name, String avatar) {
        this.userId = userId;
        this.type = type;
        this.name = name;
        this.avatar = avatar;
    }

    public CustomFriendNotifyMessage(byte[] data) {
        try {
            // Malformed JSON is printed and leaves every field null.
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            userId = json.optString("userId", null);
            type = json.optString("type", null);
            name = json.optString("name", null);
            avatar = json.optString("avatar", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must read in the same order that writeToParcel writes.
     */
    protected CustomFriendNotifyMessage(Parcel in) {
        userId = ParcelUtils.readFromParcel(in);
        type = ParcelUtils.readFromParcel(in);
        name = ParcelUtils.readFromParcel(in);
        avatar = ParcelUtils.readFromParcel(in);
    }

    /**
     * The keys match the ones the byte constructor reads, so encode and decode round-trip.
     */
    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("type", type);
            json.put("name", name);
            json.put("avatar", avatar);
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
        ParcelUtils.writeToParcel(dest, userId);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, name);
        ParcelUtils.writeToParcel(dest, avatar);
    }

    public static final Creator<CustomFriendNotifyMessage> CREATOR = new Creator<CustomFriendNotifyMessage>() {
        @Override
        public CustomFriendNotifyMessage createFromParcel(Parcel source) {
            return new CustomFriendNotifyMessage(source);
        }

        @Override
        public CustomFriendNotifyMessage[] newArray(int size) {
            return new CustomFriendNotifyMessage[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns the same avatar field as getAvatar, so both names read one value.
     */
    public String getPhoto() {
        return avatar;
    }

}
