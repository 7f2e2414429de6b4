/*
 * Holds one room's configuration: identifiers, descriptive text, date strings, forbid status, the
 * scene choice and several option lists. Field declarations are mixed in among their accessors, so
 * related values are not grouped by position. Every accessor stores or returns the reference as it
 * is, with no validation. Three of the four nested classes share one shape: an id plus
 * datadictionary_code and datadictionary_name. RoomcardListDTO instead holds an id and two ints.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class FoundRoomBeforeEntity extends GeneralEntity<FoundRoomBeforeEntity> {

    /**
     * 直播id
     */
    private String roomId;
    //语言
    private String suoshuyuzhong;

    public String getSuoshuyuzhong() {
        return suoshuyuzhong;
    }

    public void setSuoshuyuzhong(String suoshuyuzhong) {
        this.suoshuyuzhong = suoshuyuzhong;
    }

    /**
     * roomCardNum is text, while RoomcardListDTO keeps roomcord_num as an int, so comparing them
     * needs a conversion.
     */
    private String roomCardNum;

    public String getRoomCardNum() {
        return roomCardNum;
    }

    public void setRoomCardNum(String roomCardNum) {
        this.roomCardNum = roomCardNum;
    }

    //自我介绍
    private String selfintroduction;

    public String getSelfintroduction() {
        return selfintroduction;
    }

    public void setSelfintroduction(String selfintroduction) {
        this.selfintroduction = selfintroduction;
    }


    /**
     * Null until setSuoshuyuzhongList runs. Nothing in this class keeps it consistent with the
     * single suoshuyuzhong string.
     */
    private List<SuoshuyuzhongListDTO> suoshuyuzhongList;

    public List<SuoshuyuzhongListDTO> getSuoshuyuzhongList() {
        return suoshuyuzhongList;
    }

    public void setSuoshuyuzhongList(List<SuoshuyuzhongListDTO> suoshuyuzhongList) {
        this.suoshuyuzhongList = suoshuyuzhongList;
    }

    /**
     * Also null by default. The yuyannengli string is stored separately and is never checked
     * against these entries.
     */
    private List<YuyannengliListDTO> yuyannengliList;

    public List<YuyannengliListDTO> getYuyannengliList() {
        return yuyannengliList;
    }

    public void setYuyannengliList(List<YuyannengliListDTO> yuyannengliList) {
        this.yuyannengliList = yuyannengliList;
    }

    //直播开始时间
    private String startdate;

    /**
     * startdate, enddate, live_start_date and forbid_enddate are all raw Strings, so any format or
     * ordering check happens outside this class.
     */
    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }


    /**
     * 玩法向
     */
    private String wanfangxiang;

    /**
     * 语言能力
     */
    private String yuyannengli;

    /**
     * The value is spelled wanfangxiang, the list wangfaxiangList, and WangfaxiangListDTO's id
     * wangfaxiaId. Each name stands as written, so search for every spelling when tracing this
     * value.
     */
    public String getWanfangxiang() {
        return wanfangxiang;
    }

    public void setWanfangxiang(String wanfangxiang) {
        this.wanfangxiang = wanfangxiang;
    }

    public String getYuyannengli() {
        return yuyannengli;
    }

    public void setYuyannengli(String yuyannengli) {
        this.yuyannengli = yuyannengli;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * room_name sits beside bilingual_room_name. Both are plain Strings, and neither is filled
     * from the other.
     */
    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    /**
     * 直播间名称
     */
    private String room_name;

    /**
     * 结束时间
     */
    private String enddate;

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this entity's contents.
     */
    public List<RoomcardListDTO> getRoomcardList() {
        return roomcardList;
    }

    public void setRoomcardList(List<RoomcardListDTO> roomcardList) {
        this.roomcardList = roomcardList;
    }

    /**
     * Null until set. Each RoomcardListDTO pairs an id with two ints that read 0 when unset.
     */
    private List<RoomcardListDTO> roomcardList;


    private List<WangfaxiangListDTO> wangfaxiangList;

    public List<WangfaxiangListDTO> getWangfaxiangList() {
        return wangfaxiangList;
    }

    public void setWangfaxiangList(List<WangfaxiangListDTO> wangfaxiangList) {
        this.wangfaxiangList = wangfaxiangList;
    }

    /**
     * surplusTime is a String like the date fields, and no arithmetic is done on it here.
     */
    public String getSurplusTime() {
        return surplusTime;
    }

    public void setSurplusTime(String surplusTime) {
        this.surplusTime = surplusTime;
    }

    private String surplusTime;

    /**
     * 公告
     */
    private String announcement;

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getBilingual_room_name() {
        return bilingual_room_name;
    }

    public void setBilingual_room_name(String bilingual_room_name) {
        this.bilingual_room_name = bilingual_room_name;
    }

    /**
     * 双语房间名称
     */
    private String bilingual_room_name;


    /**
     * 是否禁播
     */
    private String is_forbid;

    /**
     * 禁播结束时间
     */
    private String forbid_enddate;

    /**
     * 开播时间
     */
    private String live_start_date;

    /**
     * 开播状态
     */
    private int root_state;


    /**
     * Unlike is_forbid, which is text, root_state is an int. It reads 0 until set, so 0 cannot be
     * told apart from a missing value.
     */
    public int getRoot_state() {
        return root_state;
    }

    public void setRoot_state(int root_state) {
        this.root_state = root_state;
    }

    /**
     * is_forbid is returned as raw text. This class offers no boolean helper for it, unlike
     * isFollowed in FollowStateBean.
     */
    public String getIs_forbid() {
        return is_forbid;
    }

    public void setIs_forbid(String is_forbid) {
        this.is_forbid = is_forbid;
    }

    public String getForbid_enddate() {
        return forbid_enddate;
    }

    public void setForbid_enddate(String forbid_enddate) {
        this.forbid_enddate = forbid_enddate;
    }

    public String getLive_start_date() {
        return live_start_date;
    }

    public void setLive_start_date(String live_start_date) {
        this.live_start_date = live_start_date;
    }

    /**
     * 直播场景列表
     */
    private List<TypeSceneItem> sceneList;

    /**
     * sceneList holds TypeSceneItem entries, while sceneId and sceneName are stored separately, so
     * changing one does not update the others.
     */
    public List<TypeSceneItem> getSceneList() {
        return sceneList;
    }

    public void setSceneList(List<TypeSceneItem> sceneList) {
        this.sceneList = sceneList;
    }

    /**
     * 直播场景 ID
     */
    private String sceneId;

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    /**
     * 直播间场景名称
     */
    private String sceneName;

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    /**
     * 直播间播放类型
     */

    private int playType;

    /**
     * playType defaults to 0, so an unset value reads the same as an explicit 0.
     */
    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }


    /**
     * This is a static nested class, so instances can be created without an outer entity.
     */
    public static class RoomcardListDTO {

        private String roomCordId;
        private int roomcord_num;
        /**
         * days and roomcord_num are ints that default to 0 when unset.
         */
        private int days;

        public String getRoomCordId() {
            return roomCordId;
        }

        public void setRoomCordId(String roomCordId) {
            this.roomCordId = roomCordId;
        }

        public int getRoomcord_num() {
            return roomcord_num;
        }

        public void setRoomcord_num(int roomcord_num) {
            this.roomcord_num = roomcord_num;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }
    }

    /**
     * WangfaxiangListDTO, YuyannengliListDTO and SuoshuyuzhongListDTO share one shape: a
     * class-specific id plus datadictionary_code and datadictionary_name, all Strings.
     */
    public static class WangfaxiangListDTO {

        private String wangfaxiaId;
        private String datadictionary_code;
        private String datadictionary_name;

        public String getWangfaxiaId() {
            return wangfaxiaId;
        }

        public void setWangfaxiaId(String wangfaxiaId) {
            this.wangfaxiaId = wangfaxiaId;
        }

        public String getDatadictionary_code() {
            return datadictionary_code;
        }

        public void setDatadictionary_code(String datadictionary_code) {
            this.datadictionary_code = datadictionary_code;
        }

        public String getDatadictionary_name() {
            return datadictionary_name;
        }

        public void setDatadictionary_name(String datadictionary_name) {
            this.datadictionary_name = datadictionary_name;
        }
    }


    /**
     * Same layout as the other dictionary classes, except that its id field is named
     * yuyannengliId.
     */
    public static class YuyannengliListDTO {

        private String yuyannengliId;
        private String datadictionary_code;
        private String datadictionary_name;

        public String getYuyannengliId() {
            return yuyannengliId;
        }

        public void setYuyannengliId(String yuyannengliId) {
            this.yuyannengliId = yuyannengliId;
        }

        public String getDatadictionary_code() {
            return datadictionary_code;
        }

        public void setDatadictionary_code(String datadictionary_code) {
            this.datadictionary_code = datadictionary_code;
        }

        public String getDatadictionary_name() {
            return datadictionary_name;
        }

        public void setDatadictionary_name(String datadictionary_name) {
            this.datadictionary_name = datadictionary_name;
        }
    }

    /**
     * Same layout again, with suoshuyuzhongId as the id. All fields are null until set.
     */
    public static class SuoshuyuzhongListDTO {

        private String suoshuyuzhongId;
        private String datadictionary_code;
        private String datadictionary_name;

        public String getSuoshuyuzhongId() {
            return suoshuyuzhongId;
        }

        public void setSuoshuyuzhongId(String suoshuyuzhongId) {
            this.suoshuyuzhongId = suoshuyuzhongId;
        }

        public String getDatadictionary_code() {
            return datadictionary_code;
        }

        public void setDatadictionary_code(String datadictionary_code) {
            this.datadictionary_code = datadictionary_code;
        }

        public String getDatadictionary_name() {
            return datadictionary_name;
        }

        public void setDatadictionary_name(String datadictionary_name) {
            this.datadictionary_name = datadictionary_name;
        }
    }
}
