/*
 * Holds one product category below the top level, with a name, an id and an image, and a list of
 * subcategories of the same type.
 */
package com.allatia.julifang.bean;

import com.eldanix.rootlibrary.bean.BaseModel;
import java.util.List;

/**
 * A product category below the top level: a group with children, or a leaf with a picture.
 */
public class ClassificationChildBean extends BaseModel {

    private String id;
    private String name;
    private String img;
    /**
     * Uses the enclosing type, so categories can nest to any depth. It stays null unless a setter
     * or the JSON parser fills it, so readers must allow for a missing list.
     */
    private List<ClassificationChildBean> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public List<ClassificationChildBean> getChildren() {
        return children;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setChildren(List<ClassificationChildBean> children) {
        this.children = children;
    }
}
