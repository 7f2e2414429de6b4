/*
 * Loads one course for offline use through a fixed chain of three requests: getCourseContent
 * fetches the catalog, and processCourseData builds the course structure and picks firstPart.
 * getPartContent and processPartData then fetch and build that part's slides and forms, and
 * getUnlockedInfo with processUnlockedData builds the lock states. Each step stores its model in a
 * field and starts the next step only on success; any empty or failed answer goes to
 * failedCourseLoading. persist then writes all three models on the executor inside one database
 * transaction. finishedCourseLoading either opens LearnActivity on firstPart or just closes this
 * screen.
 */
package com.evredor.course.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;

import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.Mapping.course.ChapterLockState;
import com.evredor.DB.Mapping.course.Form;
import com.evredor.DB.Mapping.course.Level;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.course.PartResult;
import com.evredor.DB.Mapping.course.Slide;
import com.evredor.DB.service.CourseService;
import com.evredor.DB.service.PartService;
import com.evredor.KuyuApplication;
import com.evredor.activity.LearnActivity;
import com.evredor.course.model.CourseContentData;
import com.evredor.course.model.CourseContentWrapper;
import com.evredor.course.model.UnlockedChapterData;
import com.evredor.course.model.UnlockedChapterWrapper;
import com.evredor.course.model.content.CourseStructureModel;
import com.evredor.course.model.content.PartStructureModel;
import com.evredor.course.model.content.UnlockedChapterStructure;
import com.evredor.course.utils.CourseLoadingManager;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * courseCode, courseUuid, chapterCode, startLearning, user, course and executor are used here
 * without being declared, so they come from BaseCourseLoadingActivity. The four fields below hold
 * the results of the request chain, and reset clears them together.
 */
public class CourseLoadingActivity extends BaseCourseLoadingActivity {

    private CourseStructureModel courseStructureModel;
    private PartStructureModel partStructureModel;
    private UnlockedChapterStructure unlockedStructure;
    /**
     * The part chosen by the course structure to load first. It is set only after passing the null
     * and empty-uuid check in processCourseData, and is later read by startLearning and
     * storeCourseContent.
     */
    private Part firstPart;

    /**
     * context must be an Activity, because it is cast to one to drop the transition animation. Any
     * other context makes the cast throw after the activity has already been started.
     */
    public static void newInstance(Context context, String courseCode, boolean startLearning, String chapterCode) {
        Intent intent = new Intent(context, CourseLoadingActivity.class);
        intent.putExtra(INTENT_KEY_COURSE_CODE, courseCode);
        intent.putExtra(INTENT_KEY_START_LEARN, startLearning);
        intent.putExtra(INTENT_KEY_CHAPTER_CODE, chapterCode);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void doInit() {
        super.doInit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void doDestroy() {
        super.doDestroy();
    }

    @Override
    public void genLogJson() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        StatusBarUtil.darkMode(this);
    }

    /**
     * Marks firstPart's resources through PartService; startLearning calls this before it opens
     * LearnActivity.
     */
    private void startDownloadService() {
        PartService.setPartResDownloaded(firstPart);
    }

    /**
     * Needs firstPart to be set, which holds only after a completed chain and before reset. It
     * opens the learner on that part's chapter and part codes, then closes this screen without
     * animation.
     */
    private void startLearning() {
        startDownloadService();
        LearnActivity.newInstance(CourseLoadingActivity.this, courseCode,
                firstPart.getChapterCode(), firstPart.getPartCode());
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Only finishes this activity with no transition animation; no other screen is started here.
     */
    private void enterStudyHomeFragment() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void finishedCourseLoading() {
        CourseLoadingManager.getInstance().notifyFinishedCourseLoading(courseCode);

        // startLearning comes from the launching intent and chooses between opening LearnActivity
        // on firstPart and simply closing.
        if (startLearning) {
            startLearning();
        } else {
            enterStudyHomeFragment();
        }

    }

    @Override
    public void reset() {
        firstPart = null;
        courseStructureModel = null;
        partStructureModel = null;
        unlockedStructure = null;
    }

    @Override
    public void persist() {
        // The guard keeps an activity that is already closing from starting a database write.
        if (!isFinishing()) {
            executor.execute(new PersistRunnable());
        }
    }

    @Override
    public void getCourseContent() {
        // This is the entry to the chain. Each callback ignores the answer once the activity is
        // finishing, so no later step runs against a closed screen.
        ApiManager.getCourseContent(user.getDeviceid(), user.getUserId(),
                user.getVerify(), StringUtil.wrapString(courseUuid),
                4,
                new HttpCallback<CourseContentWrapper>() {
                    @Override
                    public void onSuccess(CourseContentWrapper courseContent) {
                        if (!isFinishing()) {
                            if (courseContent.getData() != null) {
                                processCourseData(courseContent.getData());
                            } else {
                                failedCourseLoading();
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            failedCourseLoading();
                        }
                    }
                });
    }

    /**
     * Fails unless the catalog list passes CommonUtils.isListValid and the asset string is neither
     * null nor empty, since TextUtils.isEmpty checks both.
     */
    private void processCourseData(CourseContentData courseContentData) {
        if (!CommonUtils.isListValid(courseContentData.getCatalogs())
                || TextUtils.isEmpty(courseContentData.getCourseAssets())) {
            failedCourseLoading();
            return;
        }

        courseStructureModel = new CourseStructureModel(user, courseCode);
        courseStructureModel.setCourseCatalogs(courseContentData.getCatalogs());
        courseStructureModel.setCourseAssets(courseContentData.getCourseAssets());
        courseStructureModel.setCurrentChapterCode(chapterCode);
        courseStructureModel.processCourseStructure();

        // The model's getters are read only after isSuccess confirms that processing worked.
        if (!courseStructureModel.isSuccess()) {
            failedCourseLoading();
            return;
        }

        firstPart = courseStructureModel.getNeedLoadingPart();

        // An empty uuid is rejected because getPartContent sends it as the chapter id in the next
        // request.
        if (firstPart == null || TextUtils.isEmpty(firstPart.getUuid())) {
            failedCourseLoading();
            return;
        }

        String courseAssets = courseStructureModel.getCourseAssets();
        getPartContent(courseAssets);
    }

    /**
     * courseAssets is passed on as a parameter into processPartData, where it is given to the part
     * structure.
     */
    private void getPartContent(final String courseAssets) {
        String chapterUuid = firstPart.getUuid();
        ApiManager.getChapterContent(user.getDeviceid(), user.getUserId(),
                user.getVerify(), chapterUuid, -1,
                new HttpCallback<CourseContentWrapper>() {
                    @Override
                    public void onSuccess(CourseContentWrapper courseContent) {
                        if (!isFinishing()) {
                            if (courseContent.getData() != null) {
                                processPartData(courseAssets, courseContent.getData());
                            } else {
                                failedCourseLoading();
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            failedCourseLoading();
                        }
                    }
                });
    }

    /**
     * The part model is given firstPart, so its slides and forms are built for that part. A failed
     * processPartStructure ends the chain before the unlock request is made.
     */
    private void processPartData(String courseAssets, CourseContentData partContent) {
        if (!CommonUtils.isListValid(partContent.getCatalogs())) {
            failedCourseLoading();
            return;
        }

        partStructureModel = new PartStructureModel(user, courseCode, courseAssets);
        partStructureModel.setPart(firstPart);
        partStructureModel.setSlideCatalogs(partContent.getCatalogs());
        partStructureModel.processPartStructure();

        if (!partStructureModel.isSuccess()) {
            failedCourseLoading();
            return;
        }

        getUnlockedInfo();
    }

    private void getUnlockedInfo() {
        ApiManager.getUnlockedInfo(user.getDeviceid(), user.getUserId(), user.getVerify(),
                StringUtil.wrapString(courseCode), new HttpCallback<UnlockedChapterWrapper>() {
                    @Override
                    public void onSuccess(UnlockedChapterWrapper unlockedInfo) {
                        if (!isFinishing()) {
                            if (unlockedInfo.getData() != null) {
                                processUnlockedData(unlockedInfo.getData());
                            } else {
                                failedCourseLoading();
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            failedCourseLoading();
                        }
                    }
                });
    }

    /**
     * This is the last network step. A non-empty unlock list leads straight to persist, so all
     * three models are set by the time the worker thread reads them.
     */
    private void processUnlockedData(UnlockedChapterData data) {
        if (!CommonUtils.isListValid(data.getChapterUnlockInfos())) {
            failedCourseLoading();
            return;
        }

        unlockedStructure = new UnlockedChapterStructure(user, courseCode);
        unlockedStructure.setUnlockedChapters(data.getChapterUnlockInfos());
        unlockedStructure.processChapterLockState();

        persist();
    }

    /**
     * Everything is saved in one transaction: if any save throws, the exception is printed, false
     * is returned and setTransactionSuccessful is skipped, so endTransaction rolls back the whole
     * write rather than leaving a partial course.
     */
    private boolean storeCourseContent ( ) {
        SQLiteDatabase db = KuyuApplication.database.getDB();

        try {
            db.beginTransaction();
            // Kept in a local variable because its size is written below as the course's level
            // count.
            List<Level> levels = courseStructureModel.getLevels();

            Level.saveInTx(levels);
            Chapter.saveInTx(courseStructureModel.getChapters());
            com.evredor.DB.Mapping.course.Module.saveInTx(courseStructureModel.getModules());
            Part.saveInTx(courseStructureModel.getParts());

            Slide.saveInTx(partStructureModel.getSlides());
            Form.saveInTx(partStructureModel.getForms());

            ChapterLockState.saveInTx(unlockedStructure.getChapterLockStates());
            PartResult.saveInTx(unlockedStructure.getPartResults());

            // These service calls come after every saveInTx, so the part and the course are
            // flagged only after all rows were saved without an exception.
            PartService.setPartFormSize(firstPart, partStructureModel.getFormSize());
            PartService.setPartDownloaded(firstPart);

            CourseService.setCourseLevelCount(course, levels.size());
            CourseService.setDownloaded(course);

            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Runs on the executor. It deletes the user's stored copy of the course first, so the fresh
     * save replaces rather than duplicates rows, then signals completion through persistOver, or
     * the failure when the store rolled back.
     */
    private class PersistRunnable implements Runnable {
        @Override
        public void run() {
            CourseService.deleteCourse(user, course.getCode());

            // failedCourseLoading is posted to the UI thread because run executes on the
            // executor's thread.
            if (storeCourseContent()) {
                persistOver();
            } else {
                runOnUiThread(CourseLoadingActivity.this::failedCourseLoading);
            }
        }
    }
}
