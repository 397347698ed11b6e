// Stands in for QiYu HttpDNS's DnsCallback: hears the records of a batch lookup.
package com.qiyukf.unicorn.httpdns.callback;

import com.qiyukf.unicorn.httpdns.model.HostInfo;

import java.util.List;

public interface DnsCallback {
    void onResolved(List<HostInfo> hostInfos);
}
