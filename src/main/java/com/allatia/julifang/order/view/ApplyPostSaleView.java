/*
 * Declares what a presenter calls on an after-sale screen: required methods for toasts, closing
 * with or without a result code, progress and a retry-able network error layout. The data
 * callbacks have empty default bodies, so an implementation overrides only those its screen uses.
 */
package com.allatia.julifang.order.view;

import com.allatia.julifang.bean.AfterSaleDetailBeanRes;
import com.allatia.julifang.bean.FastMailBean;
import com.allatia.julifang.bean.LogisticsInfoBean;
import com.eldanix.rootlibrary.mvp.view.IBaseView;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

public interface ApplyPostSaleView extends IBaseView {
    void toast(CharSequence msg);

    void baseFinish();

    void baseFinish(int resultCode);

    void showNetErrorLayout(ThrowLayout.OnRetryListener retryListener);

    void showProgress();

    void hideProgress();

    default void fastMailList(FastMailBean bean){

    }

    default void refuseBackMoney(final String refundReason){

    }

    default void logisticsInfo(List<LogisticsInfoBean> logisticsInfoBeans){

    }

    default void saleDetail(AfterSaleDetailBeanRes bean){
        
    }
}
