/*
 * Gathers the detail of one product: several prices, stock, descriptive text, five picture
 * strings, a video string, and nested CountryBean, StoreBean and ProductParametersBean values.
 * Every accessor reads or writes a field directly, with no checks and no derived values, so
 * nothing keeps countryId in step with the country object. ShopDetailRes carries one of these as
 * its product.
 */
package com.allatia.julifang.bean;

import com.eldanix.rootlibrary.bean.BaseModel;

import java.util.List;

public class ShopDetailBean extends BaseModel {

    /**
     * Five separate double prices are held here (appMarketPrice, appPrice, commissionPrice,
     * memberPrice and ordinaryPrice). None is computed from another, so each must be set on its
     * own.
     */
    private double appMarketPrice;
    private double appPrice;
    private int brandId;
    private String categoryName;
    private double commissionPrice;
    /**
     * country and countryId are stored apart; setting one leaves the other as it was.
     */
    private CountryBean country;
    private int countryId;
    /**
     * customizeDiscount, reduction, productCommissionProportion and valuation are Strings, not
     * numbers. Any arithmetic on them needs parsing by the caller, which must also handle null.
     */
    private String customizeDiscount;
    private String goodsType;
    /**
     * Defaults to false. Its getter is isHasSku, which under JavaBeans naming gives the property
     * name hasSku.
     */
    private boolean hasSku;
    private int id;
    private String image;
    private String introduction;
    private double memberPrice;
    private String merchantName;
    private String name;
    private double ordinaryPrice;
    private String origin;
    /**
     * The five pictures sit in fixed fields rather than a list. Code that shows them in order has
     * to read pic1 to pic5 one by one and skip any left null.
     */
    private String pic1;
    private String pic2;
    private String pic3;
    private String pic4;
    private String pic5;
    private String productCommissionProportion;
    /**
     * The list reference is stored as given and handed back unchanged by its getter. It is null
     * when never set, and any changes made to it are shared.
     */
    private List<ProductParametersBean> productParameters;
    private String reduction;
    private double sellScale;
    private String sn;
    /**
     * Defaults to 0, so an unset stock reads the same as an explicit 0.
     */
    private int stock;
    /**
     * This is a nested StoreBean held by reference; its merchantId is kept apart from merchantName
     * here.
     */
    private StoreBean store;
    private String valuation;
    private String video;

    public double getAppMarketPrice() {
        return appMarketPrice;
    }

    public double getAppPrice() {
        return appPrice;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public double getCommissionPrice() {
        return commissionPrice;
    }

    public CountryBean getCountry() {
        return country;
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

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIntroduction() {
        return introduction;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getName() {
        return name;
    }

    public double getOrdinaryPrice() {
        return ordinaryPrice;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPic1() {
        return pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public String getPic4() {
        return pic4;
    }

    public String getPic5() {
        return pic5;
    }

    public String getProductCommissionProportion() {
        return productCommissionProportion;
    }

    public List<ProductParametersBean> getProductParameters() {
        return productParameters;
    }

    public String getReduction() {
        return reduction;
    }

    public double getSellScale() {
        return sellScale;
    }

    public String getSn() {
        return sn;
    }

    public int getStock() {
        return stock;
    }

    public StoreBean getStore() {
        return store;
    }

    public String getValuation() {
        return valuation;
    }

    public String getVideo() {
        return video;
    }

    public boolean isHasSku() {
        return hasSku;
    }

    public void setAppMarketPrice(double appMarketPrice) {
        this.appMarketPrice = appMarketPrice;
    }

    public void setAppPrice(double appPrice) {
        this.appPrice = appPrice;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCommissionPrice(double commissionPrice) {
        this.commissionPrice = commissionPrice;
    }

    public void setCountry(CountryBean country) {
        this.country = country;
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

    public void setHasSku(boolean hasSku) {
        this.hasSku = hasSku;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrdinaryPrice(double ordinaryPrice) {
        this.ordinaryPrice = ordinaryPrice;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }

    public void setPic4(String pic4) {
        this.pic4 = pic4;
    }

    public void setPic5(String pic5) {
        this.pic5 = pic5;
    }

    public void setProductCommissionProportion(String productCommissionProportion) {
        this.productCommissionProportion = productCommissionProportion;
    }

    public void setProductParameters(List<ProductParametersBean> productParameters) {
        this.productParameters = productParameters;
    }

    public void setReduction(String reduction) {
        this.reduction = reduction;
    }

    public void setSellScale(double sellScale) {
        this.sellScale = sellScale;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public void setValuation(String valuation) {
        this.valuation = valuation;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
