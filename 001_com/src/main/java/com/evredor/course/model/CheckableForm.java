/*
 * Pairs a string key with an Integer value that may be null.
 */
package com.evredor.course.model;

public class CheckableForm {
    private String key;
    private Integer value;

    public CheckableForm(String key, Integer value) {
        this.key = key;
        this.value = value;
    }
}
