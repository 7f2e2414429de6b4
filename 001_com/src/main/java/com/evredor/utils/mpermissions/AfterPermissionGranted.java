/*
 * Runtime-retained method annotation whose int value is a permission request code, so marked
 * methods can be found through reflection.
 */
package com.evredor.utils.mpermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记权限授予后要执行的方法，value 为请求码
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {

    int value();

}
