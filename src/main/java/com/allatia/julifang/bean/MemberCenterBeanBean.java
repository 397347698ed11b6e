/*
 * Adds to CommonResponse a single MemberCenterNewBeanBean under data, null until set.
 */
package com.allatia.julifang.bean;

public class MemberCenterBeanBean extends CommonResponse {

    private MemberCenterNewBeanBean data;

    public MemberCenterNewBeanBean getData() {
        return data;
    }

    public void setData(MemberCenterNewBeanBean data) {
        this.data = data;
    }
}
