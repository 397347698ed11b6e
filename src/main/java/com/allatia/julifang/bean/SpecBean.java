/*
 * Holds an int id, a title and a list of SpecificationItemsBean on a BaseModel subclass. The list
 * is stored and returned by reference, so selection flags changed on its items are seen by anyone
 * holding this bean or the same list.
 */
package com.allatia.julifang.bean;

import com.eldanix.rootlibrary.bean.BaseModel;

import java.util.List;

public class SpecBean extends BaseModel{
    private int id;
    private String title;
    private List<SpecificationItemsBean> specificationItems;

    public int getId() {
        return id;
    }

    public List<SpecificationItemsBean> getSpecificationItems() {
        return specificationItems;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSpecificationItems(List<SpecificationItemsBean> specificationItems) {
        this.specificationItems = specificationItems;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
