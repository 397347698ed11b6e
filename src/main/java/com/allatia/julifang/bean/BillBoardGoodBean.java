/*
 * Describes one listed product with its id, serial number, name, brand, image and three prices,
 * read and written only through getters and setters.
 */
package com.allatia.julifang.bean;

import com.eldanix.rootlibrary.bean.BaseModel;

public class BillBoardGoodBean extends BaseModel {

    /**
     * The id is a String here, while several other beans in this package use int ids.
     */
    private String id;
    /**
     * appPrice, memberPrice and ordinaryPrice are separate doubles that nothing here relates. Each
     * must be set on its own and defaults to 0.0.
     */
    private double appPrice;
    private String brandName;
    private String image;
    private double memberPrice;
    private String name;
    private double ordinaryPrice;
    private String sn;

    public double getAppPrice() {
        return appPrice;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public String getName() {
        return name;
    }

    public double getOrdinaryPrice() {
        return ordinaryPrice;
    }

    public String getSn() {
        return sn;
    }

    public void setAppPrice(double appPrice) {
        this.appPrice = appPrice;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrdinaryPrice(double ordinaryPrice) {
        this.ordinaryPrice = ordinaryPrice;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

}
