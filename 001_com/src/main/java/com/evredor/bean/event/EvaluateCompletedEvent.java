package com.evredor.bean.event;

/**
 * @desc: 课中单词评测完成后跳转页面
 */

public class EvaluateCompletedEvent {
    /**
     * Only set in the constructor; no setter, so it cannot change after posting.
     */
    private String courseCode;

    /**
     * The older form, posted without a course code.
     */
    public EvaluateCompletedEvent() {
    }

    public EvaluateCompletedEvent(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseCode() {
        return courseCode;
    }
}
