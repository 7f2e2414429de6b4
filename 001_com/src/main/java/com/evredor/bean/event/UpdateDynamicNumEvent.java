package com.evredor.bean.event;

/**
 * 接收到推送消息,消息数加
 */

public class UpdateDynamicNumEvent {
}
