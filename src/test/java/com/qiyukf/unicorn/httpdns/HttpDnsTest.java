/*
 * Checks HttpDns, set up with no HTTP DNS server, in two ways. A lookup falls back to the system
 * resolver and reports through both callback forms. Records put straight into ServerStore are
 * served only for the network they were stored under. Each test re-runs init on the shared
 * singleton first.
 */
package com.qiyukf.unicorn.httpdns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qiyukf.unicorn.httpdns.cache.ServerStore;
import com.qiyukf.unicorn.httpdns.callback.DnsResultCallback;
import com.qiyukf.unicorn.httpdns.model.HostInfo;
import com.qiyukf.unicorn.httpdns.util.NetworkUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HttpDnsTest {

    @Before
    public void setUp() {
        HttpDns.getInstance().init(RuntimeEnvironment.getApplication(), null);
    }

    /** No HTTP DNS server is named, so the lookup falls back to the system resolver. */
    @Test
    public void resolvesThroughSystemResolver() throws Exception {
        final List<String> ips = new ArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        // getIp returns null when it has no answer yet and reports through the callback. The latch
        // waits only for the single-address form.
        assertNull(HttpDns.getInstance().getIp("localhost", new DnsResultCallback() {
            @Override
            public void onResolved(List<String> list) {
                ips.addAll(list);
            }

            @Override
            public void onResolved(String ip) {
                // Inserting at index 0 puts the single address ahead of the list's entries, so
                // index 1 holds the list's first address for the comparison below.
                ips.add(0, ip);
                done.countDown();
            }
        }));
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(InetAddress.getByName(ips.get(0)).isLoopbackAddress());
        assertEquals(ips.get(0), ips.get(1));
    }

    /** A record is served from the cache of the network it was fetched on, and refused for another one. */
    @Test
    public void servesCachedRecords() {
        // One record is stored under the current network type, and the other under a different
        // network value.
        ServerStore.putCachedRecord("cached.test", record("cached.test", NetworkUtils.getNetworkType()));
        ServerStore.putCachedRecord("elsewhere.test", record("elsewhere.test", "OTHER"));

        assertEquals("192.0.2.7", HttpDns.getInstance().getIp("cached.test", null));
        // The record stored under another network is not returned for this one.
        assertNull(ServerStore.getCachedRecord("elsewhere.test"));
        assertEquals(Arrays.asList("cached.test"), ServerStore.getCachedDomainList(NetworkUtils.getNetworkType()));
    }

    private static HostInfo record(String domain, String network) {
        HostInfo hostInfo = new HostInfo();
        hostInfo.setDomain(domain);
        // The network type goes into the local-IP field, which is what ServerStore compares when
        // it serves a record.
        hostInfo.setLocalIp(network);
        hostInfo.setTtl(600);
        // Stamped with the current time and a TTL of 600, beside one address.
        hostInfo.setRefreshTime(System.currentTimeMillis());
        hostInfo.setAvailableIps(Arrays.asList("192.0.2.7"));
        return hostInfo;
    }
}
