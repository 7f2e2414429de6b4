/*
 * Fixes GeneralEntity's payload to a list of PlayTypeBean, so each language entry is parsed as a
 * PlayTypeBean.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class RoomLanguageListBean extends GeneralEntity<List<PlayTypeBean>> {

    /**
     * Not the element type named in the generic argument above; its fields use the same JSON keys
     * PlayTypeBean reads, such as datadictionary_name and suoshuyuzhongId, but here the Java names
     * equal the keys. As a non-static inner class, new needs an enclosing instance.
     */
    public class RoomLanguageItemBean{
        private String suoshuyuzhongId;
        private String color;
        private String datadictionary_code;
        private String datadictionary_name;

        public String getSuoshuyuzhongId() {
            return suoshuyuzhongId;
        }

        public void setSuoshuyuzhongId(String suoshuyuzhongId) {
            this.suoshuyuzhongId = suoshuyuzhongId;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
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
