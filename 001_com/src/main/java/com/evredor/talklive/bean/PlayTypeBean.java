/*
 * One play type or language entry; Gson fills typeName from "datadictionary_name" and typeId from
 * "suoshuyuzhongId", while the two shorter constructors let code build entries by hand.
 */
package com.evredor.talklive.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @aim:直播的类型
 */

public class PlayTypeBean {
    @SerializedName("datadictionary_name")
    private String typeName;
    @SerializedName("suoshuyuzhongId")
    private String typeId;
    private String datadictionary_code;
    private String color;
    /**
     * Stays "2" after the no-argument or one-argument constructor, and after Gson parsing when the
     * JSON has no "type" key, since Gson runs an existing no-argument constructor; the
     * three-argument constructor overwrites it, even with null.
     */
    private String type = "2";

    public PlayTypeBean() {
    }

    public PlayTypeBean(String playType) {
        this.typeName = playType;
    }

    public PlayTypeBean(String typeName, String typeId, String type) {
        this.typeName = typeName;
        this.typeId = typeId;
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getDatadictionary_code() {
        return datadictionary_code;
    }

    public void setDatadictionary_code(String datadictionary_code) {
        this.datadictionary_code = datadictionary_code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
