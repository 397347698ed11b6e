// Stands in for QiYu HttpDNS's LocalDnsResolver: the system resolver's addresses for a name (empty if none).
package com.qiyukf.unicorn.httpdns.util;

import com.qiyukf.unicorn.httpdns.log.Logger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class LocalDnsResolver {

    public static List<String> resolve(String domain) {
        List<String> ips = new ArrayList<>();
        try {
            for (InetAddress address : InetAddress.getAllByName(domain)) {
                ips.add(address.getHostAddress());
            }
        } catch (UnknownHostException e) {
            Logger.error("local dns failed for " + domain);
        }
        return ips;
    }
}
