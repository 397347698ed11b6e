/*
 * Holds an integer id and five strings about one shipment, namely its tracking number, company,
 * last result, a company code and a received marker, with plain accessors and no checks.
 */
package com.allatia.julifang.bean;

public class LogisticsInfoBean {

    private int id;
    private String trackingNo;
    private String logisticsCompany;
    private String lastResult;
    /**
     * Stored apart from logisticsCompany; nothing here derives one from the other.
     */
    private String kuaiDi100CompanyCode;
    /**
     * Kept as a String rather than a boolean, so callers compare its text, and its getter is
     * getIsReceived rather than an is-prefixed boolean accessor.
     */
    private String isReceived;

    public int getId() {
        return id;
    }

    public String getIsReceived() {
        return isReceived;
    }

    public String getKuaiDi100CompanyCode() {
        return kuaiDi100CompanyCode;
    }

    public String getLastResult() {
        return lastResult;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getTrackingNo() {
        return trackingNo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsReceived(String isReceived) {
        this.isReceived = isReceived;
    }

    public void setKuaiDi100CompanyCode(String kuaiDi100CompanyCode) {
        this.kuaiDi100CompanyCode = kuaiDi100CompanyCode;
    }

    public void setLastResult(String lastResult) {
        this.lastResult = lastResult;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public void setTrackingNo(String trackingNo) {
        this.trackingNo = trackingNo;
    }
}
