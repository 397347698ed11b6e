package com.allatia.julifang.common.net.netlisenter;

/**
 * Callbacks of a BeanNetUnit request. onLoadStart comes before and onLoadFinished after the
 * request, ahead of exactly one of the others.
 */
public interface NetBeanListener<T> {

    void onLoadStart();

    void onLoadFinished();

    /** The envelope's data, when its code is "200". */
    void onSuc(T data);

    /** Any other envelope code, with its message. */
    void onFail(String code, String msg);

    /** An HTTP error or an unreadable answer. */
    void onSysErr(int code, String msg);

    /** No connection. */
    void onNetErr();
}
