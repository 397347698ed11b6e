package com.allatia.julifang.common.bean;

/**
 * App-wide event sent through EventBusUtil: a type id (e.g. 12289 login token invalid, 16391
 * select tab) and an optional message.
 */
public class EventNoticeBean {

    private int typeId;
    private String msg;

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

    /** A two-value event (39319 Alipay open id and auth code); nothing reads the second value. */
    public EventNoticeBean(int typeId, String msg, String extra) {
        this(typeId, msg);
    }

    public int getTypeId() {
        return typeId;
    }

    public String getMsg() {
        return msg;
    }
}
