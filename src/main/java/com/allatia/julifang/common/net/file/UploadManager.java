/*
 * Runs background file uploads on a fixed-size thread pool and keeps separate bookkeeping for each
 * calling class. The caller is found from the current stack trace. Its outer class name keys a
 * ThreadTaskStackBean that holds that caller's started, succeeded and failed tasks and its
 * listeners. startUploads wraps each local bean in a FileUploadTask, records it and then submits
 * an UploadTaskRunnable. An extra listener on each task passes completions to onTaskDone, which
 * fires the batch listener once every recorded task has succeeded or failed. The manager must be
 * obtained through sharedInstance from the same class that later calls it, because that call
 * creates the caller's stack.
 */
package com.allatia.julifang.common.net.file;

import android.content.Context;
import android.text.TextUtils;

import com.allatia.julifang.common.net.file.bean.local.BaseUploadLocalBean;
import com.allatia.julifang.common.net.file.bean.local.FileUploadTask;
import com.allatia.julifang.common.net.file.bean.local.ThreadTaskStackBean;
import com.allatia.julifang.common.net.file.bean.net.FileBean;
import com.allatia.julifang.common.net.file.biz.IFileBiz;
import com.allatia.julifang.common.net.file.biz.UploadTaskRunnable;
import com.allatia.julifang.common.net.file.biz.impl.FileBizImpl;
import com.allatia.julifang.common.net.file.listener.FileTaskListener;
import com.eldanix.rootlibrary.config.ApplicationConfig;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * <pre>
 * 描述：文件上传任务管理
 * 文件上传是耗时操作，尽量异步实现。
 * app中有多个页面的文件上传，应该在各自的页面实现文件上传。
 * </pre>
 *
 */
public class UploadManager {

    /**
     * Lazily created single instance shared by all callers; see sharedInstance.
     */
    private static UploadManager instance;

    /**
     * Keyed by the caller's outer class name as built by getCallerKey, so a page, its listeners
     * and its anonymous classes share one entry.
     */
    private Map<String, ThreadTaskStackBean> taskStacks = new HashMap<>();

    /**
     * Pool size read once from ApplicationConfig when the class loads.
     */
    private static int threadCount = ApplicationConfig.threadPoolSize;

    ExecutorService executor;
    IFileBiz fileBiz;

    /**
     * Handles keyed by taskId so cancelTask can stop both the request and the pooled job; entries
     * are added in startUploads and removed only in cancelTask.
     */
    Map<String, Future<FileUploadTask>> futures = new HashMap<>();
    Map<String, UploadTaskRunnable> runnables = new HashMap<>();

    private UploadManager() {
        executor = Executors.newFixedThreadPool(threadCount);
        fileBiz = new FileBizImpl();
    }

    /**
     * 统计成功和失败数
     *
     * @param task
     * @param isSuc
     */
    private void recordResult(ThreadTaskStackBean stackBean, FileUploadTask task, boolean isSuc) {

        // A null task is ignored, so it never counts toward the success or failure totals.
        if (task == null)
            return;

        if (isSuc)
            stackBean.addSuc(task);
        else
            stackBean.addFail(task);
    }

    /**
     * 统计总数
     * @param task
     */
    private void recordTotal(FileUploadTask task) {

        if (task == null)
            return;

        // Adds to the stack of whichever class is calling now, so this must run on the caller's
        // own thread.
        getTaskStack().addTotal(task);
    }

    private void cancelTask(FileUploadTask task) {

        // Both maps are keyed by taskId, so a task without one cannot be looked up.
        if (task == null || StringUtil.isEmpty(task.getTaskId()))
            return;

        UploadTaskRunnable runnable = runnables.get(task.getTaskId());
        if (runnable != null) {
            // Stops the request first; the future below is then cancelled with interruption in
            // case the job is still queued or running.
            runnable.cancelRequest();
        }
        if (runnable != null) {
            runnables.remove(task.getTaskId());
        }

        Future<FileUploadTask> future = futures.get(task.getTaskId());
        if (future != null) {
            future.cancel(true);
        }
        if (future != null) {
            futures.remove(task.getTaskId());
        }
    }

    /**
     * 一个任务完成
     * @param task
     * @param isSuc
     */
    private void onTaskDone(ThreadTaskStackBean stackBean, FileUploadTask task, boolean isSuc) {

        // Locked on the caller's stack because tasks of one stack run on several pool threads, and
        // the add must happen together with reading the counts.
        synchronized (stackBean){
            recordResult(stackBean, task, isSuc);
            if (stackBean != null) {
                int total = stackBean.getTotalTaskList().size();
                int suc = stackBean.getFinishedTaskList().size();
                int err = stackBean.getErrTaskList().size();
                // The batch is done when every recorded task has an outcome, e.g. 3 recorded, 2
                // succeeded and 1 failed gives 2 + 1 == 3; uploadAll is set true here only when a
                // batch listener is registered.
                if (suc + err == total) {
                    if(stackBean != null && stackBean.getMutiListener() != null){
                        stackBean.getMutiListener().onUploadAll();
                        stackBean.setUploadAll(true);
                    }
                }
            }
        }
    }

    /**
     * 当前调用上传的栈
     * @return
     */
    private ThreadTaskStackBean getTaskStack(){

        // Looked up fresh on every call, so the result depends on which class is calling; it is
        // null until sharedInstance has been called from that class.
        String key = getCallerKey();
        return taskStacks.get(key);
    }

    /**
     * 获取调用上传的类
     *
     * @return
     */
    private String getCallerKey() {
        // The first loop skips frames before UploadManager's own, such as getStackTrace itself,
        // and the second skips past every UploadManager frame to reach the caller; the text before
        // any $ is kept, e.g. a caller a.b.Page$3 gives the key a.b.Page.
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        int i = 0;
        while (!stack[i].getClassName().equals(UploadManager.class.getName())) i++;
        while (stack[i].getClassName().equals(UploadManager.class.getName())) i++;
        // 调用者的外部类：页面的监听器和回调与页面同用一个任务栈
        return stack[i].getClassName().split("\\$")[0];
    }

    /**
     * 获取错误的任务
     *
     * @param localBeans
     * @return
     */
    private List<BaseUploadLocalBean> filterErrTasks(List<? extends BaseUploadLocalBean> localBeans) {

        // Returns null, not an empty list, when there are no beans or no failures in the caller's
        // stack; isExistErr treats both cases the same.
        if (CollectionUtil.isEmpty(localBeans) || CollectionUtil.isEmpty(getTaskStack().getErrTaskList()))
            return null;

        List<BaseUploadLocalBean> errBeans = new ArrayList<>();
        for (BaseUploadLocalBean localBean : localBeans) {

            for (FileUploadTask task : getTaskStack().getErrTaskList()) {
                // Beans are matched by the taskId that startUploads wrote onto them.
                if (localBean.getTaskId().equals(task.getTaskId())) {
                    errBeans.add(localBean);
                }
            }
        }
        return errBeans;
    }

    private void initTaskStack(){

        // Creates the caller's stack only once, so repeated sharedInstance calls keep earlier
        // results.
        if(getTaskStack() == null){
            taskStacks.put(getCallerKey(), new ThreadTaskStackBean());
        }
    }

    private void setUploadAll(boolean uploadAll){
        getTaskStack().setUploadAll(uploadAll);
    }

    public static UploadManager sharedInstance() {
        // Double-checked creation of the single instance; the pool and FileBizImpl are built only
        // once.
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }

        // 找出调用上传的类，使用StackTrace来获取。
        instance.initTaskStack();
        // initTaskStack above runs on every call, since each calling class needs its own stack
        // even when the instance already exists.
        return instance;
    }

    /**
     * 更新上传任务，所有涉及到动态文件上传的，都应该调用此方法
     * @param isRemove 为true时移除已不存在的任务，否则上传新的任务
     * @param olds
     * @param localBeans
     * @param mutiListener
     * @param listener
     * @param module
     * @return
     */
    public List<? extends BaseUploadLocalBean> freshUploadTasks(boolean isRemove, List<? extends BaseUploadLocalBean> olds,
                                                                List<? extends BaseUploadLocalBean> localBeans, FileBizImpl.MutiTotalListener mutiListener,
                                                                FileTaskListener listener, String module){

        // Remove mode: an empty new list cancels and clears the whole stack. A new list of a
        // different size removes each old bean whose taskId is not in it, e.g. olds {a,b,c} and
        // new {a,c} removes b. Equal sizes are treated as unchanged.
        if(isRemove){
            if(CollectionUtil.isEmpty(localBeans)){
                removeAllTask();
            } else if(localBeans.size() != olds.size()){
                boolean removed;
                for(BaseUploadLocalBean oldBean : olds){
                    removed = true;
                    for(BaseUploadLocalBean newBean : localBeans){
                        if(TextUtils.equals(oldBean.getTaskId(), newBean.getTaskId())){
                            removed = false;
                        }
                    }
                    if(removed){
                        removeTask(getTaskById(oldBean.getTaskId()));
                    }
                }
            }
        } else if(!CollectionUtil.isEmpty(localBeans)){
            // Add mode starts the uploads and writes fresh taskIds onto the given beans, so the
            // returned list is ready for getNetFilePath and isExistErr.
            startUploads(localBeans, module, listener, mutiListener);
        }

        return localBeans;
    }

    /**
     * 获取上传成功的网络文件路径
     * @param localBeans
     * @return
     */
    public List<String> getNetFilePath(List<? extends BaseUploadLocalBean> localBeans){

        // Only the caller's succeeded tasks count, so the result follows localBeans' order and
        // leaves out failed or pending beans.
        List<FileUploadTask> fileUploadTasks = getTaskStack().getTasksByStatus(FileConfig.STATUS_UPLOAD.SUCCESS);
        if(CollectionUtil.isEmpty(localBeans) || CollectionUtil.isEmpty(fileUploadTasks)){
            // null when there is no bean or no success yet.
            return null;
        }

        List<String> netUrls = new ArrayList<>();

        for(BaseUploadLocalBean bean : localBeans){

            for(FileUploadTask task : fileUploadTasks){

                if(TextUtils.equals(task.getTaskId(), bean.getTaskId()) && task.getNetFile() != null){
                    netUrls.add(task.getNetFile().getPath());
                }
            }
        }

        return netUrls;
    }

    /**
     * 获取上传任务
     * @param taskId
     * @return
     */
    public FileUploadTask getTaskById(String taskId){

        return getTaskStack().getTaskById(taskId);
    }

    /**
     * 是否存在错误的上传任务
     *
     * @param localBeans
     * @return
     */
    public boolean isExistErr(List<? extends BaseUploadLocalBean> localBeans) {

        return !CollectionUtil.isEmpty(filterErrTasks(localBeans));
    }

    /**
     * 上传完毕所有的任务
     * @return
     */
    public boolean isUploadAll() {

        // True at first and after a batch completes with a batch listener set; startUploads sets
        // it false for each new task.
        return getTaskStack().isUploadAll();
    }

    /**
     * 添加上传任务
     * @param fileBeans
     * @param module
     * @param fileListener
     * @param mutiListener
     * @return
     */
    List<? extends BaseUploadLocalBean> startUploads(List<? extends BaseUploadLocalBean> fileBeans, String module, FileTaskListener fileListener, FileBizImpl.MutiTotalListener mutiListener) {

        if (CollectionUtil.isEmpty(fileBeans))
            return fileBeans;


        List<FileUploadTask> tasks = new ArrayList<>();
        // Captured once so the completion callbacks below record into this caller's stack without
        // resolving the caller again from whatever thread runs them.
        final ThreadTaskStackBean stackBean = getTaskStack();
        for (BaseUploadLocalBean localFile : fileBeans) {
            FileUploadTask task = new FileUploadTask(localFile, module);
            // 每个监听器的实现都可能不同，所以Task添加多个监听器。
            task.addListener(fileListener);
            task.setUploadStatus(FileConfig.STATUS_UPLOAD.WAITING);
            // Internal listener, added after the caller's, that turns finish and error into
            // success and failure counts for the batch check.
            task.addListener(new FileTaskListener() {

                @Override
                public void wait(FileUploadTask task) {

                }

                @Override
                public void start(FileUploadTask task) {

                }

                @Override
                public void progress(FileUploadTask task) {

                }

                @Override
                public void finished(FileUploadTask task, List<FileBean> fileBeans) {
                    onTaskDone(stackBean, task, true);
                }

                @Override
                public void error(FileUploadTask task, FileConfig.UPLOAD_ERR errMsg) {
                    onTaskDone(stackBean, task, false);
                }
            });

            UploadTaskRunnable uploadTaskRunnable = new UploadTaskRunnable(task);
            // Registered before submission so cancelTask can reach it even while it is queued.
            runnables.put(task.getTaskId(), uploadTaskRunnable);
            // Totals and uploadAll are updated for the whole list before any task is submitted, so
            // a fast finish cannot see a partial total and end the batch early.
            recordTotal(task);
            setUploadAll(false);

            tasks.add(task);
            // The latest listeners are stored on the stack so uploadErrList can reuse them for
            // retries.
            getTaskStack().setMutiListener(mutiListener);
            getTaskStack().setTaskListener(fileListener);
            // Links the caller's bean to the task; every later lookup by bean goes through this
            // id.
            localFile.setTaskId(task.getTaskId());
        }

        // 执行异步任务
        for (FileUploadTask task : tasks) {
            // Submission happens only after the loop above has recorded all tasks; each future is
            // kept for cancellation.
            Future<FileUploadTask> future = executor.submit(runnables.get(task.getTaskId()));
            futures.put(task.getTaskId(), future);
        }
        // Returns the same list, now carrying taskIds.
        return fileBeans;
    }

    public void removeAllTask(){

        // Cancels each task's request and job, then empties all three lists of the caller's stack;
        // taskStacks keeps the now-empty entry.
        if(!CollectionUtil.isEmpty(getTaskStack().getTotalTaskList())){
            for(FileUploadTask task : getTaskStack().getTotalTaskList()){
                cancelTask(task);
            }
        }
        getTaskStack().removeAll();
    }

    public void removeTask(FileUploadTask task){

        cancelTask(task);
        // A null task is ignored by both steps.
        getTaskStack().removeTask(task);
    }

    /**
     * 批量上传之前上传失败的
     * @param fileBeans
     * @param module
     */
    public void uploadErrList(List<? extends BaseUploadLocalBean> fileBeans, String module){

        // Re-uploads only the beans whose tasks failed, as new tasks with new ids and the stack's
        // stored listeners; the old failed tasks stay in the lists, so the totals keep counting
        // them.
        startUploads(filterErrTasks(fileBeans), module, getTaskStack().getTaskListener(), getTaskStack().getMutiListener());
    }

    /**
     * 批量上传，单线程上传
     * @param context
     * @param urls
     * @param url
     * @param listener
     */
    public void uploadListSingleThread(Context context, List<String> urls, String url, FileBizImpl.NormalListener listener){
        // Goes straight to fileBiz; no FileUploadTask is created, so these uploads never appear in
        // any task stack.
        fileBiz.uploadList(context, urls, url, listener);
    }

    /**
     * 上传单个文件，单线程
     * @param context
     * @param url
     * @param devUrl
     * @param listener
     */
    public void uploadSingleThread(Context context, String url, String devUrl, FileBizImpl.NormalListener listener){
        // Same as above, for one file.
        fileBiz.upload(context, url, devUrl, listener);
    }
}
