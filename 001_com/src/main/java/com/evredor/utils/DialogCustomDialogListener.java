/*
 * Two no-argument callbacks, one for each side's click.
 */
package com.evredor.utils;

/**
 * 描述：自定义Dialog的监听事件
 */
public interface DialogCustomDialogListener {
    void onLeftClick();  
    void onRightClick();  
}
