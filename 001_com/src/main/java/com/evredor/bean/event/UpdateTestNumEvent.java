package com.evredor.bean.event;

/**
 * 更新测验次数
 */
public class UpdateTestNumEvent {
}
