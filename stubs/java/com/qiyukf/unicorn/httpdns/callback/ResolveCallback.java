// Stands in for QiYu HttpDNS's ResolveCallback: hears each answer of the HTTP DNS server.
package com.qiyukf.unicorn.httpdns.callback;

import java.util.List;
import java.util.Map;

public interface ResolveCallback {
    void onResolved(String url, String domains, int type, String response, Map<String, List<String>> ips);
}
