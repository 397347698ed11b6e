/*
 * CommonResponse plus a double data value that reads 0.0 when never set.
 */
package com.allatia.julifang.bean;

public class CostBean extends CommonResponse{

    private double data;

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }
}
