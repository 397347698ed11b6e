// Stands in for QiYu HttpDNS's DnsInterceptor: an app hook kept in DnsConfig.
package com.qiyukf.unicorn.httpdns.interceptor;

public interface DnsInterceptor {
}
