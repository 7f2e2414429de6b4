/*
 * Scene card for the home page: cover, title and description strings, read through getters only.
 */
package com.evredor.course.model;

public class HomePageSceneInfo {
    private String oneSceneCover;
    private String oneSceneTitle;
    private String description;

    public String getOneSceneCover() {
        return oneSceneCover;
    }

    public String getOneSceneTitle() {
        return oneSceneTitle;
    }

    public String getDescription() {
        return description;
    }
}
