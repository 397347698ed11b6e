/*
 * One upload job for a local bean, identified by a random id and carrying its status, progress,
 * server result and listeners. Notify methods call each listener in the order it was added and
 * pass this task. Equality and hashing use only the id.
 */
package com.allatia.julifang.common.net.file.bean.local;

import com.allatia.julifang.common.net.file.FileConfig;
import com.allatia.julifang.common.net.file.bean.net.FileBean;
import com.allatia.julifang.common.net.file.listener.FileTaskListener;
import com.eldanix.rootlibrary.bean.BaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FileUploadTask extends BaseModel {

    // 只是负责构造出来，不负责销毁
    private FileBean netFile;
    private BaseUploadLocalBean localBean;

    /**
     * Listeners run in the order they were added; UploadManager adds the caller's listener before
     * its own bookkeeping one.
     */
    private List<FileTaskListener> listeners = new ArrayList<>();
    private FileConfig.STATUS_UPLOAD uploadStatus = FileConfig.STATUS_UPLOAD.WAITING;
    private long finishedLen;
    private long totalLen;
    private String taskId;
    private String module;

    /**
     * Opaque slot that callers set and read; nothing here interprets it.
     */
    private Object holder;

    public FileUploadTask(BaseUploadLocalBean localBean, String module) {
        // 32 hex characters from a random UUID with the dashes removed; this id is the key for the
        // manager's maps and is copied onto the bean.
        this.taskId = UUID.randomUUID().toString().replace("-", "");
        this.localBean = localBean;
        this.module = module;
    }

    public void addListener(FileTaskListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || FileUploadTask.class != o.getClass()) return false;

        FileUploadTask that = (FileUploadTask) o;

        // Two tasks are equal when their ids match, which lets list removal in ThreadTaskStackBean
        // find a task by id.
        return taskId != null ? taskId.equals(that.taskId) : that.taskId == null;

    }

    public long getFinishedLen() {
        return finishedLen;
    }

    public Object getHolder() {
        return holder;
    }

    public List<FileTaskListener> getListeners() {
        return listeners;
    }

    public BaseUploadLocalBean getLocalBean() {
        return localBean;
    }

    public String getModule() {
        return module;
    }

    public FileBean getNetFile() {
        return netFile;
    }

    public String getTaskId() {
        return taskId;
    }

    public long getTotalLen() {
        return totalLen;
    }

    public FileConfig.STATUS_UPLOAD getUploadStatus() {
        return uploadStatus;
    }

    @Override
    public int hashCode() {

        // Consistent with equals: hashed on the id alone.
        return taskId != null ? taskId.hashCode() : 0;
    }

    public void notifyErr(FileConfig.UPLOAD_ERR errMsg) {
        if (!listeners.isEmpty()) {
            for (FileTaskListener listener : listeners) {
                listener.error(this, errMsg);
            }
        }
    }

    /**
     * 通知最终成功
     *
     * @param fileBeans
     */
    public void notifyFinished(List<FileBean> fileBeans) {

        if (!listeners.isEmpty()) {
            for (FileTaskListener listener : listeners) {
                listener.finished(this, fileBeans);
            }
        }
    }

    public void notifyProgress(long finished, long total) {

        if (!listeners.isEmpty()) {
            // Lengths are stored only when some listener is registered, so getFinishedLen and
            // getTotalLen stay 0 for a task that has none.
            this.finishedLen = finished;
            this.totalLen = total;
            for (FileTaskListener listener : listeners) {
                listener.progress(this);
            }
        }
    }

    /**
     * The argument is not used; listeners always receive this task.
     */
    public void notifyStart(FileUploadTask task) {

        if (!listeners.isEmpty()) {
            for (FileTaskListener listener : listeners) {
                listener.start(this);
            }
        }
    }

    public void notifyWaiting(FileUploadTask task) {

        if (!listeners.isEmpty()) {
            for (FileTaskListener listener : listeners) {
                listener.wait(this);
            }
        }
    }

    public void setHolder(Object holder) {
        this.holder = holder;
    }

    public void setLocalBean(BaseUploadLocalBean localBean) {
        this.localBean = localBean;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setNetFile(FileBean netFile) {
        this.netFile = netFile;
    }

    public void setUploadStatus(FileConfig.STATUS_UPLOAD uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}
