// Stand-in for Alibaba OpenIM's TaskReceiverMgr: background tasks tied to a conversation (none without a server).
package com.alibaba.mobileim.utility;

public class TaskReceiverMgr {
    private static final TaskReceiverMgr INSTANCE = new TaskReceiverMgr();

    public static TaskReceiverMgr getInstance() {
        return INSTANCE;
    }

    public void beginTask(int type, String conversationId, Object data) {
    }
}
