package com.allatia.julifang.order.presenter.impl;

import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

class ConfirmOrderPresenterImplClosure9 implements NetBeanListener<String> {
    final String orderId;
    final ConfirmOrderPresenterImpl presenter;

    ConfirmOrderPresenterImplClosure9(ConfirmOrderPresenterImpl presenter, String orderId) {
        this.presenter = presenter;
        this.orderId = orderId;
    }

    @Override
    public void onFail(String errCode, String errDesc) {
        if (!StringUtil.isEmpty(errCode) && !StringUtil.isEmpty(errDesc)) {
            presenter.b.hideProgress();
            presenter.b.toast(errDesc);
        } else
            presenter.b.toast(JuLiFangUtils.getErrMsg(errCode, errDesc));
    }

    @Override
    public void onLoadFinished() {
        presenter.b.hideProgress();
    }

    @Override
    public void onLoadStart() {
        presenter.b.showProgress();
    }

    @Override
    public void onNetErr() {
        presenter.b.hideProgress();
        presenter.b.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                presenter.deleteOrder(orderId);
            }
        });
    }

    @Override
    public void onSuc(String s) {
        presenter.b.deleteOrder();
    }

    @Override
    public void onSysErr(int errCode, String errDesc) {
        presenter.b.hideProgress();
        presenter.b.toast(JuLiFangUtils.getErrMsg(errCode, errDesc));
    }
}
