/*
 * Builds a report page in code from Intent extras: course name, right rate, coins gained and time
 * spent, one text row each.
 */
package com.evredor.activity.unit;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.BaseActivity;

/**
 * Report of one finished lesson part: course name, right rate, coins gained and time spent, as
 * passed by the lesson's end page.
 */
public class LearnReportActivity extends BaseActivity {

    /**
     * addRow adds to this layout, so it must be created before the first addRow call.
     */
    private LinearLayout root;

    @Override
    public void doInit() {
        Intent intent = getIntent();
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // A missing course name becomes an empty string in the formatted title, not the text
        // "null".
        addRow(String.format(getString(R.string.learn_report_detais), nonNull(intent.getStringExtra("courseName"))));
        // Missing numeric extras default to 0, which shows as 0%, 0 coins and 00:00.
        addRow(getString(R.string.right_rate) + "  " + intent.getIntExtra("rightRate", 0) + "%");
        addRow(getString(R.string.coins) + "  " + intent.getIntExtra("getCoins", 0));
        addRow(formatTime(intent.getIntExtra("learnTime", 0)));
        setContentView(root);
    }

    private void addRow(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        root.addView(tv);
    }

    // 秒 → mm:ss
    private static String formatTime(int seconds) {
        // Whole minutes and leftover seconds, each padded to two digits: 125 gives "02:05".
        // Minutes are not limited to 59, so 3700 gives "61:40".
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void genLogJson() {
    }
}
