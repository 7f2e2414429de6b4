// Stand-in for Alibaba OpenIM's (wxlib) IWxCallback: the result of an IM call.
package com.alibaba.wxlib.util;

public interface IWxCallback extends com.alibaba.mobileim.channel.event.IWxCallback {
}
