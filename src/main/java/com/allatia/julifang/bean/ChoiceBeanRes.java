/*
 * Extends CommonResponse with a list of TicketBean entries as data and a single TicketBean as
 * links.
 */
package com.allatia.julifang.bean;

import java.util.List;

public class ChoiceBeanRes extends CommonResponse{
    /**
     * Package-private, unlike the private links field.
     */
    List<TicketBean> data;

    public List<TicketBean> getData() {
        return data;
    }

    public void setData(List<TicketBean> data) {
        this.data = data;
    }

    private TicketBean links;

    public TicketBean getLinks() {
        return links;
    }

    public void setLinks(TicketBean links) {
        this.links = links;
    }
}
