/*
 * Pairs an int id with a keyWord String through plain getters and setters; neither is checked, so
 * keyWord may be null.
 */
package com.allatia.julifang.bean;

public class SearchHotBean {

    private int id;
    private String keyWord;

    public int getId() {
        return id;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
