/*
 * Holds a store summary: ids, title, logo, introduction, country name and icon, two int counts and
 * an interest flag, with plain accessors and no checks. Its fields overlap StoreListBean and
 * StoreDetailBean, but no type is shared, so each class has to be changed on its own.
 */
package com.allatia.julifang.bean;

public class StoreHomeInfoBean {
    private int id;
    private String title;
    private String logo;
    private String introduction;
    /**
     * Kept as one String. Splitting it into separate categories is left to callers, and it is null
     * until set.
     */
    private String categoryArray; // 分类数组
    private int merchantId;
    private int productNum;
    /**
     * followNum is not updated when the interest flag changes, so a caller that toggles
     * isInterested must adjust the count itself.
     */
    private int followNum;
    private String countryName;
    private String countryIcon;
    /**
     * Defaults to false. Its accessors isIsInterested and setIsInterested give the property name
     * isInterested, as in StoreDetailBean.
     */
    private boolean isInterested;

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

    public String getIntroduction() {
        return introduction;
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

    public boolean isIsInterested() {
        return isInterested;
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

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsInterested(boolean interested) {
        isInterested = interested;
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
