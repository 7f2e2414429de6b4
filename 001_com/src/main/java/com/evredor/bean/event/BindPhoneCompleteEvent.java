package com.evredor.bean.event;

/**
 * desc: 绑定手机号成功的Event
 */

public class BindPhoneCompleteEvent {
}
