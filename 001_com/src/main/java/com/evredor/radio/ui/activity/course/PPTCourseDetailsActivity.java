/*
 * Details page for PPT courses that reuses the audio course page whole, differing only in the
 * class its launcher starts.
 */
package com.evredor.radio.ui.activity.course;

import android.content.Context;

/**
 * PPT课程详情（我的课程、客片、草稿）：页面同音频课程，列表页换成PPT卡片
 */
public class PPTCourseDetailsActivity extends AudioCourseDetailsActivity {

    public static void newInstance(Context context, String courseCode, int courseType, int pageType, boolean isShare) {
        start(context, PPTCourseDetailsActivity.class, courseCode, courseType, pageType, isShare);
    }
}
