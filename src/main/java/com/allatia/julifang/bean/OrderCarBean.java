/*
 * Names one product by an integer productId and a String skuId, with an integer quantity. Nothing
 * checks that the quantity is positive or that the two ids agree.
 */
package com.allatia.julifang.bean;

public class OrderCarBean {

    private int productId;
    private String skuId;
    private int quantity;

    public int getProductId() {
        return productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
