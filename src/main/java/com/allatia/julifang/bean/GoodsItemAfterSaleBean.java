/*
 * Carries five independent String values with plain accessors and no validation. Each reads as
 * null until set, and GoodsItemBeanRes holds one instance as its afterSale value.
 */
package com.allatia.julifang.bean;

public class GoodsItemAfterSaleBean {

    private String reason;
    private String memberId;
    private String msg;
    private String image;
    /**
     * Kept as free text; nothing here limits it to a fixed set of values.
     */
    private String serviceType;

    public String getImage() {
        return image;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMsg() {
        return msg;
    }

    public String getReason() {
        return reason;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
