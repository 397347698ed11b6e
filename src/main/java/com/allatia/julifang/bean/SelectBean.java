/*
 * Holds three String fields and a selection flag with plain accessors. setSelect only stores the
 * flag, so keeping one item selected among many is up to callers.
 */
package com.allatia.julifang.bean;

public class SelectBean {
    private String id,title,name;
    /**
     * Starts false, which is also the Java default for a boolean.
     */
    private boolean select = false;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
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

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
