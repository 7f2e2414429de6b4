/*
 * Single callback invoked to ask for permissions to be requested.
 */
package com.evredor.component.recorder.architecture;

/**
 * 申请权限接口
 */
public interface PermissionListener {
    void requestPermission();
}
