/*
 * Holds detail fields for one store: banner, logo, name, nationalFlag, origin and introduction
 * strings, two int counts and an interest flag, with plain accessors. Unlike StoreHomeInfoBean it
 * keeps no id or merchantId, so code that needs those must get them elsewhere.
 */
package com.allatia.julifang.bean;

public class StoreDetailBean {

    private String banner;
    private int followNum;
    private String introduction;
    /**
     * The accessors are isIsInterested and setIsInterested, so under JavaBeans naming the property
     * is isInterested, the same as the field. Renaming either method changes that property name.
     */
    private boolean isInterested;
    private String logo;
    private String name;
    private String nationalFlag;
    private String origin;
    private int productNum;

    public String getBanner() {
        return banner;
    }

    public int getFollowNum() {
        return followNum;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getNationalFlag() {
        return nationalFlag;
    }

    public String getOrigin() {
        return origin;
    }

    public int getProductNum() {
        return productNum;
    }

    public boolean isIsInterested() {
        return isInterested;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setNationalFlag(String nationalFlag) {
        this.nationalFlag = nationalFlag;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }
}
