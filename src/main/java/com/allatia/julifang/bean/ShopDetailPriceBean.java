/*
 * Holds one price entry: a double price with a currencyType String, a sellingRegion, a long
 * createTime and three String identifiers, through plain accessors with no checks. ShopDetailRes
 * keeps a list of these beside the product.
 */
package com.allatia.julifang.bean;

public class ShopDetailPriceBean {
    private int id;
    private long createTime;
    private String currencyType;
    private double price;
    /**
     * productId is a String here while ShopDetailBean.id is an int, so matching the two needs a
     * conversion.
     */
    private String productId,sellingRegion,uid;

    public long getCreateTime() {
        return createTime;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public int getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getSellingRegion() {
        return sellingRegion;
    }

    public String getUid() {
        return uid;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSellingRegion(String sellingRegion) {
        this.sellingRegion = sellingRegion;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
