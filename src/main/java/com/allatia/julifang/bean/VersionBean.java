/*
 * Holds four text values about an app version: describe, src, type and version. There is no
 * constructor logic or checking, so each field is null until its setter runs.
 */
package com.allatia.julifang.bean;

public class VersionBean {
    private String describe;
    private String src;
    private String type;
    private String version;

    public String getDescribe() {
        return describe;
    }

    public String getSrc() {
        return src;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
