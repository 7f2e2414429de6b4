/*
 * Loads a MePass course with one network request and stores its structure in one transaction.
 * getCourseContent requests the catalog, and HandleCourseRunnable builds a
 * MePassCourseStructureModel on the executor. Once that model reports success, getUnlockedInfo is
 * called. saveContent writes levels, units, chapters, modules, parts and the unlocked part
 * results, but no slides or forms. A missing payload, a failed request or an unusable model calls
 * failedLoadProcess, and resetWhenFailed clears the model and unlockedStructure.
 */
package com.evredor.course.content.loader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.Mapping.course.Level;
import com.evredor.DB.Mapping.course.Module;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.course.PartResult;
import com.evredor.DB.Mapping.course.Unit;
import com.evredor.DB.service.CourseService;
import com.evredor.KuyuApplication;
import com.evredor.course.content.model.content.MePassCourseStructureModel;
import com.evredor.course.model.CourseContentData;
import com.evredor.course.model.CourseContentWrapper;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.StringUtil;

import java.util.List;

/**
 * MePass Course 加载器
 */

public class MePassContentLoader extends BaseContentLoader {

    private MePassCourseStructureModel courseStructureModel;

    public MePassContentLoader(Context context, final ContentLoaderController controller,
                              String courseUuid, boolean startLearning, String channelCode) {
        super(context, controller, courseUuid, startLearning, channelCode);
    }

    @Override
    public void finishedLoadProcess() {
        // Only a plain notice is sent, because this loader tracks no first part and its codes.
        controller.postLoaded();
    }

    @Override
    public void resetWhenFailed() {
        courseStructureModel = null;
        unlockedStructure = null;
    }

    @Override
    public void getCourseContent() {
        // A reply with null data and a failed request both go to failedLoadProcess rather than
        // producing an empty course.
        ApiManager.getCourseContent(user.getDeviceid(), user.getUserId(),
                user.getVerify(), StringUtil.wrapString(courseUuid), 5,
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
        // Catalog parsing runs on the executor instead of inside the HTTP callback.
        executor.execute(new HandleCourseRunnable(data));
    }

    @Override
    public void saveContent() {
        SQLiteDatabase db = KuyuApplication.database.getDB();
        try{
            // All saves share one transaction. An exception skips setTransactionSuccessful, so
            // endTransaction rolls the writes back.
            db.beginTransaction();

            List<Level> levels = courseStructureModel.getLevels();
            Level.saveInTx(levels);
            // Units are the extra table this loader writes, beyond the levels, chapters, modules
            // and parts saved by the others.
            Unit.saveInTx(courseStructureModel.getUnits());
            Chapter.saveInTx(courseStructureModel.getChapters());
            Module.saveInTx(courseStructureModel.getModules());
            Part.saveInTx(courseStructureModel.getParts());
            PartResult.saveInTx(unlockedStructure.getPartResults());

            // The count is the size of the level list saved above. For example, two levels give 2.
            CourseService.setCourseLevelCount(course, levels.size());
            CourseService.setDownloaded(course);
            db.setTransactionSuccessful();

        }catch (Exception e){
            // The error is rethrown after printing, so the load fails rather than reporting success.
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
            // An invalid catalog list fails the load before any model is built.
            if (CommonUtils.isListValid(data.getCatalogs())) {
                String courseAssets = data.getCourseAssets();
                if (TextUtils.isEmpty(courseAssets)) {
                    // This fixed base is used when the reply's asset base is null or empty.
                    courseAssets = "https://course-assets1.example/";
                }
                courseStructureModel = new MePassCourseStructureModel(user, courseCode);
                courseStructureModel.setCourseCatalogs(data.getCatalogs());
                courseStructureModel.setCourseAssets(courseAssets);
                courseStructureModel.processCourseStructure();

                if (courseStructureModel.isSuccess()) {
                    // getUnlockedInfo is reached only after the model reports success, and
                    // saveContent later reads unlockedStructure.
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
