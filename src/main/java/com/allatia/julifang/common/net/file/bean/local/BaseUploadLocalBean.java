/*
 * Contract for caller beans: a local path to upload, and a task id written back by the manager.
 */
package com.allatia.julifang.common.net.file.bean.local;

/**
 * <pre>
 * 描述：自定义的图片bean需要实现这个接口
 * </pre>
 *
 */
public interface BaseUploadLocalBean {

    void setTaskId(String id);
    String getTaskId();
    String getLocalPath();
}
