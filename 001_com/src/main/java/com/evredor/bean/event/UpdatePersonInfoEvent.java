package com.evredor.bean.event;

/**
 * desc: 更新个人信息
 */

public class UpdatePersonInfoEvent {
}
