package com.allatia.julifang.common.net.netlisenter;

/**
 * Callbacks of a StringNetUnit request; the answer's raw text goes to onResponse and the caller
 * reads the envelope itself.
 */
public interface NetStringListener {

    void onLoadStart();

    void onLoadFinished();

    void onResponse(String json);

    void onSysErr(int code, String msg);

    void onNetErr();
}
