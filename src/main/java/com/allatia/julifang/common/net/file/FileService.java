/*
 * Retrofit endpoint that posts one multipart body, which may carry several file parts, to
 * upload/files and returns the server's wrapped FileUploadResponse.
 */
package com.allatia.julifang.common.net.file;

import com.allatia.julifang.common.net.bean.BaseResponseModel;
import com.allatia.julifang.common.net.file.bean.net.FileUploadResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FileService {

    /**
     * 上传单个，多个文件
     * @param multipartBody 多个文件上传会封装成多个文件字段
     */
    @POST("upload/files")
    Call<BaseResponseModel<FileUploadResponse>> uploadFileWithRequestBody(@Body MultipartBody multipartBody);
}
