/*
 * Callback pair for a tribe lookup: success receives the tribe, failure nothing.
 */
package com.evredor.activity.classmate;

import com.alibaba.mobileim.gingko.model.tribe.YWTribe;

public interface IGetTribeInfoListener {
    public void success(YWTribe tribe);
    public void failure();
}
