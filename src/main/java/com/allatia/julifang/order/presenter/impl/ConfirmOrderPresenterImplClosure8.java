package com.allatia.julifang.order.presenter.impl;

import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

class ConfirmOrderPresenterImplClosure8 implements NetBeanListener<String> {
    final String orderId;
    final ConfirmOrderPresenterImpl presenter;

    ConfirmOrderPresenterImplClosure8(ConfirmOrderPresenterImpl presenter, String orderId) {
        this.presenter = presenter;
        this.orderId = orderId;
    }

    @Override
    public void onFail(String errCode, String errDesc) {
        if (!StringUtil.isEmpty(errCode) && !StringUtil.isEmpty(errDesc)) {
            presenter.view.hideProgress();
            presenter.view.toast(errDesc);
        } else
            presenter.view.toast(JuLiFangUtils.getErrMsg(errCode, errDesc));
    }

    @Override
    public void onLoadFinished() {
        presenter.view.hideProgress();
    }

    @Override
    public void onLoadStart() {
        presenter.view.showProgress();
    }

    @Override
    public void onNetErr() {
        presenter.view.hideProgress();
        presenter.view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                presenter.cancelOrder(orderId);
            }
        });
    }

    @Override
    public void onSuc(String s) {
        presenter.view.cancelOrder();
    }

    @Override
    public void onSysErr(int errCode, String errDesc) {
        presenter.view.hideProgress();
        presenter.view.toast(JuLiFangUtils.getErrMsg(errCode, errDesc));
    }
}
