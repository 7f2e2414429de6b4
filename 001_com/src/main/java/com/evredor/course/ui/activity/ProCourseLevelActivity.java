package com.evredor.course.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evredor.R;
import com.evredor.course.model.CourseLevelDescBean;
import com.evredor.course.model.LevelSoundInfo;
import com.evredor.course.ui.activity.levelDetail.ProLevelDetailActivity;
import com.evredor.course.ui.fragment.ProCourseLevelFragment;

import java.util.List;

/**
 * My grade as opened from the older study tabs: the same level cards as the level detail screen,
 * shown with the course-level card pages.
 */
public class ProCourseLevelActivity extends ProLevelDetailActivity {

    /**
     * Fills the intent through the shared putExtras helper, then starts it from the given context.
     */
    public static void newInstance(Context context, int courseType, List<LevelSoundInfo> audioUrls,
                                   String courseCode, int levelSequence, boolean hasContent) {
        Intent intent = new Intent(context, ProCourseLevelActivity.class);
        putExtras(intent, courseType, audioUrls, courseCode, levelSequence, hasContent);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pro_course_level;
    }

    @Override
    protected Fragment createPage(CourseLevelDescBean bean, int position) {
        // One card page per level bean, built with the courseCode and courseType fields inherited
        // from the parent activity.
        return ProCourseLevelFragment.newInstance(bean, courseCode, courseType, position);
    }
}
