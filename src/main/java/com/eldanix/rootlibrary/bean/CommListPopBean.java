/*
 * Holds one name string, which is set in the constructor and only read afterwards.
 */
package com.eldanix.rootlibrary.bean;

public class CommListPopBean {

    private String name;

    public CommListPopBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
