package com.allatia.julifang.common.net.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The server's envelope {"code":"200","msg":"...","data":...}; code "200" means success.
 */
public class BaseResponseModel<T> {

    public String code;

    public String msg;

    @JSONField(name = "data")
    public T resultContent;
}
