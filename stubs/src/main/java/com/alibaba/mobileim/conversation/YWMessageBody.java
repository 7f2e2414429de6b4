// Stand-in for Alibaba OpenIM's YWMessageBody: the content part of a message.
package com.alibaba.mobileim.conversation;

public class YWMessageBody implements java.io.Serializable {
    private String content;
    private String summary;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
