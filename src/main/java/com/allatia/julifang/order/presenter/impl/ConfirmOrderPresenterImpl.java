/*
 * Runs the order screens' server calls and reports each outcome to the shared view. Each public
 * method builds a BeanNetUnit or StringNetUnit around a call from OrderCallManager, or
 * MineCallManager for identity checks, and starts it with a listener. The listener shows progress
 * when loading starts and hides it when loading finishes or most errors arrive. It turns failures
 * into toasts and, on network errors, usually shows a retry layout that calls the same method
 * again with the same arguments. The two fields keep only the newest request of each kind, so
 * cancelBiz can pass them to cancelRequest. Order detail, cancel and delete use the static
 * listener classes at the end, which reach the view through the presenter they are given.
 */
package com.allatia.julifang.order.presenter.impl;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.AddressListBean;
import com.allatia.julifang.bean.ChoiceBeanRes;
import com.allatia.julifang.bean.CostBean;
import com.allatia.julifang.bean.DiscountCarSaleBean;
import com.allatia.julifang.bean.LogisticsInfoBean;
import com.allatia.julifang.bean.OrderDetailBean;
import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.allatia.julifang.common.net.netlisenter.NetStringListener;
import com.allatia.julifang.common.net.netunti.BeanNetUnit;
import com.allatia.julifang.common.net.netunti.StringNetUnit;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.mine.MineCallManager;
import com.allatia.julifang.order.OrderCallManager;
import com.allatia.julifang.order.presenter.ConfirmOrderPresenter;
import com.allatia.julifang.order.view.ConfirmOrderView;
import com.eldanix.rootlibrary.utils.GlobalUtils;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;
import java.util.Map;

/**
 * view and context come from ConfirmOrderPresenter. Every callback below calls methods on view
 * with no null check, so the view has to be attached before any request method runs and for as
 * long as a response can still arrive.
 */
public class ConfirmOrderPresenterImpl extends ConfirmOrderPresenter<ConfirmOrderView> {
    /**
     * Newest bean-based request. Every request method except getChoiceCouponList and getCostPrice
     * reassigns it, so once a new request starts, the earlier one is no longer referenced here.
     */
    private BeanNetUnit beanRequest;
    /**
     * Newest string-based request, set only by getChoiceCouponList and getCostPrice. Those two
     * methods receive raw JSON and parse it themselves instead of getting a typed bean.
     */
    private StringNetUnit stringRequest;
    @Override
    public void authentication(String realName, String cardNo) {
        beanRequest = new BeanNetUnit<String>()
                .setCall(MineCallManager.authenticationCall(realName, cardNo))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onFail(String code, String msg) {
                        // With either code or msg empty, the toast text comes from
                        // JuLiFangUtils.getErrMsg, and this branch does not call hideProgress.
                        // With both present, the server's msg is shown exactly as sent and
                        // progress is hidden first.
                        if (StringUtil.isEmpty(code) || StringUtil.isEmpty(msg)) {
                            view.toast(JuLiFangUtils.getErrMsg(code, msg));
                        } else {
                            view.hideProgress();
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.toast(R.string.common_neterror_exc);
                    }

                    @Override
                    public void onSuc(String s) {
                        view.resultAuthentication();
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        if (!StringUtil.isEmpty(msg)) {
                            view.toast(msg);
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Passes only what the two fields hold at this moment. A request that a newer call of the
        // same kind has already replaced is not passed.
        cancelRequest(beanRequest,stringRequest);
    }

    @Override
    public void cancelOrder(String orderNo) {
        // The listener receives orderNo so that its retry can call cancelOrder again for the same
        // order.
        beanRequest = new BeanNetUnit<String>()
                .setCall(OrderCallManager.cancelOrderCall(orderNo))
                .request(new CancelOrderListener(this, orderNo));
    }

    @Override
    public void confirmOrderDefaultAddress() {
        // Fetches the default delivery address with no arguments. The AddressListBean from onSuc
        // goes to view.defaultAddress unchanged.
        beanRequest = new BeanNetUnit<AddressListBean>()
                .setCall(OrderCallManager.orderDefaultAddressCall())
                .request(new NetBeanListener<AddressListBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        // Same split as in authentication: missing code or msg falls back to
                        // getErrMsg without hiding progress, and otherwise the server text is
                        // shown after progress is hidden.
                        if (StringUtil.isEmpty(code) || StringUtil.isEmpty(msg)) {
                            view.toast(JuLiFangUtils.getErrMsg(code, msg));
                        } else {
                            view.hideProgress();
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        // The retry runs the whole method again. That creates a fresh request,
                        // overwrites beanRequest and starts the progress and error handling over.
                        view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                confirmOrderDefaultAddress();
                            }
                        });
                    }

                    @Override
                    public void onSuc(AddressListBean addressListBean) {
                        view.defaultAddress(addressListBean);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                            // The numeric code and msg both go to getErrMsg, so a system error
                            // always produces a toast here, even when msg is empty.
                            view.hideProgress();
                            view.toast(JuLiFangUtils.getErrMsg(code, msg));
                    }
                });
    }

    @Override
    public void deleteOrder(String orderNo) {

        // Hands orderNo to DeleteOrderListener, whose retry calls deleteOrder with the same value.
        beanRequest = new BeanNetUnit<String>()
                .setCall(OrderCallManager.deleteOrderCall(orderNo))
                .request(new DeleteOrderListener(this, orderNo));
    }

    @Override
    public void getChoiceCouponList(String choiceParamsJson) {
        // Sends the caller's JSON parameters as they are. The matching coupon list comes back as a
        // raw string and is parsed in onResponse.
        stringRequest = new StringNetUnit().setCall(OrderCallManager.getChoiceCouponListCall(choiceParamsJson))
                .request(new NetStringListener() {
                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // The retry captures choiceParamsJson, so it sends exactly the
                                // same parameters again.
                                getChoiceCouponList(choiceParamsJson);
                            }
                        });

                    }

                    @Override
                    public void onResponse(String response) {
                        // The body is parsed here, not by the net unit. Only a code equal to the
                        // literal "200" counts as success. Any other code, for example "401", or
                        // an empty code makes the view toast the response's msg instead of
                        // receiving the list. Progress is not hidden in this method.
                        ChoiceBeanRes  res = JSONUtil.jsonToObject(response,ChoiceBeanRes.class);
                        if (!StringUtil.isEmpty(res.getCode()) && res.getCode().equals("200")) {
                            view.choiceCouponList(res);
                        }else {
                            view.toast(res.getMsg());
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        // With a non-empty msg, that msg is toasted first.
                        if(!StringUtil.isEmpty(msg))
                            view.toast(msg);
                        // A 500 code adds a second toast that holds only the number. With code 500
                        // and msg "timeout", the user sees "timeout" and then "500". Any other
                        // code with an empty msg shows nothing.
                        if (code == 500)
                            view.toast(code+"");

                    }
                });
    }

    @Override
    public void getCostPrice(String choiceParamsJson) {
        stringRequest = new StringNetUnit().setCall(OrderCallManager.getCostCall(choiceParamsJson))
                .request(new NetStringListener() {
                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getCostPrice(choiceParamsJson);
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        CostBean bean = JSONUtil.jsonToObject(response,CostBean.class);
                        // As with the coupon list, success needs the code to be exactly "200". Any
                        // other value sends the bean's msg to a toast.
                        if (!StringUtil.isEmpty(bean.getCode()) && bean.getCode().equals("200")) {
                            view.costPrice(bean.getData());
                        }else {
                            view.toast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        if(!StringUtil.isEmpty(msg))
                            view.toast(msg);
                        // As in getChoiceCouponList, code 500 adds a toast of the bare number
                        // after any non-empty msg.
                        if (code == 500)
                            view.toast(code + "");
                    }
                });
    }

    @Override
    public void getOrderLogisticsInfo(String orderNo) {
        // Loads logistics entries for one order. The list from onSuc goes to view.logisticsInfo
        // unchanged.
        beanRequest = new BeanNetUnit<List<LogisticsInfoBean>>()
                .setCall(OrderCallManager.getOrderCheckLogisticsInfoCall(orderNo))
                .request(new NetBeanListener<List<LogisticsInfoBean>>() {
                    @Override
                    public void onFail(String code, String msg) {
                        if (StringUtil.isEmpty(code) || StringUtil.isEmpty(msg)) {
                            view.toast(JuLiFangUtils.getErrMsg(code, msg));
                        } else {
                            view.hideProgress();
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        // The retry is written as a lambda, which OnRetryListener accepts here. It
                        // calls getOrderLogisticsInfo again with the captured orderNo.
                        view.showNetErrorLayout(() -> getOrderLogisticsInfo(orderNo));
                    }

                    @Override
                    public void onSuc(List<LogisticsInfoBean> logisticsInfoBeans) {
                        view.logisticsInfo(logisticsInfoBeans);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(code,msg));
                    }
                });
    }

    @Override
    public void orderConfirmReceipt(String orderNo) {
        // Confirms receipt of one order. On success the view only gets orderConfirm(), and the
        // String body is not passed on.
        beanRequest = new BeanNetUnit<String>()
                .setCall(OrderCallManager.orderConfirmReceiptCall(orderNo))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onFail(String code, String msg) {
                        if (StringUtil.isEmpty(code) || StringUtil.isEmpty(msg)) {
                            view.toast(JuLiFangUtils.getErrMsg(code, msg));
                        } else {
                            view.hideProgress();
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        // Retrying sends the confirmation again for the same orderNo by building a
                        // new request.
                        view.showNetErrorLayout(() -> orderConfirmReceipt(orderNo));
                    }

                    @Override
                    public void onSuc(String s) {
                        view.orderConfirm();
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(code,msg));
                    }
                });
    }

    @Override
    public void orderDetail(String orderNo) {
        // Detail handling lives in OrderDetailListener. That listener stores orderNo as its
        // orderId so its retry can request the same order again.
        beanRequest = new BeanNetUnit<>()
                .setCall(OrderCallManager.orderDetailCall(orderNo))
                .request(new OrderDetailListener(this, orderNo));
    }

    @Override
    public void orderShopCarCommit(Map<String, String> map) {
        // Sends the app's version name, read from context, together with the caller's map. Both
        // this method and singleOrderCommit pass the server's String result to
        // view.confirmOrderIds, so the view receives results from the two submit paths the same
        // way.
        beanRequest = new BeanNetUnit<String>()
                .setCall(OrderCallManager.commitShopCarProductCall(GlobalUtils.getVersionName(context),map))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onFail(String code, String msg) {
                        if (StringUtil.isEmpty(code) || StringUtil.isEmpty(msg)) {
                            view.toast(JuLiFangUtils.getErrMsg(code, msg));
                        }else {
                            view.hideProgress();
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // The retry reuses the same map instance. Any change the caller
                                // made to the map after the first call is sent on the retry.
                                orderShopCarCommit(map);
                            }
                        });
                    }

                    @Override
                    public void onSuc(String s) {
                        view.confirmOrderIds(s);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(code, msg));
                    }
                });
    }

    @Override
    public void payOrder(String payMethod, String orderIds) {
        // payMethod and orderIds go straight into the call without any checks. The String from
        // onSuc is passed unchanged to view.payOrder.
        beanRequest = new BeanNetUnit<String>()
                .setCall(OrderCallManager.payOrderCall(payMethod,orderIds))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onFail(String code, String msg) {
                        if (StringUtil.isEmpty(code) || StringUtil.isEmpty(msg)) {
                            view.toast(JuLiFangUtils.getErrMsg(code, msg));
                        }else {
                            view.hideProgress();
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // The retry resends the same payMethod and orderIds.
                                payOrder(payMethod,orderIds);
                            }
                        });
                    }

                    @Override
                    public void onSuc(String s) {
                        view.payOrder(s);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(code, msg));
                    }
                });
    }

    @Override
    public void reduceMoney(String cartItemsJson) {
        // Sends the cart items JSON and passes the DiscountCarSaleBean from onSuc to
        // view.reduceMoney.
        beanRequest = new BeanNetUnit<DiscountCarSaleBean>()
                .setCall(OrderCallManager.getOrderReduceMoneyCall(cartItemsJson))
                .request(new NetBeanListener<DiscountCarSaleBean>() {
                    @Override
                    public void onFail(String code, String msg) {
                        if (StringUtil.isEmpty(code) || StringUtil.isEmpty(msg)) {
                            view.toast(JuLiFangUtils.getErrMsg(code, msg));
                        }else {
                            view.hideProgress();
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // The retry resends the captured cartItemsJson exactly as before.
                                reduceMoney(cartItemsJson);
                            }
                        });
                    }

                    @Override
                    public void onSuc(DiscountCarSaleBean s) {
                        view.reduceMoney(s);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(code, msg));
                    }
                });
    }

    @Override
    public void singleOrderCommit(Map<String, String> map) {
        // Same flow as orderShopCarCommit, except that the call comes from
        // commitSingleProductCall. The result again reaches view.confirmOrderIds.
        beanRequest = new BeanNetUnit<String>()
                .setCall(OrderCallManager.commitSingleProductCall(GlobalUtils.getVersionName(context),map))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onFail(String code, String msg) {
                        if (StringUtil.isEmpty(code) || StringUtil.isEmpty(msg)) {
                            view.toast(JuLiFangUtils.getErrMsg(code, msg));
                        }else {
                            view.hideProgress();
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // The retry reuses the same map instance, just like the retry in
                                // orderShopCarCommit.
                                singleOrderCommit(map);
                            }
                        });
                    }

                    @Override
                    public void onSuc(String s) {
                        view.confirmOrderIds(s);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(code, msg));
                    }
                });
    }

    /**
     * A named static class instead of an anonymous one, so it keeps the presenter in an explicit
     * field and reaches the view through it. orderId is stored only so that onRetry can request
     * the same detail again.
     */
    static class OrderDetailListener implements NetBeanListener<List<OrderDetailBean>> {
        final String orderId;
        final ConfirmOrderPresenterImpl presenter;

        OrderDetailListener(ConfirmOrderPresenterImpl presenter, String orderId) {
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
                    // Goes back through presenter.orderDetail, so the retry builds a new request
                    // and replaces the presenter's beanRequest.
                    presenter.orderDetail(orderId);
                }
            });
        }

        @Override
        public void onSuc(List<OrderDetailBean> orderDetail) {
            // The list goes straight to view.orderDetail with no check for an empty list.
            presenter.view.orderDetail(orderDetail);
        }

        @Override
        public void onSysErr(int errCode, String errDesc) {
            presenter.view.hideProgress();
            presenter.view.toast(JuLiFangUtils.getErrMsg(errCode, errDesc));
        }
    }

    /**
     * Handles the result of cancelOrder. Success is reported through view.cancelOrder() with
     * neither the order id nor the response body.
     */
    static class CancelOrderListener implements NetBeanListener<String> {
        final String orderId;
        final ConfirmOrderPresenterImpl presenter;

        CancelOrderListener(ConfirmOrderPresenterImpl presenter, String orderId) {
            this.presenter = presenter;
            this.orderId = orderId;
        }

        @Override
        public void onFail(String errCode, String errDesc) {
            // When both errCode and errDesc are present, progress is hidden and errDesc is shown.
            // Otherwise getErrMsg builds the toast and this method does not hide progress.
            if (!StringUtil.isEmpty(errCode) && !StringUtil.isEmpty(errDesc)) {
                presenter.view.hideProgress();
                presenter.view.toast(errDesc);
            } else
                presenter.view.toast(JuLiFangUtils.getErrMsg(errCode, errDesc));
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
                    // Goes back through presenter.cancelOrder, so the retry replaces the
                    // presenter's beanRequest with a new cancel request.
                    presenter.cancelOrder(orderId);
                }
            });
        }

        @Override
        public void onSuc(String s) {
            presenter.view.cancelOrder();
        }

        @Override
        public void onSysErr(int errCode, String errDesc) {
            presenter.view.hideProgress();
            presenter.view.toast(JuLiFangUtils.getErrMsg(errCode, errDesc));
        }
    }

    /**
     * Works the same way as CancelOrderListener, except that its retry calls deleteOrder and
     * success calls view.deleteOrder().
     */
    static class DeleteOrderListener implements NetBeanListener<String> {
        final String orderId;
        final ConfirmOrderPresenterImpl presenter;

        DeleteOrderListener(ConfirmOrderPresenterImpl presenter, String orderId) {
            this.presenter = presenter;
            this.orderId = orderId;
        }

        @Override
        public void onFail(String errCode, String errDesc) {
            // The same split as in CancelOrderListener: progress is hidden only when both errCode
            // and errDesc are present, and otherwise the text comes from getErrMsg.
            if (!StringUtil.isEmpty(errCode) && !StringUtil.isEmpty(errDesc)) {
                presenter.view.hideProgress();
                presenter.view.toast(errDesc);
            } else
                presenter.view.toast(JuLiFangUtils.getErrMsg(errCode, errDesc));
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
                    presenter.deleteOrder(orderId);
                }
            });
        }

        @Override
        public void onSuc(String s) {
            presenter.view.deleteOrder();
        }

        @Override
        public void onSysErr(int errCode, String errDesc) {
            // Every system error ends with progress hidden and a toast from getErrMsg, even when
            // errDesc is empty.
            presenter.view.hideProgress();
            presenter.view.toast(JuLiFangUtils.getErrMsg(errCode, errDesc));
        }
    }
}
