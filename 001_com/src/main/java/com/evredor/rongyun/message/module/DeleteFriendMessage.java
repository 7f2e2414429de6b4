/*
 * Carries one string, a user id, as an IM message. obtain builds it for sending, encode writes it
 * as a one-key JSON object, and the byte constructor reads that key back on receipt; the Parcel
 * methods copy the single field. The NONE flag in the tag means the SDK neither stores it in
 * history nor counts it as unread.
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
 * Tells the receiver that the sender (userId) has removed them from the friend list.
 */
@MessageTag(value = "KY:DeleteFriendMsg", flag = MessageTag.NONE)
public class DeleteFriendMessage extends MessageContent {

    private String userId;

    private DeleteFriendMessage(String userId) {
        this.userId = userId;
    }

    /**
     * The field constructor is private, so this is the only way to build one for sending.
     */
    public static DeleteFriendMessage obtain(String userId) {
        return new DeleteFriendMessage(userId);
    }

    public DeleteFriendMessage(byte[] data) {
        try {
            // Malformed JSON is printed and userId stays null, as it does when the key is missing.
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            userId = json.optString("userId", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected DeleteFriendMessage(Parcel in) {
        userId = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // A null userId is left out, which gives an empty JSON object.
            json.put("userId", userId);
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
    }

    public static final Creator<DeleteFriendMessage> CREATOR = new Creator<DeleteFriendMessage>() {
        @Override
        public DeleteFriendMessage createFromParcel(Parcel source) {
            return new DeleteFriendMessage(source);
        }

        @Override
        public DeleteFriendMessage[] newArray(int size) {
            return new DeleteFriendMessage[size];
        }
    };

    public String getUserId() {
        return userId;
    }

}
