// Stands in for QiYu HttpDNS's DnsEventListener: an app listener kept in DnsConfig.
package com.qiyukf.unicorn.httpdns.callback;

public interface DnsEventListener {
}
