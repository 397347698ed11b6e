/*
 * Holds a store's int id and merchantId, a logo, a storePromise and a title as plain fields on a
 * BaseModel subclass, with accessors that do nothing else. ShopDetailBean nests one under store.
 * The ints default to 0 when never set, so 0 cannot be told apart from a missing value.
 */
package com.allatia.julifang.bean;

import com.eldanix.rootlibrary.bean.BaseModel;

public class StoreBean extends BaseModel {

    private int id;
    private String logo;
    private int merchantId;
    private String storePromise;
    private String title;

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getStorePromise() {
        return storePromise;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setStorePromise(String storePromise) {
        this.storePromise = storePromise;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
