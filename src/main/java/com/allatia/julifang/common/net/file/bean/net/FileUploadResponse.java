/*
 * Holds the upload result that fastjson parses, with app_code and shop_code bound by their JSON
 * names and the other fields by field name. Upload callers read getFiles(), and the per-task
 * upload path keeps only its first entry.
 */
package com.allatia.julifang.common.net.file.bean.net;

import com.alibaba.fastjson.annotation.JSONField;
import com.eldanix.rootlibrary.bean.BaseModel;

import java.util.List;

public class FileUploadResponse extends BaseModel {

    @JSONField(name = "app_code")
    private String appCode;
    private String module;
    @JSONField(name = "shop_code")
    private String shopCode;
    private String size;
    private String url;
    /**
     * May be null or empty when the server returns no file entries, so callers check it with
     * CollectionUtil before indexing into it.
     */
    private List<FileBean> files;

    public String getAppCode() {
        return appCode;
    }

    public List<FileBean> getFiles() {
        return files;
    }

    public String getModule() {
        return module;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setFiles(List<FileBean> files) {
        this.files = files;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
