package com.evredor.bean.event;

/**
 * desc: 更新会员状态
 */

public class UpdateMemberStateEvent {
}
