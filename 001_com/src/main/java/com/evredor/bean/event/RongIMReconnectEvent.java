package com.evredor.bean.event;

/**
 * desc: 融云重新连接,用于刷新聊天消息
 */

public class RongIMReconnectEvent {
}
