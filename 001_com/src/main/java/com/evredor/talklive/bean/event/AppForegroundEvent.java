package com.evredor.talklive.bean.event;

/**
 * 应用回到前台事件
 */
public class AppForegroundEvent {
}
