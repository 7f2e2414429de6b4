/*
 * Stores data that failed to upload as UploadFailedRecord rows holding JSON, so it can be sent
 * later. Both methods look up records for the user and code, overwrite the first match or make a
 * new one, and save, so a repeated failure for the same code reuses a row instead of adding one.
 */
package com.evredor.DB.service;

import com.evredor.DB.Engine.course.UploadFailedRecordEngine;
import com.evredor.DB.Mapping.course.UploadFailedRecord;
import com.evredor.course.model.sync.LocalPartResult;
import com.evredor.course.utils.GsonUtils;
import com.evredor.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadFailedRecordService {

    public static void savePartResult(String userId,String courseCode,String partCode,int wordCOunt,String seconds,
                               String finishInfo,String records,int correctRate){
        LocalPartResult localPartResult = new LocalPartResult();
        localPartResult.setCourseCode(courseCode);
        localPartResult.setPartCode(partCode);
        localPartResult.setWordCount(wordCOunt);
        localPartResult.setSeconds(seconds);
        localPartResult.setFinishInfo(finishInfo);
        localPartResult.setRecords(records);
        localPartResult.setCorrectRate(correctRate);
        // The course code is kept only inside this JSON; the record's own fields hold user, data
        // type and part code.
        String partResultJson = GsonUtils.toJson(localPartResult);
        List<UploadFailedRecord> uploadFailedRecordList =  UploadFailedRecordEngine.
                queryPartResultRecord(userId,partCode);
        boolean isValid = CommonUtils.isListValid(uploadFailedRecordList);
        UploadFailedRecord record;
        if(isValid){
            // An existing record is overwritten in full, so only the latest result for the part is
            // kept.
            record = uploadFailedRecordList.get(0);
        }else {
            record = new UploadFailedRecord();
        }
        record.setUserId(userId);
        // data type 2: part result
        record.setDataType(2);
        record.setData(partResultJson);
        record.setPartCode(partCode);

        record.save();
    }

    /**
     * Keeps a chapter unlock that could not be sent (data type 1), one record per user and chapter.
     */
    public static void saveUnlockChapter(String userId, String courseCode, String chapterCode) {
        Map<String, String> unlock = new HashMap<>();
        unlock.put("courseCode", courseCode);
        unlock.put("chapterCode", chapterCode);
        List<UploadFailedRecord> list = UploadFailedRecordEngine.queryPartResultRecord(userId, chapterCode);
        UploadFailedRecord record = CommonUtils.isListValid(list) ? list.get(0) : new UploadFailedRecord();
        record.setUserId(userId);
        record.setDataType(1);
        record.setData(GsonUtils.toJson(unlock));
        // The chapter code fills the part code field, which is the key the lookup at the top of
        // this method searches by.
        record.setPartCode(chapterCode);
        record.save();
    }
}
