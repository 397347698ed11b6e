/*
 * Callbacks a product-detail screen implements on top of IBaseView: it receives the product
 * detail, the spec list, per-SKU stock and the coupon list, is told when a coupon claim or a cart
 * add succeeds, and handles error layouts, toasts and a progress indicator. No method has a
 * default body, so an implementer must provide every one.
 */
package com.allatia.julifang.shop.view;

import com.allatia.julifang.bean.ShopDetailRes;
import com.allatia.julifang.bean.SkuStockBean;
import com.allatia.julifang.bean.SpecBean;
import com.allatia.julifang.bean.TicketBean;
import com.eldanix.rootlibrary.mvp.view.IBaseView;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

/**
 * Describe: 商品详情回调
 */
public interface ShopDetailView extends IBaseView {

    /**
     * 商品详情
     */
    void shopDetail(ShopDetailRes shopDetailRes);

    /**
     * 规格、属性
     */
    void specList(List<SpecBean> specList);

    void specStore(List<SkuStockBean> skuStockList);

    /**
     * 优惠券列表
     */
    void couponList(List<TicketBean> ticketList);

    void getCouponSuf();

    void addCarSuf();

    /**
     * 显示异常布局
     */
    void showNetErrorLayout(ThrowLayout.OnRetryListener listener);

    /**
     * 显示错误布局以及显示错误信息
     */
    public void showSysErrLayout(String errorMsg, ThrowLayout.OnRetryListener listener);

    public void toast(int resourceId);

    public void toast(CharSequence message);

    public void showProgress();

    public void hideProgress();
}
