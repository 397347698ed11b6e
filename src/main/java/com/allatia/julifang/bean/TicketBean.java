/*
 * Holds one coupon as a mutable data model on top of BaseModel: face value and threshold as
 * doubles, display and validity details as strings, and two flags for user-plan and selection
 * state. Every accessor reads or writes its field directly with no validation, so the strings stay
 * null until set and the numbers start at 0.
 */
package com.allatia.julifang.bean;

import com.eldanix.rootlibrary.bean.BaseModel;

public class TicketBean extends BaseModel {
    private double amt;//优惠券面值
    private String couponName;//优惠券名称
    private int id;//优惠券id
    /**
     * Kept as a String rather than a boolean, so callers compare its text value; nothing here
     * converts or checks it.
     */
    private String ifReceive;//是否可领取
    /**
     * Both satisfyAmt and amt start at 0.0 and are never compared with each other here; any
     * threshold check happens in callers.
     */
    private double satisfyAmt;//满多少
    private String status;//优惠券状态
    private boolean isUserPlan = false; //是否是用户计划的券
    private boolean isSelected = false; //是否选中优惠券
    private String uid;
    private String useExplain;//使用说明
    private String useRange;//适用范围
    /**
     * Stored as text even though it holds a day count, so callers parse it themselves if they need
     * a number.
     */
    private String validDate;//有效天数
    private String validEndTime;//有效期结束时间
    private String validStartTime;//有效期开始时间
    private String validTimeType;//有效期类型

    public double getAmt() {
        return amt;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getId() {
        return id;
    }

    public String getIfReceive() {
        return ifReceive;
    }

    public double getSatisfyAmt() {
        return satisfyAmt;
    }

    public String getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public String getUseExplain() {
        return useExplain;
    }

    public String getUseRange() {
        return useRange;
    }

    public String getValidDate() {
        return validDate;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public String getValidTimeType() {
        return validTimeType;
    }

    /**
     * The accessor pair isSelected/setSelected exposes the bean property as selected, while the
     * field itself is named isSelected; isUserPlan/setUserPlan follow the same pattern.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public boolean isUserPlan() {
        return isUserPlan;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIfReceive(String ifReceive) {
        this.ifReceive = ifReceive;
    }

    public void setSatisfyAmt(double satisfyAmt) {
        this.satisfyAmt = satisfyAmt;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUseExplain(String useExplain) {
        this.useExplain = useExplain;
    }

    public void setUseRange(String useRange) {
        this.useRange = useRange;
    }

    public void setUserPlan(boolean userPlan) {
        isUserPlan = userPlan;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    public void setValidTimeType(String validTimeType) {
        this.validTimeType = validTimeType;
    }
}
