/*
 * Uploads one or more local files for a module in a single multipart request, compressing .png and
 * .jpg images on a background thread first. uploadList sorts the paths into images and other files
 * and signals onLoadStart. It then starts a thread that compresses the images, appends the results
 * to the file list and calls startUpload, which builds the body and enqueues the request, with
 * each outcome going to the NormalListener. The canceled flag and the call field are shared with
 * cancelRequest and guarded by the instance lock.
 */
package com.allatia.julifang.common.net.file.biz.impl;

import android.content.Context;

import com.allatia.julifang.common.bean.JuLiFangRequestModel;
import com.allatia.julifang.common.net.bean.BaseResponseModel;
import com.allatia.julifang.common.net.callback.BeanCallBack;
import com.allatia.julifang.common.net.file.FileService;
import com.allatia.julifang.common.net.file.bean.net.FileUploadResponse;
import com.allatia.julifang.common.net.file.biz.IFileBiz;
import com.allatia.julifang.common.net.file.util.UploadUtils;
import com.allatia.julifang.common.net.manager.NologHttpManager;
import com.eldanix.rootlibrary.mvp.presenter.IBaseListener;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.FileUtil;
import com.eldanix.rootlibrary.utils.PictureUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Response;

public class FileBizImpl implements IFileBiz {
    /**
     * Latest enqueued request, written under the instance lock. A new uploadList replaces it, so
     * cancelRequest reaches only the most recent one.
     */
    Call<BaseResponseModel<FileUploadResponse>> call = null;
    private boolean canceled = false;

    public FileBizImpl() {
        new ArrayList<>();
    }

    /**
     * 取消网络请求
     */
    @Override
    public void cancelRequest() {
        // Sets canceled under the same lock that startUpload holds while creating the call. A
        // cancel that arrives during compression therefore stops the request from being created at
        // all.
        synchronized (this) {
            canceled = true;
            if (call != null &&
                    !call.isCanceled()) {
                call.cancel();
            }
        }
    }

    /**
     * 单个文件上传
     *
     * @param localPath 本地文件路径
     */
    @Override
    public void upload(final Context activity, final String localPath, String module, final NormalListener listener) {
        if (StringUtil.isEmpty(localPath)) {
            return;
        }
        // Wraps the single path in a one-element list and delegates to uploadList. An empty path
        // returns without calling the listener.
        uploadList(activity, new ArrayList<String>() {
            {
                add(localPath);
            }
        }, module, listener);
    }

    /**
     * 批量文件上传
     */
    @Override
    public void uploadList(final Context context, final List<String> localUris, final String module, final NormalListener listener) {
        // Returns silently, without calling onLoadStart, when the module or the list is empty.
        if (StringUtil.isEmpty(module) || CollectionUtil.isEmpty(localUris)) {
            return;
        }
        //图片和文件分类
        final List<String> compressPhotosList = new ArrayList<>();
        final List<String> photosList = new ArrayList<>();
        final List<String> FileList = new ArrayList<>();
        for (String localPath : localUris) {
            // Paths ending in .png or .jpg go to compression, and everything else, including other
            // image types, is uploaded as it is. For example, [a.jpg, b.pdf] gives
            // compressPhotosList [a.jpg] and FileList [b.pdf].
            if ((!StringUtil.isEmpty(localPath) && localPath.endsWith(".png")) || localPath.endsWith(".jpg")) {
                compressPhotosList.add(localPath);
                continue;
            }
            FileList.add(localPath);
        }
        synchronized (this) {
            // Each new batch clears a cancel left over from an earlier one.
            canceled = false;
        }
        listener.onLoadStart();
        final StartUploadListener startUpload = new StartUploadListener() {
            @Override
            public void startUpload(List<String> uris) {
                JuLiFangRequestModel params = new JuLiFangRequestModel();
                params.put("module", module);
                List<File> files = new ArrayList<>();
                // Builds the body from the captured FileList, which the compression thread has
                // already extended, rather than from the uris argument.
                for (String uri : FileList) {
                    files.add(new File(uri));
                }
                MultipartBody part = UploadUtils.filesToMultipartBody(params.getFinalRequestMap(), files);
                synchronized (FileBizImpl.this) {
                    if (canceled) {
                        // When canceled, no request is made and the listener is not called; the
                        // list is only passed to cleanup.
                        FileUtil.clearLocalCompressImgs(FileList);
                        return;
                    }
                    call = NologHttpManager.getInstance()
                            .req(FileService.class).uploadFileWithRequestBody(part).clone();
                }
                call.enqueue(new BeanCallBack<BaseResponseModel<FileUploadResponse>>(listener) {
                    @Override
                    public void onFail(String errorCode, String msg) {
                        listener.onUploadFail(errorCode, msg, module);
                        FileUtil.clearLocalCompressImgs(FileList);
                    }
                    @Override
                    public void onNetError() {
                        listener.onUploadNetErr(module);
                        FileUtil.clearLocalCompressImgs(FileList);
                    }
                    @Override
                    public void onSuc(Response<BaseResponseModel<FileUploadResponse>> response) {
                        listener.onUploadSuc(response.body().resultContent,module);
                        FileUtil.clearLocalCompressImgs(FileList);
                    }
                    @Override
                    public void onSysError(int code, String msg) {
                        listener.onUploadSysErr(code, msg, module);
                        FileUtil.clearLocalCompressImgs(FileList);
                    }
                });
            }
        };

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Compression runs off the calling thread, and the compressed paths are added to
                // FileList only when the result is non-empty. With [a.jpg, b.pdf] and a compressed
                // path a_s.jpg, the upload list becomes [b.pdf, a_s.jpg], and if compression
                // yields nothing only b.pdf is sent.
                List<String> compressedImgs = PictureUtil.getSmallPhotoItemList(compressPhotosList);
                if (compressedImgs != null && !compressedImgs.isEmpty()) {
                    photosList.addAll(compressedImgs);
                    FileList.addAll(photosList);
                }
                startUpload.startUpload(FileList);
            }
        }).start();
    }


    /**
     * 全部上传完成后的回调
     */
    public interface MutiTotalListener {
        void onUploadAll();
    }
    public interface NormalListener extends IBaseListener {
        void onLoadStart();
        void onUploadSuc(FileUploadResponse bean, String module);
        void onUploadFail(String code, String msg, String module);
        void onUploadSysErr(int code, String content, String module);
        void onUploadNetErr(String module);
    }

     public interface StartUploadListener {
         void startUpload(List<String> uris);
     }
}
