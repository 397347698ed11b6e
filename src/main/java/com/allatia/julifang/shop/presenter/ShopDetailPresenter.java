/*
 * Declares the request operations a product detail presenter must offer: loading the detail, its
 * coupons, spec options and spec stock, adding to the cart and claiming a coupon, each bound to an
 * IBaseView.
 */
package com.allatia.julifang.shop.presenter;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseView;

public abstract class ShopDetailPresenter<V extends IBaseView> extends BasePresenter<V>{

    public abstract void shopDetail(String id);

    public abstract void shopDetailCouponList(String id);

    public abstract void shopSpecList(String id);

    public abstract void shopSpecStock(String id);

    public abstract void addShopCar(String merchantId,String productId,String storeId,String quantity ,String skuId );

    public abstract void getCoupon(String couponId, String userId);
}
