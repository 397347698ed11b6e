/*
 * Groups a store's identity and display fields with its list of CartItemsBean and a selection
 * flag, all through plain accessors on a BaseModel subclass. The list is stored and returned as
 * the same reference, so edits made through getCartItems show up in this bean.
 */
package com.allatia.julifang.bean;

import com.eldanix.rootlibrary.bean.BaseModel;

import java.util.List;

public class ShopCarBean extends BaseModel {
    private int storeId;
    private String storeName,logo,countryName,countryIcon;
    private List<CartItemsBean> cartItems;
    /**
     * This field is public and also reachable through isSelectShop and setSelectShop; both paths
     * touch the same field. Setting it does not change any item in cartItems.
     */
    public boolean isSelectShop;

    public List<CartItemsBean> getCartItems() {
        return cartItems;
    }

    public String getCountryIcon() {
        return countryIcon;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getLogo() {
        return logo;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public boolean isSelectShop() {
        return isSelectShop;
    }

    public void setCartItems(List<CartItemsBean> cartItems) {
        this.cartItems = cartItems;
    }

    public void setCountryIcon(String countryIcon) {
        this.countryIcon = countryIcon;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setSelectShop(boolean selectShop) {
        isSelectShop = selectShop;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
