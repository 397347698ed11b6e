/*
 * Global static settings that other code reads at run time. They are plain mutable fields, so any
 * change applies to later reads.
 */
package com.eldanix.rootlibrary.config;

public class ApplicationConfig {

    /**
     * 页面未引入ThrowLayout时是否提示（开发用）
     */
    public static boolean enableExceptionToast = false;

    /**
     * 系统错误时是否toast错误信息
     */
    public static boolean enableSysErrorToast = true;

    /**
     * 文件上传线程数
     */
    public static int threadPoolSize = 3;
}
