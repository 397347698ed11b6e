package com.allatia.julifang.order.presenter.impl;

import com.allatia.julifang.bean.OrderDetailBean;
import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

class ConfirmOrderPresenterImplClosure7 implements NetBeanListener<List<OrderDetailBean>> {
    final String orderId;
    final ConfirmOrderPresenterImpl presenter;

    ConfirmOrderPresenterImplClosure7(ConfirmOrderPresenterImpl presenter, String orderId) {
        this.presenter = presenter;
        this.orderId = orderId;
    }

    @Override
    public void onFail(String errCode, String errDesc) {
        presenter.view.hideProgress();
        if (!StringUtil.isEmpty(errCode) && !StringUtil.isEmpty(errDesc))
            presenter.view.toast(errDesc);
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
                presenter.orderDetail(orderId);
            }
        });
    }

    @Override
    public void onSuc(List<OrderDetailBean> orderDetail) {
        presenter.view.orderDetail(orderDetail);
    }

    @Override
    public void onSysErr(int errCode, String errDesc) {
        presenter.view.hideProgress();
        presenter.view.toast(JuLiFangUtils.getErrMsg(errCode, errDesc));
    }
}
