/*
 * Receives the stages of one FileUploadTask. Each callback carries the task itself, and the
 * closing ones add the server's FileBean list on success or a FileConfig.UPLOAD_ERR value on
 * failure.
 */
package com.allatia.julifang.common.net.file.listener;

import com.allatia.julifang.common.net.file.FileConfig;
import com.allatia.julifang.common.net.file.bean.local.FileUploadTask;
import com.allatia.julifang.common.net.file.bean.net.FileBean;

import java.util.List;

/**
 * Progress of one upload task.
 */
public interface FileTaskListener {

    /**
     * Overloads the name of Object's wait methods but takes a FileUploadTask, so it does not clash
     * with them.
     */
    void wait(FileUploadTask task);

    void start(FileUploadTask task);

    void progress(FileUploadTask task);

    void finished(FileUploadTask task, List<FileBean> fileBeans);

    void error(FileUploadTask task, FileConfig.UPLOAD_ERR errMsg);
}
