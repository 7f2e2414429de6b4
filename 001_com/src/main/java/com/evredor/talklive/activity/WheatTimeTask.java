/*
 * Increases the room activity's wheatTime field by one each time the timer runs this task.
 */
package com.evredor.talklive.activity;

import java.util.TimerTask;

class WheatTimeTask extends TimerTask {
    final TalkRoomActivity talkRoomActivity;

    WheatTimeTask(TalkRoomActivity activity) {
        super();
        talkRoomActivity = activity;
    }

    @Override
    public void run() {
        talkRoomActivity.wheatTime++;
    }
}
