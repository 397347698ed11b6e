/*
 * Groups one GoodsItemAfterSaleBean, an order serial string and two lists: item ids as strings and
 * GoodsItemBean entries. Nothing checks that the two lists match in size or content.
 */
package com.allatia.julifang.bean;

import java.util.List;

public class GoodsItemBeanRes {

    private GoodsItemAfterSaleBean afterSale;
    private String orderSn;
    /**
     * Ids are held as String here, while GoodsItemBean keeps orderItemId as int, so comparing the
     * two needs a conversion.
     */
    private List<String> orderItemIds;
    private List<GoodsItemBean> afterSaleItems;

    public GoodsItemAfterSaleBean getAfterSale() {
        return afterSale;
    }

    public List<GoodsItemBean> getAfterSaleItems() {
        return afterSaleItems;
    }

    public List<String> getOrderItemIds() {
        return orderItemIds;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setAfterSale(GoodsItemAfterSaleBean afterSale) {
        this.afterSale = afterSale;
    }

    public void setAfterSaleItems(List<GoodsItemBean> afterSaleItems) {
        this.afterSaleItems = afterSaleItems;
    }

    public void setOrderItemIds(List<String> orderItemIds) {
        this.orderItemIds = orderItemIds;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }
}
