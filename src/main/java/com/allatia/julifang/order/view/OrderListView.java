/*
 * Declares what a paged order-list presenter calls on its screen: required hooks for toasts,
 * progress, network error, the empty state and the onReload, onLoadFinished and onLoadAll load
 * hooks, plus empty-default callbacks that deliver a page of orders and the results of cancel,
 * delete and logistics requests.
 */
package com.allatia.julifang.order.view;

import com.allatia.julifang.bean.LogisticsInfoBean;
import com.allatia.julifang.bean.OrderListBean;
import com.eldanix.rootlibrary.mvp.view.IBaseLoadView;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

public interface OrderListView extends IBaseLoadView {
    void toast(CharSequence msg);

    void showNetErrorLayout(ThrowLayout.OnRetryListener retryListener);

    void showProgress();

    void hideProgress();

    void empty();

    void onReload();

    void onLoadFinished();

    void onLoadAll();

    default void orderList(List<OrderListBean> list){

    }

    /**
     * 取消订单
     */
    default void cancelOrder(){

    }

    /**
     * 删除
     */
    default void deleteOrder(){

    }

    /**
     * 获取物流信息
     * @param logisticsInfoBeans
     */
    default void logisticsInfo(List<LogisticsInfoBean> logisticsInfoBeans){

    }

}
