/*
 * Retries, on the IntentService worker thread, an upload that failed earlier and was stored as a
 * record. Each run loads one stored failed record for the current user. When the record holds a
 * part study result (data type 2), it is re-sent, and on success it is deleted and
 * AsyncFormUtils.startFailedRecordService is called. Records with empty or unparsable data are
 * deleted without that call. Records of any other type are deleted and the call still follows.
 */
package com.evredor.course.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.evredor.DB.Engine.course.UploadFailedRecordEngine;
import com.evredor.DB.Mapping.course.UploadFailedRecord;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.Rest.client.RetrofitClient;
import com.evredor.course.model.PartResultWrapper;
import com.evredor.course.model.sync.LocalPartResult;
import com.evredor.course.utils.GsonUtils;
import com.evredor.utils.AsyncFormUtils;
import com.evredor.utils.StringUtil;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Function:同步失败记录服务
 */
public class SyncFailedRecordService extends IntentService {

    public SyncFailedRecordService() {
        super("SyncFailedRecordService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Without a user holding a non-empty id there is nothing to match records against, so the
        // intent is dropped.
        User lastUser = KuyuApplication.getUser_2();
        if (lastUser == null || TextUtils.isEmpty(lastUser.getUserId())) {
            return;
        }
        UploadFailedRecord record = UploadFailedRecordEngine.queryFailedRecord(lastUser.getUserId());
        if (record != null) {
            syncFailedRecord(lastUser, record);
        }
    }

    private void syncFailedRecord(User user, UploadFailedRecord record) {
        // Type 2 is a part study result. Any other type has no uploader here and is handled as if
        // it had succeeded, so it cannot block later records.
        switch (record.getDataType()) {
            case 2://小节学习结果
                syncPartResult(user, record);
                break;
            default:
                syncSuccess(record);
                break;
        }
    }

    private void syncPartResult(User user, final UploadFailedRecord record) {
        String json = record.getData();
        // Empty or unparsable data can never be uploaded, so the record is removed. Unlike
        // syncSuccess, this path does not call startFailedRecordService.
        if (TextUtils.isEmpty(json)) {
            deleteRecord(record);
            return;
        }
        LocalPartResult partResult = GsonUtils.jsonToModel(LocalPartResult.class, json);
        if (partResult == null) {
            deleteRecord(record);
            return;
        }
        String userId = user.getUserId();
        String courseCode = partResult.getCourseCode();
        String partCode = partResult.getPartCode();
        String time = partResult.getSeconds();
        int wordCount = partResult.getWordCount();
        String finishInfo = partResult.getFinishInfo();
        String record_partResult = partResult.getRecords();
        int correctRate = partResult.getCorrectRate();
        Call<PartResultWrapper> call = RetrofitClient.getApiService().uploadPartResult(
                userId,
                StringUtil.wrapString(courseCode),
                StringUtil.wrapString(partCode),
                wordCount,
                StringUtil.wrapString(time),
                StringUtil.wrapString(finishInfo),
                StringUtil.wrapString(record_partResult),
                correctRate
        );
        // execute runs the request synchronously, which fits because onHandleIntent runs off the
        // main thread. On an IOException or an unsuccessful response, the record stays stored.
        try {
            Response<PartResultWrapper> response = call.execute();
            if (response.isSuccessful()
                    && response.body() != null
                    && response.body().isSuccess()) {
                syncSuccess(record);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The record is deleted before startFailedRecordService is called, so a following query cannot
     * return this same record.
     */
    private void syncSuccess(UploadFailedRecord record) {
        deleteRecord(record);
        AsyncFormUtils.startFailedRecordService();
    }

    private void deleteRecord(UploadFailedRecord record) {
        record.delete();
    }

}
