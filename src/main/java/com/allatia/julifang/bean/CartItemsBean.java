/*
 * Describes one cart line: ids for the cart item, country, product and SKU; the product's name,
 * image and price; a quantity; spec and valuation text; and a selection flag. Apart from that
 * flag, state changes only through setters.
 */
package com.allatia.julifang.bean;

import com.eldanix.rootlibrary.bean.BaseModel;

public class CartItemsBean extends BaseModel {

    private int cartItemId;
    private int countryId;
    private int productId;
    private String productImage;
    private String productName;
    /**
     * A double; nothing here multiplies it by quantity, so any line total is worked out by
     * callers.
     */
    private double productPrice;
    /**
     * The SKU id is a String while productId and cartItemId are ints.
     */
    private String productSkuId;
    private int quantity;
    private String specificationString;
    /**
     * Stored as text, not as a number.
     */
    private String valuation;
    /**
     * Public and also reachable through isSelectGoods and setSelectGoods. Direct writes and the
     * setter change the same field, which starts false.
     */
    public boolean isSelectGoods;

    public int getCartItemId() {
        return cartItemId;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSpecificationString() {
        return specificationString;
    }

    public String getValuation() {
        return valuation;
    }

    public boolean isSelectGoods() {
        return isSelectGoods;
    }

    public void setCartItemId(int cartItemId) {
        this.cartItemId = cartItemId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSelectGoods(boolean selectGoods) {
        isSelectGoods = selectGoods;
    }

    public void setSpecificationString(String specificationString) {
        this.specificationString = specificationString;
    }

    public void setValuation(String valuation) {
        this.valuation = valuation;
    }
}
