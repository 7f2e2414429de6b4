/*
 * Sugar ORM entity linking a user id to a slide code within a part; its fields start as null,
 * unlike EditForm's empty strings.
 */
package com.evredor.DB.Mapping;

import com.orm.SugarRecord;

public class EditSlide extends SugarRecord<EditSlide> {

    private String userid;
    private String slidecode;
    private String partid;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getSlidecode() {
        return slidecode;
    }

    public void setSlidecode(String slidecode) {
        this.slidecode = slidecode;
    }

    public String getPartid() {
        return partid;
    }

    public void setPartid(String partid) {
        this.partid = partid;
    }
}
