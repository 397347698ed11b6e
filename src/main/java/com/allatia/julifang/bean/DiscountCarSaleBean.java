/*
 * Holds a voucher string and a double amount, which start as null and 0.0 until their setters run.
 */
package com.allatia.julifang.bean;

//转售立减券参数设置
public class DiscountCarSaleBean {
    private String voucher;
    private double amount;

    public double getAmount() {
        return amount;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }
}
