/*
 * Defines what an order-confirmation presenter can call on its screen: toasts by text or string
 * resource, progress, a retry-able network-error layout, and result callbacks for address,
 * discounts, coupons, cost, submission, payment, cancellation, deletion and logistics. Every
 * result callback has an empty default, so each screen overrides only the results it asks for.
 */
package com.allatia.julifang.order.view;

import androidx.annotation.StringRes;

import com.allatia.julifang.bean.AddressListBean;
import com.allatia.julifang.bean.ChoiceBeanRes;
import com.allatia.julifang.bean.DiscountCarSaleBean;
import com.allatia.julifang.bean.LogisticsInfoBean;
import com.allatia.julifang.bean.OrderDetailBean;
import com.allatia.julifang.bean.SpecBean;
import com.eldanix.rootlibrary.mvp.view.IBaseView;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

public interface ConfirmOrderView extends IBaseView {
    void toast(CharSequence msg);
    void toast(@StringRes int resId);
    void showNetErrorLayout(ThrowLayout.OnRetryListener retryListener);

    void showProgress();

    void hideProgress();

    default void orderConfirm(){

    }

    default void orderDetail(List<OrderDetailBean> list){

    }

    default void orderCommit(List<SpecBean> list){

    }

    /**
     * 微信，支付宝支付
     * @param url
     */
    default void payOrder(String url){

    };

    /**
     * Receives the price as a double; this interface applies no rounding or currency rule to it.
     */
    default void costPrice(double costPrice){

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

    default void resultAuthentication(){

    }

    /**
     * 用于获取默认的收货地址
     * @param addressListBean
     */
    default void defaultAddress(AddressListBean addressListBean){

    }
    
    default void reduceMoney(DiscountCarSaleBean bean){
        
    }

    default void choiceCouponList(ChoiceBeanRes choiceBeanRes){
        
    }

    default void confirmOrderIds(String ids){

    }
}
