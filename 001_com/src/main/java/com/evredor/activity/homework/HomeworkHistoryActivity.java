package com.evredor.activity.homework;

import com.evredor.bean.event.MusicStopEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The homework handed in so far; the same list as {@link HomeworkListActivity}.
 */
public class HomeworkHistoryActivity extends HomeworkListActivity {

    // Registered through the list page; this page shows no music indicator to update.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
    }
}
