/*
 * Holds one brand's int id, its name, logo, origin and nationalFlag strings, and its followNum and
 * productNum counts, with plain accessors only. BusinessHomeBean repeats the same seven fields
 * without deriving from this class.
 */
package com.allatia.julifang.bean;

public class BrandListBean {
    private int id;
    private String name;
    private String logo;
    private String origin;
    private String nationalFlag;
    /**
     * Both counts are ints that read 0 when unset, so a missing value looks the same as a real
     * zero.
     */
    private int followNum;
    private int productNum;

    public int getFollowNum() {
        return followNum;
    }

    public int getId() {
        return id;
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

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setId(int id) {
        this.id = id;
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
