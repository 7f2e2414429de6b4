package com.evredor.utils.Constants;

/**
 * 话题中的添加事件
 */
public class ThemeCourseAddEvent {
}
