/*
 * Loads a kid course and saves it to the local database, then closes this loading screen. The
 * chain runs in this order: getCourseContent, processCourseData, getUnlockedInfo,
 * processUnlockedData, persist, and then PersistRunnable on the inherited executor.
 * courseStructureModel and unlockedStructure carry the parsed results from the network callbacks
 * to the background write, and reset clears them. Any empty response, failed request or failed
 * database write ends in failedCourseLoading. A full write ends in persistOver.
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
import com.evredor.DB.Mapping.course.KidForm;
import com.evredor.DB.Mapping.course.Level;
import com.evredor.DB.Mapping.course.Module;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.course.PartResult;
import com.evredor.DB.Mapping.course.Slide;
import com.evredor.DB.Mapping.course.Video;
import com.evredor.DB.service.CourseService;
import com.evredor.KuyuApplication;
import com.evredor.course.model.CourseContentData;
import com.evredor.course.model.CourseContentWrapper;
import com.evredor.course.model.UnlockedChapterData;
import com.evredor.course.model.UnlockedChapterWrapper;
import com.evredor.course.model.content.UnlockedChapterStructure;
import com.evredor.course.model.content.kid.KidCourseStructureModel;
import com.evredor.course.utils.CourseLoadingManager;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class KidCourseLoadingActivity extends BaseCourseLoadingActivity {

    /**
     * Built in processCourseData and only kept if processCourseStructure reports success; read
     * later on the executor thread by storeCourseContent.
     */
    private KidCourseStructureModel courseStructureModel;

    /**
     * Built in processUnlockedData; supplies the chapter lock states and part results that are
     * written in the same transaction as the course structure.
     */
    private UnlockedChapterStructure unlockedStructure;

    /**
     * The cast means mContext must be an Activity, or a ClassCastException is thrown after the
     * activity has started; the 0, 0 transition opens the screen without animation.
     */
    public static void newInstance(Context mContext, String courseCode) {
        Intent intent = new Intent(mContext, KidCourseLoadingActivity.class);
        intent.putExtra(INTENT_KEY_COURSE_CODE, courseCode);
        mContext.startActivity(intent);
        ((Activity)mContext).overridePendingTransition(0, 0);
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
        // Umeng page tracking needs onResume and onPause called in pairs, so onPause below mirrors
        // this call.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        StatusBarUtil.darkMode(this);
    }

    @Override
    public void genLogJson() {

    }

    /**
     * 进入学习主页面
     */
    private void enterStudyHomeFragment() {
        // Closing with no animation makes the loading screen vanish straight back to the screen
        // beneath it.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void finishedCourseLoading() {
        // The manager is notified before finish so listeners learn of the loaded course code while
        // this activity still exists.
        CourseLoadingManager.getInstance().notifyFinishedCourseLoading(courseCode);
        enterStudyHomeFragment();
    }

    @Override
    public void reset() {
        // Dropping both models means a retry rebuilds everything from fresh responses instead of
        // mixing in old data.
        courseStructureModel = null;
        unlockedStructure = null;
    }

    @Override
    public void persist() {
        // The database write is skipped once the activity is finishing; otherwise it runs off the
        // UI thread on the inherited executor.
        if (!isFinishing()){
            executor.execute(new PersistRunnable());
        }
    }

    @Override
    public void getCourseContent() {
        // This request is keyed by courseUuid, while getUnlockedInfo uses courseCode; -1 is passed
        // through unchanged.
        ApiManager.getCourseContent(user.getDeviceid(), user.getUserId(), user.getVerify(),
                StringUtil.wrapString(courseUuid), -1, new HttpCallback<CourseContentWrapper>() {
                    @Override
                    public void onSuccess(CourseContentWrapper courseContent) {
                        // Each callback first checks isFinishing, so a response that arrives after
                        // the user has left does nothing.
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

    private void processCourseData(CourseContentData data) {
        // Both a non-empty catalog list and a non-empty assets string are required before any
        // parsing is tried.
        if (!CommonUtils.isListValid(data.getCatalogs()) ||
                TextUtils.isEmpty(data.getCourseAssets())) {
            failedCourseLoading();
            return;
        }
        courseStructureModel = new KidCourseStructureModel(user, courseCode);
        courseStructureModel.setCourseCatalogs(data.getCatalogs());
        courseStructureModel.setCourseAssets(data.getCourseAssets());
        courseStructureModel.processCourseStructure();
        // processCourseStructure reports its outcome through isSuccess rather than by throwing, so
        // the flag must be checked here.
        if (!courseStructureModel.isSuccess()) {
            failedCourseLoading();
            return;
        }

        // The unlock request is sent only after the structure has parsed, so a bad content
        // response never costs a second call.
        getUnlockedInfo();
    }

    private void getUnlockedInfo() {
        ApiManager.getUnlockedInfo(user.getDeviceid(), user.getUserId(), user.getVerify(),
                StringUtil.wrapString(courseCode), new HttpCallback<UnlockedChapterWrapper>() {
                    @Override
                    public void onSuccess(UnlockedChapterWrapper response) {
                        if (!isFinishing()) {
                            if (response.getData() != null) {
                                processUnlockedData(response.getData());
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

    private void processUnlockedData(UnlockedChapterData data) {
        // An empty unlock list counts as a failure, so a course is never saved without its lock
        // states.
        if (!CommonUtils.isListValid(data.getChapterUnlockInfos())) {
            failedCourseLoading();
            return;
        }
        unlockedStructure = new UnlockedChapterStructure(user, courseCode);
        unlockedStructure.setUnlockedChapters(data.getChapterUnlockInfos());
        unlockedStructure.processChapterLockState();
        // persist is reached only when both models are non-null, which storeCourseContent relies
        // on.
        persist();
    }

    /**
     * 存入数据库
     */
    private boolean storeCourseContent() {
        // All tables are written inside one transaction. Any exception skips
        // setTransactionSuccessful, so endTransaction rolls back every write and the method
        // returns false.
        SQLiteDatabase db = KuyuApplication.database.getDB();

        try {
            db.beginTransaction();

            List<Level> levels = courseStructureModel.getLevels();
            Level.saveInTx(levels);
            Chapter.saveInTx(courseStructureModel.getChapters());
            Module.saveInTx(courseStructureModel.getModules());
            Part.saveInTx(courseStructureModel.getParts());
            Slide.saveInTx(courseStructureModel.getSlides());
            Form.saveInTx(courseStructureModel.getForms());
            KidForm.saveInTx(courseStructureModel.getKidForms());
            Video.saveInTx(courseStructureModel.getVideos());

            ChapterLockState.saveInTx(unlockedStructure.getChapterLockStates());
            PartResult.saveInTx(unlockedStructure.getPartResults());

            // The stored level count is the size of the levels list just saved, for example 3 for
            // three levels.
            CourseService.setCourseLevelCount(course, levels.size());
            CourseService.setDownloaded(course);
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // endTransaction runs on success and on failure alike; it commits only when the
            // transaction was marked successful.
            db.endTransaction();
        }
    }

    @Override
    public void doDestroy() {
        super.doDestroy();
    }

    private class PersistRunnable implements Runnable {

        @Override
        public void run() {
            // Existing rows for this course are removed first, so the write that follows replaces
            // them and does not add duplicates.
            CourseService.deleteCourse(user, course.getCode());
            if (storeCourseContent()) {
                // persistOver is called on the executor thread, while the failure path is posted
                // to the UI thread.
                persistOver();
            } else {
                runOnUiThread(KidCourseLoadingActivity.this::failedCourseLoading);
            }
        }
    }
}
