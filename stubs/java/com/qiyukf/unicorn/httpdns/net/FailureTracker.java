// Stands in for QiYu HttpDNS's FailureTracker: counts failed lookups. After DnsConfig's retry count of them,
// lookups stop until reset(); a failed IPv6 lookup (code 100) stops IPv6 lookups until reset().
package com.qiyukf.unicorn.httpdns.net;

import com.qiyukf.unicorn.httpdns.HttpDns;

public class FailureTracker {
    private static final FailureTracker instance = new FailureTracker();
    private int failures;
    private boolean ipv6Failed;

    public static FailureTracker getInstance() {
        return instance;
    }

    public synchronized void record(long time, int code) {
        failures++;
        ipv6Failed |= code == 100;
    }

    public synchronized void reset() {
        failures = 0;
        ipv6Failed = false;
    }

    public synchronized boolean isBlocked() {
        return failures >= HttpDns.getInstance().getConfig().getRetryCount();
    }

    public synchronized boolean isIpv6Blocked() {
        return ipv6Failed;
    }
}
