/*
 * Runtime-retained marker for methods that handle a denied permission request.
 */
package com.yw.zaodao.live.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 权限拒绝回调注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnMPermissionDenied {

    /**
     * Integer code tying the method to one permission request.
     */
    int value();
}
