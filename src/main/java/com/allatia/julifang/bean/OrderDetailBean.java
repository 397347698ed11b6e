/*
 * Extends AddressListBean with one order's payment method, serial, state, store details, amounts
 * and item list, read and written through plain accessors. A fastjson JSONField annotation maps
 * the JSON key orderState onto the state field, so the Java property name and the wire name
 * differ. Amounts such as freight, amount, offset and sumAmount are doubles, and no method relates
 * them. The item list is kept by reference.
 */
package com.allatia.julifang.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OrderDetailBean extends AddressListBean {
    private String paymentMethod;
    private String sn;
    private String afterSaleId;
    /**
     * With fastjson, an orderState key in the JSON fills this field, and serializing writes it
     * back under orderState. Renaming the field keeps that mapping, but changing the annotation's
     * name breaks it.
     */
    @JSONField(name = "orderState")
    private String state;
    private double freight;
    /**
     * A String here, whereas OrderListBean keeps storeId as int.
     */
    private String storeId;
    private double amount;
    private double offset;
    /**
     * A long defaulting to 0; nothing here fixes its unit.
     */
    private long createDate;
    private double sumAmount;
    private String returnOfGoodsType;
    private String storeCountry;
    private String storeName;
    private List<OrderItemsBean> orderItems;

    public String getAfterSaleId() {
        return afterSaleId;
    }

    public double getAmount() {
        return amount;
    }

    public long getCreateDate() {
        return createDate;
    }

    public double getFreight() {
        return freight;
    }

    public double getOffset() {
        return offset;
    }

    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getReturnOfGoodsType() {
        return returnOfGoodsType;
    }

    public String getSn() {
        return sn;
    }

    public String getState() {
        return state;
    }

    public String getStoreCountry() {
        return storeCountry;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public double getSumAmount() {
        return sumAmount;
    }

    public void setAfterSaleId(String afterSaleId) {
        this.afterSaleId = afterSaleId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public void setOffset(double offset) {
        this.offset = offset;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getOrderItems.
     */
    public void setOrderItems(List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setReturnOfGoodsType(String returnOfGoodsType) {
        this.returnOfGoodsType = returnOfGoodsType;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStoreCountry(String storeCountry) {
        this.storeCountry = storeCountry;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }
}
