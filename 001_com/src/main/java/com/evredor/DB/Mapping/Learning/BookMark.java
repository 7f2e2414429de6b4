/*
 * Persists one bookmark row per user and course through the SugarRecord ORM, holding a chapter
 * code and a last-opened date. findBookMark returns the existing row for a pair, or creates and
 * saves an empty one.
 */
package com.evredor.DB.Mapping.Learning;

import android.text.TextUtils;

import com.orm.SugarRecord;

import java.util.List;

/**
 * 书签
 */
public class BookMark extends SugarRecord<BookMark> {
    private String userid;
    private String chaptercode;
    private String coursecode;
    //上次打开书签的时间
    private String date;

    public String getUserId() {
        return userid;
    }

    public void setUserId(String userId) {
        this.userid = userId;
    }

    public String getChaptercode() {
        return chaptercode;
    }

    public void setChaptercode(String chaptercode) {
        this.chaptercode = chaptercode;
    }

    public String getCoursecode() {
        return coursecode;
    }

    public void setCoursecode(String coursecode) {
        this.coursecode = coursecode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public static BookMark findBookMark(String user_id, String course_code) {
        // Both keys are required. Null or empty input throws before any query, so no row is ever
        // created with a missing user or course.
        if (TextUtils.isEmpty(user_id) || TextUtils.isEmpty(course_code)) {
            throw new IllegalArgumentException("params can't be null");
        }

        List<BookMark> records = BookMark.find(BookMark.class,
                "userid=? and coursecode=?", user_id, course_code);

        BookMark bookMark;
        // With no match, a bookmark with only user and course set is saved at once so later calls
        // find it. With several matches, the first returned is used.
        if (records == null || records.size() == 0) {
            bookMark = new BookMark();
            bookMark.setUserId(user_id);
            bookMark.setCoursecode(course_code);
            bookMark.save();
        } else {
            bookMark = records.get(0);
        }

        return bookMark;
    }

}
