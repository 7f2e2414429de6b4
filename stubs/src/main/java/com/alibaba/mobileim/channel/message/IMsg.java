// Stand-in for Alibaba OpenIM's IMsg.
package com.alibaba.mobileim.channel.message;

public interface IMsg {
    String getAuthorId();

    long getMsgId();
}
