/*
 * Serializable level name and description, so the object can be put into an Intent or Bundle.
 */
package com.evredor.studyPlan.model;

import java.io.Serializable;

public class LevelInfoBean implements Serializable {
    private String levelName;
    private String levelDes;

    public String getLevelName() {
        return levelName;
    }

    public String getLevelDes() {
        return levelDes;
    }
}
