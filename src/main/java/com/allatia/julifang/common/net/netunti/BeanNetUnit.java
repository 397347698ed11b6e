package com.allatia.julifang.common.net.netunti;

import com.allatia.julifang.common.net.bean.BaseResponseModel;
import com.allatia.julifang.common.net.callback.BeanCallBack;
import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.eldanix.rootlibrary.mvp.biz.IBaseBiz;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs one call that answers with an envelope and hands its data to a NetBeanListener; the
 * presenter keeps the unit to cancel it.
 */
public class BeanNetUnit<T> implements IBaseBiz {

    private Call<BaseResponseModel<T>> call;

    @SuppressWarnings("unchecked")
    public BeanNetUnit<T> setCall(Call call) {
        this.call = call;
        return this;
    }

    /**
     * Takes a listener of any data type, so a unit made with {@code new BeanNetUnit<>()} can serve
     * the listener of its call.
     */
    @SuppressWarnings("unchecked")
    public BeanNetUnit<T> request(NetBeanListener<? extends T> netBeanListener) {
        final NetBeanListener<T> listener = (NetBeanListener<T>) netBeanListener;
        listener.onLoadStart();
        call.enqueue(new BeanCallBack<BaseResponseModel<T>>(null) {
            @Override
            public void onSuc(Response<BaseResponseModel<T>> result) {
                listener.onLoadFinished();
                listener.onSuc(result.body().resultContent);
            }

            @Override
            public void onFail(String errorCode, String msg) {
                listener.onLoadFinished();
                listener.onFail(errorCode, msg);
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
