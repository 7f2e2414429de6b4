package com.evredor.bean.developer;

import com.evredor.course.model.internationlization.MultiLanguageModel;
import java.util.List;

/**
 * Models a course as a list of LevelModel entries, read through getStructrue, each holding a list
 * of ChapterModel entries. A ChapterModel carries a code, an image, a MultiLanguageModel info, an
 * int finish_rate and two user id strings; only the two user ids have setters, so they alone can
 * change after loading.
 */
public class CourseStructureModel {
    private List<CourseStructureModel.LevelModel> structrue;

    public List<CourseStructureModel.LevelModel> getStructrue() {
        return structrue;
    }

    public static class ChapterModel {
        private String code;
        private String maleUserId;
        private String femaleUserId;
        private int finish_rate;
        private MultiLanguageModel info;
        private String image;

        public String getCode() {
            return code;
        }

        public String getMaleUserId() {
            return maleUserId;
        }

        public String getFemaleUserId() {
            return femaleUserId;
        }

        /**
         * Replaces the stored male user id in place, so every holder of this same ChapterModel
         * sees the new value.
         */
        public void setMaleUserId(String maleUserId) {
            this.maleUserId = maleUserId;
        }

        public void setFemaleUserId(String femaleUserId) {
            this.femaleUserId = femaleUserId;
        }

        public int getFinish_rate() {
            return finish_rate;
        }

        public MultiLanguageModel getInfo() {
            return info;
        }

        public String getImage() {
            return image;
        }
    }

    public static class LevelModel {
        private List<ChapterModel> chapters;

        public List<ChapterModel> getChapters() {
            return chapters;
        }
    }
}
