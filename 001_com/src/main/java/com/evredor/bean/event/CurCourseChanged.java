package com.evredor.bean.event;

/**
 * 作用：仅仅用来刷新CourseHomeFragment
 */

public class CurCourseChanged {
}
