/*
 * Upload contract for either one local path or a list of paths, each tagged with a module name and
 * reporting through FileBizImpl.NormalListener.
 */
package com.allatia.julifang.common.net.file.biz;

import android.content.Context;

import com.allatia.julifang.common.net.file.biz.impl.FileBizImpl;
import com.eldanix.rootlibrary.mvp.biz.IBaseBiz;

import java.util.List;

public interface IFileBiz extends IBaseBiz{
    void upload(Context activity, String localPath, String module, FileBizImpl.NormalListener listener);

    void uploadList(Context context, List<String> localUri, String module, FileBizImpl.NormalListener listener);
}
