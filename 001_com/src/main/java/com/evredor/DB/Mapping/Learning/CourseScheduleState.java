/*
 * Stores one integer state per user and land code as a Sugar ORM row. A static reader and a static
 * writer both look the row up by those two columns and use the first match.
 */
package com.evredor.DB.Mapping.Learning;

import android.text.TextUtils;

import com.orm.SugarRecord;

import java.util.List;

public class CourseScheduleState extends SugarRecord<CourseScheduleState> {

    private String userid;
    private String landcode;
    private int state;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getLand_code() {
        return landcode;
    }

    public void setLand_code(String land_code) {
        landcode = land_code;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Reading changes the table: when no row exists, a new one with state 0 is inserted, and an
     * existing row is saved again unchanged. A first lookup therefore returns 0.
     */
    public static int getCourseChedileStatecode(String userid, String land_code) {
        CourseScheduleState scheduleState;
        List<CourseScheduleState> scheduleStates = find(CourseScheduleState.class, "userid=? and landcode=?", userid, land_code);
        if (scheduleStates == null || scheduleStates.size() == 0) {
            scheduleState = new CourseScheduleState();
            scheduleState.setUserid(userid);
            scheduleState.setLand_code(land_code);
            scheduleState.setState(0);
        } else {
            scheduleState = scheduleStates.get(0);
        }
        scheduleState.save();
        return scheduleState.getState();
    }

    public static void saveCourseChedileStatecode(String user_id, String land_code, int state) {
        // A null or empty user or land code returns without writing anything; the reader above has
        // no such check.
        if (TextUtils.isEmpty(user_id) || TextUtils.isEmpty(land_code)) return;
        CourseScheduleState courseScheduleState;
        List<CourseScheduleState> courseScheduleStates = CourseScheduleState.find(CourseScheduleState.class,
                "userid=? and landcode=?", user_id, land_code);
        if (courseScheduleStates == null || courseScheduleStates.size() == 0) {
            courseScheduleState = new CourseScheduleState();
            courseScheduleState.setLand_code(land_code);
            courseScheduleState.setUserid(user_id);
            courseScheduleState.setState(state);
        } else {
            courseScheduleState = courseScheduleStates.get(0);
        }
        // This line runs in both branches, so an existing row's state is overwritten and a new
        // row's state is set twice to the same value.
        courseScheduleState.setState(state);
        courseScheduleState.save();
    }
}
