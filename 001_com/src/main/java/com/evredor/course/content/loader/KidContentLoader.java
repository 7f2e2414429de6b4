/*
 * Loads a kid course with one network request and stores it in one transaction. getCourseContent
 * requests the catalog, and HandleCourseRunnable builds a KidCourseStructureModel on the executor.
 * That model holds slides, forms, kid forms and videos along with levels, chapters, modules and
 * parts, and getUnlockedInfo is called once it succeeds. saveContent writes all of these plus the
 * unlocked part results. There is no per-part request and no first part, so resetWhenFailed has
 * only two fields to clear and finishedLoadProcess always sends a plain notice.
 */
package com.evredor.course.content.loader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evredor.DB.Mapping.course.Chapter;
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
import com.evredor.course.content.model.content.kid.KidCourseStructureModel;
import com.evredor.course.model.CourseContentData;
import com.evredor.course.model.CourseContentWrapper;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.StringUtil;

import java.util.List;

/**
 * KID Course 加载器
 */

public class KidContentLoader extends BaseContentLoader {

    private KidCourseStructureModel courseStructureModel;

    public KidContentLoader(Context context, final ContentLoaderController controller,
                             String courseUuid, boolean startLearning, String channelCode) {
        super(context, controller, courseUuid, startLearning, channelCode);
    }

    @Override
    public void finishedLoadProcess() {
        // No chapter or part codes are sent, even when startLearning is set, because this loader
        // picks no first part.
        controller.postLoaded();
    }

    @Override
    public void resetWhenFailed() {
        courseStructureModel = null;
        unlockedStructure = null;
    }

    @Override
    public void getCourseContent() {
        // As in the other loaders, a reply with null data and a failed request both end in
        // failedLoadProcess.
        ApiManager.getCourseContent(user.getDeviceid(), user.getUserId(),
                user.getVerify(), StringUtil.wrapString(courseUuid), -1,
                lanCode, courseCode, new HttpCallback<CourseContentWrapper>() {
                    @Override
                    public void onSuccess(CourseContentWrapper jsonObject) {
                        if (jsonObject.getData() != null) {
                            processCourseData(jsonObject.getData());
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

    private void processCourseData(CourseContentData data) {
        // Parsing the catalog runs on the executor instead of inside the HTTP callback.
        executor.execute(new HandleCourseRunnable(data));
    }

    @Override
    public void saveContent() {
        SQLiteDatabase db = KuyuApplication.database.getDB();
        try{
            // All writes share this transaction. An exception skips setTransactionSuccessful, so
            // endTransaction rolls the writes back.
            db.beginTransaction();

            List<Level> levels = courseStructureModel.getLevels();
            Level.saveInTx(levels);
            Chapter.saveInTx(courseStructureModel.getChapters());
            Module.saveInTx(courseStructureModel.getModules());
            Part.saveInTx(courseStructureModel.getParts());

            // Slide-level content comes straight from the course model, since this loader makes no
            // second request.
            Slide.saveInTx(courseStructureModel.getSlides());
            Form.saveInTx(courseStructureModel.getForms());
            KidForm.saveInTx(courseStructureModel.getKidForms());
            Video.saveInTx(courseStructureModel.getVideos());

            PartResult.saveInTx(unlockedStructure.getPartResults());

            // The level count equals the size of the level list saved above.
            CourseService.setCourseLevelCount(course, levels.size());
            CourseService.setDownloaded(course);
            db.setTransactionSuccessful();

        }catch (Exception e){
            // The exception is rethrown after printing, so callers see that the save rolled back.
            e.printStackTrace();
            throw new RuntimeException(e);
        }finally {
            db.endTransaction();
        }
    }


    /**
     *  处理课程结构数据(开启线程)
     */
    public class HandleCourseRunnable implements Runnable {
        private CourseContentData data;

        public HandleCourseRunnable(CourseContentData data) {
            this.data = data;
        }

        @Override
        public void run() {
            // An invalid catalog list fails the load before a model is created.
            if (CommonUtils.isListValid(data.getCatalogs())) {
                String courseAssets = data.getCourseAssets();
                if (TextUtils.isEmpty(courseAssets)) {
                    // This fixed base replaces an asset base that is null or empty.
                    courseAssets = "https://course-assets1.example/";
                }
                courseStructureModel = new KidCourseStructureModel(user, courseCode);
                courseStructureModel.setCourseCatalogs(data.getCatalogs());
                courseStructureModel.setCourseAssets(courseAssets);
                // Unlike CommonContentLoader, no current chapter code is given to the model.
                courseStructureModel.processCourseStructure();

                if (courseStructureModel.isSuccess()) {
                    // Success goes straight to getUnlockedInfo, and saveContent later reads
                    // unlockedStructure along with this model.
                    getUnlockedInfo();
                } else {
                    failedLoadProcess();
                }
            } else {
                failedLoadProcess();
            }
        }
    }

}
