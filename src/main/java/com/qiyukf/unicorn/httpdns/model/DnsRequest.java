/*
 * Holds one DNS query: the URL sent, a host string and an integer type, plus a creation time that
 * is set separately after construction and stays 0 until then.
 */
package com.qiyukf.unicorn.httpdns.model;

public class DnsRequest {

    private int type;
    private String url;
    private String host;
    private long created;

    public DnsRequest(String url, String host, int type) {
        this.url = url;
        this.host = host;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setCreatedAt(long created) {
        this.created = created;
    }

    public int getType() {
        return type;
    }

    public String getHost() {
        return host;
    }

    public long getCreatedAt() {
        return created;
    }

}
