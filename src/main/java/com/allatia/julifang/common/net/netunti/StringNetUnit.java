package com.allatia.julifang.common.net.netunti;

import com.allatia.julifang.common.net.callback.BeanCallBack;
import com.allatia.julifang.common.net.netlisenter.NetStringListener;
import com.eldanix.rootlibrary.mvp.biz.IBaseBiz;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs one call that answers with raw text and hands the text to a NetStringListener; the
 * presenter keeps the unit to cancel it.
 */
public class StringNetUnit implements IBaseBiz {

    private Call<String> call;

    @SuppressWarnings("unchecked")
    public StringNetUnit setCall(Call call) {
        this.call = call;
        return this;
    }

    public StringNetUnit request(final NetStringListener listener) {
        listener.onLoadStart();
        call.enqueue(new BeanCallBack<String>(null) {
            @Override
            public void onSuc(Response<String> result) {
                listener.onLoadFinished();
                listener.onResponse(result.body());
            }

            @Override
            public void onFail(String errorCode, String msg) {
                // Raw text is never read as an envelope, so this is not reached.
            }

            @Override
            public void onNetError() {
                listener.onLoadFinished();
                listener.onNetErr();
            }

            @Override
            public void onSysError(int code, String msg) {
                listener.onLoadFinished();
                listener.onSysErr(code, msg);
            }
        });
        return this;
    }

    @Override
    public void cancelRequest() {
        if (call != null) {
            call.cancel();
        }
    }
}
