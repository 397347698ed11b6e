/*
 * Handles the feedback screen. commitFeedBack sends the caller's map as a typed request; on
 * success it toasts a fixed text and closes the screen, and on network loss it shows a retry
 * layout that resubmits the same map. integralExchange sends a string request whose callbacks all
 * have empty bodies. Each method keeps its request in its own field so cancelBiz cancels both.
 */
package com.allatia.julifang.mine.presenter.impl;

import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.allatia.julifang.common.net.netlisenter.NetStringListener;
import com.allatia.julifang.common.net.netunti.BeanNetUnit;
import com.allatia.julifang.common.net.netunti.StringNetUnit;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.mine.MineCallManager;
import com.allatia.julifang.mine.presenter.FeedBackPresenter;
import com.allatia.julifang.mine.view.FeedBackView;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.Map;

public class FeedBackPresenterImpl extends FeedBackPresenter<FeedBackView> {
    private BeanNetUnit beanNetUnit;
    private StringNetUnit stringNetUnit;
    @Override
    public void cancelBiz() {
        // Cancels both requests; either field may still be null if its method was never called.
        cancelRequest(beanNetUnit,stringNetUnit);
    }

    @Override
    public void commitFeedBack(Map<String, String> map) {
        beanNetUnit=new BeanNetUnit<String>().setCall(MineCallManager.commitFeedBackCall(map)).request(new NetBeanListener<String>() {
            @Override
            public void onLoadStart() {
                view.showProgress();
            }

            @Override
            public void onLoadFinished() {
                view.hideProgress();
            }

            @Override
            public void onSuc(String objectBack) {
                view.toast("反馈成功");
                view.baseFinish();
            }

            @Override
            public void onFail(String failCode, String failMsg) {
                // When either failure field is empty, getErrMsg builds the text from both; when
                // both are present, progress is hidden here and the server message is shown.
                if(StringUtil.isEmpty(failCode) || StringUtil.isEmpty(failMsg)){
                    view.toast(JuLiFangUtils.getErrMsg(failCode,failMsg));
                }else{
                    view.hideProgress();
                    view.toast(failMsg);
                }
            }

            @Override
            public void onNetErr() {
                view.hideProgress();
                // The retry captures the original map, so pressing it resends that very same map
                // instance.
                view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        commitFeedBack(map);
                    }
                });
            }

            @Override
            public void onSysErr(int code, String msg) {
                view.hideProgress();
                view.toast(JuLiFangUtils.getErrMsg(code,msg));
            }
        });
    }

    @Override
    public void integralExchange(String integral) {
        // The callbacks below have empty bodies, so the exchange request runs but neither its
        // progress nor its result reaches the view.
        stringNetUnit = new StringNetUnit().setCall(MineCallManager
                .integralExchangeCall(integral)).request(new NetStringListener() {
            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoadFinished() {
            }

            @Override
            public void onResponse(String json) {
            }

            @Override
            public void onSysErr(int code, String msg) {
            }

            @Override
            public void onNetErr() {
            }
        });
    }
}
