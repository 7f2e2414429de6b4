/*
 * Holds nine independent boolean flags, A0 through A8, each with a getter and setter.
 */
package com.evredor.course.model;

/**
 * 课程开课状态信息
 */
public class LessonInfo {

    /**
     * Every flag starts false, so any flag missing from the source data reads as false.
     */
    private boolean A0 = false;

    private boolean A1 = false;

    private boolean A2 = false;

    private boolean A3 = false;

    private boolean A4 = false;

    private boolean A5 = false;

    private boolean A6 = false;

    private boolean A7 = false;

    private boolean A8 = false;

    public boolean isA0() {
        return A0;
    }

    public void setA0(boolean a0) {
        A0 = a0;
    }

    public boolean isA1() {
        return A1;
    }

    public void setA1(boolean a1) {
        A1 = a1;
    }

    public boolean isA2() {
        return A2;
    }

    public void setA2(boolean a2) {
        A2 = a2;
    }

    public boolean isA3() {
        return A3;
    }

    public void setA3(boolean a3) {
        A3 = a3;
    }

    public boolean isA4() {
        return A4;
    }

    public void setA4(boolean a4) {
        A4 = a4;
    }

    public boolean isA5() {
        return A5;
    }

    public void setA5(boolean a5) {
        A5 = a5;
    }

    public boolean isA6() {
        return A6;
    }

    public void setA6(boolean a6) {
        A6 = a6;
    }

    public boolean isA7() {
        return A7;
    }

    public void setA7(boolean a7) {
        A7 = a7;
    }

    public boolean isA8() {
        return A8;
    }

    public void setA8(boolean a8) {
        A8 = a8;
    }
}
