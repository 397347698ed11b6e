/*
 * Holds one top-level product category and its subcategory tree of ClassificationChildBean nodes,
 * along with a selection flag.
 */
package com.allatia.julifang.bean;

import com.eldanix.rootlibrary.bean.BaseModel;
import java.util.List;

/**
 * A top-level product category; select marks the one chosen in the list.
 */
public class HomeTitleTypeBean extends BaseModel {

    private String id;
    private String name;
    private List<ClassificationChildBean> children;
    /**
     * Defaults to false. setSelect changes only this instance, so marking one category does not
     * unmark any other in the same list.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ClassificationChildBean> getChildren() {
        return children;
    }

    public boolean isSelect() {
        return select;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChildren(List<ClassificationChildBean> children) {
        this.children = children;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
