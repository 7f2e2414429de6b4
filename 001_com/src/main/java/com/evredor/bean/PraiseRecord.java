/*
 * Holds one record's id, praise count, sound url and a PraiseInfo for the praising user.
 */
package com.evredor.bean;

public class PraiseRecord {
    /**
     * record_id and sound_url default to "", and praise_num defaults to 0.
     */
    private String record_id = "";
    private int praise_num;
    private String sound_url = "";
    /**
     * Has no default, so getPraise_user_info returns null until set.
     */
    private PraiseInfo praise_user_info;

    public PraiseInfo getPraise_user_info() {
        return praise_user_info;
    }

    public void setPraise_user_info(PraiseInfo praise_user_info) {
        this.praise_user_info = praise_user_info;
    }


    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public String getSound_url() {
        return sound_url;
    }

    public void setSound_url(String sound_url) {
        this.sound_url = sound_url;
    }
}
