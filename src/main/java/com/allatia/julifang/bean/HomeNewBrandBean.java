/*
 * Groups three independent lists of HomeBrandBean under ad1, ad2 and ad3. Each list is stored and
 * returned by reference, and an unset list is null rather than empty.
 */
package com.allatia.julifang.bean;

import java.util.List;

public class HomeNewBrandBean {

    private List<HomeBrandBean> ad3;
    private List<HomeBrandBean> ad2;
    private List<HomeBrandBean> ad1;

    public List<HomeBrandBean> getAd1() {
        return ad1;
    }

    public List<HomeBrandBean> getAd2() {
        return ad2;
    }

    public List<HomeBrandBean> getAd3() {
        return ad3;
    }

    public void setAd1(List<HomeBrandBean> ad1) {
        this.ad1 = ad1;
    }

    public void setAd2(List<HomeBrandBean> ad2) {
        this.ad2 = ad2;
    }

    public void setAd3(List<HomeBrandBean> ad3) {
        this.ad3 = ad3;
    }
}
