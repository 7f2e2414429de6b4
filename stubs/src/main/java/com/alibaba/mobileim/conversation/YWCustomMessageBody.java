// Stand-in for Alibaba OpenIM's YWCustomMessageBody: an app-defined message content with its summary text.
package com.alibaba.mobileim.conversation;

public class YWCustomMessageBody extends YWMessageBody {
}
