/*
 * Plain data holder for a room broadcast: an id, a room id, two titles, the text body and two date
 * strings. Each has a getter and setter with no checks or conversion. It extends GeneralEntity
 * parameterised with itself and implements Serializable, so Java serialization can write it, for
 * example as an Intent extra.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

import java.io.Serializable;

/**
 * 房间广播Bean
 */

public class WhiteBoardBean extends GeneralEntity<WhiteBoardBean> implements Serializable {

    private String id; //唯一标示
    private String roomId; //房间id
    private String mainTitle; //主标题
    private String deputyTitle; //副标题
    private String tabletText; //广播文本内容
    /**
     * Creation and update dates are kept as the raw strings received, with no parsing or format
     * check.
     */
    private String createtdate;
    private String updatedate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getDeputyTitle() {
        return deputyTitle;
    }

    public void setDeputyTitle(String deputyTitle) {
        this.deputyTitle = deputyTitle;
    }

    public String getTabletText() {
        return tabletText;
    }

    public void setTabletText(String tabletText) {
        this.tabletText = tabletText;
    }

    public String getCreatetdate() {
        return createtdate;
    }

    public void setCreatetdate(String createtdate) {
        this.createtdate = createtdate;
    }

    public String getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }
}
