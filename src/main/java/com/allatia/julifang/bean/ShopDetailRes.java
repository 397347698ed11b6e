/*
 * Bundles one ShopDetailBean with a list of ShopDetailPriceBean and a list of TicketBean behind
 * plain accessors. Each setter stores the reference it is given and each getter returns it. Unset
 * parts read as null, so callers should check them before iterating.
 */
package com.allatia.julifang.bean;

import java.util.List;

public class ShopDetailRes {
    private ShopDetailBean product;
    private List<ShopDetailPriceBean> specialCounterPrice;
    private List<TicketBean> coupon;

    public List<TicketBean> getCoupon() {
        return coupon;
    }

    public ShopDetailBean getProduct() {
        return product;
    }

    public List<ShopDetailPriceBean> getSpecialCounterPrice() {
        return specialCounterPrice;
    }

    public void setCoupon(List<TicketBean> coupon) {
        this.coupon = coupon;
    }

    public void setProduct(ShopDetailBean product) {
        this.product = product;
    }

    public void setSpecialCounterPrice(List<ShopDetailPriceBean> specialCounterPrice) {
        this.specialCounterPrice = specialCounterPrice;
    }
}
