package com.allatia.julifang.common.bean;

/**
 * App-wide event sent through EventBusUtil: a type id (e.g. 12289 login token invalid, 16391
 * select tab) and an optional message.
 */
public class EventNoticeBean {

    private int typeId;
    private String msg;
    /** Second value of a two-value event (the Alipay auth code of 39319). */
    private String extra;

    public EventNoticeBean(int typeId) {
        this.typeId = typeId;
    }

    public EventNoticeBean(String msg) {
        this.msg = msg;
    }

    public EventNoticeBean(int typeId, String msg) {
        this.typeId = typeId;
        this.msg = msg;
    }

    public EventNoticeBean(int typeId, String msg, String extra) {
        this(typeId, msg);
        this.extra = extra;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getMsg() {
        return msg;
    }
}
