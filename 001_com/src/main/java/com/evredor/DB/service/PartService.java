/*
 * Changes and reads a part's stored flags and clears its content. Each setter changes fields of
 * the given Part and saves it at once, so every call is one write; the checks compare the download
 * flags against 1. deletePartContent does not go through the entity methods and deletes the part's
 * rows from five tables over a writable SugarDb connection inside one transaction.
 */
package com.evredor.DB.service;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.DB.Mapping.course.FormIatRecord;
import com.evredor.DB.Mapping.course.KidForm;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.course.Slide;
import com.evredor.DB.Mapping.course.Video;
import com.evredor.KuyuApplication;
import com.orm.SugarDb;

public class PartService {
    private PartService() {
    }

    public static void setPartFormSize(Part part,int formSize){
        part.setFormSize(formSize);
        part.save();
    }


    /**
     * 设置该课为 已同步 状态
     * part downloading status :
     * 0 不进行下载
     * 1 已经下载
     */
    public static void setPartDownloaded(Part part){
        part.setDownload(1);
        part.save();
    }


    /**
     * 设置该课为 需要 同步 状态
     * part downloading status :
     * 0 不进行下载
     * 1 已经下载
     */
    public static void setPartNeedLoading(Part part){
        part.setDownload(0);
        part.save();
    }

    public static void setPartResDownloaded(Part part){
        part.setPartResDownload(1);
        part.save();
    }

    public static void setPartResNeedLoading(Part part){
        part.setPartResDownload(0);
        part.save();
    }

    /**
     * 得到该课的是否已经下载状态
     */
    public static boolean isDownload(Part part) {
        // Any value other than 1, including 0, reads as not downloaded.
        return part.getDownload() == 1;
    }

    /**
     * 得到该课附加的资源是否已下载
     */
    public static boolean isResDownload(Part part){
        return part.getPartResDownload() == 1;

    }

    public static void setShowDifficultTip(Part part) {
        part.setShowDifficultTip(true);
        part.save();
    }

    /**
     * Clears the counters and stored form result so the part can be studied again; the right flag
     * is reset to true, not false, and the download flags stay as they are.
     */
    public static void resetPartStudyState(Part part){
        part.setRights(0);
        part.setWrongs(0);
        part.setFormResult("");
        part.setMaxClick(0);
        part.setIsRight(true);
        part.save();
    }

    /**
     * Deletes the part's slides, forms, recognition records, kid forms and videos in one transaction.
     */
    public static boolean deletePartContent(String userId,String courseCode,Part part){
        boolean isSuccess = false;
        // An empty user or course, a null part or a part without a code returns false before the
        // database is opened, so nothing is deleted.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(courseCode)
                || part == null || TextUtils.isEmpty(part.getPartCode())) {
            return isSuccess;
        }
        String partCode = part.getPartCode();

        // A new helper on the application context provides the writable handle for the raw
        // deletes.
        SugarDb db = new SugarDb(KuyuApplication.application.getApplicationContext());
        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        try {
            sqLiteDatabase.beginTransaction();

            // Slide and video rows keep the part in PART_CODE, the other three tables in PART_ID;
            // all five get the same code.
            sqLiteDatabase.delete(
                    Slide.getTableName(Slide.class),
                    "USER_ID = ? and COURSE_CODE = ? and PART_CODE = ?",
                    new String[]{userId,courseCode, partCode});

            sqLiteDatabase.delete(
                    Form.getTableName(Form.class),
                    "USER_ID=? and COURSE_CODE = ? and PART_ID = ?",
                    new String[]{userId,courseCode, partCode});

            sqLiteDatabase.delete(
                    FormIatRecord.getTableName(FormIatRecord.class),
                    "USER_ID=? and COURSE_CODE = ? and PART_ID = ?",
                    new String[]{userId, courseCode, partCode});

            sqLiteDatabase.delete(
                    KidForm.getTableName(KidForm.class),
                    "USER_ID = ? and COURSE_CODE = ? and PART_ID = ? ",
                    new String[]{userId, courseCode, partCode});

            sqLiteDatabase.delete(
                    Video.getTableName(Video.class),
                    "USER_ID = ? and COURSE_CODE = ? and PART_CODE = ?",
                    new String[]{userId, courseCode, partCode});

            // Marked successful only after all five deletes; if one throws, endTransaction rolls
            // every delete back and false is returned.
            sqLiteDatabase.setTransactionSuccessful();
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }
        return isSuccess;
    }
}
