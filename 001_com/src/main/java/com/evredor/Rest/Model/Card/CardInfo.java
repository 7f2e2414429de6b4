/*
 * Models one card with its id, title, cover and sound URLs, sound length, counts and
 * list-selection flags, and moves it between forms. Cards are built from CardsInfoBean objects by
 * the static constructCardInfo and constructCardInfoList, passed between Android components
 * through writeToParcel and CREATOR, and turned into a one-item PlayListBean list by
 * constructPlayList. Equality and hashing both rest on card_id alone, so copies made along any of
 * these paths still match by id.
 */
package com.evredor.Rest.Model.Card;

import android.os.Parcel;
import android.os.Parcelable;

import com.evredor.Rest.Model.Developer.CardsInfoBean;
import com.evredor.bean.PlayListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CardInfo implements Parcelable, Serializable {

    private String card_id = "";
    private String title = "";
    private String cover_url = "";
    private String sound_url = "";
    private float sound_time; // 音频长度
    private long created_on;
    private String description = "";
    private String type = "";

    private int play_count; //播放次数
    private int comment_count; //评论个数

    private boolean isSelected = false;
    /**
     * Starts true; the int constructor sets it false, and it travels through the parcel along with
     * isSelected.
     */
    private boolean canSelected = true;
    private boolean isNew = false; //是否新增加的卡包
    private boolean isDelete = false; //是否被删除

    /**
     * dataType, like isNew, isDelete and userId, is not written to the parcel, so a copy rebuilt
     * through CREATOR comes back with its default (0, false or the empty string).
     */
    private int dataType = 0;

    private int order = 0;


    private String userId = "";

    public CardInfo() {

    }

    /**
     * Sets the given dataType and marks the card as not selectable; every other field keeps its
     * default.
     */
    public CardInfo(int dateType) {
        this.dataType = dateType;
        canSelected = false;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field in one
     * method and not the other shifts every later read. Strings here hold whatever was written,
     * not the empty-string defaults.
     */
    protected CardInfo(Parcel in) {
        card_id = in.readString();
        title = in.readString();
        cover_url = in.readString();
        sound_url = in.readString();
        sound_time = in.readFloat();
        created_on = in.readLong();
        description = in.readString();
        type = in.readString();
        play_count = in.readInt();
        comment_count = in.readInt();
        isSelected = in.readByte() != 0;
        canSelected = in.readByte() != 0;
        order = in.readInt();
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean delete) {
        isDelete = delete;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isCanSelected() {
        return canSelected;
    }

    public void setCanSelected(boolean canSelected) {
        this.canSelected = canSelected;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getSound_url() {
        return sound_url;
    }

    public void setSound_url(String sound_url) {
        this.sound_url = sound_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(card_id);
        dest.writeString(title);
        dest.writeString(cover_url);
        dest.writeString(sound_url);
        dest.writeFloat(sound_time);
        dest.writeLong(created_on);
        dest.writeString(description);
        dest.writeString(type);
        dest.writeInt(play_count);
        dest.writeInt(comment_count);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (canSelected ? 1 : 0));
        dest.writeInt(order);
    }

    /**
     * Two cards are equal when their card_id strings are equal; no other field counts. Any other
     * argument, null included, is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CardInfo)) {
            return false;
        }
        String otherId = ((CardInfo) o).getCard_id();
        return card_id == null ? otherId == null : card_id.equals(otherId);
    }

    /**
     * Hashes card_id only, matching equals, so equal cards share a bucket; changing card_id on a
     * card already held in a hash set or map leaves it filed under the old hash.
     */
    @Override
    public int hashCode() {
        return card_id == null ? 0 : card_id.hashCode();
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * Lets Android rebuild cards from a Parcel through the protected constructor and make arrays
     * of them.
     */
    public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel in) {
            return new CardInfo(in);
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };

    public void setSound_time(float sound_time) {
        this.sound_time = sound_time;
    }

    /**
     * Rounds the stored float length up to a whole int, so 3.2 gives 4 and 3.0 stays 3; the setter
     * keeps the unrounded value.
     */
    public int getSound_time() {
        try {
            return (int) Math.ceil(sound_time);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getCreated_on() {
        return created_on;
    }

    public void setCreated_on(long created_on) {
        this.created_on = created_on;
    }

    /**
     * Builds a new list holding one PlayListBean filled from this card's title, sound URL, user
     * id, rounded sound time and id, plus the given lesson code.
     */
    public List<PlayListBean> constructPlayList(String lessonCode) {
        List<PlayListBean> playList = new ArrayList<>();
        PlayListBean bean = new PlayListBean();
        bean.setCardName(this.getTitle());
        bean.setSoundUrl(this.getSound_url());
        bean.setUserId(this.getUserId());
        bean.setSoundTime(this.getSound_time());
        bean.setCourseCode(lessonCode);
        bean.setCardId(this.getCard_id());
        playList.add(bean);
        return playList;
    }

    /**
     * A null or empty input gives an empty list, never null; otherwise one card per bean in input
     * order, with null beans turned into default cards.
     */
    public static ArrayList<CardInfo> constructCardInfoList(List<CardsInfoBean> cardsInfoBeen) {
        ArrayList<CardInfo> cardInfoList = new ArrayList<>();
        if ((cardsInfoBeen != null) && (cardsInfoBeen.size() > 0)) {
            for (CardsInfoBean info : cardsInfoBeen) {
                cardInfoList.add(constructCardInfo(info));
            }
        }
        return cardInfoList;
    }

    /**
     * Copies fields straight from the bean, so a getter returning null leaves null in place of the
     * empty-string default. play_count, comment_count, order and the flags are not copied; a null
     * bean yields a card with only defaults.
     */
    public static CardInfo constructCardInfo(CardsInfoBean info) {
        CardInfo cardInfo = new CardInfo();
        if (info != null) {
            cardInfo.card_id = info.getCard_id();
            cardInfo.title = info.getTitle();
            cardInfo.cover_url = info.getCover_url();
            cardInfo.sound_url = info.getSound_url();
            cardInfo.sound_time = info.getSound_time();
            cardInfo.created_on = info.getCreated_on();
            cardInfo.description = info.getDescription();
            cardInfo.type = info.getType();
            cardInfo.userId = info.getUser_id();
        }
        return cardInfo;
    }
}
