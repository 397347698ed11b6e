/*
 * Holds a String id and title plus a selection flag on a BaseModel subclass. setSelect writes
 * isSelect directly and does nothing to other items, so any single-choice rule belongs to callers.
 */
package com.allatia.julifang.bean;

import com.eldanix.rootlibrary.bean.BaseModel;

public class SpecificationItemsBean extends BaseModel {
    private String id,title;
    private boolean isSelect;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
