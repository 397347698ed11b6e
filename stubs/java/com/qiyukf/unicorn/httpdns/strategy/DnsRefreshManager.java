// Stands in for QiYu HttpDNS's DnsRefreshManager: keeps the scored domains fresh. Once a minute, a domain
// whose cached record is due for refresh is looked up again through HttpDns (which re-requests all due ones).
package com.qiyukf.unicorn.httpdns.strategy;

import com.qiyukf.unicorn.httpdns.HttpDns;
import com.qiyukf.unicorn.httpdns.cache.ServerStore;
import com.qiyukf.unicorn.httpdns.model.HostInfo;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArraySet;

public class DnsRefreshManager {
    private static final DnsRefreshManager instance = new DnsRefreshManager();
    private final Set<String> domains = new CopyOnWriteArraySet<>();
    private Timer timer;

    public static DnsRefreshManager getInstance() {
        return instance;
    }

    public synchronized void addRecord(HostInfo hostInfo) {
        domains.add(hostInfo.getDomain());
        if (timer != null) {
            return;
        }
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                for (String domain : domains) {
                    HostInfo record = ServerStore.getCachedRecord(domain);
                    if (record != null && record.isRefreshDue()) {
                        HttpDns.getInstance().getIp(domain, null);
                        return;
                    }
                }
            }
        }, 60000, 60000);
    }

    /** Marks the records kept for that network type so that they are requested again. */
    public void refreshDomain(String networkType) {
        ServerStore.expireCachedRecords(networkType);
    }
}
