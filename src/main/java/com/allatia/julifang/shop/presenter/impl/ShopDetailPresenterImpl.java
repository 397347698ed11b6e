/*
 * Drives a product detail screen by issuing network requests built by ShopCallManager and
 * forwarding their results or errors to ShopDetailView. Each public method creates a net unit,
 * keeps it in its own field and attaches a listener that maps load start and finish, network
 * errors, system errors and business failures onto view calls such as progress, retry layouts and
 * toasts. Bean-based requests receive parsed results through onSuc. The two string-based requests
 * parse the raw JSON themselves and act only when its code is "200". cancelBiz cancels all six
 * stored units together.
 */
package com.allatia.julifang.shop.presenter.impl;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.ShopDetailCommonBean;
import com.allatia.julifang.bean.ShopDetailRes;
import com.allatia.julifang.bean.SkuStockBean;
import com.allatia.julifang.bean.SpecBean;
import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.allatia.julifang.common.net.netlisenter.NetStringListener;
import com.allatia.julifang.common.net.netunti.BeanNetUnit;
import com.allatia.julifang.common.net.netunti.StringNetUnit;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.shop.ShopCallManager;
import com.allatia.julifang.shop.presenter.ShopDetailPresenter;
import com.allatia.julifang.shop.view.ShopDetailView;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

public class ShopDetailPresenterImpl extends ShopDetailPresenter<ShopDetailView> {

    /**
     * Holds the latest add-to-cart request; each addShopCar call replaces it, so cancelBiz can
     * only reach the most recent one.
     */
    private BeanNetUnit beanNetUnit;

    /**
     * Holds the latest coupon-claim request started by getCoupon.
     */
    private StringNetUnit stringNetUnit;

    /**
     * Holds the latest product detail request started by shopDetail.
     */
    private BeanNetUnit detailNetUnit;

    /**
     * Holds the latest spec list request started by shopSpecList.
     */
    private BeanNetUnit specListNetUnit;

    /**
     * Holds the latest per-SKU stock request started by shopSpecStock.
     */
    private BeanNetUnit specStockNetUnit;

    /**
     * Holds the latest detail coupon list request; it uses a string unit because the JSON is
     * parsed by hand in onResponse.
     */
    private StringNetUnit couponListNetUnit;

    /**
     * Sends an add-to-cart request with all five values passed through as strings. The progress
     * indicator is shown on start and hidden on finish. Success only tells the view through
     * addCarSuf, leaving hiding to onLoadFinished.
     */
    @Override
    public void addShopCar(String merchantId, String productId, String storeId, String quantity, String skuId) {
        beanNetUnit = new BeanNetUnit<String>()
                .setCall(ShopCallManager.addShopCarCall(merchantId, productId, storeId, quantity, skuId))
                .request(new NetBeanListener<String>() {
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
                        // Progress is hidden before the error layout appears; its retry handler
                        // calls addShopCar again with the same arguments, which starts a new unit
                        // and replaces the field.
                        view.hideProgress();
                        view.showNetErrorLayout(() -> addShopCar(merchantId, productId, storeId, quantity, skuId));
                    }

                    @Override
                    public void onSuc(String s) {
                        view.addCarSuf();
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        // The numeric code and message are turned into display text by
                        // JuLiFangUtils.getErrMsg rather than shown raw.
                        view.toast(JuLiFangUtils.getErrMsg(code, msg));
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // When either code or msg is empty, the utility builds the message; for
                        // example code "" with msg "full" goes here. Only when both are present is
                        // the server message shown directly, after hiding progress.
                        if (StringUtil.isEmpty(code) || StringUtil.isEmpty(msg)) {
                            view.toast(JuLiFangUtils.getErrMsg(code, msg));
                        } else {
                            view.hideProgress();
                            view.toast(msg);
                        }
                    }
                });
    }

    /**
     * Cancels every request unit this presenter keeps, including fields that are still null if
     * their method was never called.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(beanNetUnit, stringNetUnit, detailNetUnit, specListNetUnit, specStockNetUnit, couponListNetUnit);
    }

    /**
     * Claims a coupon, passing the two values in order to ShopCallManager.getCoupon. No progress
     * is shown, because both load callbacks are empty.
     */
    @Override
    public void getCoupon(String id, String couponId) {
        stringNetUnit = new StringNetUnit()
                .setCall(ShopCallManager.getCoupon(id, couponId))
                .request(new NetStringListener() {
                    @Override
                    public void onResponse(String json) {
                        // Reads only the top-level "code" field from the raw JSON instead of
                        // mapping the whole response.
                        String oneOfJsonValue = JSONUtil.getOneOfJsonValue(json, "code");
                        // Any code other than "200", or a missing code, ends silently, with no
                        // toast or view call.
                        if (!StringUtil.isEmpty(oneOfJsonValue) && oneOfJsonValue.equals("200")) {
                            view.getCouponSuf();
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // System and network errors show fixed string resources rather than the
                        // server's message.
                        view.toast(R.string.common_syserror_exc);
                    }

                    @Override
                    public void onNetErr() {
                        view.toast(R.string.common_neterror_exc);
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
    }

    /**
     * Loads the product detail with a progress indicator. Network and system errors both replace
     * the content with a layout whose retry handler reloads the same id.
     */
    @Override
    public void shopDetail(String id) {
        detailNetUnit = new BeanNetUnit<ShopDetailRes>()
                .setCall(ShopCallManager.getShopDetailCall(id))
                .request(new NetBeanListener<ShopDetailRes>() {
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
                        view.showNetErrorLayout(() -> shopDetail(id));
                    }

                    @Override
                    public void onSuc(ShopDetailRes bean) {
                        view.shopDetail(bean);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        // Unlike addShopCar, a system error here shows the server message inside a
                        // retryable layout instead of a toast.
                        view.showSysErrLayout(msg, () -> shopDetail(id));
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A business failure is shown only when both code and msg are non-empty;
                        // otherwise nothing is shown here, and progress is left to onLoadFinished.
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            view.hideProgress();
                            view.toast(msg);
                        }
                    }
                });
    }

    /**
     * Loads the coupons for a product without a progress indicator, mapping the whole JSON body
     * onto ShopDetailCommonBean.
     */
    @Override
    public void shopDetailCouponList(String id) {
        couponListNetUnit = new StringNetUnit()
                .setCall(ShopCallManager.getShopDetailCouponListCall(id))
                .request(new NetStringListener() {
                    @Override
                    public void onResponse(String json) {
                        ShopDetailCommonBean detailCommonBean = JSONUtil.jsonToObject(json, ShopDetailCommonBean.class);
                        // The data list reaches the view only for code "200"; any other code
                        // leaves the coupon list unchanged without feedback.
                        if (!StringUtil.isEmpty(detailCommonBean.getCode()) && detailCommonBean.getCode().equals("200")) {
                            view.couponList(detailCommonBean.getData());
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.toast(R.string.common_syserror_exc);
                    }

                    @Override
                    public void onNetErr() {
                        view.toast(R.string.common_neterror_exc);
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
    }

    /**
     * Loads the selectable spec options for a product silently, with empty load callbacks, and
     * passes the parsed list to view.specList.
     */
    @Override
    public void shopSpecList(String id) {
        specListNetUnit = new BeanNetUnit<List<SpecBean>>()
                .setCall(ShopCallManager.getShopSpecListCall(id))
                .request(new NetBeanListener<List<SpecBean>>() {
                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onNetErr() {

                        // A network failure still replaces the screen with a retryable error
                        // layout, even though no progress was shown; retrying calls shopSpecList
                        // with the same id.
                        view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                shopSpecList(id);
                            }
                        });
                    }

                    @Override
                    public void onSuc(List<SpecBean> list) {
                        view.specList(list);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // A system error toasts the raw message only when it is non-empty, so an
                        // empty message produces no feedback.
                        if (!StringUtil.isEmpty(msg)) {
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A business failure with both code and msg present shows msg; otherwise
                        // getErrMsg builds the text. For example, code "500" with an empty msg
                        // takes the fallback branch.
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            view.toast(msg);
                        } else {
                            view.toast(JuLiFangUtils.getErrMsg(code, msg));
                        }
                    }
                });
    }

    /**
     * Loads per-SKU stock for a product, following the same silent pattern as shopSpecList, and
     * hands the list to view.specStore.
     */
    @Override
    public void shopSpecStock(String id) {
        specStockNetUnit = new BeanNetUnit<List<SkuStockBean>>()
                .setCall(ShopCallManager.getShopSpecStockCall(id))
                .request(new NetBeanListener<List<SkuStockBean>>() {
                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onNetErr() {
                        // The retry handler reissues the stock request for the same id and
                        // replaces specStockNetUnit.
                        view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                shopSpecStock(id);
                            }
                        });
                    }

                    @Override
                    public void onSuc(List<SkuStockBean> list) {
                        view.specStore(list);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // As with the spec list, an empty system error message results in no
                        // toast.
                        if (!StringUtil.isEmpty(msg)) {
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // The server message is used only when both code and msg are non-empty;
                        // any other combination falls back to JuLiFangUtils.getErrMsg.
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            view.toast(msg);
                        } else {
                            view.toast(JuLiFangUtils.getErrMsg(code, msg));
                        }
                    }
                });
    }
}
