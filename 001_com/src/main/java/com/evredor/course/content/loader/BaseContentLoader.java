/*
 * Loads one course's content. The constructor fixes the course code, chapter and content uuid, and
 * loadCourse reads the stored course, then hands off to the subclass's getCourseContent when the
 * network is up. Unlock info from getUnlockedInfo is processed on the shared executor, and a
 * second executor task then replaces the cached course data through saveContent. Results reach the
 * controller through the handler, either courseContentLoaded followed by finishedLoadProcess, or
 * loadFailure after resetWhenFailed.
 */
package com.evredor.course.content.loader;

import android.content.Context;
import android.os.Handler;

import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.CourseService;
import com.evredor.KuyuApplication;
import com.evredor.course.content.model.content.UnlockedChapterStructure;
import com.evredor.course.model.UnlockedChapterData;
import com.evredor.course.model.UnlockedChapterWrapper;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StringUtil;

import java.util.concurrent.ThreadPoolExecutor;

public abstract class BaseContentLoader {

    protected Context context;
    protected ContentLoaderController controller;
    protected User user;
    /**
     * Created with no Looper argument, so it binds to the constructing thread's Looper, and every
     * controller callback posted through it runs on that thread.
     */
    protected Handler handler = new Handler();
    protected ThreadPoolExecutor executor = null;

    protected String courseCode;
    protected String courseUuid;
    protected String chapterCode;
    protected boolean startLearning;
    protected String lanCode;

    protected Course course;
    protected UnlockedChapterStructure unlockedStructure;

    public BaseContentLoader(Context context, ContentLoaderController controller, String courseCode,
                             boolean startLearning, String chapterCode) {
        init(context, controller);
        initData(courseCode, startLearning, chapterCode);
        // The uuid lookup reads courseCode, so it must follow initData.
        getCourseVersionUuid();
    }

    private void init(Context context, ContentLoaderController controller) {
        this.context = context;
        this.controller = controller;
        user = KuyuApplication.getUser_2();
        executor = KuyuApplication.application.executor;
    }

    public void initData(String courseCode, boolean startLearning, String chapterCode) {
        this.courseCode = courseCode;
        this.startLearning = startLearning;
        this.chapterCode = chapterCode;
    }

    private void getCourseVersionUuid() {
        // The content uuid comes from the per-course version map keyed by courseCode, so that map
        // needs an entry for the code when the loader is built.
        courseUuid = CourseStudyConfig.getInstance().getCourseVersionMap().get(courseCode)
                .getContentUuid();
    }

    private void getLanCode() {
        lanCode = course.getLan_code();
    }

    /**
     * Must run before retry or persisting, because it sets course, which getLanCode and
     * PersistRunnable read. With no network it reports failure without fetching.
     */
    public void loadCourse() {
        course = CourseEngine.queryCourse(user.getUserId(), courseCode);
        getLanCode();
        if (NetUtil.isNetworkOk(context)) {
            getCourseContent();
        } else {
            failedLoadProcess();
        }
    }

    public void retry() {
        // Fetches directly, without rechecking the network or re-reading course.
        getCourseContent();
    }

    // ------------------ 网络/本地失败处理 ------------------

    protected void failedLoadProcess() {
        // The subclass reset runs on the calling thread, which may be an executor or HTTP callback
        // thread, before loadFailure is posted to the handler's thread.
        resetWhenFailed();
        handler.post(() -> controller.loadFailure());
    }

    public abstract void getCourseContent();

    // ----------------- 获取课程解锁信息 -----------------

    protected void getUnlockedInfo() {

        ApiManager.getUnlockedInfo(user.getDeviceid(), user.getUserId(),
                user.getVerify(), StringUtil.wrapString(courseCode),
                new HttpCallback<UnlockedChapterWrapper>() {
                    @Override
                    public void onSuccess(UnlockedChapterWrapper wrapper) {
                        // A response without data is treated the same as a failed request.
                        if (wrapper.getData() != null) {
                            processUnlockedData(wrapper.getData());
                        } else {
                            failedLoadProcess();
                        }
                    }

                    @Override
                    public void onFailure() {
                        failedLoadProcess();
                    }
                });
    }

    // ----------------- 处理解锁信息 -----------------

    public class HandleUnlockInfoRunnable implements Runnable {

        private UnlockedChapterData data;

        public HandleUnlockInfoRunnable(UnlockedChapterData data) {
            this.data = data;
        }

        @Override
        public void run() {
            // A fresh structure is built on each run. When the unlock list is empty or invalid, no
            // chapters are set, yet persisting still goes ahead.
            unlockedStructure = new UnlockedChapterStructure(user, courseCode);
            if (CommonUtils.isListValid(data.getChapterUnlockInfos())) {
                unlockedStructure.setUnlockedChapters(data.getChapterUnlockInfos());
                unlockedStructure.processChapterLockState();
            }
            // Queued as a separate executor task rather than run inline.
            persist();
        }
    }

    private void processUnlockedData(UnlockedChapterData data) {
        executor.execute(new HandleUnlockInfoRunnable(data));
    }

    // ------------------ 数据缓存 ------------------

    protected void persist() {
        executor.execute(new PersistRunnable());
    }

    public class PersistRunnable implements Runnable {

        @Override
        public void run() {
            // Old rows for this course are deleted before saveContent writes, so new content
            // replaces stored content instead of adding to it.
            CourseService.deleteCourse(user, course.getCode());   // 删除原有缓存数据
            try {
                saveContent();
            } catch (RuntimeException e) {
                // A save that rolled back fails the load instead of reporting it loaded.
                failedLoadProcess();
                return;
            }
            persistOver();
        }
    }

    public abstract void saveContent();

    protected void persistOver() {
        // courseContentLoaded runs before the subclass's finishedLoadProcess, and both run on the
        // handler's thread.
        handler.post(() -> {
            controller.courseContentLoaded();
            finishedLoadProcess();
        });
    }

    /**
     * Called by failedLoadProcess before loadFailure is posted.
     */
    public abstract void resetWhenFailed();

    public abstract void finishedLoadProcess();
}
