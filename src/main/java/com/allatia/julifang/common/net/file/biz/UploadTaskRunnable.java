/*
 * Uploads the local file of one FileUploadTask as a Callable, so it can be handed to an executor.
 * call() takes the path from the task's local bean and, if one is present, builds a multipart body
 * with a progress listener and enqueues it asynchronously. The task's status and listener
 * notifications then come from the callback. cancelRequest stops the enqueued call, but there is
 * nothing to cancel until call() has created one.
 */
package com.allatia.julifang.common.net.file.biz;

import com.allatia.julifang.common.bean.JuLiFangRequestModel;
import com.allatia.julifang.common.net.bean.BaseResponseModel;
import com.allatia.julifang.common.net.callback.BeanCallBack;
import com.allatia.julifang.common.net.file.FileConfig;
import com.allatia.julifang.common.net.file.FileService;
import com.allatia.julifang.common.net.file.bean.local.FileUploadTask;
import com.allatia.julifang.common.net.file.bean.net.FileUploadResponse;
import com.allatia.julifang.common.net.file.bean.net.UploadFileRequestBody;
import com.allatia.julifang.common.net.file.util.UploadUtils;
import com.allatia.julifang.common.net.manager.NologHttpManager;
import com.eldanix.rootlibrary.mvp.biz.IBaseBiz;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.FileUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.io.File;
import java.util.concurrent.Callable;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Response;

public class UploadTaskRunnable implements Callable<FileUploadTask>,FileConfig,IBaseBiz {

    private FileUploadTask task;
    private String localPath;
    private Call<BaseResponseModel<FileUploadResponse>> call;
    /**
     * Time of the last progress report in milliseconds. It starts at 0, so the first write is
     * always reported.
     */
    private long lastProgressTime;


    public UploadTaskRunnable(FileUploadTask task) {
        this.task = task;
    }

    private void uploadFile() {
        if (StringUtil.isEmpty(localPath)) {
            return;
        }
        JuLiFangRequestModel params = new JuLiFangRequestModel();
        params.put("module", task.getModule());
        MultipartBody part = UploadUtils.filesToMultipartBody(params.getFinalRequestMap(), new File(localPath), new UploadFileRequestBody.UploadProgressListener() {
            @Override
            public void onProgress(long currentBytesSize, long totalBytesSize) {
                // Throttles reports to at most one per 50 ms. With writes every 20 ms, reports go
                // out at 0, 60 and 120 ms, and a write that lands within 50 ms of the previous
                // report is not passed on, even the last one.
                if (System.currentTimeMillis() - lastProgressTime > 50) {
                    task.notifyProgress(currentBytesSize, totalBytesSize);
                    lastProgressTime = System.currentTimeMillis();
                }
            }
        });
        // clone() yields a fresh, unexecuted Retrofit Call, and it is stored so that cancelRequest
        // can reach it.
        call = NologHttpManager.getInstance()
                .req(FileService.class).uploadFileWithRequestBody(part).clone();
        // Status is set to PROCESSING and listeners are told of the start before the request is
        // enqueued, so no result can be reported ahead of the start.
        task.setUploadStatus(STATUS_UPLOAD.PROCESSING);
        task.notifyStart(task);

        call.enqueue(new BeanCallBack<BaseResponseModel<FileUploadResponse>>(null) {
            @Override
            public void onFail(String errorCode, String msg) {
                task.setUploadStatus(STATUS_UPLOAD.ERROR);
                task.notifyErr(UPLOAD_ERR.SYS_ERR);
                // After every outcome, success or failure, localPath is passed to
                // clearLocalCompressImg once the task has been notified.
                FileUtil.clearLocalCompressImg(localPath);
            }

            @Override
            public void onNetError() {
                task.setUploadStatus(STATUS_UPLOAD.ERROR);
                task.notifyErr(UPLOAD_ERR.NET_ERR);
                FileUtil.clearLocalCompressImg(localPath);
            }

            @Override
            public void onSuc(Response<BaseResponseModel<FileUploadResponse>> result) {
                // Only the first returned file is stored on the task, while notifyFinished
                // receives the whole list, or null when resultContent is null.
                if (result.body().resultContent != null) {
                    if (!CollectionUtil.isEmpty(result.body().resultContent.getFiles())) {
                        task.setNetFile(result.body().resultContent.getFiles().get(0));
                    }
                }
                task.setUploadStatus(STATUS_UPLOAD.SUCCESS);
                task.notifyFinished(result.body().resultContent != null ? result.body().resultContent.getFiles() : null);
                FileUtil.clearLocalCompressImg(localPath);
            }

            @Override
            public void onSysError(int code, String msg) {
                task.setUploadStatus(STATUS_UPLOAD.ERROR);
                task.notifyErr(UPLOAD_ERR.SYS_ERR);
                FileUtil.clearLocalCompressImg(localPath);
            }
        });

    }

    @Override
    public FileUploadTask call() throws Exception {
        // enqueue returns at once, so call() returns the task while the upload is still running,
        // and callers learn the result through the task's notifications.
        if(task != null && task.getLocalBean() != null && !StringUtil.isEmpty(task.getLocalBean().getLocalPath())){
            localPath = task.getLocalBean().getLocalPath();
            uploadFile();
        }else {
            // An empty task is reported as EMPTY_TASK only when it has listeners, and a null task
            // is simply returned.
            if(task != null && !CollectionUtil.isEmpty(task.getListeners())){
                task.notifyErr(UPLOAD_ERR.EMPTY_TASK);
            }
        }
        return task;
    }

    @Override
    public void cancelRequest() {
        if (call != null &&
                !call.isCanceled()) {
            call.cancel();
        }
    }
}
