/*
 * Chooses which chapter to download, records it as the user's download session, and asks
 * DownloadManager to start DownloadService for it. Intents carry courseCode, chapterCode and
 * toNext. With toNext false, the given chapter is queued only when there is no session or the
 * manager reports no current chapter. With toNext true, the engine's next chapter in the same
 * course is looked up instead, and it is started only when the network is usable. DownloadService
 * sends toNext true once a chapter has no unstarted files, so the two services step through the
 * chapters in turn.
 */
package com.evredor.offlinedownload.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.evredor.DB.Engine.download.DownloadSessionEngine;
import com.evredor.DB.Mapping.DownLoad.DownloadChapterInfo;
import com.evredor.DB.Mapping.DownLoad.DownloadSession;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.offlinedownload.DownloadManager;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;

import java.util.List;

public class ScheduleDownloadService extends IntentService {

    public ScheduleDownloadService() {
        super("ScheduleDownloadService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            try {
                Bundle bundle = intent.getExtras();
                // getExtras returns null when the intent has no extras; the getString call then
                // throws, and the catch ends the intent silently. Missing keys default to empty
                // strings, which startDownloadChapter rejects.
                String courseCode = bundle.getString("courseCode", "");
                String chapterCode = bundle.getString("chapterCode", "");
                boolean toNext = bundle.getBoolean("toNext", false);
                startDownloadChapter(toNext, courseCode, chapterCode);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Acts only when a user is logged in and the user id, course code and chapter code are all
     * non-empty. Otherwise it returns without any effect.
     */
    public synchronized void startDownloadChapter(boolean toNext, String nextCourseCode, String nextChapterCode) {
        try {
            User user = KuyuApplication.getUser_2();
            if (user != null) {
                String userId = user.getUserId();
                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(nextCourseCode) && !TextUtils.isEmpty(nextChapterCode)) {
                    if (!toNext) {
                        // toNext false is a direct request for the given chapter. The existing
                        // sessions only decide whether to ask the manager if something is already
                        // running.
                        List<DownloadSession> list = DownloadSessionEngine.getDownloadSession(userId);
                        if (CommonUtils.isListValid(list)) {
                            String chapterCode = DownloadManager.getInstance().getChapterCode();
                            // A non-empty chapter code in the manager means a download is under
                            // way. The new request is then neither recorded nor started.
                            if (!TextUtils.isEmpty(chapterCode)) {
                                return;
                            } else {
                                // There are sessions but nothing is running, so the requested
                                // chapter is recorded and started just as when there are no
                                // sessions.
                                DownloadSessionEngine.addDownloadSession(user, nextCourseCode, nextChapterCode);
                                DownloadManager.getInstance().startDownloadService(nextCourseCode, nextChapterCode);
                            }
                        } else {
                            DownloadSessionEngine.addDownloadSession(user, nextCourseCode, nextChapterCode);
                            DownloadManager.getInstance().startDownloadService(nextCourseCode, nextChapterCode);
                        }
                    } else {
                        // With toNext true, nextChapterCode is not used. The engine picks the next
                        // chapter from the course code and the user.
                        DownloadChapterInfo info = DownloadSessionEngine.getNextDownloadChapter(user, nextCourseCode);
                        if (info != null) {
                            String courseCode = info.getCoursescode();
                            String chapterCode = info.getCode();
                            if (!TextUtils.isEmpty(courseCode) && !TextUtils.isEmpty(chapterCode)) {
                                // The session is added before the network check, so without a
                                // usable network the chapter stays recorded but no download
                                // starts.
                                DownloadSessionEngine.addDownloadSession(user, courseCode, chapterCode);
                                if (NetUtil.isNetworkOk(KuyuApplication.application)) {
                                    DownloadManager.getInstance().startDownloadService(courseCode, chapterCode);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
