// Stand-in for Alibaba OpenIM's YWSystemMessage: a system notice (friend request, tribe invitation...).
package com.alibaba.mobileim.lib.model.message;

public class YWSystemMessage extends Message {
}
