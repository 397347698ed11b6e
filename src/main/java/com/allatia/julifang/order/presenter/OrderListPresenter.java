/*
 * Declares the presenter operations for the order list screen for a view bound to IBaseLoadView.
 * orderList takes the refresh flag and the order-state filter, the same values that
 * OrderHomeFragment sends with each load.
 */
package com.allatia.julifang.order.presenter;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseLoadView;

public abstract class OrderListPresenter<V extends IBaseLoadView> extends BasePresenter<V> {
    public abstract void orderList(boolean isRefresh,String order_state);

    public abstract void cancelOrder(String orderId);

    public abstract void deleteOrder(String orderId);

    public abstract void getOrderLogisticsInfo(String order_sn);

    public abstract void orderConfirmReceipt(String orderId);
}
