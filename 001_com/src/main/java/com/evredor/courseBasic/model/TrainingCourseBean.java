/*
 * Response entity typed with itself that carries two lists, training categories and SceneBeanV3
 * training scenes. Each list has a plain getter and setter, and the setter stores the given
 * reference directly.
 */
package com.evredor.courseBasic.model;

import com.evredor.bean.GeneralEntity;
import com.evredor.freeTalk.model.SceneBeanV3;

import java.util.List;

public class TrainingCourseBean extends GeneralEntity<TrainingCourseBean> {
    private List<TrainingCategoryItem> categoryList;
    private List<SceneBeanV3> trainingSceneList;

    public List<TrainingCategoryItem> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<TrainingCategoryItem> categoryList) {
        this.categoryList = categoryList;
    }

    public List<SceneBeanV3> getTrainingSceneList() {
        return trainingSceneList;
    }

    public void setTrainingSceneList(List<SceneBeanV3> trainingSceneList) {
        this.trainingSceneList = trainingSceneList;
    }
}
