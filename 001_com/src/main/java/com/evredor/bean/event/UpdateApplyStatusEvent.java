/*
 * Carries one boolean, isUpdate, fixed at construction but changeable through setUpdate; a
 * receiver reads it with isUpdate().
 */
package com.evredor.bean.event;

/**
 * @desc: 更新申请状态
 */

public class UpdateApplyStatusEvent {

    private boolean isUpdate;

    public UpdateApplyStatusEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
