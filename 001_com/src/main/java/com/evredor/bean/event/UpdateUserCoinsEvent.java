/*
 * Field-less event whose only content is the signal that it was posted.
 */
package com.evredor.bean.event;

/**
 * 更新用户金币
 */

public class UpdateUserCoinsEvent {

    public UpdateUserCoinsEvent() {
    }
}
