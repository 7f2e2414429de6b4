/*
 * Holds one homework from a detail response with a success flag. success is a primitive boolean,
 * so a missing key leaves it false.
 */
package com.evredor.Rest.Model.Homework;

public class HomeworkDetail {

    private Homework homework ;

    private boolean success;

    public Homework getHomework() {
        return homework;
    }

    public void setHomework(Homework homework) {
        this.homework = homework;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
