/*
 * Downloads a whole course's content in a bound service. A client calls start on LoadDataBinder,
 * which runs a LoadLanguageRunner on a new thread. The runner first fetches a descriptor holding
 * an assets URL and a content URL. It then fetches the content and stores it through
 * LanguageEngine, syncs progress, loads one chapter's content and the unit test state, and finally
 * marks the course downloaded. Progress and failure are reported as BusEvent strings, some on the
 * EventBus passed to start and some on the default bus. cancel only sets flags that the runner
 * checks between steps.
 */
package com.evredor.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evredor.DB.Engine.ChapterEngine;
import com.evredor.DB.Engine.ExamResultEngine;
import com.evredor.DB.Engine.LanguageEngine;
import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.Learning.Theme;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.User;
import com.evredor.DB.insertdao.ChapterDao;
import com.evredor.KuyuApplication;
import com.evredor.Rest.Model.Learning.ContentWrapper;
import com.evredor.Rest.Model.NewLearning.NewContenWrapper;
import com.evredor.utils.BusEvent;
import com.evredor.utils.MathUtil;
import com.evredor.utils.NewProgressUtils;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 下载全部课程内容service
 */
public class LoadLanguageService extends Service {

    private  LoadLanguageService service;
    /**
     * Written by binder calls and read on the runner thread; volatile makes each check see the
     * latest value.
     */
    private volatile boolean isCancel;
    private boolean fail = false;
    private Call call;
    private LoadLanguageRunner runner;
    private String assetsurl = "";
    private List<Course> data = null;
    /**
     * Set by start and cleared by cancel, by a cancelled content phase, by a failed unit test
     * step, or by a full run. isDownload reports it.
     */
    private volatile boolean hasDownload = false;
    /**
     * Set by getCourseUnitTest on the runner thread and read right after that call in
     * getRealContent.
     */
    private volatile boolean unitTestFailed = false;

    /**
     * One client serves every run of this service.
     */
    OkHttpClient client = new OkHttpClient();

    @Override
    public void onCreate() {
        super. onCreate();
    }

    @Override
    public IBinder onBind(Intent unused) {
        // Each bind returns a new binder, but all binders act on this service's fields. Two starts
        // would share isCancel and hasDownload.
        return new LoadDataBinder();
    }

    public class LoadDataBinder extends Binder {

        /**
         * Each call starts a new thread. Starting while a run is active means two runners share
         * the same flags and assetsurl.
         */
        public void start(User user, String code, EventBus eventBus){
                isCancel = false;
                hasDownload = true;
                new Thread(new LoadLanguageRunner(user, code, eventBus)).start();
        }

        /**
         * Neither the thread nor an HTTP call in progress is stopped. The runner sees the flag at
         * its next check, and stored content is deleted at the checks after loadLanguage.
         */
        public void cancel(){
                isCancel = true;
                hasDownload = false;
        }

        public boolean isDownload(){
            return hasDownload;
        }
    }

    class LoadLanguageRunner implements Runnable{

        private User user;
        private String courseCode;
        private EventBus eventBus;

        public LoadLanguageRunner(User user, String courseCode, EventBus eventBus) {
            this.user = user;
            this.courseCode = courseCode;
            this.eventBus = eventBus;
        }

        @Override
        public void run() {
            try {
                // The course code, user id, device id and verify value all go into the URL. The
                // "1.5" segment and the api-version header are fixed.
                String getContentUrl = "https://api.app-host.example/study/get_content/" + courseCode + "/1.5" +
                        "?user_id=" + user.getUserId() +
                        "&device_id=" + user.getDeviceid() +
                        "&verify=" + user.getVerify();
                Request request = new Request.Builder()
                        .url(getContentUrl)
                        .addHeader("api-version", "4.1")
                        .build();
                Response response = null;
                String res = null;

                    response = client.newCall(request).execute();
                    // A non-success status posts getContentFail to the passed bus and ends the
                    // run.
                    if (!response.isSuccessful()){
                        eventBus.post(new BusEvent("getContentFail"));
                    }else {
                        res = response.body().string();

                        Gson gson = new Gson();
                        ContentWrapper language = gson.fromJson(res, ContentWrapper.class);
                        if (!fail){
                                // assetsurl is kept in a service field because the second payload
                                // gets it set from here.
                                assetsurl = language.getAssets_url();
                                eventBus.post(new BusEvent("downloadCourses"));
                        }else {
                                fail = false;
                        }
                        if (!isCancel) {
                            // The content URL from this response is fetched only if no cancel has
                            // arrived by now.
                            getRealContent(language.getContent_url(), user, courseCode);
                        }

                    }

            } catch (Exception e) {
                    // Any exception in the descriptor phase, such as a network or JSON error, is
                    // reported only as getContentFail.
                    eventBus.post(new BusEvent("getContentFail"));
            }
        }

        private void getRealContent(String content_url, User user, String code) {
            Request request = new Request.Builder()
                    .url(content_url)
                    .build();
            Response response = null;
            String res = null;

            try{
                response = client.newCall(request).execute();
                if (!response.isSuccessful()) {
                    eventBus.post(new BusEvent("getContentFail"));
                } else {
                    if (!isCancel) {
                        LanguageEngine le = new LanguageEngine();
                        // The old outline for this user and course is deleted before the new body
                        // is read. Until loadLanguage stores the new content, the course has no
                        // outline.
                        le.deleteCoursesOutline(user.getUserId(), courseCode);
                        res = response.body().string();
                        eventBus.post(new BusEvent("aldUpdate"));
                        Gson gson = new Gson();
                        NewContenWrapper language = gson.fromJson(res, NewContenWrapper.class);
                        language.setAssets_url(assetsurl);
                        if (isCancel) {
                            hasDownload = false;
                        } else {

                            eventBus.post(new BusEvent("setData1"));

                            // A cancel that arrives during loadLanguage is seen right after it,
                            // and the freshly stored outline is deleted again.
                            le.loadLanguage(user, language, code);

                            if (isCancel) {
                                le.deleteCoursesOutline(user.getUserId(), courseCode);
                                hasDownload = false;
                            } else {
                                // Re-reads the volatile flag. A cancel landing between the two
                                // reads also marks the course as failed.
                                if (isCancel) {
                                    le.deleteCoursesOutline(user.getUserId(), courseCode);
                                    le.setDownloadFail(user, courseCode);
                                    hasDownload = false;
                                } else {
                                    // Progress is synced before getACourseProgress reads chapter
                                    // unlock progress. unitTestFailed is reset so a value from an
                                    // earlier run cannot block this one.
                                    NewProgressUtils.getProgressSync(user.getUserId(), user.getDeviceid(), user.getVerify(), courseCode);//同步进度
                                    getACourseProgress(courseCode);
                                    unitTestFailed = false;
                                    getCourseUnitTest(user, courseCode);
                                    if (unitTestFailed) {
                                        hasDownload = false;
                                    } else {
                                        // Only a fully successful run posts CourseSorted, and it
                                        // goes on the default bus rather than the one passed to
                                        // start.
                                        EventBus.getDefault().post(new BusEvent("CourseSorted"));
                                        hasDownload = false;
                                        le.setDownloadded(user, code);
                                    }
                                }
                            }
                        }
                    }
                }

            }catch (Exception e){
                // Any exception in the content phase removes the outline, marks the course failed
                // and posts getContentFail.
                e.printStackTrace();
                LanguageEngine le = new LanguageEngine();
                le.deleteCoursesOutline(user.getUserId(), courseCode);
                le.setDownloadFail(user, courseCode);
                eventBus.post(new BusEvent("getContentFail"));
            }

        }

    }

    //获取一门课程里的所有的进度
    private void getACourseProgress(String code) {
        // An empty code does nothing. Both get(0) lookups assume the rows exist; an empty result
        // throws, and getRealContent's catch turns that into a failed download.
        if (!TextUtils.isEmpty(code)) {
            User user = KuyuApplication.getUser_2();
            ChapterDao cd = new ChapterDao();
            Course course = Course.find(Course.class, "user = ? and code = ?", user.getUserId(), code).get(0);

            EventBus.getDefault().post(new BusEvent("setData1"));

                String ChapterLevel = cd.getChapterLevel();
                ChapterEngine ce = new ChapterEngine();
                // The chapter code is the course code, "-", and the DAO's chapter level. Course
                // "C1" with level "3" gives "C1-3".
                Chapter chapter = Chapter.find(Chapter.class, "code = ? and user = ? and coursescode = ?", course.getCode() + "-" + ChapterLevel, user.getUserId(), course.getCode()).get(0);
                ce.getChapterContent(chapter.getChapterurl(), user, chapter.getCode(), course.getCode(), 0);

            // The unlock fraction is scaled to a percentage before formatting: 0.25 becomes 25.
            float p = cd.getProgressOfChapterUnlock(course.getCode()) * 100;
            course.setProgress(MathUtil.formatProgress(p));
            String oldChapterLevel = course.getChapterLevel();
            // A chapter level already on the course is kept. Only an empty one takes the DAO's
            // level.
            if (TextUtils.isEmpty(oldChapterLevel)) {
                course.setChapterLevel(ChapterLevel);
            }
            course.setDownloaded("1");
            course.save();
            EventBus.getDefault().post(new BusEvent("setData1"));

            EventBus.getDefault().post(new BusEvent("setData1"));
        }
    }


    /**
     * Collects the course's theme codes in code order and asks ExamResultEngine for their unit
     * test state. No themes, or any exception, counts as a failure: the outline is removed, the
     * course is marked failed, getContentFail is posted, and unitTestFailed stops getRealContent
     * from marking the course downloaded.
     */
    private void getCourseUnitTest(User user, String course_code) {

        try {
            List<Theme> listTheme;

            List<String> themeString = new ArrayList<>();
            listTheme = Theme.findWithQuery(Theme.class, "select code from theme where coursescode = ? and user = ? order by code", course_code, user.getUserId());
            if (listTheme != null && listTheme.size() > 0) {
                for (int i = 0; i < listTheme.size(); i++) {
                    themeString.add(listTheme.get(i).getCode());
                }
                ExamResultEngine erm = new ExamResultEngine();
                erm.getCourseUnitTestState(themeString, course_code);
            } else {
                unitTestFailed = true;
                LanguageEngine le = new LanguageEngine();
                le.deleteCoursesOutline(user.getUserId(), course_code);
                le.setDownloadFail(user, course_code);
                EventBus.getDefault().post(new BusEvent("getContentFail"));
            }
        } catch (Exception e) {
            unitTestFailed = true;
            LanguageEngine le = new LanguageEngine();
            le.deleteCoursesOutline(user.getUserId(), course_code);
            le.setDownloadFail(user, course_code);
            EventBus.getDefault().post(new BusEvent("getContentFail"));
        }
    }
}
