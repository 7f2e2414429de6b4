/*
 * Stores IatResult objects per form as FormIatRecord rows, with each result serialised to a JSON
 * string by Gson. addFormIatRecord updates the row matching user, course and form code, or creates
 * one, and reuses queryOneFormIatRecord for that lookup. The part-level methods list, count or
 * delete all rows of one part.
 */
package com.evredor.DB.Engine.course;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evredor.DB.Mapping.course.FormIatRecord;
import com.evredor.ifly.model.IatResult;
import com.evredor.utils.CommonUtils;

import java.util.List;

public class FormIatEngine {
    private FormIatEngine() {

    }

    public static List<FormIatRecord> queryOneFormIatRecord(String uid, String courseCode, String code) {
        return FormIatRecord.find(FormIatRecord.class, "USER_ID = ? and COURSE_CODE = ? and CODE = ?",
                uid, courseCode, code);
    }

    public static List<FormIatRecord> queryPartRecords(String uid, String courseCode, String partId) {
        // Ordering by ID returns the part's records in row-id order.
        return FormIatRecord.find(FormIatRecord.class, "USER_ID = ? and COURSE_CODE = ? and PART_ID = ? ORDER BY ID",
                uid, courseCode, partId);
    }

    public static int countPartRecords(String uid, String courseCode, String partId) {
        return (int) FormIatRecord.count(FormIatRecord.class, "USER_ID = ? and COURSE_CODE = ? and PART_ID = ?", new String[]{uid, courseCode, partId});
    }

    public static void addFormIatRecord(String code, String uid, String courseCode, String partId, IatResult iatResult) {
        // If any key is empty, this method leaves the store unchanged, so it saves no record with
        // a missing user, course, part or code.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(uid) || TextUtils.isEmpty(courseCode) || TextUtils.isEmpty(partId)) {
            return;
        }

        Gson gson = new Gson();
        // Gson writes a null iatResult as the string "null".
        String iatJson = gson.toJson(iatResult);
        FormIatRecord formIatRecord;
        List<FormIatRecord> list = queryOneFormIatRecord(uid, courseCode, code);
        // When a row exists, only its JSON is replaced and its part id stays as first saved; with
        // several matches only the first is updated. Otherwise a new row is filled with all four
        // keys.
        if (CommonUtils.isListValid(list)) {
            formIatRecord = list.get(0);
            formIatRecord.setIatResult(iatJson);
            formIatRecord.save();
        } else {
            formIatRecord = new FormIatRecord();
            formIatRecord.setUserId(uid);
            formIatRecord.setCourseCode(courseCode);
            formIatRecord.setPartId(partId);
            formIatRecord.setCode(code);
            formIatRecord.setIatResult(iatJson);
            formIatRecord.save();
        }
    }

    public static void clearPartRecord(String uid, String courseCode, String partId) {
        FormIatRecord.deleteAll(FormIatRecord.class, "USER_ID = ? and COURSE_CODE = ? and PART_ID = ?", uid, courseCode, partId);
    }
}
