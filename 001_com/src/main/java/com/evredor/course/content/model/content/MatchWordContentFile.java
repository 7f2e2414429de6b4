/*
 * Holds one word-matching content record that Gson fills from JSON, with list_order and
 * update_time read from snake_case keys. compareTo orders records by listOrder alone, and getForm
 * turns a record into a Form row for the database.
 */
package com.evredor.course.content.model.content;

import com.google.gson.annotations.SerializedName;
import com.evredor.DB.Mapping.course.Form;
import com.evredor.DB.Mapping.user.User;
import com.evredor.course.model.WordTranslationPair;
import com.evredor.course.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条text记录
 */
public class MatchWordContentFile implements Comparable<MatchWordContentFile> {

    /**
     * 排序
     */
    @SerializedName("list_order")
    private int listOrder;

    /**
     * Radar内容
     */
    private List<WordTranslationPair> radar = new ArrayList<WordTranslationPair>();

    /**
     * 文件类型
     */
    private String type;

    /**
     * 修改时间
     */
    @SerializedName("update_time")
    private long updateTime;

    /**
     * uuid
     */
    private String uuid;

    /**
     * 位置
     */
    private int position;

    /**
     * Id
     */
    private String id;

    public int getListOrder() {
        return listOrder;
    }

    public void setListOrder(int listOrder) {
        this.listOrder = listOrder;
    }

    public List<WordTranslationPair> getRadar() {
        return radar;
    }

    public void setRadar(List<WordTranslationPair> radar) {
        this.radar = radar;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int compareTo(MatchWordContentFile o) {
        // A null argument returns -1, so this record sorts before null, and records with the same
        // listOrder compare as 0 whatever their other fields hold.
        if(null == o)
            return -1;
        // Branching on > and == cannot overflow the way subtracting the two orders could; for
        // example, orders 3 and 7 give -1.
        if(getListOrder() > o.getListOrder()) {
            return 1;
        } else if (getListOrder() == o.getListOrder()){
            return 0;
        }
        return -1;
    }

    /*
   * 存入数据库的form
   *
   * @return Form
   * @param User user 当前用户
   * @param String courseCode 课程code
   * @param String partId
   * @param String slideId
   * @param String formId
   *
   */
    public Form getForm(User user, String courseCode, String partId, String slideId, String formId){
        // The caller supplies the course, part, slide and form identifiers; formId becomes the
        // form code unchanged, and this record's type becomes the form type.
        Form form = new Form();
        // user must be non-null because its id is read directly.
        form.setUserId(user.getUserId());
        form.setCourseCode(courseCode);
        form.setPartId(partId);
        form.setSlideCode(slideId);
        form.setFormType(getType());
        form.setFormCode(formId);
        // The word-pair list is stored as its JSON text, so a reader has to parse it back into
        // pairs.
        form.setRadar(GsonUtils.toJson(getRadar()));
        form.setUuid(getUuid());
        form.setPosition(getPosition());
        // updateTime, listOrder and id are not copied into the form.
        return form;
    }
}
