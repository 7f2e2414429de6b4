/*
 * Reads UploadFailedRecord rows: the first one stored for a user, or null when
 * CommonUtils.isListValid rejects the result, and all rows for a user and part code.
 */
package com.evredor.DB.Engine.course;

import com.evredor.DB.Mapping.course.UploadFailedRecord;
import com.evredor.utils.CommonUtils;

import java.util.List;

public class UploadFailedRecordEngine {
    private UploadFailedRecordEngine() {

    }

    public static UploadFailedRecord queryFailedRecord(String uid) {
        List<UploadFailedRecord> list = UploadFailedRecord.find(UploadFailedRecord.class, "USER_ID = ? ",
                uid);
        return CommonUtils.isListValid(list) ? list.get(0) : null;
    }

    public static List<UploadFailedRecord> queryPartResultRecord(String uid, String partCode) {
        return UploadFailedRecord.find(UploadFailedRecord.class, "USER_ID = ? and PART_CODE = ?", uid, partCode);
    }
}
