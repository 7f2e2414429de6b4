/*
 * Response entity typed with itself, so getData yields an ExerciseInfoBean. It carries partner
 * info, an optional extended exercise and an int speech flag. TrainingStepActivity fills its
 * header from the partner info and hides its improve section when extendedExercise is null.
 */
package com.evredor.courseBasic.model;

import com.evredor.bean.GeneralEntity;
import com.evredor.login.model.MinePartnerBean;

public class ExerciseInfoBean extends GeneralEntity<ExerciseInfoBean> {
    private MinePartnerBean partnerInfo;
    private ExerciseImproveBean extendedExercise;
    private int speechSupport;

    public MinePartnerBean getPartnerInfo() {
        return partnerInfo;
    }

    public void setPartnerInfo(MinePartnerBean partnerInfo) {
        this.partnerInfo = partnerInfo;
    }

    public ExerciseImproveBean getExtendedExercise() {
        return extendedExercise;
    }

    public void setExtendedExercise(ExerciseImproveBean extendedExercise) {
        this.extendedExercise = extendedExercise;
    }

    public int getSpeechSupport() {
        return speechSupport;
    }

    public void setSpeechSupport(int speechSupport) {
        this.speechSupport = speechSupport;
    }
}
