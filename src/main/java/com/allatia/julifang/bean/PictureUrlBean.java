/*
 * Wraps a single url string, null until setUrl is called.
 */
package com.allatia.julifang.bean;

public class PictureUrlBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
