/*
 * Builds, without sending, the Retrofit calls for order listing, payment, delivery tracking, order
 * submission and after-sale requests. Each static method creates a fresh request, fills it and
 * passes it to the ApiService proxy from the HttpManager singleton. No state is shared between
 * methods, so calls can be built in any order and any number of times. Two request styles are
 * used: maps built with JuLiFangRequestModel and finished by getFinalRequestMap, and JSON bodies
 * made by JuLiFangUtils.convertToRequestJsonBody from a string the caller has already serialised.
 * A returned Call does nothing until the caller executes or enqueues it.
 */
package com.allatia.julifang.order;

import com.allatia.julifang.api.ApiService;
import com.allatia.julifang.common.bean.JuLiFangRequestModel;
import com.allatia.julifang.common.bean.PageBean;
import com.allatia.julifang.common.net.manager.HttpManager;
import com.allatia.julifang.common.utils.JuLiFangUtils;

import java.util.Map;

import retrofit2.Call;

/**
 * 订单接口管理
 */
public class OrderCallManager {

    /**
     * 我的订单列表
     */
    public static Call orderListCall(String orderState, PageBean pageBean) {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        // Paging values are read from the PageBean and sent as strings. pageNumber comes from
        // getPageNo, so the server sees the same numbering the PageBean uses.
        requestModel.putMap("pageSize", String.valueOf(pageBean.getPageSize()));
        requestModel.putMap("pageNumber", String.valueOf(pageBean.getPageNo()));
        // orderState must be non-null because equals is called on it. "afterSale" asks for
        // after-sale orders, sending isAfterSale=1 with an empty orderState. An empty string
        // clears both filters. Any other value is sent as-is with isAfterSale=0; for example
        // "shipped" becomes orderState=shipped, isAfterSale=0.
        if (orderState.equals("afterSale")) {
            requestModel.putMap("isAfterSale", "1");
            requestModel.putMap("orderState", "");
        }else if (orderState.equals("")) {
            requestModel.putMap("orderState", "");
            requestModel.putMap("isAfterSale", "");
        }else {
            requestModel.putMap("orderState", orderState);
            requestModel.putMap("isAfterSale", "0");
        }

        // Only the call object is built here; Retrofit sends the request when the caller executes
        // or enqueues it.
        return HttpManager
                .getInstance()
                .req(ApiService.class)
                .orderList(requestModel.getFinalRequestMap());
    }

    /**
     * 默认收货地址
     */
    public static Call orderDefaultAddressCall() {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        // No fields are added, so the request carries only what getFinalRequestMap produces for an
        // empty model.
        return HttpManager
                .getInstance()
                .req(ApiService.class)
                .defaultAddress(requestModel.getFinalRequestMap());
    }

    /**
     * 订单详情接口
     */
    public static Call orderDetailCall(String orderId) {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        requestModel.putMap("orderId", orderId);
        return HttpManager
                .getInstance()
                .req(ApiService.class)
                .orderDetail(requestModel.getFinalRequestMap());
    }

    /**
     * 取消订单
     */
    public static Call cancelOrderCall(String orderId) {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        requestModel.putMap("orderId", orderId);
        return HttpManager
                .getInstance()
                .req(ApiService.class)
                .cancelOrder(requestModel.getFinalRequestMap());
    }


    /**
     * 支付订单
     */
    public static Call payOrderCall(String method, String orderIds) {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        // orderIds is passed through as one string, so the caller must join several orders into a
        // single value before calling.
        requestModel.putMap("orderIds", orderIds);
        requestModel.putMap("method", method);
        return HttpManager
                .getInstance()
                .req(ApiService.class)
                .payMethodOrder(requestModel.getFinalRequestMap());
    }

    /**
     * 确认收货
     */
    public static Call orderConfirmReceiptCall(String orderId) {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        requestModel.putMap("orderId", orderId);
        return HttpManager
                .getInstance()
                .req(ApiService.class)
                .orderConfirmReceipt(requestModel.getFinalRequestMap());
    }

    /**
     * 删除订单
     */
    public static Call deleteOrderCall(String ids) {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        requestModel.putMap("ids", ids);
        return HttpManager
                .getInstance()
                .req(ApiService.class)
                .deleteOrder(requestModel.getFinalRequestMap());
    }

    /**
     * 可选优惠券列表
     */
    public static Call getChoiceCouponListCall(String productIdList) {
        // productIdList becomes the JSON request body as-is rather than a map field, so it must
        // already be JSON text.
        return HttpManager.getInstance().req(ApiService.class).choiceCouponList(
               JuLiFangUtils.convertToRequestJsonBody(productIdList)
        );
    }

    /**
     * 查看物流信息
     */
    public static Call getLogisticsInfoCall(String sn) {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        // The order number goes under the key "sn" here, while getOrderCheckLogisticsInfoCall
        // sends its order number under "orderSn".
        requestModel.putMap("sn", sn);
        return HttpManager.getInstance()
                .req(ApiService.class)
                   .getLogisticsInfo(requestModel.getFinalRequestMap());
    }

    /**
     * 减去金币优惠
     */
    public static Call getOrderReduceMoneyCall(String productId) {
        // productId is wrapped as the whole JSON body, not as a named field.
        return HttpManager.getInstance().req(ApiService.class).orderReduceMoney(
                JuLiFangUtils.convertToRequestJsonBody(productId)
        );
    }

    /**
     * 核算商品价格，得到物流信息
     */
    public static Call getCostCall(String productInfo) {
        // productInfo must be serialised JSON; it becomes the full request body.
        return HttpManager.getInstance().req(ApiService.class).getCost(
                JuLiFangUtils.convertToRequestJsonBody(productInfo)
        );
    }

    //提交订单
    public static Call commitSingleProductCall(String data, Map<String, String> params) {
        // data and params go straight to ApiService without a JuLiFangRequestModel, so params
        // reach the service exactly as the caller built them.
        return HttpManager.getInstance().req(ApiService.class).commitSingleProduct(data, params);
    }
    //提交订单
    public static Call commitShopCarProductCall(String data, Map<String, String> params) {
        // Same pass-through as commitSingleProductCall, but to the shopping-cart submission
        // endpoint.
        return HttpManager.getInstance().req(ApiService.class).commitShopCar(data, params);
    }

    /**
     * 空运零担的具体信息
     */
    public static Call fastMailCall() {
        // Takes no arguments, so nothing from the caller goes into the request.
        return HttpManager
                .getInstance()
                .req(ApiService.class).fastMailInfoCommit();
    }

    /**
     * 申请售后
     */
    public static Call applySaleCommitCall(String applyJson) {
        // applyJson is the complete after-sale application, already serialised, and is sent as the
        // JSON body.
        return HttpManager
                .getInstance()
                .req(ApiService.class).applySaleCommit(JuLiFangUtils.convertToRequestJsonBody(applyJson));
    }

    /**
     * 售后详情
     */
    public static Call applySaleDetailCall(String orderSn) {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        requestModel.putMap("orderSn", orderSn);
        return HttpManager
                .getInstance()
                .req(ApiService.class).applySaleDetail(requestModel.getFinalRequestMap());
    }

    /**
     * 填写物流信息
     */
    public static Call logisticsInfoCommitCall(String afterSaleId, String trackingNo, String kuaidi100CompanyCode) {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        // None of the three values is checked here; whatever the caller passes goes into the model
        // unchanged.
        requestModel.putMap("kuaidi100CompanyCode", kuaidi100CompanyCode);
        requestModel.putMap("afterSaleId", afterSaleId);
        requestModel.putMap("trackingNo", trackingNo);
        return HttpManager
                .getInstance()
                .req(ApiService.class).logisticsInfoCommit(requestModel.getFinalRequestMap());
    }

    /**
     * 退货退款的物流填写信息
     */
    public static Call getOrderCheckLogisticsInfoCall(String sn) {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        // The parameter sn is sent under the key "orderSn", not "sn".
        requestModel.putMap("orderSn", sn);
        return HttpManager
                .getInstance()
                .req(ApiService.class)
                    .getOrderCheckLogisticsInfo(requestModel.getFinalRequestMap());
    }

    /**
     * 取消申请售后
     */
    public static Call applySaleCancelCall(String afterSaleId) {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        requestModel.putMap("afterSaleId", afterSaleId);
       return HttpManager
                .getInstance()
                .req(ApiService.class)
                   .applySaleCancel(requestModel.getFinalRequestMap());
    }

    /**
     * 退款具体信息
     */
    public static Call getBackMoneyInfoCall(String refundItemsJson) {
        // The JSON list of {orderItemId, quantity} is sent as the whole body.
        return HttpManager
                .getInstance()
                .req(ApiService.class).getBackMoneyInfo(JuLiFangUtils.convertToRequestJsonBody(refundItemsJson));
    }

}
