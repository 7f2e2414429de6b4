// Stand-in for Alibaba OpenIM's YWMessage: one IM message.
package com.alibaba.mobileim.conversation;

public interface YWMessage extends java.io.Serializable {
    long getMsgId();

    int getSubType();

    String getContent();

    String getAuthorUserId();

    String getAuthorAppkey();

    long getTime();

    YWMessageBody getMessageBody();
}
