package com.allatia.julifang.order.presenter;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseView;

import java.util.Map;

public abstract class ConfirmOrderPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void orderDetail(String orderId);

    public abstract void confirmOrderDefaultAddress();

    public abstract void reduceMoney(String coupon_id);

    public abstract void singleOrderCommit(Map<String, String> content);

    public abstract void orderShopCarCommit(Map<String, String> content);

    public abstract void authentication(String RealName, String CardId);

    public abstract void getChoiceCouponList(String CouponId);

    public abstract void getCostPrice(String AddressId);

    public abstract void getOrderLogisticsInfo(String order_sn);

    public abstract void cancelOrder(String orderId);

    public abstract void deleteOrder(String orderId);

    public abstract void payOrder(String pay_sn, String payment_code);

    public abstract void orderConfirmReceipt(String orderId);
}
