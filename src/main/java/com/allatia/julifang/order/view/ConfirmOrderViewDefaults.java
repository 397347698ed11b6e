/*
 * Provides one static, empty method for each default callback of ConfirmOrderView, with the view
 * passed in as the first argument. None of them reads or touches that view, so every call here is
 * a no-op matching the interface's empty default bodies.
 */
package com.allatia.julifang.order.view;

import com.allatia.julifang.bean.AddressListBean;
import com.allatia.julifang.bean.ChoiceBeanRes;
import com.allatia.julifang.bean.DiscountCarSaleBean;

import java.util.List;

public final class ConfirmOrderViewDefaults {
    public static void $default$orderConfirm(ConfirmOrderView _this) {
    }

    /**
     * Takes a raw List, so no element type is checked here, unlike the interface's
     * List<OrderDetailBean>.
     */
    public static void $default$orderDetail(ConfirmOrderView _this, List list) {
    }

    public static void $default$orderCommit(ConfirmOrderView _this, List list) {
    }

    public static void $default$payOrder(ConfirmOrderView _this, String url) {
    }

    public static void $default$costPrice(ConfirmOrderView _this, double costPrice) {
    }

    public static void $default$cancelOrder(ConfirmOrderView _this) {
    }

    public static void $default$deleteOrder(ConfirmOrderView _this) {
    }

    public static void $default$logisticsInfo(ConfirmOrderView _this, List logisticsInfoBeans) {
    }

    public static void $default$resultAuthentication(ConfirmOrderView _this) {
    }

    public static void $default$defaultAddress(ConfirmOrderView _this, AddressListBean addressListBean) {
    }

    public static void $default$reduceMoney(ConfirmOrderView _this, DiscountCarSaleBean bean) {
    }

    public static void $default$choiceCouponList(ConfirmOrderView _this, ChoiceBeanRes choiceBeanRes) {
    }

    public static void $default$confirmOrderIds(ConfirmOrderView _this, String ids) {
    }
}
