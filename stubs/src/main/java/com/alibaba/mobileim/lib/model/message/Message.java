// Stand-in for Alibaba OpenIM's Message: the kit's concrete message.
package com.alibaba.mobileim.lib.model.message;

import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageBody;

public class Message implements YWMessage {
    private long msgId;
    private int subType;
    private String content;
    private String authorId;
    private String authorAppkey;
    private String authorName;
    private long time;
    private int msgReadStatus;
    private YWMessageBody messageBody;
    private String previewUrl;
    private int direction;
    private boolean atMsgHasRead;

    @Override
    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    @Override
    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getAuthorUserId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    @Override
    public String getAuthorAppkey() {
        return authorAppkey;
    }

    public void setAuthorAppkey(String authorAppkey) {
        this.authorAppkey = authorAppkey;
    }

    public String getAuthorUserName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    @Override
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getMsgReadStatus() {
        return msgReadStatus;
    }

    public void setMsgReadStatus(int status) {
        msgReadStatus = status;
    }

    @Override
    public YWMessageBody getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(YWMessageBody body) {
        messageBody = body;
        if (body != null && content == null) content = body.getContent();
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    /** 0 sent by the user, 1 received. */
    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public boolean isAtMsgHasRead() {
        return atMsgHasRead;
    }

    public void setAtMsgHasRead(boolean read) {
        atMsgHasRead = read;
    }

    private String mimeType;
    private int width, height, atFlag;

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** 0 no @, 1 @ some members, 2 @ all. */
    public int getAtFlag() {
        return atFlag;
    }

    public void setAtFlag(int atFlag) {
        this.atFlag = atFlag;
    }
}
