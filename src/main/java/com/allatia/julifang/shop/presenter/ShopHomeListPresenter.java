package com.allatia.julifang.shop.presenter;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseLoadView;

public abstract class ShopHomeListPresenter<V extends IBaseLoadView> extends BasePresenter<V>{

    public abstract void shopHomeList(boolean isLoadMore,String pageNum,String pageSize,String type,String brandId);

    public abstract void shopHomeProductList(boolean isLoadMore,String pageNum,String pageSize,String flag,String brandId);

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
