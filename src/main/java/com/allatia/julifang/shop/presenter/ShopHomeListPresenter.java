/*
 * Declares the request operations a shop home list presenter must offer, bound to a view that
 * supports loading states. These cover refreshable brand and store product lists, following and
 * unfollowing brands and stores, and brand detail, coupon and store info lookups. They also
 * include coupon claiming and loading the home title types; the isFresh flag on the two list
 * methods is passed through to implementations.
 */
package com.allatia.julifang.shop.presenter;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseLoadView;

public abstract class ShopHomeListPresenter<V extends IBaseLoadView> extends BasePresenter<V>{

    public abstract void shopHomeList(boolean isFresh,String brandId,String orderProperty,String orderDirection,String categoryId);

    public abstract void shopHomeProductList(boolean isFresh,String storeId,String orderProperty,String orderDirection,String goodsType);

    public abstract void flowBrand(String brandId);

    public abstract void unFlowBrand(String brandId);

    public abstract void storeBrandDetail(String brandId);

    public abstract void brandCouponList(String brandId);

    public abstract void flowStore(String storeId);

    public abstract void unFlowStore(String storeId);

    public abstract void storeRecommendList(String storeId);

    public abstract void storeProductInfo(String storeId);

    public abstract void getCoupon(String couponId, String userId);

    public abstract void homeTitleTypeList();
}
