// Stand-in for RongCloud IMKit's UiMessage: a message as shown in the message list.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class UiMessage {
    private final Message message;

    public UiMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public MessageContent getContent() {
        return message.getContent();
    }

    public String getTargetId() {
        return message.getTargetId();
    }

    public String getObjectName() {
        return message.getObjectName();
    }

    public int getMessageId() {
        return message.getMessageId();
    }
}
