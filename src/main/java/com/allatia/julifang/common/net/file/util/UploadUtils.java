/*
 * Turns a parameter map and files into a multipart/form-data body for an upload call. formBuilder
 * first adds each parameter as a text field, and then each file follows as a part named file.
 */
package com.allatia.julifang.common.net.file.util;

import com.allatia.julifang.common.net.file.bean.net.UploadFileRequestBody;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the multipart upload body: each parameter as a form field and each file as a part
 * named "file".
 */
public class UploadUtils {

    /**
     * An empty list gives a body of form fields only, and a null list throws in the loop. Every
     * file part is typed multipart/form-data rather than by its own content type, and the parts
     * keep the list order.
     */
    public static MultipartBody filesToMultipartBody(Map<String, String> params, List<File> files) {
        MultipartBody.Builder builder = formBuilder(params);
        for (File file : files) {
            builder.addFormDataPart("file", file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        return builder.build();
    }

    /**
     * One file, reporting the bytes written to the listener.
     */
    public static MultipartBody filesToMultipartBody(Map<String, String> params, File file,
                                                     UploadFileRequestBody.UploadProgressListener listener) {
        // Here the file part is an UploadFileRequestBody, not a plain RequestBody, because that
        // type is what passes write progress to the listener.
        return formBuilder(params)
                .addFormDataPart("file", file.getName(), new UploadFileRequestBody(file, listener))
                .build();
    }

    /**
     * Fields are added in the map's iteration order, so with a HashMap such as
     * JuLiFangRequestModel their order is not fixed. A null map throws.
     */
    private static MultipartBody.Builder formBuilder(Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        return builder;
    }
}
