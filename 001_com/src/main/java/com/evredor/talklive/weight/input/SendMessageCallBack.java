/*
 * Callback that receives a message's text plus an isToMe flag.
 */
package com.evredor.talklive.weight.input;

/**
 * 发送消息
 */

public interface SendMessageCallBack {
    void sendMessage(String message, boolean isToMe);
}
