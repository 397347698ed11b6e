/*
 * Describes one item with integer ids and quantity, text for title and image, and two forms of
 * specification, all through plain accessors. GoodsItemBeanRes collects these in its
 * afterSaleItems list.
 */
package com.allatia.julifang.bean;

public class GoodsItemBean {

    /**
     * Integer ids and quantity default to 0 when never set, so a stored 0 cannot be told apart
     * from a missing value.
     */
    private int orderItemId;
    private int productId;
    private String title;
    /**
     * specificationValue and specificationString are separate fields, and no code keeps them in
     * agreement; setting one leaves the other as it was.
     */
    private String specificationValue;
    private int quantity;
    private String image;
    private String specificationString;

    public String getImage() {
        return image;
    }

    public int getOrderItemId() {
        return orderItemId;
    }

    public int getProductId() {
        return productId;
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

    public String getTitle() {
        return title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOrderItemId(int orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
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

    public void setTitle(String title) {
        this.title = title;
    }
}
