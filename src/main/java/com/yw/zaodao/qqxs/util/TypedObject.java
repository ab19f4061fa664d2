/*
 * Pairs each argument value with an explicit parameter type so reflection can find a method even
 * when a value is null, then calls that method by name on a target.
 */
package com.yw.zaodao.qqxs.util;

import java.lang.reflect.Method;

/**
 * 反射调用时带上声明类型的参数 (值可以为 null)
 */
public class TypedObject {

    private final Object object;
    private final Class type;

    public TypedObject(Object object, Class type) {
        this.object = object;
        this.type = type;
    }

    /**
     * 按名字和参数类型调用 target 的方法 (含非公开的), 出错返回 null
     */
    public static Object invokeMethodExceptionSafe(Object target, String methodName, TypedObject... args) {
        if (target == null) return null;
        // Each args element must be non-null, and its declared type, not its value's class, picks
        // the overload.
        Class[] types = new Class[args.length];
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            types[i] = args[i].type;
            values[i] = args[i].object;
        }
        try {
            // getDeclaredMethod searches only the target's own class, so inherited methods are not
            // found and the call returns null.
            Method method = target.getClass().getDeclaredMethod(methodName, types);
            method.setAccessible(true);
            return method.invoke(target, values);
        } catch (Exception e) {
            // Any failure returns null, the same result as a void or null-returning method.
            return null;
        }
    }
}
