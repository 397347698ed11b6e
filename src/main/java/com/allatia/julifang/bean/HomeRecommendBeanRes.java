/*
 * Adds to CommonResponse one PageBean of HomeRecommendBean items under data, which is null until
 * set.
 */
package com.allatia.julifang.bean;

import com.allatia.julifang.common.bean.PageBean;

public class HomeRecommendBeanRes extends CommonResponse {
    PageBean<HomeRecommendBean> data;

    public PageBean<HomeRecommendBean> getData() {
        return data;
    }

    public void setData(PageBean<HomeRecommendBean> data) {
        this.data = data;
    }
}
