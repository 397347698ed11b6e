/*
 * Wraps a BillBoardGoodBean with an item type so that a multi-item list adapter can pick a layout
 * for each row through getItemType.
 */
package com.allatia.julifang.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BillBoardGoodIndexBean implements MultiItemEntity {
    private BillBoardGoodBean billBoardGoodBean;
    /**
     * Set at construction but changeable through setItemType; getItemType returns it unchanged.
     */
    private int itemType;

    public BillBoardGoodIndexBean(BillBoardGoodBean billBoardGoodBean, int itemType) {
        this.billBoardGoodBean = billBoardGoodBean;
        this.itemType = itemType;
    }

    public BillBoardGoodBean getBillBoardGoodBean() {
        return billBoardGoodBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setBillBoardGoodBean(BillBoardGoodBean billBoardGoodBean) {
        this.billBoardGoodBean = billBoardGoodBean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
