/*
 * Describes one stock entry with three double prices, an int stock, a String id and a list of
 * Strings in difference, through plain accessors.
 */
package com.allatia.julifang.bean;

import java.util.List;

public class SkuStockBean {
    private double appPrice;
    private double ordinaryPrice,memberPrice;
    /**
     * This id is a String, unlike the int ids of ShopDetailBean and SpecBean.
     */
    private String id;
    private int stock;
    /**
     * Kept as the caller's list reference. It is null until set, and nothing here checks its size
     * or contents.
     */
    private List<String> difference;

    public double getAppPrice() {
        return appPrice;
    }

    public List<String> getDifference() {
        return difference;
    }

    public String getId() {
        return id;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public double getOrdinaryPrice() {
        return ordinaryPrice;
    }

    public int getStock() {
        return stock;
    }

    public void setAppPrice(double appPrice) {
        this.appPrice = appPrice;
    }

    public void setDifference(List<String> difference) {
        this.difference = difference;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public void setOrdinaryPrice(double ordinaryPrice) {
        this.ordinaryPrice = ordinaryPrice;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
