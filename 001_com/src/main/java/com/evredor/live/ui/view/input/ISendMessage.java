/*
 * Callback that receives chat text from the input window, optionally with a coin amount.
 */
package com.evredor.live.ui.view.input;

public interface ISendMessage {

    void sendMessage(String message);

    void sendMessage(String message, int coin);
}
