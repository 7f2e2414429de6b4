/*
 * Carries two string identifiers, both starting empty. It implements Serializable so instances can
 * go through Java serialization.
 */
package com.evredor.bean.wal;

import java.io.Serializable;

public class WalPostAppointment implements Serializable {

    private String schedule_id = "";


    private String chapter_code = "";

    public String getSchedule_id() {
        return schedule_id;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    public String getChapter_code() {
        return chapter_code;
    }

    public void setChapter_code(String chapter_code) {
        this.chapter_code = chapter_code;
    }
}
