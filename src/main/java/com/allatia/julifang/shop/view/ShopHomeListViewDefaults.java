/*
 * Static counterparts of the default methods in ShopHomeListView. Each takes the view as its first
 * argument plus the same payload and does nothing, so calling one leaves the view untouched. The
 * list parameters are raw List rather than typed lists, and every method is static.
 */
package com.allatia.julifang.shop.view;

import com.allatia.julifang.bean.StoreDetailBean;
import com.allatia.julifang.bean.StoreHomeInfoBean;

import java.util.List;

public final class ShopHomeListViewDefaults {


    public static void brandCoupon(ShopHomeListView v, List list) {
    }

    public static void getCouponSuf(ShopHomeListView v) {
    }

    public static void flowStore(ShopHomeListView v) {
    }

    public static void unFlowStore(ShopHomeListView v) {
    }

    public static void storeBrandDetail(ShopHomeListView v, StoreDetailBean bean) {
    }

    public static void shopTitleType(ShopHomeListView v, List list) {
    }

    public static void storeRecommendList(ShopHomeListView v, List list) {
    }

    public static void shopHomeList(ShopHomeListView v, List list) {
    }

    public static void shopHomeProductList(ShopHomeListView v, List list) {
    }

    public static void storeProductInfo(ShopHomeListView v, StoreHomeInfoBean bean) {
    }

    public static void empty(ShopHomeListView v) {
    }
}
