/*
 * Holds one lesson string; TextBookData groups these under a unit.
 */
package com.evredor.bean;

public class TextBookChildData {
    private String lesson;

    public String getLesson() {
        return lesson;
    }
}
