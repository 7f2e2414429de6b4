/*
 * Defines a custom chat-room message that the io.rong IM library carries under the tag TKLIVE, for
 * both text and gift notices. A message is built in one of three ways: from a user, a receiver and
 * a gift choice; from four profile fields; or from all twenty fields passed explicitly. For
 * sending, encode writes every transported field into one UTF-8 JSON object, and the receiving
 * side rebuilds the message through the byte-array constructor. For passing between Android
 * components, the same fields are written to and read from a Parcel in a fixed order, so
 * writeToParcel and the Parcel constructor must list them identically.
 */
package com.evredor.talklive.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evredor.DB.Mapping.user.User;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息体
 */
@MessageTag("TKLIVE")
public class TalkRoomMessage extends MessageContent implements Parcelable {

    /**
     * Most String fields start as "", so a message built by a partial constructor still encodes
     * empty strings for them. isOpen, transText, zhuboGiftId, sendUserId and roomId start as null
     * instead.
     */
    private String type = "";//消息类型
    private String text = "";//文字消息的内容
    private String isDanMu = "";//礼物消息：是否弹幕信息"0","1"
    private String position = "";//礼物消息：位置
    private String giftName = "";//礼物消息：礼物名称
    private String giftImage = "";//礼物消息：图片
    private String giftPrice = "";//礼物消息：价格
    private String giftAnimation = "";//礼物消息：动画原文件
    private String giftNum = "";//礼物消息：数量
    private String giftPriceType = "";//礼物消息：价格类型
    private String giftType = "";//礼物消息：送礼类型
    private String toName = "";//礼物消息：被送礼物人名称
    private String avatar = "";//用户头像
    private String toAvatars = "";//礼物消息：被送礼物人头像
    private String name = "";//用户名称
    private String userId = "";//用户id
    private String toUserIds = "";//礼物消息：被送礼物者id
    private String age = "";//用户年龄
    private String toUserId = "";//礼物消息：被送礼物者的id
    /**
     * Only copied through; nothing in this class reads its value, and when it is null encode drops
     * the key.
     */
    private String isOpen;
    /**
     * isTransMode and transText are written by neither encode nor writeToParcel, so they exist
     * only on the local instance and fall back to false and null after a decode or unparcel.
     */
    private boolean isTransMode;//是否是翻译模式
    private String transText;//翻译后的结果
    private String zhuboGiftId;//主播送礼物ID
    private String sendUserId;//礼物消息：回送者userID
    private String roomId;//礼物消息：房间id

    /**
     * Leaves every field at its default; the setters fill it afterwards.
     */
    public TalkRoomMessage() {

    }

    //customer可包装你的消息参数
    public TalkRoomMessage(User customer, TalkUser talkUser, GiftItem gitItem, String giftNums) {
        // Builds a gift message of type "4": the receiver comes from talkUser, the sender from
        // customer and the gift details from gitItem. toUserId stays "" while toUserIds receives
        // the receiver's id.
        this.type = "4";

        this.toAvatars = talkUser.getPhoto();
        this.toName = talkUser.getNickName();
        this.toUserIds = talkUser.getUserId();

        this.name = customer.getUsername();
        this.avatar = customer.getPhoto();
        this.userId = customer.getUserId();

        this.giftAnimation = gitItem.getSvgUrl();
        this.giftImage = gitItem.getIconUrl();
        this.giftName = gitItem.getTitle();
        this.giftNum = giftNums;
        // Cost is stored as text so it travels in the JSON like every other field.
        this.giftPrice = String.valueOf(gitItem.getCost());
        // Price type is "0" only for a cost type of exactly "coin"; any other value, "showCoin"
        // included, gives "1". getCostType must not return null here, or equals throws.
        this.giftPriceType = gitItem.getCostType().equals("coin") ? "0" : "1";

        this.giftNum = giftNums;
        // giftType is "1" when gitItem.isCoinType() is true, else "0".
        this.giftType = gitItem.isCoinType() ? "1" : "0";
        // Only showCoin gifts can be marked for danmu, and only when cost times count reaches 500.
        // Cost 100 with giftNums "5" gives 500 and sets "1"; "4" gives 400 and sets "0". giftNums
        // must parse as an int on this branch, or parseInt throws NumberFormatException.
        if (gitItem.getCostType().equals("showCoin")) {
            if (gitItem.getCost() * Integer.parseInt(giftNums) >= 500) {
                this.isDanMu = "1";
            } else {
                this.isDanMu = "0";
            }
        } else {
            this.isDanMu = "0";
        }
    }

    //用户用的
    public TalkRoomMessage(String avatar, String name, String userId, String age) {
        // Profile-only message: type, text and every gift field keep their "" defaults, so the
        // encoded JSON carries empty strings for them.
        this.avatar = avatar;
        this.name = name;
        this.userId = userId;
        this.age = age;
    }

    /**
     * Copies twenty arguments one to one. zhuboGiftId, sendUserId and roomId are not parameters
     * and stay null until set.
     */
    public TalkRoomMessage(String type, String text, String isDanMu, String position, String giftName, String giftImage,
                           String giftPrice, String giftAnimation, String toName, String avatar,
                           String name, String userId, String age, String toUserId, String isOpen, String giftNum, String giftPriceType, String giftType, String toAvatars, String toUserIds) {
        this.type = type;
        this.text = text;
        this.isDanMu = isDanMu;
        this.position = position;
        this.giftName = giftName;
        this.giftImage = giftImage;
        this.giftPrice = giftPrice;
        this.giftAnimation = giftAnimation;
        this.toName = toName;
        this.avatar = avatar;
        this.name = name;
        this.userId = userId;
        this.age = age;
        this.toUserId = toUserId;
        this.isOpen = isOpen;
        this.giftNum = giftNum;
        this.giftPriceType = giftPriceType;
        this.giftType = giftType;
        this.toAvatars = toAvatars;
        this.toUserIds = toUserIds;
    }

    /**
     * Decodes the bytes that encode produced on the sending side. Each known key is applied only
     * when present, so an absent key leaves its field at the default of "" or null.
     */
    public TalkRoomMessage(byte[] data) {
        String jsonStr = null;

        try {
            // UTF-8 matches the charset that encode uses, and Java guarantees UTF-8 support.
            jsonStr = new String(data, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // If the text is not a JSON object, construction throws here and the catch below
            // leaves every field at its default.
            JSONObject jsonObj = new JSONObject(jsonStr);

            // The has() checks keep fields whose default is null, such as roomId, at null;
            // optString alone would fill a missing key with its "" fallback.
            if (jsonObj.has("type"))
                setType(jsonObj.optString("type"));
            if (jsonObj.has("text"))
                setText(jsonObj.optString("text"));
            if (jsonObj.has("isDanMu"))
                setIsDanMu(jsonObj.optString("isDanMu"));
            if (jsonObj.has("position"))
                setPosition(jsonObj.optString("position"));
            if (jsonObj.has("giftName"))
                setGiftName(jsonObj.optString("giftName"));
            if (jsonObj.has("giftImage"))
                setGiftImage(jsonObj.optString("giftImage"));
            if (jsonObj.has("giftPrice"))
                setGiftPrice(jsonObj.optString("giftPrice"));
            if (jsonObj.has("giftAnimation"))
                setGiftAnimation(jsonObj.optString("giftAnimation"));
            if (jsonObj.has("toName"))
                setToName(jsonObj.optString("toName"));
            if (jsonObj.has("avatar"))
                setAvatar(jsonObj.optString("avatar"));
            if (jsonObj.has("name"))
                setName(jsonObj.optString("name"));
            if (jsonObj.has("userId"))
                setUserId(jsonObj.optString("userId"));
            if (jsonObj.has("age"))
                setAge(jsonObj.optString("age"));
            if (jsonObj.has("toUserId"))
                setToUserId(jsonObj.optString("toUserId"));
            if (jsonObj.has("isOpen"))
                setIsOpen(jsonObj.optString("isOpen"));
            if (jsonObj.has("giftNum"))
                setGiftNum(jsonObj.optString("giftNum"));
            if (jsonObj.has("giftPriceType"))
                setGiftPriceType(jsonObj.optString("giftPriceType"));
            if (jsonObj.has("giftType"))
                setGiftType(jsonObj.optString("giftType"));
            if (jsonObj.has("toAvatars"))
                setToAvatars(jsonObj.optString("toAvatars"));
            if (jsonObj.has("toUserIds"))
                setToUserIds(jsonObj.optString("toUserIds"));
            // These three keys are absent from messages whose values were null when encoded, so
            // after decoding those fields are still null.
            if (jsonObj.has("zhuboGiftId"))
                setZhuboGiftId(jsonObj.optString("zhuboGiftId"));
            if (jsonObj.has("sendUserId"))
                setSendUserId(jsonObj.optString("sendUserId"));
            if (jsonObj.has("roomId"))
                setRoomId(jsonObj.optString("roomId"));

        } catch (JSONException e) {

        }
    }

    /**
     * Serializes the twenty-three transported fields into one JSON object and returns its UTF-8
     * bytes. A field holding null is left out, because JSONObject.put with a null value removes
     * the key, and the decoding constructor then keeps its default for it.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("type", this.getType());
            jsonObj.put("text", this.getText());
            jsonObj.put("isDanMu", this.getIsDanMu());
            jsonObj.put("position", this.getPosition());
            jsonObj.put("giftName", this.getGiftName());
            jsonObj.put("giftImage", this.getGiftImage());

            jsonObj.put("giftPrice", this.getGiftPrice());
            jsonObj.put("giftAnimation", this.getGiftAnimation());
            jsonObj.put("toName", this.getToName());
            jsonObj.put("avatar", this.getAvatar());
            jsonObj.put("name", this.getName());

            jsonObj.put("userId", this.getUserId());
            jsonObj.put("age", this.getAge());
            jsonObj.put("toUserId", this.getToUserId());
            jsonObj.put("isOpen", this.getIsOpen());
            jsonObj.put("giftNum", this.getGiftNum());
            jsonObj.put("giftPriceType", this.getGiftPriceType());
            jsonObj.put("giftType", this.getGiftType());
            jsonObj.put("toAvatars", this.getToAvatars());
            jsonObj.put("toUserIds", this.getToUserIds());
            jsonObj.put("zhuboGiftId", this.getZhuboGiftId());
            jsonObj.put("sendUserId", this.getSendUserId());
            jsonObj.put("roomId", this.getRoomId());

        } catch (JSONException e) {

        }

        try {
            // Must use the same charset as the byte-array constructor, or non-ASCII names and text
            // would decode wrongly.
            return jsonObj.toString().getBytes("UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same twenty-three fields as encode, one after another. The Parcel constructor
     * reads them back by position, so adding, removing or reordering a field here needs the same
     * change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getType());
        ParcelUtils.writeToParcel(dest, getText());
        ParcelUtils.writeToParcel(dest, getIsDanMu());
        ParcelUtils.writeToParcel(dest, getPosition());
        ParcelUtils.writeToParcel(dest, getGiftName());
        ParcelUtils.writeToParcel(dest, getGiftImage());
        ParcelUtils.writeToParcel(dest, getGiftPrice());
        ParcelUtils.writeToParcel(dest, getGiftAnimation());
        ParcelUtils.writeToParcel(dest, getToName());
        ParcelUtils.writeToParcel(dest, getAvatar());
        ParcelUtils.writeToParcel(dest, getName());
        ParcelUtils.writeToParcel(dest, getUserId());
        ParcelUtils.writeToParcel(dest, getAge());
        ParcelUtils.writeToParcel(dest, getToUserId());
        ParcelUtils.writeToParcel(dest, getIsOpen());
        ParcelUtils.writeToParcel(dest, getGiftNum());
        ParcelUtils.writeToParcel(dest, getGiftPriceType());
        ParcelUtils.writeToParcel(dest, getGiftType());
        ParcelUtils.writeToParcel(dest, getToAvatars());
        ParcelUtils.writeToParcel(dest, getToUserIds());
        ParcelUtils.writeToParcel(dest, getZhuboGiftId());
        ParcelUtils.writeToParcel(dest, getSendUserId());
        ParcelUtils.writeToParcel(dest, getRoomId());
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Creator<TalkRoomMessage> CREATOR = new Creator<TalkRoomMessage>() {

        @Override
        public TalkRoomMessage createFromParcel(Parcel source) {
            return new TalkRoomMessage(source);
        }

        @Override
        public TalkRoomMessage[] newArray(int size) {
            // Used when a Parcel holds an array of messages; the slots start as null.
            return new TalkRoomMessage[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a mismatch would shift every
     * later value into the wrong field.
     */
    public TalkRoomMessage(Parcel in) {
        setType(ParcelUtils.readFromParcel(in));
        setText(ParcelUtils.readFromParcel(in));
        setIsDanMu(ParcelUtils.readFromParcel(in));
        setPosition(ParcelUtils.readFromParcel(in));
        setGiftName(ParcelUtils.readFromParcel(in));
        setGiftImage(ParcelUtils.readFromParcel(in));
        setGiftPrice(ParcelUtils.readFromParcel(in));
        setGiftAnimation(ParcelUtils.readFromParcel(in));
        setToName(ParcelUtils.readFromParcel(in));
        setAvatar(ParcelUtils.readFromParcel(in));
        setName(ParcelUtils.readFromParcel(in));
        setUserId(ParcelUtils.readFromParcel(in));
        setAge(ParcelUtils.readFromParcel(in));
        setToUserId(ParcelUtils.readFromParcel(in));
        setIsOpen(ParcelUtils.readFromParcel(in));
        setGiftNum(ParcelUtils.readFromParcel(in));
        setGiftPriceType(ParcelUtils.readFromParcel(in));
        setGiftType(ParcelUtils.readFromParcel(in));
        setToAvatars(ParcelUtils.readFromParcel(in));
        setToUserIds(ParcelUtils.readFromParcel(in));
        setZhuboGiftId(ParcelUtils.readFromParcel(in));
        setSendUserId(ParcelUtils.readFromParcel(in));
        setRoomId(ParcelUtils.readFromParcel(in));
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Holds "0" or "1" when set by the gift constructor, but any string when it comes from JSON, a
     * Parcel or the setter.
     */
    public String getIsDanMu() {
        return isDanMu;
    }

    public void setIsDanMu(String isDanMu) {
        this.isDanMu = isDanMu;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }

    public String getGiftAnimation() {
        return giftAnimation;
    }

    public void setGiftAnimation(String giftAnimation) {
        this.giftAnimation = giftAnimation;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    /**
     * Can be null, in which case encode omits the isOpen key.
     */
    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * Kept as text; only the gift constructor parses it, and only for showCoin gifts.
     */
    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public String getGiftPriceType() {
        return giftPriceType;
    }

    public void setGiftPriceType(String giftPriceType) {
        this.giftPriceType = giftPriceType;
    }

    public String getGiftType() {
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public String getToAvatars() {
        return toAvatars;
    }

    public void setToAvatars(String toAvatars) {
        this.toAvatars = toAvatars;
    }

    public String getToUserIds() {
        return toUserIds;
    }

    public void setToUserIds(String toUserIds) {
        this.toUserIds = toUserIds;
    }

    public boolean isTransMode() {
        return isTransMode;
    }

    public void setTransMode(boolean transMode) {
        isTransMode = transMode;
    }

    public String getTransText() {
        return transText;
    }

    public void setTransText(String transText) {
        this.transText = transText;
    }

    public String getZhuboGiftId() {
        return zhuboGiftId;
    }

    public void setZhuboGiftId(String zhuboGiftId) {
        this.zhuboGiftId = zhuboGiftId;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    /**
     * Null unless it is set through the setter, decoded from JSON or read from a Parcel, because
     * no constructor here assigns it.
     */
    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
