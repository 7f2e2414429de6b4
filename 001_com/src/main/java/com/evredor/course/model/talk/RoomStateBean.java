/*
 * Holds a single flag telling whether a room is online, typed as a GeneralEntity of itself.
 */
package com.evredor.course.model.talk;

import com.evredor.bean.GeneralEntity;

/**
 * Function:房间状态
 */
public class RoomStateBean extends GeneralEntity<RoomStateBean> {

    /**
     * isOnline : true
     */

    private boolean isOnline;

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }
}
