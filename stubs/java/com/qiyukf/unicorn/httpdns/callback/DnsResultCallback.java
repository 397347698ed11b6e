// Stands in for QiYu HttpDNS's DnsResultCallback: hears the IPs found for a domain, then the first of them.
package com.qiyukf.unicorn.httpdns.callback;

import java.util.List;

public interface DnsResultCallback {
    void onResolved(List<String> ips);

    void onResolved(String ip);
}
