/*
 * Carries a success flag and a list of IseResult values; forms starts as an empty list, so
 * getForms returns null only after setForms(null).
 */
package com.evredor.ifly.model;

import java.util.ArrayList;
import java.util.List;

public class ScoreWrapper {
    private boolean success;
    private List<IseResult> forms = new ArrayList<>();

    public List<IseResult> getForms() {
        return forms;
    }

    public void setForms(List<IseResult> forms) {
        this.forms = forms;


    }
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
