package com.evredor.utils;

import android.content.Intent;

import com.evredor.DB.Engine.FailChapterEngine;
import com.evredor.DB.Mapping.FailKeyData;
import com.evredor.DB.Mapping.Learning.FailChapterLockState;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.course.service.SyncFailedRecordService;

import java.util.List;

/**
 * Resends what failed to upload earlier, one item per call: each successful send calls back in
 * here for the next one, so the stored queue drains one by one.
 */
public class AsyncFormUtils {

    /** Study results that failed: handled by SyncFailedRecordService. */
    public static void startFailedRecordService() {
        KuyuApplication.application.startService(new Intent(KuyuApplication.application, SyncFailedRecordService.class));
    }

    /** The next stored key-data payload, sent off the main thread. */
    public static void startUploadKeyDataService() {
        // When offline nothing is tried, and stored rows wait for a later call.
        if (!NetUtil.isNetworkOk(KuyuApplication.application)) {
            return;
        }
        KuyuApplication.application.executor.execute(() -> {
            // Only the first listed row is sent per call, on the executor and off the main thread.
            List<FailKeyData> rows = FailKeyData.listAll(FailKeyData.class);
            if (rows != null && !rows.isEmpty()) {
                try {
                    FailKeyData.postKeyData(rows.get(0));
                } catch (Exception e) {
                    // A failed send is only logged; this method does not retry it.
                    e.printStackTrace();
                }
            }
        });
    }

    /** The next stored chapter state of the current user. */
    public static void startUploadChapterService() {
        // The user is read once on the calling thread and the same object is used on the worker.
        final User user = KuyuApplication.getUser_2();
        if (user == null || !NetUtil.isNetworkOk(KuyuApplication.application)) {
            return;
        }
        KuyuApplication.application.executor.execute(() -> {
            // Read on the executor thread so the database query stays off the main thread.
            List<FailChapterLockState> states = new FailChapterEngine().getAllChapters(user.getUserId());
            if (states != null && !states.isEmpty()) {
                try {
                    // Only the first stored state is sent per call.
                    ProgressUtils.uploadFailChapter(user.getUserId(), user.getDeviceid(), user.getVerify(), states.get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
