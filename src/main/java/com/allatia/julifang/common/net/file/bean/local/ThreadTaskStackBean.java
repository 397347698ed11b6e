/*
 * Bookkeeping for one calling class: every started task, the ones that succeeded, the ones that
 * failed, and the listeners last used to start uploads. Getters return the live lists, and
 * UploadManager reads and changes them directly.
 */
package com.allatia.julifang.common.net.file.bean.local;

import com.allatia.julifang.common.net.file.FileConfig;
import com.allatia.julifang.common.net.file.biz.impl.FileBizImpl;
import com.allatia.julifang.common.net.file.listener.FileTaskListener;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 描述：每一个任务栈允许有多个线程同时上传
 * </pre>
 *
 */
public class ThreadTaskStackBean {

    /**
     * Every task started for this caller; a finished or failed task is also added to one of the
     * lists below but stays in this one.
     */
    private List<FileUploadTask> totalTaskList = new ArrayList<>();
    private List<FileUploadTask> finishedTaskList = new ArrayList<>();
    private List<FileUploadTask> errTaskList = new ArrayList<>();

    private FileTaskListener taskListener;
    private FileBizImpl.MutiTotalListener multiListener;
    /**
     * True while nothing is pending; UploadManager sets it false when a task is added and true
     * when a batch with a listener completes.
     */
    private boolean uploadAll = true;

    public void addFail(FileUploadTask task) {

        errTaskList.add(task);
    }

    public void addSuc(FileUploadTask task) {
        finishedTaskList.add(task);
    }

    public void addTotal(FileUploadTask task) {
        totalTaskList.add(task);
    }

    public List<FileUploadTask> getErrTaskList() {
        return errTaskList;
    }

    public List<FileUploadTask> getFinishedTaskList() {
        return finishedTaskList;
    }

    public FileBizImpl.MutiTotalListener getMutiListener() {
        return multiListener;
    }

    public FileUploadTask getTaskById(String taskId){
        if(CollectionUtil.isEmpty(totalTaskList) || StringUtil.isEmpty(taskId))
            return null;

        for(FileUploadTask task : totalTaskList){

            // Returns the first task with the id, or null for an empty list, an empty id or no
            // match.
            if(taskId.equals(task.getTaskId())){
                return task;
            }
        }
        return null;
    }

    public FileTaskListener getTaskListener() {
        return taskListener;
    }

    public List<FileUploadTask> getTasksByStatus(FileConfig.STATUS_UPLOAD status){

        if(status == null){
            // A null status means all tasks; WAITING and PROCESSING have no list and give null.
            return totalTaskList;
        }

        if(status == FileConfig.STATUS_UPLOAD.SUCCESS){
            return finishedTaskList;
        } else if(status == FileConfig.STATUS_UPLOAD.ERROR){
            return errTaskList;
        }

        return null;
    }

    public List<FileUploadTask> getTotalTaskList() {
        return totalTaskList;
    }

    public boolean isUploadAll() {
        return uploadAll;
    }

    public void removeAll(){

        // Listeners and uploadAll are kept; only the task lists are cleared.
        totalTaskList.clear();
        finishedTaskList.clear();
        errTaskList.clear();
    }

    public void removeTask(FileUploadTask task){

        if(task == null) {
            return;
        }

        // Removal uses equals, so a task with the same id is removed from each list.
        totalTaskList.remove(task);
        finishedTaskList.remove(task);
        errTaskList.remove(task);
    }

    public void setErrTaskList(List<FileUploadTask> errTaskList) {
        this.errTaskList = errTaskList;
    }

    public void setFinishedTaskList(List<FileUploadTask> finishedTaskList) {
        this.finishedTaskList = finishedTaskList;
    }

    public void setMutiListener(FileBizImpl.MutiTotalListener multiListener) {
        this.multiListener = multiListener;
    }

    public void setTaskListener(FileTaskListener taskListener) {
        this.taskListener = taskListener;
    }

    public void setTotalTaskList(List<FileUploadTask> totalTaskList) {
        this.totalTaskList = totalTaskList;
    }

    public void setUploadAll(boolean uploadAll) {
        this.uploadAll = uploadAll;
    }
}
