package com.evredor.bean.event;

/**
 * desc:有未读消息的时候 改变会员图标的颜色
 */

public class UpdateMemberStateChangedEvent {
}
