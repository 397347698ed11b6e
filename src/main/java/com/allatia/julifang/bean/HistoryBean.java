/*
 * Holds a content string, a time string and a close flag, all given together at construction and
 * changeable afterwards through setters.
 */
package com.allatia.julifang.bean;

public class HistoryBean {
    private String content;
    private String time;
    private boolean close;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance starts
     * with all three values supplied.
     */
    public HistoryBean(String content, String time, boolean close) {
        this.content = content;
        this.time = time;
        this.close = close;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
