/*
 * Holds the member's profile as plain fields with getters and setters: nickname, avatar, mobile,
 * two flags, a profit amount, a coupon count and a token.
 */
package com.allatia.julifang.bean;

import com.eldanix.rootlibrary.bean.BaseModel;

/**
 * The member's profile; blackCard is "1" for a VIP and "0" otherwise.
 */
public class PerSonUserInfoRes extends BaseModel {

    private String nickName;
    private String headImg;
    private String mobile;
    private boolean identity;
    /**
     * A string rather than a boolean, so a check must compare against "1". Null, "0" and any other
     * text do not count as a VIP.
     */
    private String blackCard;
    /**
     * Kept as text, so it can be shown without number formatting. Any arithmetic on it needs
     * parsing first.
     */
    private String profitAmt;
    /**
     * A plain int, so an answer without this field leaves it at 0.
     */
    private int couponNumber;
    /**
     * Not the value HttpManager sends. Its interceptor reads the token from LoginBean through
     * UserManager, so setting this field does not change request headers.
     */
    private String token;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isIdentity() {
        return identity;
    }

    public String getBlackCard() {
        return blackCard;
    }

    public String getProfitAmt() {
        return profitAmt;
    }

    public int getCouponNumber() {
        return couponNumber;
    }

    public String getToken() {
        return token;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIdentity(boolean identity) {
        this.identity = identity;
    }

    public void setBlackCard(String blackCard) {
        this.blackCard = blackCard;
    }

    public void setProfitAmt(String profitAmt) {
        this.profitAmt = profitAmt;
    }

    public void setCouponNumber(int couponNumber) {
        this.couponNumber = couponNumber;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
