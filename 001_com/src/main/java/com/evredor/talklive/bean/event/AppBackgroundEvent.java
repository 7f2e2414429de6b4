package com.evredor.talklive.bean.event;

/**
 * 应用退至后台事件
 */
public class AppBackgroundEvent {
}
