/*
 * Downloads a course in three chained network steps, stores it locally, and then either opens the
 * learning screen or closes. getCourseContent fetches the course catalog and picks the part to
 * load. getPartContent fetches that part's slides and forms, and getUnlockedInfo fetches chapter
 * lock states. Each success callback parses its data into one structure model field and starts the
 * next step, while an empty or failed response calls failedCourseLoading. After the third step,
 * persist writes all three models on the inherited executor, and finishedCourseLoading chooses
 * between LearnActivity and simply finishing.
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
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.LearnActivity;
import com.evredor.course.model.CourseContentData;
import com.evredor.course.model.CourseContentWrapper;
import com.evredor.course.model.UnlockedChapterData;
import com.evredor.course.model.UnlockedChapterWrapper;
import com.evredor.course.model.content.CourseStructureModel;
import com.evredor.course.model.content.PartStructureModel;
import com.evredor.course.model.content.UnlockedChapterStructure;
import com.evredor.course.utils.CourseLoadingManager;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.TreeMap;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProCourseLoadingActivity extends BaseCourseLoadingActivity {

    /**
     * The part chosen by CourseStructureModel.getNeedLoadingPart in step 1. Step 2 requests its
     * uuid, storage marks it downloaded, and startLearning opens it.
     */
    private Part firstPart;
    /**
     * Set in step 1, with partStructureModel set in step 2 and unlockedStructure in step 3.
     * storeCourseContent dereferences all three, so storage depends on the whole chain having run.
     */
    private CourseStructureModel courseStructureModel;
    private PartStructureModel partStructureModel;
    private UnlockedChapterStructure unlockedStructure;

    /**
     * Starts the screen immediately instead of returning an Intent. The context must be an
     * Activity, because it is cast to apply the slide-up transition after startActivity.
     */
    public static void newInstance(Context context, String courseCode, boolean startLearning, String chapterCode) {
        Intent intent = new Intent(context, ProCourseLoadingActivity.class);
        intent.putExtra(INTENT_KEY_COURSE_CODE, courseCode);
        intent.putExtra(INTENT_KEY_START_LEARN, startLearning);
        intent.putExtra(INTENT_KEY_CHAPTER_CODE, chapterCode);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_totop, 0);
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
        // Pairs with MobclickAgent.onPause so the analytics library can time this page's sessions.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    // mark the first part's resources as downloaded
    private void startDownloadService(){
        PartService.setPartResDownloaded(firstPart);
    }

    // start learning
    private void startLearning(){
        startDownloadService();
        // Opens the chosen part of the course and relies on firstPart having been set in step 1.
        LearnActivity.newInstance(ProCourseLoadingActivity.this, courseCode,
                firstPart.getChapterCode(), firstPart.getPartCode());
        this.finish();
        // Called right after finish so the slide-up animation replaces the default transition.
        overridePendingTransition(R.anim.activity_totop, 0);
    }

    // enter StudyHomeFragment
    private void enterStudyHomeFragment(){
        // Only closes this screen with a slide-down exit, so whatever screen is underneath shows
        // again.
        ProCourseLoadingActivity.this.finish();
        overridePendingTransition(0, R.anim.activity_tobottom);
    }

    @Override
    public void finishedCourseLoading() {
        // The manager is told about courseCode before navigation in both branches. The branch
        // itself follows the startLearning launch extra.
        CourseLoadingManager.getInstance().notifyFinishedCourseLoading(courseCode);
        if (startLearning) {
            startLearning();
        } else {
            enterStudyHomeFragment();
        }
    }

    @Override
    public void reset() {
        // Clears the results of all three steps, so a later load cannot combine new data with
        // stale models.
        firstPart = null;
        courseStructureModel = null;
        partStructureModel = null;
        unlockedStructure = null;
    }

    /** persistence */
    @Override
    public void persist() {
        // A finishing screen skips storage entirely, so nothing is written and neither persistOver
        // nor failedCourseLoading is reached.
        if (this.isFinishing()) {
            return;
        }
        executor.execute(new PersistRunnable());
    }

    private class PersistRunnable implements Runnable {
        @Override
        public void run() {
            // Existing rows for this course are cleared first, outside the transaction that
            // storeCourseContent opens afterwards.
            CourseService.deleteCourse(user, course.getCode());
            if (storeCourseContent()) {
                persistOver();
            } else {
                // Storage runs on the executor's thread, so the failure path is posted back to the
                // UI thread.
                runOnUiThread(ProCourseLoadingActivity.this::failedCourseLoading);
            }
        }
    }

    private boolean storeCourseContent() {
        SQLiteDatabase db = KuyuApplication.database.getDB();
        try {
            // All tables and the course and part flags are written in a single transaction. If any
            // save throws, setTransactionSuccessful is never reached and endTransaction rolls
            // everything back. The exception is printed and false is returned, so the load fails
            // instead of reporting success.
            db.beginTransaction();

            // levelList is kept because its size becomes the course's level count further down. A
            // null model here throws a NullPointerException, which the catch turns into a false
            // return.
            List<Level> levelList = courseStructureModel.getLevels();
            Level.saveInTx(levelList);
            Chapter.saveInTx(courseStructureModel.getChapters());
            com.evredor.DB.Mapping.course.Module.saveInTx(courseStructureModel.getModules());
            Part.saveInTx(courseStructureModel.getParts());
            Slide.saveInTx(partStructureModel.getSlides());
            Form.saveInTx(partStructureModel.getForms());
            ChapterLockState.saveInTx(unlockedStructure.getChapterLockStates());
            PartResult.saveInTx(unlockedStructure.getPartResults());

            PartService.setPartFormSize(firstPart, partStructureModel.getFormSize());
            PartService.setPartDownloaded(firstPart);
            CourseService.setCourseLevelCount(course, levelList.size());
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
     *  Step 1: CourseContent
     */
    @Override
    public void getCourseContent() {
        // Each request gets a fresh 16-character reqId and timestamp. These values and the user
        // credentials go both into the key-sorted TreeMap signed by generateSign and into the
        // call's own arguments, so the two must be changed together, including the depth of 4.
        final String reqId = StringUtil.generateRandomString(16);
        final String timeStamp = DateUtils.getDetailTime();
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("appKey", "talkmateVersion");
        params.put("reqId", reqId);
        params.put("timeStamp", timeStamp);
        params.put("device_id", user.getDeviceid());
        params.put("user_id", user.getUserId());
        params.put("verify", user.getVerify());
        // A null or empty courseUuid is signed as an empty string, while the call argument goes
        // through StringUtil.wrapString instead.
        params.put("content_uuid", !TextUtils.isEmpty(courseUuid) ? courseUuid : "");
        params.put("depth", 4);
        RestClient.getApiService().getCourseContent("talkmateVersion", StringUtil.generateSign(params),
                reqId, timeStamp, user.getDeviceid(), user.getUserId(), user.getVerify(),
                StringUtil.wrapString(courseUuid), 4, new retrofit.Callback<CourseContentWrapper>() {
            @Override
            public void success(final CourseContentWrapper courseContentWrapper, Response response) {
                // Responses can arrive after the user has left. Returning here ends the chain
                // without reporting failure.
                if (ProCourseLoadingActivity.this.isFinishing()) {
                    return;
                }
                // A null wrapper, an unsuccessful flag or missing data each count as failure.
                if (courseContentWrapper != null && courseContentWrapper.isSuccess()
                        && courseContentWrapper.getData() != null) {
                    processCourseData(courseContentWrapper.getData());
                } else {
                    failedCourseLoading();
                }
            }
            @Override
            public void failure(RetrofitError error) {
                if (ProCourseLoadingActivity.this.isFinishing()) {
                    return;
                }
                failedCourseLoading();
            }
        });
    }

    private void processCourseData(CourseContentData courseContentData) {
        // Both the catalog list and the course assets string must be present. The assets are later
        // handed to the part model in step 2.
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
        if (!courseStructureModel.isSuccess()) {
            failedCourseLoading();
            return;
        }
        // A part without a uuid cannot be requested, because step 2 sends that uuid as
        // content_uuid.
        firstPart = courseStructureModel.getNeedLoadingPart();
        if (firstPart != null && !TextUtils.isEmpty(firstPart.getUuid())) {
            getPartContent(courseStructureModel.getCourseAssets());
        } else {
            failedCourseLoading();
        }
    }

    /**
     *  Step 2: PartContent
     */
    private void getPartContent(final String courseAssets) {
        // The uuid is read once and used in both the signed map and the request argument, as is
        // the depth of -1.
        final String uuid = firstPart.getUuid();
        final String reqId = StringUtil.generateRandomString(16);
        final String timeStamp = DateUtils.getDetailTime();
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("appKey", "talkmateVersion");
        params.put("reqId", reqId);
        params.put("timeStamp", timeStamp);
        params.put("device_id", user.getDeviceid());
        params.put("user_id", user.getUserId());
        params.put("verify", user.getVerify());
        params.put("content_uuid", uuid);
        params.put("depth", -1);
        RestClient.getApiService().getChapterContent("talkmateVersion", StringUtil.generateSign(params),
                reqId, timeStamp, user.getDeviceid(), user.getUserId(), user.getVerify(), uuid, -1,
                new retrofit.Callback<CourseContentWrapper>() {
            @Override
            public void success(final CourseContentWrapper chapterContentWrapper, Response response) {
                if (ProCourseLoadingActivity.this.isFinishing()) {
                    return;
                }
                if (chapterContentWrapper != null && chapterContentWrapper.isSuccess()
                        && chapterContentWrapper.getData() != null) {
                    processPartData(courseAssets, chapterContentWrapper.getData());
                } else {
                    failedCourseLoading();
                }
            }
            @Override
            public void failure(RetrofitError error) {
                if (ProCourseLoadingActivity.this.isFinishing()) {
                    return;
                }
                failedCourseLoading();
            }
        });
    }

    private void processPartData(String courseAssets, CourseContentData courseContentData) {
        if (!CommonUtils.isListValid(courseContentData.getCatalogs())) {
            failedCourseLoading();
            return;
        }
        // The part model combines the course assets carried over from step 1 with the part chosen
        // there, so this step cannot run on its own.
        partStructureModel = new PartStructureModel(user, courseCode, courseAssets);
        partStructureModel.setPart(firstPart);
        partStructureModel.setSlideCatalogs(courseContentData.getCatalogs());
        partStructureModel.processPartStructure();
        if (!partStructureModel.isSuccess()) {
            failedCourseLoading();
            return;
        }
        // Step 3 starts only after the part structure has been processed successfully.
        getUnlockedInfo();
    }

    /**
     *  Step 3: Unlocked Chapter Info
     */
    private void getUnlockedInfo() {
        final String reqId = StringUtil.generateRandomString(16);
        final String timeStamp = DateUtils.getDetailTime();
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("appKey", "talkmateVersion");
        params.put("reqId", reqId);
        params.put("timeStamp", timeStamp);
        params.put("device_id", user.getDeviceid());
        params.put("user_id", user.getUserId());
        params.put("verify", user.getVerify());
        // A null or empty courseCode is signed as an empty string, while the call argument is
        // wrapped by StringUtil.wrapString.
        params.put("course_code", !TextUtils.isEmpty(courseCode) ? courseCode : "");
        RestClient.getApiService().getUnlockedInfo("talkmateVersion", StringUtil.generateSign(params),
                reqId, timeStamp, user.getDeviceid(), user.getUserId(), user.getVerify(),
                StringUtil.wrapString(courseCode), new retrofit.Callback<UnlockedChapterWrapper>() {
            @Override
            public void success(final UnlockedChapterWrapper unlockedChapterWrapper, Response response) {
                if (ProCourseLoadingActivity.this.isFinishing()) {
                    return;
                }
                if (unlockedChapterWrapper != null && unlockedChapterWrapper.isSuccess()
                        && unlockedChapterWrapper.getData() != null) {
                    processUnlockedData(unlockedChapterWrapper.getData());
                } else {
                    failedCourseLoading();
                }
            }
            @Override
            public void failure(RetrofitError error) {
                if (ProCourseLoadingActivity.this.isFinishing()) {
                    return;
                }
                failedCourseLoading();
            }
        });
    }

    private void processUnlockedData(UnlockedChapterData unlockedChapterData) {
        // An empty unlock list fails the load, so this path stores nothing without lock states.
        if (!CommonUtils.isListValid(unlockedChapterData.getChapterUnlockInfos())) {
            failedCourseLoading();
            return;
        }
        unlockedStructure = new UnlockedChapterStructure(user, courseCode);
        unlockedStructure.setUnlockedChapters(unlockedChapterData.getChapterUnlockInfos());
        unlockedStructure.processChapterLockState();
        // All three models are set at this point, and persist hands them to the background write.
        persist();
    }

}
