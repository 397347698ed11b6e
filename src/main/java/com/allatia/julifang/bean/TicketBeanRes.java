/*
 * Response type whose data field carries one PageBean page of TicketBean coupons, added on top of
 * CommonResponse.
 */
package com.allatia.julifang.bean;

import com.allatia.julifang.common.bean.PageBean;

public class TicketBeanRes extends CommonResponse {
    PageBean<TicketBean> data;

    public PageBean<TicketBean> getData() {
        return data;
    }

    public void setData(PageBean<TicketBean> data) {
        this.data = data;
    }
}
