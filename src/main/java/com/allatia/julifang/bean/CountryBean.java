/*
 * Describes one country entry: id, code, currency, dictionaryKey, exchangeRate, nationalFlag,
 * orders, title and two timestamps, all through plain accessors.
 */
package com.allatia.julifang.bean;

public class CountryBean {
    private int id;
    private String code;
    /**
     * createDate is a String while modifyDate is a long, so the two need different handling when
     * compared or shown.
     */
    private String createDate;
    private String currency;
    private String dictionaryKey;
    /**
     * A double with no conversion logic here. In binary floating point, rates and their products
     * are not exact decimals.
     */
    private double exchangeRate;
    private String nationalFlag;
    /**
     * Held as text, not as a number, so if callers sort by it, "10" comes before "9".
     */
    private String orders;
    private String title;
    private long modifyDate;

    public String getCode() {
        return code;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDictionaryKey() {
        return dictionaryKey;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public int getId() {
        return id;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public String getNationalFlag() {
        return nationalFlag;
    }

    public String getOrders() {
        return orders;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDictionaryKey(String dictionaryKey) {
        this.dictionaryKey = dictionaryKey;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setNationalFlag(String nationalFlag) {
        this.nationalFlag = nationalFlag;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
