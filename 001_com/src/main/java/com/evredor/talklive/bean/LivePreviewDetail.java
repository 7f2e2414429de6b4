/*
 * Models a preview detail record with these parts: nickname and photo, title, tags, room id, start
 * and end time strings, several boolean states, a play type, a banner item, a subscriber list and
 * three nested dictionary-style objects. The nested Suoshuyuzhong, Wanfaxiang and Yuyandengji
 * share nine identical fields (id, datadictionaryCode, datadictionaryName, datadictionarygroupId,
 * yuzIcon, apporder, createtdate, updatedate, image). The first adds color and the second adds
 * glassUrl. Every member is a plain getter or setter, so nothing is derived or checked, and each
 * value is exactly what was last stored.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class LivePreviewDetail extends GeneralEntity<LivePreviewDetail>{

    private String nickName;

    private String photo;

    /**
     * Primitive booleans such as is_room, is_people and is_subscribe read false when never set, so
     * a missing value cannot be told apart from an explicit false.
     */
    private boolean is_room;

    private String title;

    private boolean is_people;

    /**
     * Kept as a raw int with no named constants or range check; 0 is both the default and a value
     * the setter accepts like any other.
     */
    private int room_start;

    /**
     * Null when unset; the setter stores the given list reference as is, including null.
     */
    private List<String> tags;

    private String roomId;

    /**
     * Kept as a String rather than a boolean, so any test against it happens in callers.
     */
    private String self;

    /**
     * Start and end times are raw strings; no parsing, time zone handling or check that endTime
     * follows startTime happens in this class.
     */
    private String startTime;

    private String endTime;

    private boolean is_subscribe;

    /**
     * Raw int code with default 0; the setter enforces no range.
     */
    private int playType;

    /**
     * Reuses the item type nested in AdvanceNoticeBannerBean, so changes to that type alter how
     * banner data is held here.
     */
    private AdvanceNoticeBannerBean.AdvanceNoticeBeanBannerItem banner;

    /**
     * The three nested types below are non-static inner classes, so creating one with new in Java
     * code needs an enclosing LivePreviewDetail instance.
     */
    private Suoshuyuzhong suoshuyuzhong;

    private Wanfaxiang wanfaxiang;

    private Yuyandengji yuyandengji;

    /**
     * Null when unset; the getter hands back the stored list itself, so callers that modify it
     * change this object's data.
     */
    private List<SubscriberItem> subscrivesList;

    /**
     * yugaoId is stored separately from roomId; neither is derived from the other.
     */
    private String yugaoId;

    public Suoshuyuzhong getSuoshuyuzhong() {
        return suoshuyuzhong;
    }

    public void setSuoshuyuzhong(Suoshuyuzhong suoshuyuzhong) {
        this.suoshuyuzhong = suoshuyuzhong;
    }

    public Wanfaxiang getWanfaxiang() {
        return wanfaxiang;
    }

    public void setWanfaxiang(Wanfaxiang wanfaxiang) {
        this.wanfaxiang = wanfaxiang;
    }

    public Yuyandengji getYuyandengji() {
        return yuyandengji;
    }

    public void setYuyandengji(Yuyandengji yuyandengji) {
        this.yuyandengji = yuyandengji;
    }

    public List<SubscriberItem> getSubscrivesList() {
        return subscrivesList;
    }

    public void setSubscrivesList(List<SubscriberItem> subscrivesList) {
        this.subscrivesList = subscrivesList;
    }

    public String getYugaoId() {
        return yugaoId;
    }

    public void setYugaoId(String yugaoId) {
        this.yugaoId = yugaoId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * The is_ prefix of the field plus the is prefix of a boolean getter gives isIs_room;
     * is_people and is_subscribe follow the same pattern.
     */
    public boolean isIs_room() {
        return is_room;
    }

    public void setIs_room(boolean is_room) {
        this.is_room = is_room;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isIs_people() {
        return is_people;
    }

    public void setIs_people(boolean is_people) {
        this.is_people = is_people;
    }

    public int getRoom_start() {
        return room_start;
    }

    public void setRoom_start(int room_start) {
        this.room_start = room_start;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getSelf() {
        return self;
    }

    public void setSelf(String self) {
        this.self = self;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isIs_subscribe() {
        return is_subscribe;
    }

    public void setIs_subscribe(boolean is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public AdvanceNoticeBannerBean.AdvanceNoticeBeanBannerItem getBanner() {
        return banner;
    }

    public void setBanner(AdvanceNoticeBannerBean.AdvanceNoticeBeanBannerItem banner) {
        this.banner = banner;
    }

    /**
     * Carries the nine fields it shares with Wanfaxiang and Yuyandengji, plus color; apporder is
     * an int that defaults to 0, and all the others are strings that stay null when unset.
     */
    public class Suoshuyuzhong {

        private String id;
        private String datadictionaryCode;
        private String datadictionaryName;
        private String datadictionarygroupId;
        /**
         * yuzIcon and image are both kept; nothing here chooses between them.
         */
        private String yuzIcon;
        private int apporder;
        /**
         * Creation and update dates are raw strings; no format is enforced or parsed here.
         */
        private String createtdate;
        private String updatedate;
        private String image;
        private String color;

        public void setId(String id) {
            this.id = id;
        }
        public String getId() {
            return id;
        }

        public void setDatadictionaryCode(String datadictionaryCode) {
            this.datadictionaryCode = datadictionaryCode;
        }
        public String getDatadictionaryCode() {
            return datadictionaryCode;
        }

        public void setDatadictionaryName(String datadictionaryName) {
            this.datadictionaryName = datadictionaryName;
        }
        public String getDatadictionaryName() {
            return datadictionaryName;
        }

        public void setDatadictionarygroupId(String datadictionarygroupId) {
            this.datadictionarygroupId = datadictionarygroupId;
        }
        public String getDatadictionarygroupId() {
            return datadictionarygroupId;
        }

        public void setYuzIcon(String yuzIcon) {
            this.yuzIcon = yuzIcon;
        }
        public String getYuzIcon() {
            return yuzIcon;
        }

        public void setApporder(int apporder) {
            this.apporder = apporder;
        }
        public int getApporder() {
            return apporder;
        }

        public void setCreatetdate(String createtdate) {
            this.createtdate = createtdate;
        }
        public String getCreatetdate() {
            return createtdate;
        }

        public void setUpdatedate(String updatedate) {
            this.updatedate = updatedate;
        }
        public String getUpdatedate() {
            return updatedate;
        }

        public void setImage(String image) {
            this.image = image;
        }
        public String getImage() {
            return image;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }

    /**
     * Has the same nine shared fields as Suoshuyuzhong, with glassUrl in place of color; the two
     * classes are unrelated types, so an instance of one cannot be assigned to a field of the
     * other.
     */
    public class Wanfaxiang {

        private String id;
        private String datadictionaryCode;
        private String datadictionaryName;
        private String datadictionarygroupId;
        private String yuzIcon;
        private int apporder;
        private String createtdate;
        private String updatedate;
        private String image;
        /**
         * glassUrl exists only in this nested type.
         */
        private String glassUrl;

        public void setId(String id) {
            this.id = id;
        }
        public String getId() {
            return id;
        }

        public void setDatadictionaryCode(String datadictionaryCode) {
            this.datadictionaryCode = datadictionaryCode;
        }
        public String getDatadictionaryCode() {
            return datadictionaryCode;
        }

        public void setDatadictionaryName(String datadictionaryName) {
            this.datadictionaryName = datadictionaryName;
        }
        public String getDatadictionaryName() {
            return datadictionaryName;
        }

        public void setDatadictionarygroupId(String datadictionarygroupId) {
            this.datadictionarygroupId = datadictionarygroupId;
        }
        public String getDatadictionarygroupId() {
            return datadictionarygroupId;
        }

        public void setYuzIcon(String yuzIcon) {
            this.yuzIcon = yuzIcon;
        }
        public String getYuzIcon() {
            return yuzIcon;
        }

        public void setApporder(int apporder) {
            this.apporder = apporder;
        }
        public int getApporder() {
            return apporder;
        }

        public void setCreatetdate(String createtdate) {
            this.createtdate = createtdate;
        }
        public String getCreatetdate() {
            return createtdate;
        }

        public void setUpdatedate(String updatedate) {
            this.updatedate = updatedate;
        }
        public String getUpdatedate() {
            return updatedate;
        }

        public void setImage(String image) {
            this.image = image;
        }
        public String getImage() {
            return image;
        }

        public String getGlassUrl() {
            return glassUrl;
        }

        public void setGlassUrl(String glassUrl) {
            this.glassUrl = glassUrl;
        }
    }

    /**
     * Holds only the nine shared fields, without color or glassUrl; like the other two it defines
     * no equals or hashCode, so instances compare by identity.
     */
    public class Yuyandengji {

        private String id;
        private String datadictionaryCode;
        private String datadictionaryName;
        private String datadictionarygroupId;
        private String yuzIcon;
        /**
         * apporder is the only numeric field here; it defaults to 0 when no value is set.
         */
        private int apporder;
        private String createtdate;
        private String updatedate;
        private String image;

        public void setId(String id) {
            this.id = id;
        }
        public String getId() {
            return id;
        }

        public void setDatadictionaryCode(String datadictionaryCode) {
            this.datadictionaryCode = datadictionaryCode;
        }
        public String getDatadictionaryCode() {
            return datadictionaryCode;
        }

        public void setDatadictionaryName(String datadictionaryName) {
            this.datadictionaryName = datadictionaryName;
        }
        public String getDatadictionaryName() {
            return datadictionaryName;
        }

        public void setDatadictionarygroupId(String datadictionarygroupId) {
            this.datadictionarygroupId = datadictionarygroupId;
        }
        public String getDatadictionarygroupId() {
            return datadictionarygroupId;
        }

        public void setYuzIcon(String yuzIcon) {
            this.yuzIcon = yuzIcon;
        }
        public String getYuzIcon() {
            return yuzIcon;
        }

        public void setApporder(int apporder) {
            this.apporder = apporder;
        }
        public int getApporder() {
            return apporder;
        }

        public void setCreatetdate(String createtdate) {
            this.createtdate = createtdate;
        }
        public String getCreatetdate() {
            return createtdate;
        }

        public void setUpdatedate(String updatedate) {
            this.updatedate = updatedate;
        }
        public String getUpdatedate() {
            return updatedate;
        }

        public void setImage(String image) {
            this.image = image;
        }
        public String getImage() {
            return image;
        }

    }
}
