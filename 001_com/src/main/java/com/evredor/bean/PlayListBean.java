/*
 * Describes one playable item and parcels it between Android components: card id, sound URL and
 * time, user id, course code, card name, cover, page type and share flags. Static factories turn
 * CardsInfoBean objects into lists. The list variants cap the count at the source size and copy
 * fields through constructPlayBean, and one of them keeps the first three items shareable while
 * the later ones get the caller's flags. The single-card variants delegate to
 * CardsInfoBean.constructPlayListBean instead.
 */
package com.evredor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evredor.Rest.Model.Developer.CardsInfoBean;

import java.util.ArrayList;
import java.util.List;

public class PlayListBean implements Parcelable {

    //是否可分享标识位 禁止分享
    public static final int RESTRICT_SHARE_BIT = 0x1;

    private String cardId = "";
    private String soundUrl = "";
    private int soundTime;
    private String userId = "";
    private String courseCode = "";
    private String cardName = "";
    private String cover = "";
    private int pageType;

    /**
     * 1：此标签分享功能禁止
     * 0：正常
     */
    private int sharedFlags = 0;

    /**
     * Leaves the strings empty and the ints at zero; constructPlayBean then fills the instance
     * through setters.
     */
    public PlayListBean() {
    }

    /**
     * Reads fields in the order writeToParcel writes them, which differs from declaration order.
     * cover comes last, after pageType and sharedFlags, so both methods must change together.
     */
    protected PlayListBean(Parcel in) {
        cardId = in.readString();
        soundUrl = in.readString();
        soundTime = in.readInt();
        userId = in.readString();
        courseCode = in.readString();
        cardName = in.readString();
        pageType = in.readInt();
        sharedFlags = in.readInt();
        cover = in.readString();
    }

    public static final Creator<PlayListBean> CREATOR = new Creator<PlayListBean>() {
        @Override
        public PlayListBean createFromParcel(Parcel in) {
            return new PlayListBean(in);
        }

        @Override
        public PlayListBean[] newArray(int size) {
            return new PlayListBean[size];
        }
    };

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public int getSoundTime() {
        return soundTime;
    }

    public void setSoundTime(int soundTime) {
        this.soundTime = soundTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCourseCode() {
        return courseCode;
    }


    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }


    public int getSharedFlags() {
        return sharedFlags;
    }

    public void setSharedFlags(int sharedFlags) {
        this.sharedFlags = sharedFlags;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence, with cover last, is the contract with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cardId);
        parcel.writeString(soundUrl);
        parcel.writeInt(soundTime);
        parcel.writeString(userId);
        parcel.writeString(courseCode);
        parcel.writeString(cardName);
        parcel.writeInt(pageType);
        parcel.writeInt(sharedFlags);
        parcel.writeString(cover);
    }

    /**
     * Builds at most numSize items from the front of listBeans, all with share flags 0. A null
     * listBeans gives an empty list, and so does a zero or negative numSize.
     */
    public static List<PlayListBean> constructPlayList(List<CardsInfoBean> listBeans,
                                                       String courseCode,
                                                       int numSize,
                                                       int pageType) {
        List<PlayListBean> playList = new ArrayList<>();
        if (listBeans != null) {
            // Clamps the count so that get never runs past the end; with 5 cards and numSize 10,
            // the loop runs 5 times.
            numSize = numSize >= listBeans.size() ? listBeans.size() : numSize;
            for (int i = 0; i < numSize; i++) {
                playList.add(constructPlayBean(listBeans.get(i), courseCode, pageType));
            }
        }
        return playList;
    }


    /**
     * 构造播放列表（前三个标签可分享，其后的标签使用传入的分享标识）
     */
    public static List<PlayListBean> constructPlayList(List<CardsInfoBean> listBeans,
                                                       String courseCode,
                                                       int numSize,
                                                       int pageType,
                                                       int sharedFlags) {
        List<PlayListBean> playList = new ArrayList<>();
        if (listBeans != null) {
            numSize = numSize >= listBeans.size() ? listBeans.size() : numSize;
            for (int i = 0; i < numSize; i++) {
                // Indices 0, 1 and 2 always get 0, while later ones get sharedFlags. For 5 cards
                // with sharedFlags equal to RESTRICT_SHARE_BIT (0x1), the flags come out 0, 0, 0,
                // 1, 1.
                int shareFlags = i < 3 ? 0 : sharedFlags;
                playList.add(constructPlayBean(listBeans.get(i), courseCode, pageType, shareFlags));
            }
        }
        return playList;
    }

    /**
     * Wraps one card in a one-element list built by CardsInfoBean.constructPlayListBean. cardsInfo
     * must be non-null, since a method is called on it directly.
     */
    public static List<PlayListBean> constructPlayList(CardsInfoBean cardsInfo,
                                                       String courseCode,
                                                       int pageType) {
        List<PlayListBean> playList = new ArrayList<>();
        playList.add(cardsInfo.constructPlayListBean(pageType, courseCode));
        return playList;
    }

    /**
     * Same as the three-argument form, but it calls the one-argument constructPlayListBean and
     * passes no course code.
     */
    public static List<PlayListBean> constructPlayList(CardsInfoBean cardsInfo, int pageType) {
        List<PlayListBean> playList = new ArrayList<>();
        playList.add(cardsInfo.constructPlayListBean(pageType));
        return playList;
    }

    /**
     * Delegates with sharedFlags 0, so items built this way carry no share restriction bits.
     */
    public static PlayListBean constructPlayBean(CardsInfoBean cardsInfo, String courseCode, int pageType) {
        return constructPlayBean(cardsInfo, courseCode, pageType, 0);
    }

    public static PlayListBean constructPlayBean(CardsInfoBean cardsInfo, String courseCode, int pageType, int sharedFlags) {
        PlayListBean playListBean = new PlayListBean();
        // A null card yields a bean with only defaults: empty strings and zeros, with courseCode,
        // pageType and sharedFlags not applied either.
        if (cardsInfo != null) {
            playListBean.setCardId(cardsInfo.getCard_id());
            playListBean.setCourseCode(courseCode);
            playListBean.setSoundTime(cardsInfo.getSound_time());
            playListBean.setUserId(cardsInfo.getUser_id());
            playListBean.setSoundUrl(cardsInfo.getSound_url());
            playListBean.setCardName(cardsInfo.getTitle());
            playListBean.setCover(cardsInfo.getCover_url());
            playListBean.setPageType(pageType);
            playListBean.setSharedFlags(sharedFlags);
        }
        return playListBean;
    }


}
