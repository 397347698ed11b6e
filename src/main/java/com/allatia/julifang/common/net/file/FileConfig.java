/*
 * Two enums shared by the upload code: the states a task moves through, and the kinds of error
 * reported to listeners.
 */
package com.allatia.julifang.common.net.file;

public interface FileConfig {

    /**
     * 上传状态
     */
    public enum STATUS_UPLOAD {
        WAITING, PROCESSING, ERROR, SUCCESS
    }

    /**
     * 上传错误
     */
    public enum UPLOAD_ERR {
        EMPTY_TASK, // 空任务
        LOCAL_NOTFOUND, // 本地文件找不到
        NET_ERR, // 网络错误
        SYS_ERR, // 系统错误
        OTHER
    }
}
