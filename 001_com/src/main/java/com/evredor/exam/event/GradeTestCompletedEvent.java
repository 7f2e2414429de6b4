package com.evredor.exam.event;

/**
 * Posted when a grade test of a course level has been finished, so its result can be reloaded.
 */
public class GradeTestCompletedEvent {
    /**
     * Both codes are fixed at creation; either may be null, as the constructor checks neither.
     */
    private final String courseCode;
    private final String levelCode;

    public GradeTestCompletedEvent(String courseCode, String levelCode) {
        this.courseCode = courseCode;
        this.levelCode = levelCode;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getLevelCode() {
        return levelCode;
    }
}
