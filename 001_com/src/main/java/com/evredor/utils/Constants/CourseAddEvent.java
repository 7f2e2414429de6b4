/*
 * Event carrying a class code and one of four action codes, 0 to 3. Both constructors overwrite
 * the default action; only the three-argument one sets showLoading, which otherwise stays false.
 */
package com.evredor.utils.Constants;

public class CourseAddEvent {
    public String newClassCode;
    public static final int ACTION_LOAD_LIST = 0;
    public static final int ACTION_LOAD_OFFICIAL_COURSE = 1;
    public static final int ACTION_UPDATE_THEME_COURSE = 2;
    public static final int ACTION_UPDATE_WAL_COURSE = 3;

    public int action = ACTION_LOAD_LIST;
    public boolean showLoading = false;

    public CourseAddEvent(String newClassCode, int action) {
        this.newClassCode = newClassCode;
        this.action = action;
    }

    public CourseAddEvent(String newClassCode, int action, boolean showLoading) {
        this.newClassCode = newClassCode;
        this.action = action;
        this.showLoading = showLoading;
    }

}
