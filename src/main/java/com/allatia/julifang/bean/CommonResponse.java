/*
 * Holds the String code and message that subclasses here extend with their own typed data field.
 */
package com.allatia.julifang.bean;

public class CommonResponse {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
