/*
 * Adds a single String data field to the code and message inherited from CommonResponse.
 */
package com.allatia.julifang.bean;

public class BackMoneyRes extends CommonResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
