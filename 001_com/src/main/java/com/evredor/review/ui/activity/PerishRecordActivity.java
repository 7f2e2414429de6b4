package com.evredor.review.ui.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The perished wrong forms of a course, opened after a revision: the records page of the course.
 */
public class PerishRecordActivity extends MyRecordActivity {

    /** type picks nothing yet: the records page has a single list. */
    public static void newInstance(Context context, String courseCode, int type) {
        Intent intent = new Intent(context, PerishRecordActivity.class);
        intent.putExtra("courseCode", courseCode);
        // No FLAG_ACTIVITY_NEW_TASK is added, so callers are expected to pass an Activity context.
        context.startActivity(intent);
    }
}
