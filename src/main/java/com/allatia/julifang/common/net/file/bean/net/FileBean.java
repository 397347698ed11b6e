package com.allatia.julifang.common.net.file.bean.net;

import com.eldanix.rootlibrary.bean.BaseModel;

/**
 * One uploaded file of an upload answer; path is where the server keeps it.
 */
public class FileBean extends BaseModel {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
