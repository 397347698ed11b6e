/*
 * Holds one product line of an order or after-sale: its ids, title, picture, unit price, quantity
 * and specification texts. The two device-side fields, maxQuantity and checked, start at 0 and
 * false and change only through their setters.
 */
package com.allatia.julifang.bean;

import com.eldanix.rootlibrary.bean.BaseModel;

/**
 * One product line of an order or after-sale; maxQuantity and checked are set on the device.
 */
public class OrderItemsBean extends BaseModel {

    private int id;
    private int orderItemId;
    private int productId;
    private String title;
    private String image;
    /**
     * Kept as a double, so totals summed from several lines can carry binary rounding. For
     * example, 0.1 + 0.2 gives 0.30000000000000004, so sums need rounding before they are shown.
     */
    private double price;
    /**
     * No bound is enforced here. setQuantity accepts any int, including zero, a negative number or
     * one above maxQuantity.
     */
    private int quantity;
    private String specificationString;
    private String specificationValue;
    /**
     * Starts at 0 until setMaxQuantity is called, so code that compares quantity against it sees 0
     * on a line where it was never set.
     */
    private int maxQuantity;
    /**
     * Defaults to false, so every newly parsed or built line starts unselected.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public int getOrderItemId() {
        return orderItemId;
    }

    public int getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSpecificationString() {
        return specificationString;
    }

    public String getSpecificationValue() {
        return specificationValue;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderItemId(int orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSpecificationString(String specificationString) {
        this.specificationString = specificationString;
    }

    public void setSpecificationValue(String specificationValue) {
        this.specificationValue = specificationValue;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
