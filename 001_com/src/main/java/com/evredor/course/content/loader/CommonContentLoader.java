/*
 * Loads a course in two network stages and then stores it in one database transaction.
 * getCourseContent requests the course catalog, and HandleCourseRunnable turns the reply into a
 * CourseStructureModel on the executor and picks the part to load first. getPartContent then
 * requests that part's content by its uuid, and HandlePartRunnable builds a PartStructureModel
 * from it before calling getUnlockedInfo. saveContent dereferences the course model, the part
 * model, unlockedStructure and firstPart, so it needs both stages to have succeeded. A missing
 * payload, a failed request or an unusable model calls failedLoadProcess, and resetWhenFailed
 * clears everything these stages fill.
 */
package com.evredor.course.content.loader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.Mapping.course.Form;
import com.evredor.DB.Mapping.course.Level;
import com.evredor.DB.Mapping.course.Module;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.course.PartResult;
import com.evredor.DB.Mapping.course.Slide;
import com.evredor.DB.service.CourseService;
import com.evredor.DB.service.PartService;
import com.evredor.KuyuApplication;
import com.evredor.course.content.model.content.CourseStructureModel;
import com.evredor.course.content.model.content.PartStructureModel;
import com.evredor.course.model.CourseContentData;
import com.evredor.course.model.CourseContentWrapper;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.StringUtil;

import java.util.List;

/**
 * Course 加载器
 */

public class CommonContentLoader extends BaseContentLoader {

    private CourseStructureModel courseStructureModel;
    private PartStructureModel partStructureModel;
    /**
     * The part the course model marks for loading. Its uuid keys the second request, saveContent
     * records its form size and download state, and finishedLoadProcess sends its codes.
     */
    private Part firstPart;

    public CommonContentLoader(Context context, final ContentLoaderController controller, String courseUuid,
                               boolean startLearning, String channelCode) {
        super(context, controller, courseUuid, startLearning, channelCode);
    }

    @Override
    public void finishedLoadProcess() {
        // When learning starts at once, firstPart's resources are marked downloaded and its
        // chapter and part codes go to the controller with the course code. Otherwise the
        // controller gets a plain load notice.
        if (startLearning) {
            PartService.setPartResDownloaded(firstPart);
            String cCode = firstPart.getChapterCode();
            String pCode = firstPart.getPartCode();
            controller.postLoaded(courseCode, cCode, pCode);
        } else {
            controller.postLoaded();
        }
    }

    @Override
    public void resetWhenFailed() {
        // These are the fields the two stages fill, so clearing them keeps a later attempt from
        // reusing a model from the failed run.
        firstPart = null;
        courseStructureModel = null;
        partStructureModel = null;
        unlockedStructure = null;
    }


    @Override
    public void getCourseContent() {
        // Both callbacks send a reply with null data and a failed request to failedLoadProcess, so
        // an empty reply counts as a failure.
        ApiManager.getCourseContent(user.getDeviceid(), user.getUserId(),
                user.getVerify(), StringUtil.wrapString(courseUuid), 4,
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
        // Parsing runs on the executor rather than in the callback, and the part request is then
        // started from that executor task.
        executor.execute(new HandleCourseRunnable(data));
    }

    private void getPartContent(final String courseAssets) {
        // HandleCourseRunnable has already checked that this uuid is non-empty. Calling this
        // before firstPart is set would throw a NullPointerException.
        String partCode = firstPart.getUuid();
        ApiManager.getChapterContent(user.getDeviceid(), user.getUserId(), user.getVerify(),
                partCode, -1, lanCode, courseCode, "", new HttpCallback<CourseContentWrapper>() {

                    @Override
                    public void onSuccess(CourseContentWrapper jsonObject) {
                        if (jsonObject.getData() != null) {
                            // courseAssets is passed through unchanged, so the part model uses the
                            // same asset base as the course model.
                            processPartData(courseAssets, jsonObject.getData());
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

    private void processPartData(String courseAssets, CourseContentData data) {
        executor.execute(new HandlePartRunnable(courseAssets, data));
    }

    @Override
    public void saveContent() {
        SQLiteDatabase db = KuyuApplication.database.getDB();
        try{
            // Every save runs inside one transaction. If any step throws, setTransactionSuccessful
            // is skipped and endTransaction rolls back the writes made in it.
            db.beginTransaction();

            List<Level> levels = courseStructureModel.getLevels();
            Level.saveInTx(levels);
            Chapter.saveInTx(courseStructureModel.getChapters());
            Module.saveInTx(courseStructureModel.getModules());
            Part.saveInTx(courseStructureModel.getParts());

            // Slides and forms come only from the part model, so only firstPart's content is
            // stored here.
            Slide.saveInTx(partStructureModel.getSlides());
            Form.saveInTx(partStructureModel.getForms());

            PartResult.saveInTx(unlockedStructure.getPartResults());
            PartService.setPartFormSize(firstPart, partStructureModel.getFormSize());
            PartService.setPartDownloaded(firstPart);

            // The level count comes from the list just saved. For example, three levels saved
            // gives a count of 3.
            CourseService.setCourseLevelCount(course, levels.size());
            CourseService.setDownloaded(course);
            db.setTransactionSuccessful();

        }catch (Exception e){
            // Rethrown after printing, so a rolled-back save fails the load.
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
                courseStructureModel = new CourseStructureModel(user, courseCode);
                courseStructureModel.setCourseCatalogs(data.getCatalogs());
                courseStructureModel.setCourseAssets(courseAssets);
                // Of the three loaders in this document, only this one passes a current chapter
                // code to its model.
                courseStructureModel.setCurrentChapterCode(chapterCode);
                courseStructureModel.processCourseStructure();

                if (courseStructureModel.isSuccess()) {
                    firstPart = courseStructureModel.getNeedLoadingPart();
                    // The part must exist and have a uuid, because getPartContent sends that uuid
                    // as the request key.
                    if (firstPart != null && !TextUtils.isEmpty(firstPart.getUuid())) {
                        // The base comes from the model, so it is the fallback whenever the
                        // fallback was applied.
                        getPartContent(courseStructureModel.getCourseAssets());
                    } else {
                        failedLoadProcess();
                    }
                } else {
                    failedLoadProcess();
                }
            } else {
                failedLoadProcess();
            }
        }
    }

    /**
     *  处理Part结构数据(开启线程)
     */
    public class HandlePartRunnable implements Runnable {

        private CourseContentData data;
        private String courseAssets;

        public HandlePartRunnable(String courseAssets, CourseContentData data) {
            this.courseAssets = courseAssets;
            this.data = data;
        }

        @Override
        public void run() {
            if (CommonUtils.isListValid(data.getCatalogs())) {
                // The model is built for firstPart, and saveContent later reads its form size for
                // that part.
                partStructureModel = new PartStructureModel(user, courseCode, courseAssets);
                partStructureModel.setPart(firstPart);
                partStructureModel.setSlideCatalogs(data.getCatalogs());
                partStructureModel.processPartStructure();

                if (partStructureModel.isSuccess()) {
                    // getUnlockedInfo is reached only after the course and part stages have both
                    // succeeded.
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
