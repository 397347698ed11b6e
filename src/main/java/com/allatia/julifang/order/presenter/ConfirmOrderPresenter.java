/*
 * Declares the presenter operations for checking out and handling one order: default address,
 * discounts, coupons and price, real-name check, submitting a single order or a cart order,
 * paying, and later actions such as cancelling, deleting, logistics and confirming receipt. Order
 * submissions take their fields as a string map, while coupon and price requests take JSON text.
 */
package com.allatia.julifang.order.presenter;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseView;

import java.util.Map;

public abstract class ConfirmOrderPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void orderDetail(String orderId);

    public abstract void confirmOrderDefaultAddress();

    public abstract void reduceMoney(String cartItemsJson);

    public abstract void singleOrderCommit(Map<String, String> content);

    public abstract void orderShopCarCommit(Map<String, String> content);

    public abstract void authentication(String RealName, String CardId);

    public abstract void getChoiceCouponList(String choiceParamsJson);

    public abstract void getCostPrice(String choiceParamsJson);

    public abstract void getOrderLogisticsInfo(String order_sn);

    public abstract void cancelOrder(String orderId);

    public abstract void deleteOrder(String orderId);

    public abstract void payOrder(String payMethod, String orderIds);

    public abstract void orderConfirmReceipt(String orderId);
}
