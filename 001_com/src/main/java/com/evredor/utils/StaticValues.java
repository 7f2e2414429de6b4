/*
 * Holds process-wide mutable counters and a flag, and saves a checked flag per course in the
 * application's shared preferences, keyed by course name.
 */
package com.evredor.utils;

import com.evredor.KuyuApplication;

public class StaticValues {
    public static int index = 0;
    public static int viewIndex = 0;

    public static int teacherIndex = 0;

    //注册选择课程页面，学习语言是否被选中
    public static boolean isChecked = false;

    //记录该课程是否已经选中（是否是在注册选择课程的页面选中的）
    public static void setLanguageChecked(String courseName,boolean isChecked) {
        KuyuApplication.sp.edit().putBoolean(courseName, isChecked).commit();
    }

    public static boolean getLanguageChecked(String courseName){
        // Courses never saved read as unchecked.
        return KuyuApplication.sp.getBoolean(courseName, false);
    }



}
