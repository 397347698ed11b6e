// Stands in for QiYu HttpDNS's DnsServerSource: the built-in HTTP DNS server hosts. No address is fixed here:
// the system properties qiyu.httpdns.ipv4 / qiyu.httpdns.ipv6 name them (comma-separated); unset gives none.
package com.qiyukf.unicorn.httpdns.cache;

interface DnsServerSource {
    String[] ipv4Hosts = System.getProperty("qiyu.httpdns.ipv4", "").split(",");
    String[] ipv6Hosts = System.getProperty("qiyu.httpdns.ipv6", "").split(",");
}
