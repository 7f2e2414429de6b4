// Stand-in for Alibaba OpenIM's MsgPacker: turns a raw channel message into a kit message.
package com.alibaba.mobileim.lib.presenter.message;

import android.content.Context;

import com.alibaba.mobileim.channel.message.IMsg;
import com.alibaba.mobileim.lib.model.message.Message;

public class MsgPacker {
    private final String selfId;

    public MsgPacker(Context context, String selfLongId) {
        this.selfId = selfLongId;
    }

    public Message unpackMessage(IMsg msg, String authorId) {
        Message m = new Message();
        m.setMsgId(msg.getMsgId());
        m.setAuthorId(authorId);
        m.setDirection(authorId != null && authorId.equals(selfId) ? 0 : 1);
        return m;
    }
}
