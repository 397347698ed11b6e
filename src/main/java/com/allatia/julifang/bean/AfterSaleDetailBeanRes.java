/*
 * Carries the details of one after-sale record: its state, serial numbers, creation time, store,
 * reason, refund amount and item list. Fields are only set and read; no method derives anything.
 */
package com.allatia.julifang.bean;

import com.eldanix.rootlibrary.bean.BaseModel;

import java.util.List;

public class AfterSaleDetailBeanRes extends BaseModel {

    private String afterSaleState;
    private String backSn;
    /**
     * A long, unlike most other fields here, which hold text; this class fixes no unit for it.
     */
    private long createDate;
    private String image;
    /**
     * Read by both getIsFinish and isFinish and written by both setFinish and setIsFinish, so
     * either pair reaches this same field.
     */
    private boolean isFinish;
    /**
     * A String rather than a boolean, so its values are whatever text is stored.
     */
    private String isReceived;
    private String msg;
    private String orderSn;
    private String reason;
    /**
     * Held as text, so callers must parse it before any arithmetic, and a null or non-numeric
     * value fails at that point.
     */
    private String refundAmount;
    private String sendSn;
    private String serviceType;
    private String storeName;
    /**
     * Stored as the reference passed to setAfterSaleItems and null until set.
     */
    private List<OrderItemsBean> afterSaleItems;
    /**
     * A plain int that defaults to 0.
     */
    private int id;

    public List<OrderItemsBean> getAfterSaleItems() {
        return afterSaleItems;
    }

    public String getAfterSaleState() {
        return afterSaleState;
    }

    public String getBackSn() {
        return backSn;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public boolean getIsFinish() {
        return isFinish;
    }

    public String getIsReceived() {
        return isReceived;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getReason() {
        return reason;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getSendSn() {
        return sendSn;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getStoreName() {
        return storeName;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setAfterSaleItems(List<OrderItemsBean> afterSaleItems) {
        this.afterSaleItems = afterSaleItems;
    }

    public void setAfterSaleState(String afterSaleState) {
        this.afterSaleState = afterSaleState;
    }

    public void setBackSn(String backSn) {
        this.backSn = backSn;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public void setIsReceived(String isReceived) {
        this.isReceived = isReceived;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setSendSn(String sendSn) {
        this.sendSn = sendSn;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

}
