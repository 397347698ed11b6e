/*
 * One static id and time are shared by every caller, so a click on a different id always returns
 * false and becomes the new reference point.
 */
package com.allatia.julifang.util;

/**
 * 防抖：同一个控件在间隔时间内的重复点击返回true
 */
public class AntiShake {
    private static final long INTERVAL = 1000;
    private static int lastId;
    private static long lastTime;

    public static boolean check(int id) {
        long now = System.currentTimeMillis();
        boolean shake = id == lastId && now - lastTime < INTERVAL;
        lastId = id;
        lastTime = now;
        return shake;
    }
}
