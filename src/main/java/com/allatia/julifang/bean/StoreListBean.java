/*
 * Holds one row of store summary data: categoryArray, country name and icon, logo, title, id,
 * merchantId and two int counts, with plain accessors and no checks. Its fields match
 * StoreHomeInfoBean's apart from introduction and isInterested, yet the classes share no
 * supertype, so turning one into the other means copying field by field.
 */
package com.allatia.julifang.bean;

public class StoreListBean {

    /**
     * This is a single String here too, so any list handling stays with the caller.
     */
    private String categoryArray;
    private String countryIcon;
    private String countryName;
    private int followNum;
    private int id;
    private String logo;
    private int merchantId;
    private int productNum;
    private String title;

    public String getCategoryArray() {
        return categoryArray;
    }

    public String getCountryIcon() {
        return countryIcon;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public int getProductNum() {
        return productNum;
    }

    public String getTitle() {
        return title;
    }

    public void setCategoryArray(String categoryArray) {
        this.categoryArray = categoryArray;
    }

    public void setCountryIcon(String countryIcon) {
        this.countryIcon = countryIcon;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
