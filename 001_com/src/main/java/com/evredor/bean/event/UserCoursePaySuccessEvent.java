package com.evredor.bean.event;

/**
 * desc: 购买课程时成功后的状态
 */

public class UserCoursePaySuccessEvent {
}
