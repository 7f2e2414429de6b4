/*
 * Event holding one flag, fixed at construction, that reports success or failure.
 */
package com.evredor.bean.event;

public class CourseDataReadyEvent {
    private boolean isSuccess;

    public CourseDataReadyEvent(boolean isSuccess){
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess(){
        return isSuccess;
    }
}
