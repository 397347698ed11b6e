// Stands in for QiYu HttpDNS's IpUtils: tells IPv4 and IPv6 literals apart (never a name lookup).
package com.qiyukf.unicorn.httpdns.util;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.regex.Pattern;

public class IpUtils {
    private static final Pattern IPV4 =
            Pattern.compile("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    public static boolean isIpv4(String ip) {
        return ip != null && IPV4.matcher(ip).matches();
    }

    /** A name holds no ':', so only literals reach InetAddress, which parses them without a lookup. */
    public static boolean isIpv6(String ip) {
        if (ip == null || ip.indexOf(':') < 0) {
            return false;
        }
        try {
            return InetAddress.getByName(ip) instanceof Inet6Address;
        } catch (Exception e) {
            return false;
        }
    }
}
