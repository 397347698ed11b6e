/*
 * Coordinates the HTTP DNS server list and host lookups through one process-wide instance. resolve
 * decides which address families are usable, optionally by pinging cached server hosts.
 * requestServers then fetches and filters the server list, stores it in ServerStore and moves
 * state to success or failure. lookup refuses host queries until that state is success, then picks
 * IPv4 or IPv6 from the network mode and the servers' prefer value. The mode codes from
 * getNetworkMode drive every switch here.
 */
package com.qiyukf.unicorn.httpdns.resolver;

import android.text.TextUtils;

import com.qiyukf.unicorn.httpdns.HttpDns;
import com.qiyukf.unicorn.httpdns.cache.DnsConfig;
import com.qiyukf.unicorn.httpdns.cache.ServerStore;
import com.qiyukf.unicorn.httpdns.cache.TaskExecutor;
import com.qiyukf.unicorn.httpdns.net.FailureTracker;
import com.qiyukf.unicorn.httpdns.callback.ResolveCallback;
import com.qiyukf.unicorn.httpdns.log.Logger;
import com.qiyukf.unicorn.httpdns.probe.speed.tester.LatencyTester;
import com.qiyukf.unicorn.httpdns.model.DnsRequest;
import com.qiyukf.unicorn.httpdns.model.ServerAddress;
import com.qiyukf.unicorn.httpdns.util.IpUtils;
import com.qiyukf.unicorn.httpdns.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class HttpDnsResolver {
    private static volatile HttpDnsResolver instance;

    private boolean ipv4Ready = false;

    private boolean ipv6Ready = false;

    // 101 success, 102 processing, 103 failed
    private int state = 100;

    /**
     * Copied once from config.isCacheEnabled() in the constructor. When false, resolve skips
     * probing and treats only IPv4 as ready.
     */
    private boolean preferCache = false;


    /**
     * Holds the prefer value of the first fetched server; lookup uses IPv6 only when it equals
     * "ipv6".
     */
    private String preferred = "";

    private HttpDnsResolver() {
        DnsConfig config = HttpDns.getInstance().getConfig();
        if (config != null) {
            preferCache = config.isCacheEnabled();
        }
    }

    /**
     * Double-checked locking on the volatile field creates the instance once, and the constructor
     * reads HttpDns's config at that moment.
     */
    public static HttpDnsResolver getInstance() {
        if (instance == null) {
            synchronized (HttpDnsResolver.class) {
                if (instance == null) {
                    instance = new HttpDnsResolver();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the list under the family of the current mode. Mode 1 fills the IPv4 store and mode 2
     * the IPv6 store. Mode 3 splits the list per host using IpUtils, dropping hosts that are
     * neither family, and mode 0 stores nothing.
     */
    private void cacheServers(List<ServerAddress> serverAddresses) {
        switch (getNetworkMode()) {
            case 1:
                ServerStore.setIpv4Servers(serverAddresses);
                break;
            case 2:
                ServerStore.setIpv6Servers(serverAddresses);
                break;
            case 3:
                List<ServerAddress> ipv4Servers = new ArrayList<>();
                List<ServerAddress> ipv6Servers = new ArrayList<>();
                for (ServerAddress serverAddress : serverAddresses) {
                    if (IpUtils.isIpv4(serverAddress.getHost())) {
                        ipv4Servers.add(serverAddress);
                    }
                    if (IpUtils.isIpv6(serverAddress.getHost())) {
                        ipv6Servers.add(serverAddress);
                    }
                }

                ServerStore.setIpv4Servers(ipv4Servers);
                ServerStore.setIpv6Servers(ipv6Servers);
                break;
        }
    }

    /**
     * A result whose currentHost no longer matches HttpDns's request id is ignored entirely, so a
     * superseded resolve cannot change state or the stored servers. Only 101 touches the caches:
     * it stores the servers before resetCaches reloads hosts against them.
     */
    private void handleServerResult(List<ServerAddress> serverAddresses, int resultCode, String currentHost) {

        if (!TextUtils.equals(currentHost, HttpDns.getInstance().getRequestId())) {
            return;
        }
        state = resultCode;
        String message;
        switch (resultCode) {
            case 101:
                cacheServers(serverAddresses);
                resetCaches();
                message = "HttpDns /s success";
                break;
            case 102:
                message = "HttpDns /s processing";
                break;
            case 103:
                message = "HttpDns /s failed";
                break;
            default:
                message = null;
                break;
        }

        if (message != null) {
            Logger.debug(message);
        }
    }

    /**
     * Marks state as processing first, so lookup refuses queries during the fetch. Mode 1 queries
     * an IPv4 server and keeps IPv4 hosts, mode 2 queries IPv6 and keeps IPv6 hosts, and mode 3
     * queries IPv6 and keeps all hosts. Mode 0 sends nothing, so the list stays empty and the
     * result is failure, as it is for a null parse.
     */
    private void requestServers(ResolveCallback callback, String currentHost) {
        handleServerResult(null, 102, currentHost);
        List<ServerAddress> serverAddresses = new ArrayList<>();
        DnsRequest request;
        switch (getNetworkMode()) {
            case 1:
                request = DnsRequests.queryServers(false, callback);
                serverAddresses = ServerAddress.parseServers(request, 2);
                break;
            case 2:
                request = DnsRequests.queryServers(true, callback);
                serverAddresses = ServerAddress.parseServers(request, 1);
                break;
            case 3:
                request = DnsRequests.queryServers(true, callback);
                serverAddresses = ServerAddress.parseServers(request, 3);
                break;
        }

        if (serverAddresses != null && !serverAddresses.isEmpty()) {
            // preferred is assigned before handleServerResult checks the request id, so it changes
            // even for a result that check ignores.
            preferred = serverAddresses.get(0).getPrefer();
            handleServerResult(serverAddresses, 101, currentHost);
        } else {
            handleServerResult(null, 103, currentHost);
        }

    }

    /**
     * Clears the failure records and refreshes the host caches after the server list has been fetched.
     */
    private void resetCaches() {
        FailureTracker.getInstance().reset();
        HttpDns.getInstance().preLoadPreviousNetwork();
    }

    /**
     * Returns null and sends nothing unless the server list was fetched successfully, the network
     * is up and the failure tracker is not blocking.
     */
    public DnsRequest lookup(List<String> hosts, ResolveCallback callback) {
        if (state != 101) {
            return null;
        }
        if (NetworkUtils.isNetworkDisabled()) {
            return null;
        }
        // Skip the query while the failure tracker blocks requests
        if (FailureTracker.getInstance().isBlocked()) {
            return null;
        }

        int networkMode = getNetworkMode();
        boolean isIpv6;
        switch (networkMode) {
            case 1:
                isIpv6 = false;
                break;
            case 2:
                // In IPv6-only mode, the query needs a server that prefers IPv6; otherwise it
                // gives up without recording a failure.
                if (TextUtils.equals(preferred, "ipv6")) {
                    isIpv6 = true;
                } else {
                    return null;
                }
                break;
            case 3:
                if (TextUtils.equals(preferred, "ipv6")) {
                    // In dual-stack mode with an IPv6 preference, IPv6 is chosen unless the
                    // tracker has blocked it, in which case IPv4 is used.
                    isIpv6 = !FailureTracker.getInstance().isIpv6Blocked();
                } else {
                    isIpv6 = false;
                }
                break;
            default:
                isIpv6 = false;
        }


        DnsRequest request;
        if ((request = DnsRequests.queryHosts(hosts, isIpv6, callback)) == null) {
            // A null request records a failure time. The code is 100 when the attempt was the
            // dual-stack IPv6 path and 101 otherwise; an empty hosts list is recorded this way
            // too.
            boolean ipv6ResolveStatusChanged = false;
            if (networkMode == 3 && TextUtils.equals(preferred, "ipv6") && !FailureTracker.getInstance().isIpv6Blocked()) {
                ipv6ResolveStatusChanged = true;
            }
            FailureTracker.getInstance().record(System.currentTimeMillis(), ipv6ResolveStatusChanged ? 100 : 101);
            return null;
        } else {
            return request;
        }
    }

    public void resolve(final ResolveCallback callback, final String currentHost) {
        ipv4Ready = false;
        ipv6Ready = false;

        if (!preferCache) {
            ipv4Ready = true;
            requestServers(callback, currentHost);
            return;
        }

        final String ipv4Ip = ServerStore.getServerHost(false);
        final String ipv6Ip = ServerStore.getServerHost(true);

        // The latch waits for both pings, and its await makes the flag writes from the pool
        // threads visible before getNetworkMode reads them. A family counts as ready only when its
        // ping is not -1 and within the tester's threshold.
        final CountDownLatch latch = new CountDownLatch(2);
        final LatencyTester tester = new LatencyTester();
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                int ipv4Delay = tester.ping(ipv4Ip);
                if (ipv4Delay != -1 && ipv4Delay <= tester.getThreshold()) {
                    ipv4Ready = true;
                }
                latch.countDown();
            }
        });
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                int ipv6Delay = tester.ping(ipv6Ip);
                if (ipv6Delay != -1 && ipv6Delay <= tester.getThreshold()) {
                    ipv6Ready = true;
                }
                latch.countDown();

            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        requestServers(callback, currentHost);
    }

    /**
     * @return 3 for IPv4 and IPv6, 2 for IPv6 only, 1 for IPv4 only, 0 for none
     */
    public int getNetworkMode() {
        int mode = 0;

        if (ipv6Ready && ipv4Ready) {
            mode = 3;
        } else if (ipv6Ready) {
            mode = 2;
        } else if (ipv4Ready) {
            mode = 1;
        }
        return mode;
    }

}
