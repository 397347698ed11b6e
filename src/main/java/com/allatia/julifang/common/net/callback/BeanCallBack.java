package com.allatia.julifang.common.net.callback;

import com.allatia.julifang.common.bean.EventNoticeBean;
import com.allatia.julifang.common.net.bean.BaseResponseModel;
import com.allatia.julifang.common.utils.EventBusUtil;
import com.eldanix.rootlibrary.mvp.presenter.IBaseListener;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sorts a Retrofit answer into the four outcomes. An envelope (BaseResponseModel) with a code
 * other than "200" is a failure, and code "401" (login token missing or unknown) also posts the
 * forced log-out event 12289. A cancelled call reports nothing.
 */
public abstract class BeanCallBack<T> implements Callback<T> {

    /**
     * @param listener the caller's listener, which the overridden methods report to
     */
    public BeanCallBack(IBaseListener listener) {
    }

    public abstract void onSuc(Response<T> result);

    public abstract void onFail(String errorCode, String msg);

    public abstract void onNetError();

    public abstract void onSysError(int code, String msg);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (call.isCanceled()) {
            return;
        }
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            onSysError(response.code(), response.message());
        } else if (body instanceof BaseResponseModel && !"200".equals(((BaseResponseModel<?>) body).code)) {
            BaseResponseModel<?> model = (BaseResponseModel<?>) body;
            if ("401".equals(model.code)) {
                EventBusUtil.post(new EventNoticeBean(12289, model.msg));
            }
            onFail(model.code, model.msg);
        } else {
            onSuc(response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        // The JSON converter wraps a parse error in an IOException whose cause is the parse error.
        if (t instanceof IOException && !(t.getCause() instanceof RuntimeException)) {
            onNetError();
        } else {
            onSysError(-1, t.getMessage());
        }
    }
}
