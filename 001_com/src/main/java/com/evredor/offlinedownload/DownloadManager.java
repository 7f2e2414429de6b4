package com.evredor.offlinedownload;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.evredor.DB.Engine.download.DownloadChapterEngine;
import com.evredor.DB.Engine.download.DownloadCourseEngine;
import com.evredor.DB.Engine.download.DownloadFileEngine;
import com.evredor.DB.Mapping.DownLoad.DownloadChapterInfo;
import com.evredor.DB.Mapping.DownLoad.DownloadCourseInfo;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.offlinedownload.service.DownloadService;
import com.evredor.offlinedownload.service.ScheduleDownloadService;
import com.evredor.utils.FormatCodeUtils;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the offline downloads one file at a time: ScheduleDownloadService picks the chapter,
 * DownloadService the next file of it, download() fetches that file, records it and asks
 * DownloadService for the next one, until the chapter and then the course are done. Observers
 * hear each step on the main thread. pauseAll/cancelAll stop the chain after the current file.
 */
public class DownloadManager {

    public interface Observer {
        void updateDownload(DownloadCourseInfo courseInfo, DownloadChapterInfo download);
    }

    private static final DownloadManager instance = new DownloadManager();
    private final List<Observer> observers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    private volatile String courseCode = "";
    private volatile String chapterCode = "";
    private volatile String partId = "";
    private volatile boolean toStop;

    public static DownloadManager getInstance() {
        return instance;
    }

    public synchronized void addObserver(Observer observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    /** The chapter being downloaded ("" when none). */
    public void setDownloadingInfo(String courseCode, String chapterCode) {
        this.courseCode = courseCode;
        this.chapterCode = chapterCode;
        if (chapterCode == null || chapterCode.isEmpty()) {
            partId = "";
        }
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getChapterCode() {
        return chapterCode;
    }

    /** The part whose file is being fetched. */
    public String getPartId() {
        return partId;
    }

    public boolean isDownloading() {
        return chapterCode != null && !chapterCode.isEmpty();
    }

    public boolean isToStop() {
        return toStop;
    }

    /** Picks the chapter to download: this one, or (toNext) the one after it in its course. */
    public void startScheduleService(String courseCode, String chapterCode, boolean toNext) {
        toStop = false;
        Intent intent = new Intent(KuyuApplication.application, ScheduleDownloadService.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("chapterCode", chapterCode);
        intent.putExtra("toNext", toNext);
        KuyuApplication.application.startService(intent);
    }

    /** Fetches the chapter's next file. */
    public void startDownloadService(String courseCode, String chapterCode) {
        setDownloadingInfo(courseCode, chapterCode);
        Intent intent = new Intent(KuyuApplication.application, DownloadService.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("chapterCode", chapterCode);
        KuyuApplication.application.startService(intent);
    }

    /** Stops after the current file; the chapter stays queued. */
    public void pauseAll() {
        toStop = true;
        setDownloadingInfo("", "");
    }

    public void cancelAll() {
        toStop = true;
        setDownloadingInfo("", "");
    }

    /**
     * Fetches one file (on the calling thread: DownloadService's worker) into the request's
     * folder, as "form code + .webp/.mp3" (with "_" and its index for a list entry) like
     * DownloadFileEngine records it, then moves on.
     */
    public void download(DownloadRequest request, String url) {
        String formCode = request.getFormCode();
        partId = FormatCodeUtils.splitPart(formCode);
        User user = request.getUser();
        boolean image = request.getType() == 0 || request.getType() == 2;
        String index = request.getType() >= 2 ? "_" + request.getPersonIndex() : "";
        File file = new File(request.getFolder(), formCode + index + (image ? DownloadFileEngine.MIME_IMAGE : DownloadFileEngine.MIME_AUDIO));
        boolean ok = false;
        try {
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            if (response.isSuccessful()) {
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                ok = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ok) {
            DownloadFileEngine.setDownloaded(user, formCode, url, request.getType(), request.getPersonIndex(), request.getFolder());
        } else {
            file.delete();
            DownloadFileEngine.setFailed(user, formCode, url);
        }
        notifyObservers(DownloadCourseEngine.getOneCourse(user, request.getCourseCode()),
                DownloadChapterEngine.getOneChapter(user, request.getChapterCode()));
        if (!toStop) {
            startDownloadService(request.getCourseCode(), request.getChapterCode());
        }
    }

    private void notifyObservers(final DownloadCourseInfo course, final DownloadChapterInfo chapter) {
        handler.post(() -> {
            List<Observer> copy;
            synchronized (DownloadManager.this) {
                copy = new ArrayList<>(observers);
            }
            for (Observer observer : copy) {
                observer.updateDownload(course, chapter);
            }
        });
    }
}
