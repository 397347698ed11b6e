/*
 * Holds the fields of a payment request passed to the WeChat payment step: partner, prepay id,
 * package, sign, nonce string, timestamp and order id, all as strings. Gson annotations fix how
 * each field maps to a JSON key.
 */
package com.allatia.julifang.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldanix.rootlibrary.bean.BaseModel;

public class WxPayEntity extends BaseModel{


    @Expose
    private String partnerid;
    @Expose
    private String prepayid;
    @SerializedName("package")
    private String packageName = "Sign=WXPay";
    @Expose
    private String sign;                //签名字串
    @Expose
    private String noncestr;            //随机字串
    @Expose
    private String timestamp;           //时间戳
    @Expose
    private String orderid;


    public String getNoncestr() {
        return noncestr;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public WxPayEntity setNoncestr(String noncestr) {
        this.noncestr = noncestr;
        return this;
    }

    public WxPayEntity setOrderid(String orderid) {
        this.orderid = orderid;
        return this;
    }

    public WxPayEntity setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    /**
     * Most setters return this so calls can be chained, but setPartnerid returns void and has to
     * be called as its own statement.
     */
    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public WxPayEntity setPrepayid(String prepayid) {
        this.prepayid = prepayid;
        return this;
    }

    public WxPayEntity setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public WxPayEntity setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }
}
