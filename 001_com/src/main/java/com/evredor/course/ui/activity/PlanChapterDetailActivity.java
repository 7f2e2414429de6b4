/*
 * Builds the launch Intent for a chapter detail screen that carries a study-plan flag. Every
 * lifecycle override defers to ProChapterDetailActivity, and the log payload is built from an
 * empty map.
 */
package com.evredor.course.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.evredor.course.ui.model.ChapterExpandModel;
import com.evredor.utils.CollectKeyDataUtils;

import java.util.HashMap;

public class PlanChapterDetailActivity extends ProChapterDetailActivity {

    /**
     * Writes the same four extras as KidChapterDetailActivity plus the boolean "isFromStudyPlan".
     * The Intent is returned unstarted, so the caller decides how to launch it.
     */
    public static Intent newInstance(Context context, String courseCode, String chapterCode, String chapterCover,
                                     ChapterExpandModel chapterExpandModel, boolean isFromStudyPlan) {
        Intent intent = new Intent(context, PlanChapterDetailActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("chapterCode", chapterCode);
        intent.putExtra("cover", chapterCover);
        intent.putExtra("expandData", chapterExpandModel);
        intent.putExtra("isFromStudyPlan", isFromStudyPlan);
        return intent;
    }

    @Override
    public void doInit() {
        super.doInit();
    }

    @Override
    public void doDestroy() {
        super.doDestroy();
    }

    @Override
    public void genLogJson() {
        HashMap<String, Object> map = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(map);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
