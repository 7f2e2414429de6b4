// Stand-in for RongCloud IMKit's MessageInterceptor: true from a method stops the kit's own handling.
package io.rong.imkit;

import io.rong.imlib.model.Message;

public interface MessageInterceptor {
    boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean offline);

    boolean interceptOnSendMessage(Message message);

    boolean interceptOnSentMessage(Message message);

    default boolean interceptOnInsertOutgoingMessage(Message message) {
        return false;
    }

    default boolean interceptOnInsertIncomingMessage(Message message) {
        return false;
    }
}
