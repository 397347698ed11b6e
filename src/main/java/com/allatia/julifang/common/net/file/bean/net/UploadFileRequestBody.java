/*
 * Wraps an OkHttp request body so that each chunk written toward the network is counted and
 * reported to a progress listener. writeTo wraps the sink that OkHttp supplies in a counting
 * ForwardingSink, buffers it, lets the inner body write through it and then flushes. contentLength
 * and contentType pass straight through to the inner body.
 */
package com.allatia.julifang.common.net.file.bean.net;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class UploadFileRequestBody extends RequestBody {
    private BufferedSink bufferedSink;
    private RequestBody requestBody;
    private UploadProgressListener progressListener;

    public UploadFileRequestBody(File file, UploadProgressListener l) {
        this.requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        this.progressListener = l;
    }

    public UploadFileRequestBody(RequestBody body, UploadProgressListener l) {
        this.requestBody = body;
        this.progressListener = l;
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            //当前写入字节数
            long bytesWritten = 0L;

            //总字节长度，避免多次调用contentLength()方法
            long totalLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // totalLength is fetched on the first write, and again on later writes only while
                // the inner body reports 0. For example, writes of 8192, 8192 and 3616 bytes of a
                // 20000-byte body report 8192, 16384 and 20000, each against 20000.
                if (totalLength == 0) {
                    //获得contentLength的值，后续不再调用
                    totalLength = contentLength();
                }
                //增加当前写入的字节数
                bytesWritten += byteCount;
                //回调上传接口
                progressListener.onProgress(bytesWritten, totalLength);
            }
        };
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        //包装
        bufferedSink = Okio.buffer(wrapSink(sink));
        //写入
        requestBody.writeTo(bufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }

    public interface UploadProgressListener {
        void onProgress(long currentBytesSize, long totalBytesSize);
    }
}
