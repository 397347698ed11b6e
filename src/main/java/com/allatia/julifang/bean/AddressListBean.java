/*
 * Holds one delivery address as plain fields with getters and setters. AddressManagerListActivity
 * fills it from its edit form for the presenter, and in order-picking mode passes the clicked one
 * back as the Intent extra common_bean.
 */
package com.allatia.julifang.bean;

import com.eldanix.rootlibrary.bean.BaseModel;

/**
 * A delivery address of the member.
 */
public class AddressListBean extends BaseModel {

    /**
     * Stays 0 on a bean made for a new address, because saveAddress sets it only when editing.
     * Deleting sends it as text.
     */
    private int id;
    private String consignee;
    private String phone;
    private String areaName;
    private String address;
    private boolean isDefault;

    public int getId() {
        return id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getPhone() {
        return phone;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
