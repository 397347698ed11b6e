/*
 * Holds a brand's id, name and logo as plain string fields. Unlike the int ids of the address and
 * order beans, this id is kept as a string.
 */
package com.allatia.julifang.bean;

import com.eldanix.rootlibrary.bean.BaseModel;

public class BrandLogoBean extends BaseModel {

    private String id;
    private String name;
    private String logo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
