/*
 * Holds one named attribute of a product as plain fields with matching getters and setters on a
 * BaseModel subclass. Nothing here validates or links the values, so each field keeps its Java
 * default (null for strings, 0 for numbers) until its setter runs. ShopDetailBean keeps a list of
 * these under productParameters.
 */
package com.allatia.julifang.bean;

import com.eldanix.rootlibrary.bean.BaseModel;

public class ProductParametersBean extends BaseModel {

    private String attributeChineseName;
    private String attributeName;
    private String attributeValue;
    /**
     * createDate and modifyDate are long values, unlike the String dates in TeamBean, so moving a
     * date between the two beans needs a conversion.
     */
    private long createDate;
    private int id;
    private int merchantId;
    private long modifyDate;
    /**
     * Only this String identifies the product; the bean holds no reference to a product object.
     */
    private String productSn;

    public String getAttributeChineseName() {
        return attributeChineseName;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getId() {
        return id;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public String getProductSn() {
        return productSn;
    }

    public void setAttributeChineseName(String attributeChineseName) {
        this.attributeChineseName = attributeChineseName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setProductSn(String productSn) {
        this.productSn = productSn;
    }
}
