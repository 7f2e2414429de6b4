// Stand-in for Alibaba OpenIM's IMBaseActivity: the kit's base activity.
package com.alibaba.mobileim.kit.common;

import androidx.fragment.app.FragmentActivity;

public class IMBaseActivity extends FragmentActivity {
    private boolean needTBS = true;

    /** Whether page statistics are collected (they have nowhere to go here). */
    public void setNeedTBS(boolean need) {
        needTBS = need;
    }

    public void onSingleTouch() {
    }

    public void onDialogClick() {
    }

    /** Names the page for page statistics (not collected here). */
    public void createPage(String pageName) {
    }
}
