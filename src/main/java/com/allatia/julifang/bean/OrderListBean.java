/*
 * Extends BaseModel with one order row's ids, serial, state, amounts, quantity and item list,
 * through plain accessors with no derived values.
 */
package com.allatia.julifang.bean;

import com.eldanix.rootlibrary.bean.BaseModel;

import java.util.List;

/**
 * @description:订单列表
 */
public class OrderListBean extends BaseModel {

    private int id;
    private String sn;
    /**
     * OrderDetailBean stores the same orderState key in a field named state through JSONField.
     * This class instead uses the key itself as the field name.
     */
    private String orderState;
    private String groupId;
    private int storeId;
    /**
     * amount and sumAmount are separate doubles, and nothing here relates them.
     */
    private double amount;
    private double sumAmount;
    /**
     * quantity is stored on its own and not computed from orderItems, so the two can disagree.
     */
    private int quantity;
    private String afterSaleId;
    /**
     * Held by reference as set, and null rather than empty when no list was given.
     */
    private List<OrderItemsBean> orderItems;

    public String getAfterSaleId() {
        return afterSaleId;
    }

    public double getAmount() {
        return amount;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getId() {
        return id;
    }

    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    public String getOrderState() {
        return orderState;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSn() {
        return sn;
    }

    public int getStoreId() {
        return storeId;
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

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderItems(List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }
}
