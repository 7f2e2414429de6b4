/*
 * Packs the course code, chapter code, cover and expand model into an Intent aimed at this screen,
 * and each overridden lifecycle hook only calls through to the parent.
 */
package com.evredor.course.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.evredor.course.ui.model.ChapterExpandModel;
import com.evredor.utils.CollectKeyDataUtils;

import java.util.HashMap;

/**
 * Chapter detail screen for kid courses; all behaviour comes from ProChapterDetailActivity, and
 * this class only fixes the launch extras and an empty log payload.
 */
public class KidChapterDetailActivity extends ProChapterDetailActivity {

    /**
     * The extra keys "courseCode", "chapterCode", "cover" and "expandData" match the ones
     * PlanChapterDetailActivity writes. The Intent is returned for the caller to start rather than
     * started here.
     */
    public static Intent newInstance(Context context, String courseCode, String chapterCode, String chapterCover,
                                     ChapterExpandModel chapterExpandModel) {
        Intent intent = new Intent(context, KidChapterDetailActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("chapterCode", chapterCode);
        intent.putExtra("cover", chapterCover);
        intent.putExtra("expandData", chapterExpandModel);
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
        // No keys are put into the map, so logPageParams is whatever
        // CollectKeyDataUtils.getJsonParams builds from an empty map.
        HashMap<String, Object> map = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(map);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
