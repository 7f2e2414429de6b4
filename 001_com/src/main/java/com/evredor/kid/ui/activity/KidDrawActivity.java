package com.evredor.kid.ui.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * Kid drawing part: its forms are learned like the word part's; only the content type differs,
 * which the result page reads ("draw" gives the picture-book wording).
 */
public class KidDrawActivity extends KidWordActivity {

    /**
     * Starts this page with the chapter's codes and the updateProgress flag as extras.
     */
    public static void newInstance(Activity activity, String courseCode, String chapterCode, String partCode, boolean updateProgress) {
        Intent intent = new Intent(activity, KidDrawActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("chapterCode", chapterCode);
        intent.putExtra("partCode", partCode);
        intent.putExtra("updateProgress", updateProgress);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // Assigned after super.initData(), so it wins over any value set there.
        contentType = "draw";
    }
}
