/*
 * Downloads a chapter's files one request at a time. Each intent carries a course code and a
 * chapter code. The service looks up the current user's not-yet-started files for that chapter and
 * hands the first one to the DownloadManager singleton. When isListValid rejects that list, the
 * chapter is treated as done: the manager's downloading info is cleared, the user's download
 * session is deleted, and the schedule service is asked to move on to the next chapter. Intents
 * are handled one after another on the IntentService worker thread.
 */
package com.evredor.offlinedownload.service;

import android.app.IntentService;
import android.content.Intent;

import com.evredor.DB.Engine.download.DownloadFileEngine;
import com.evredor.DB.Engine.download.DownloadSessionEngine;
import com.evredor.DB.Mapping.DownLoad.DownloadFileInfo;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.offlinedownload.DownloadManager;
import com.evredor.offlinedownload.DownloadRequest;
import com.evredor.offlinedownload.util.FileUtils;
import com.evredor.utils.CommonUtils;

import java.io.File;
import java.util.List;

public class DownloadService extends IntentService {

    public DownloadService() {
        // The string passed to super names the IntentService worker thread.
        super("SequenceTaskService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            try {
                // getStringExtra gives null for a missing extra, and that null is passed on as is.
                // Any exception thrown while starting is swallowed here, so a failing intent
                // simply ends.
                String courseCode = intent.getStringExtra("courseCode");
                String chapterCode = intent.getStringExtra("chapterCode");
                startDownloadForm(courseCode, chapterCode);

            } catch (Exception e) {

            }
        }
    }

    /**
     * synchronized, so two calls on this instance never interleave. A missing user makes the call
     * do nothing. Any exception is printed and dropped.
     */
    public synchronized void startDownloadForm(String courseCode, String chapterCode) {
        try {
            User user = KuyuApplication.getUser_2();
            if (user != null) {
                String userId = user.getUserId();
                List<DownloadFileInfo> list = DownloadFileEngine.getUnstartFile(user, chapterCode);
                if (CommonUtils.isListValid(list)) {

                    // mkdir creates only the last folder in the path and its result is not
                    // checked, so the folder exists afterwards only if its parent already did.
                    File mDownloadDir = FileUtils.getStorageDir(courseCode, chapterCode);
                    if (!mDownloadDir.exists()) {
                        mDownloadDir.mkdir();
                    }
                    // Only the first entry is used. With three unstarted files, this call requests
                    // only the first one.
                    DownloadFileInfo fileInfo = list.get(0);

                    DownloadRequest downloadRequest = new DownloadRequest.Builder().
                            setFolder(mDownloadDir).
                            setUri(fileInfo.getUrl()).
                            setUser(user).
                            setCourseCode(courseCode).
                            setChapterCode(chapterCode).
                            setFormCode(fileInfo.getFormcode()).
                            setPersonIndex(fileInfo.getPersonindex()).
                            setType(fileInfo.getType()).
                            setmimeType(fileInfo.getMimeType()).
                            build();

                    // When the manager's stop flag is set, the request is built but never sent.
                    if (!DownloadManager.getInstance().isToStop()) {
                        DownloadManager.getInstance().download(downloadRequest, fileInfo.getUrl());
                    }

                } else {
                    // Clearing the downloading info empties the manager's current chapter.
                    // ScheduleDownloadService checks that chapter before it queues new work.
                    DownloadManager.getInstance().setDownloadingInfo("", "");
                    DownloadSessionEngine.deleteDownloadSession(userId);
                    // Passing true for toNext makes ScheduleDownloadService look up the course's
                    // next chapter instead of re-queuing this one.
                    DownloadManager.getInstance().startScheduleService(courseCode, chapterCode, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
