// Stands in for QiYu HttpDNS's HttpDnsClient: the client that sends the domain queries (see HttpRequester).
package com.qiyukf.unicorn.httpdns.net;

import com.qiyukf.unicorn.httpdns.callback.ResolveCallback;
import com.qiyukf.unicorn.httpdns.model.DnsRequest;

import java.util.Map;

public class HttpDnsClient {
    private static final HttpDnsClient instance = new HttpDnsClient();

    public static HttpDnsClient getInstance() {
        return instance;
    }

    public DnsRequest query(String url, Map<String, String> headers, ResolveCallback callback) {
        return HttpRequester.send(url, headers, callback);
    }
}
