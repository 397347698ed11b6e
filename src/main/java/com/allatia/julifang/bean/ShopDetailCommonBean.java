/*
 * Extends CommonResponse with a list of TicketBean under data. The field is package-private, so
 * same-package code can bypass the accessors.
 */
package com.allatia.julifang.bean;

import java.util.List;

public class ShopDetailCommonBean extends CommonResponse {
    List<TicketBean> data;

    public List<TicketBean> getData() {
        return data;
    }

    public void setData(List<TicketBean> data) {
        this.data = data;
    }
}
