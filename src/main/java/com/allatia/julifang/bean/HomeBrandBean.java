/*
 * Holds an integer id, a forWordType string with a matching integer forWordId, and two strings,
 * url and path, through plain accessors. HomeNewBrandBean keeps lists of these.
 */
package com.allatia.julifang.bean;

public class HomeBrandBean {

    private String forWordType;
    private int id;
    /**
     * Defaults to 0 when unset, and nothing checks it against forWordType.
     */
    private int forWordId;
    private String url;
    private String path;

    public int getForWordId() {
        return forWordId;
    }

    public String getForWordType() {
        return forWordType;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public void setForWordId(int forWordId) {
        this.forWordId = forWordId;
    }

    public void setForWordType(String forWordType) {
        this.forWordType = forWordType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
