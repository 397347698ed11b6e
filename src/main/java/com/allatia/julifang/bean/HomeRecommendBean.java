/*
 * Extends BillBoardGoodBean with pricing, stock, commission and type values. It replaces the
 * parent's accessors for three prices with versions backed by fields declared here. Amounts are
 * held as double and stock counts as int, all defaulting to 0, while the proportion, discount and
 * valuation values stay strings. HomeRecommendBeanRes delivers these inside a PageBean.
 */
package com.allatia.julifang.bean;

public class HomeRecommendBean extends BillBoardGoodBean {

    /**
     * Kept as a String while the other numeric values are double, so a caller must parse it before
     * doing arithmetic.
     */
    private String productCommissionProportion;
    private double ordinaryPrice;
    private String valuation;
    private double sellScale;
    private int countryId;
    private double platformProfit;
    private double memberPrice;
    /**
     * allocatedStock and shareStock are separate counts; nothing here relates one to the other.
     */
    private int allocatedStock;
    private String goodsType;
    private double appPrice;
    private int shareStock;
    private double commissionPrice;
    private double reduction;
    private String customizeDiscount;
    private double appMarketPrice;


    public int getAllocatedStock() {
        return allocatedStock;
    }

    public double getAppMarketPrice() {
        return appMarketPrice;
    }

    /**
     * Returns this class's own appPrice field. Through dynamic dispatch, code holding a
     * BillBoardGoodBean reference to this object also gets this value.
     */
    @Override
    public double getAppPrice() {
        return appPrice;
    }

    public double getCommissionPrice() {
        return commissionPrice;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCustomizeDiscount() {
        return customizeDiscount;
    }

    public String getGoodsType() {
        return goodsType;
    }

    /**
     * Same pattern as getAppPrice: reads the field declared in this class.
     */
    @Override
    public double getMemberPrice() {
        return memberPrice;
    }

    @Override
    public double getOrdinaryPrice() {
        return ordinaryPrice;
    }

    public double getPlatformProfit() {
        return platformProfit;
    }

    public String getProductCommissionProportion() {
        return productCommissionProportion;
    }

    public double getReduction() {
        return reduction;
    }

    public double getSellScale() {
        return sellScale;
    }

    public int getShareStock() {
        return shareStock;
    }

    public String getValuation() {
        return valuation;
    }

    public void setAllocatedStock(int allocatedStock) {
        this.allocatedStock = allocatedStock;
    }

    public void setAppMarketPrice(double appMarketPrice) {
        this.appMarketPrice = appMarketPrice;
    }

    /**
     * Does not call the parent setter and writes only this class's field, so the value set here is
     * the one the overriding getter returns.
     */
    @Override
    public void setAppPrice(double appPrice) {
        this.appPrice = appPrice;
    }

    public void setCommissionPrice(double commissionPrice) {
        this.commissionPrice = commissionPrice;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCustomizeDiscount(String customizeDiscount) {
        this.customizeDiscount = customizeDiscount;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * Like setAppPrice, stores into this class's field without calling the parent setter.
     */
    @Override
    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    @Override
    public void setOrdinaryPrice(double ordinaryPrice) {
        this.ordinaryPrice = ordinaryPrice;
    }

    public void setPlatformProfit(double platformProfit) {
        this.platformProfit = platformProfit;
    }

    public void setProductCommissionProportion(String productCommissionProportion) {
        this.productCommissionProportion = productCommissionProportion;
    }

    public void setReduction(double reduction) {
        this.reduction = reduction;
    }

    public void setSellScale(double sellScale) {
        this.sellScale = sellScale;
    }

    public void setShareStock(int shareStock) {
        this.shareStock = shareStock;
    }

    public void setValuation(String valuation) {
        this.valuation = valuation;
    }
}
