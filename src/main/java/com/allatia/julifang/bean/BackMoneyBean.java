/*
 * Pairs an order item id with a quantity as two plain ints, each 0 until its setter runs.
 */
package com.allatia.julifang.bean;

public class BackMoneyBean {
    private int orderItemId;
    private int quantity;

    public int getOrderItemId() {
        return orderItemId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setOrderItemId(int orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
