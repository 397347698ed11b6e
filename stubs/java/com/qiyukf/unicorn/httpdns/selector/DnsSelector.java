// Stands in for QiYu HttpDNS's DnsSelector: an app hook kept in DnsConfig.
package com.qiyukf.unicorn.httpdns.selector;

public interface DnsSelector {
}
