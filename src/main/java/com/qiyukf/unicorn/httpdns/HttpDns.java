/*
 * Resolves domain names to IP lists by combining a per-network record cache in ServerStore,
 * batched lookups through HttpDnsResolver, and LocalDnsResolver as the last resort. The singleton
 * is set up by init, which stores the application context and config, starts a NetworkMonitor and
 * triggers an immediate resolver call. getIp answers from the cache at once and runs a full
 * resolution in the background. In that resolution, resolveDomains collects cache hits, sends
 * misses plus refresh-due entries in one fetchDnsRecords batch, and fills unanswered domains
 * locally. onNetworkChanged and preLoadPreviousNetwork share the static firstRun and preloading
 * flags and the stored network types.
 */
package com.qiyukf.unicorn.httpdns;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.unicorn.httpdns.cache.DnsConfig;
import com.qiyukf.unicorn.httpdns.cache.ServerStore;
import com.qiyukf.unicorn.httpdns.cache.TaskExecutor;
import com.qiyukf.unicorn.httpdns.callback.DnsCallback;
import com.qiyukf.unicorn.httpdns.callback.DnsResultCallback;
import com.qiyukf.unicorn.httpdns.callback.ResolveCallback;
import com.qiyukf.unicorn.httpdns.log.Logger;
import com.qiyukf.unicorn.httpdns.strategy.DnsRefreshManager;
import com.qiyukf.unicorn.httpdns.strategy.NetworkPreparer;
import com.qiyukf.unicorn.httpdns.model.DnsRequest;
import com.qiyukf.unicorn.httpdns.model.HostInfo;
import com.qiyukf.unicorn.httpdns.resolver.HttpDnsResolver;
import com.qiyukf.unicorn.httpdns.util.DeviceUtils;
import com.qiyukf.unicorn.httpdns.util.HashUtils;
import com.qiyukf.unicorn.httpdns.util.LocalDnsResolver;
import com.qiyukf.unicorn.httpdns.util.NetworkMonitor;
import com.qiyukf.unicorn.httpdns.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class HttpDns {
    /**
     * Static and true until onNetworkChanged first sees a non-empty network type; that first
     * change only records the type, and clearCache skips its refresh while this is still true.
     */
    private static boolean firstRun = true;
    /**
     * Makes preLoadPreviousNetwork do its work once per network change; onNetworkChanged resets it
     * to false.
     */
    private static boolean preloading;
    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed object.
     */
    private static volatile HttpDns instance = null;

    private DnsConfig config;
    private Context context;
    private NetworkMonitor networkMonitor;
    /**
     * Set by onNetworkChanged to the type that was active before the latest switch;
     * preLoadPreviousNetwork reads cached domains under this key.
     */
    private String previousNetworkType = "";
    private String networkType = "";
    /**
     * Replaced on every scheduleRefresh call and read by the resolver task when it runs, so it
     * holds the most recent value at that time.
     */
    private String requestId = "";
    /**
     * Handed to HttpDnsResolver and told of each parsed batch; fetchDnsRecords checks it for null
     * before calling it.
     */
    private ResolveCallback listener;

    private HttpDns() {
    }

    public static HttpDns getInstance() {
        if (instance == null) {
            synchronized (HttpDns.class) {
                if (instance == null) {
                    instance = new HttpDns();
                }
            }
        }
        return instance;
    }

    /**
     * Resolve domains from the cache, requesting the missing ones from the server.
     * Return host info list including available IPs.
     */
    private List<HostInfo> resolveDomains(List<String> requestDomainList, DnsCallback dnsCallback) {
        // Null or empty input yields null rather than an empty list; resolveIps treats both the
        // same way.
        if (requestDomainList == null || requestDomainList.isEmpty()) {
            return null;
        }
        List<HostInfo> hostInfos = new ArrayList<HostInfo>();
        List<String> remoteDomainList = new ArrayList<String>(); // server request

        int len = requestDomainList.size();
        String domain;
        for (int i = 0; i < len; i++) {
            domain = requestDomainList.get(i);
            // check whether null domain
            if (domain == null || TextUtils.isEmpty(domain.trim())) {
                continue;
            }
            HostInfo hostInfo;
            // Domains in the config's http-dns list are always resolved through LocalDnsResolver
            // and never sent through fetchDnsRecords.
            if (ServerStore.isHttpDnsDomain(domain)) { // check if it is http dns request
                hostInfo = new HostInfo();
                hostInfo.setDomain(domain);
                hostInfo.setAvailableIps(LocalDnsResolver.resolve(domain));

            } else {
                // check cache
                hostInfo = ServerStore.getCachedRecord(normalizeHost(domain));
                // A record counts as a miss when it is absent, or when it is flagged ipv6Enabled
                // but holds no IPs; applyIpSortStrategy and ServerStore.expireCachedRecords both
                // set that flag.
                if (hostInfo == null || (hostInfo.isIpv6Enabled()
                        && (hostInfo.getAvailableIps() == null || hostInfo.getAvailableIps().isEmpty()))) {
                    remoteDomainList.add(domain);
                    continue;
                }
            }
            hostInfos.add(hostInfo);
        }

        // remote request list
        List<String> dnsRequestList = getCachedDomainsForNetwork(); // cached domains due for refresh
        List<String> tempList = new ArrayList<String>(remoteDomainList);
        if (dnsRequestList != null && dnsRequestList.size() > 0) {
            tempList.addAll(dnsRequestList);
        }
        // request server
        List<HostInfo> remoteHostInfoList = fetchDnsRecords(tempList);
        int remoteHostInfoLen = remoteHostInfoList != null ? remoteHostInfoList.size() : 0;

        // Keyed by the domain string the server returned. The lookup below uses the requested
        // string, so a reply naming the domain differently is treated as missing and falls back to
        // local DNS.
        Map<String, HostInfo> requestHostDomainMap = new HashMap<String, HostInfo>();
        if (remoteHostInfoLen > 0) {
            for (int i = 0; i < remoteHostInfoLen; i++) {
                HostInfo hostInfo = remoteHostInfoList.get(i);
                if (hostInfo != null && !TextUtils.isEmpty(hostInfo.getDomain())) {
                    requestHostDomainMap.put(hostInfo.getDomain(), hostInfo);
                }
            }
        }
        // fall back to local DNS for domains the server did not return
        int listSize = remoteDomainList.size();
        if (listSize > 0) {
            for (int i = 0; i < listSize; i++) {
                domain = remoteDomainList.get(i);
                HostInfo hostInfo = requestHostDomainMap.get(domain);
                if (hostInfo == null) {
                    hostInfo = new HostInfo();
                    hostInfo.setDomain(domain);
                    hostInfo.setAvailableIps(LocalDnsResolver.resolve(domain));
                }
                hostInfos.add(hostInfo);
            }
        }
        if (dnsCallback != null) {
            dnsCallback.onResolved(hostInfos);
        }
        return hostInfos;
    }

    /**
     * resolveIps has already fallen back to local DNS and given the callback the whole list. On
     * success the callback is called a second time with the single IP. The extra local lookup
     * below runs only when both earlier paths came up empty, and its result never reaches the
     * callback.
     */
    private String getFirstIp(String domain, final DnsResultCallback dnsResultCallback) {
        List<String> ipList = resolveIps(domain, dnsResultCallback);
        if (ipList != null && ipList.size() != 0) {
            String singleIp = ipList.get(0);
            if (dnsResultCallback != null) {
                dnsResultCallback.onResolved(singleIp);
            }
            return singleIp;
        }

        ipList = LocalDnsResolver.resolve(domain);
        if (ipList == null || ipList.size() <= 0) {
            return null;
        }
        return ipList.get(0);
    }

    private String normalizeHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        if (host.contains("http://")) {
            host = host.replace("http://", "");
        }
        if (host.contains("https://")) {
            host = host.replace("https://", "");
        }
        return host;
    }

    /**
     * Used when asynchronous preloading is enabled. It fetches every listed domain except http-dns
     * domains, whatever their cache state. len must not exceed the list size.
     */
    private void refreshPreLoadDomains(int preLoadDomainListLen, List<String> preLoadDomainList) {
        List<String> tempList = new ArrayList<String>();
        for (int i = 0; i < preLoadDomainListLen; i++) {
            String domain = preLoadDomainList.get(i);
            // check if it is http dns request
            if (!ServerStore.isHttpDnsDomain(domain)) {
                tempList.add(domain);
            }
        }
        Logger.info("refreshPreLoadDomainList : " + tempList.toString());
        fetchDnsRecords(tempList);
    }

    private void scheduleRefresh(final long delay) {
        // A new id is hashed from the device id plus the current time on every call.
        requestId = HashUtils.hash(DeviceUtils.getDeviceId() + String.valueOf(System.currentTimeMillis()));
        TaskExecutor.execute(new Runnable() {
            public void run() {
                // With no delay the resolver runs straight on the executor thread. Otherwise a
                // one-shot Timer fires after delay milliseconds and then cancels its own thread.
                if (delay == 0) {
                    HttpDnsResolver.getInstance().resolve(listener, requestId);
                } else {
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        public void run() {
                            HttpDnsResolver.getInstance().resolve(listener, requestId);
                            timer.cancel();
                        }
                    }, delay);
                }
            }
        });
    }

    /**
     * Resolves one domain through resolveDomains and takes the first record's available IPs, using
     * local DNS when that gives nothing. The callback is called every time, even with a null or
     * empty list. A null or empty domain normalizes to null, which resolveDomains skips, so only
     * the local lookup can answer it.
     */
    private List<String> resolveIps(String domain, DnsResultCallback dnsResultCallback) {
        String normalizeHost = normalizeHost(domain);
        List<String> ipList = new ArrayList<String>();

        List<String> requestDomainList = new ArrayList<String>();
        requestDomainList.add(normalizeHost);

        List<HostInfo> hostInfos = resolveDomains(requestDomainList, null);
        if (hostInfos != null && hostInfos.size() > 0) {
            HostInfo hostInfo = hostInfos.get(0);
            if (hostInfo != null) {
                ipList = hostInfo.getAvailableIps();
            }
        }

        if (ipList == null || ipList.size() == 0) {
            // fall back to local DNS
            Logger.error(">>>>>>>>>> domain : " + domain + " get ip failed ! Execute LocalDns !");
            ipList = LocalDnsResolver.resolve(normalizeHost);
        }

        if (dnsResultCallback != null) {
            dnsResultCallback.onResolved(ipList);
        }
        return ipList;
    }

    /**
     * Fetch DNS records for a batch of domains via the HttpDns resolver.
     *
     * @param domainList domain list to be requested
     * @return HostInfo array
     */
    private List<HostInfo> fetchDnsRecords(List<String> domainList) {
        if (domainList == null || domainList.isEmpty()) {
            return null;
        }
        // Send request
        DnsRequest request = HttpDnsResolver.getInstance().lookup(domainList, listener);
        if (request == null) {
            return null;
        }
        // Parse result
        String host = request.getHost();
        List<HostInfo> remoteHostInfoList = HostInfo.parseList(host);
        Map<String, List<String>> requestDomainMap = new HashMap<String, List<String>>(8);

        if (remoteHostInfoList == null || remoteHostInfoList.isEmpty()) {
            return null;
        }
        for (final HostInfo hostInfo : remoteHostInfoList) {
            if (hostInfo != null) {
                // Scored records are cached and registered for refresh on an executor thread, so
                // they may reach the cache after this method returns. Unscored records are
                // reordered and cached before the loop moves on.
                if (hostInfo.isScore()) { // perform score strategy
                    TaskExecutor.execute(new Runnable() {
                        public void run() {
                            cacheRecord(hostInfo);
                            DnsRefreshManager.getInstance().addRecord(hostInfo); // start refresh strategy
                        }
                    });
                } else { // without score, order the available ips by the network stack
                    applyIpSortStrategy(hostInfo);
                }
                requestDomainMap.put(hostInfo.getDomain(), hostInfo.getAvailableIps());
            }
        }
        // DNS callback
        if (listener != null) {
            // The listener receives the request URL, the requested domains as one string, the
            // request type, the raw host text and the domain-to-IPs map built above.
            listener.onResolved(request.getUrl(), domainList.toString(), request.getType(), host, requestDomainMap);
        }
        // Includes records for refresh-only domains, which resolveDomains uses only to look up its
        // misses.
        return remoteHostInfoList;
    }

    /**
     * Removes nothing itself; it asks DnsRefreshManager to refresh the given network type's
     * domains, and does nothing while firstRun is still set.
     */
    private void clearCache(String networkType) {
        // Refresh the previous network's domains unless this is the first network
        if (!firstRun) {
            DnsRefreshManager.getInstance().refreshDomain(networkType);
        }
    }

    /**
     * Runs on the executor. With async enabled every hot domain is refetched; otherwise only hot
     * domains that are missing from the cache or expired are fetched.
     */
    private void preLoadHotDomains() {
        final List<String> hotNameList = this.config.getHotDomains();
        if (hotNameList != null) {
            Logger.info("preLoadDomain hotNameList :  " + hotNameList.toString());
            final int len = hotNameList.size();
            if (len > 0) {
                TaskExecutor.execute(new Runnable() {
                    public void run() {
                        if (config.isAsyncEnabled()) {
                            refreshPreLoadDomains(len, hotNameList);
                        } else {
                            preLoadCachedDomains(len, hotNameList);
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns null when there is no record or it has no IPs. An expired record is still returned
     * when caching is enabled, so stale IPs are served; with caching disabled it returns null, and
     * getIp then returns null.
     */
    private HostInfo getValidCache(String domain) {
        HostInfo hostInfo = ServerStore.getCachedRecord(domain);
        if (hostInfo == null) {
            return null;
        }
        List<String> ipList = hostInfo.getAvailableIps();
        if (ipList == null || ipList.isEmpty()) {
            return null;
        }
        boolean isExpired = hostInfo.isCacheExpired();
        Logger.info("getIpFromCache isExpires : " + isExpired);
        if (isExpired) {
            if (config.isCacheEnabled()) {
                return hostInfo;
            } else {
                return null;
            }
        }
        return hostInfo;
    }

    /**
     * Skips http-dns domains and domains whose cached record is present and not expired, then
     * fetches the rest in one batch.
     */
    private void preLoadCachedDomains(int len, List<String> preLoadDomainList) {
        if (preLoadDomainList != null && !preLoadDomainList.isEmpty()) {
            List<String> tempList = new ArrayList<String>(len);
            for (int i = 0; i < len; i++) {
                final String domain = preLoadDomainList.get(i);
                if (!ServerStore.isHttpDnsDomain(domain)) { // check if it is http dns request
                    HostInfo hostInfo = ServerStore.getCachedRecord(domain);
                    if (hostInfo != null && !hostInfo.isCacheExpired()) { // check if cache is expired
                        continue;
                    }
                    tempList.add(domain);
                }
            }
            Logger.info("getPreLoadDomainListFromCache : " + tempList.toString());
            fetchDnsRecords(tempList);
        }
    }

    private void cacheRecord(HostInfo hostInfo) {
        if (hostInfo != null && !TextUtils.isEmpty(hostInfo.getDomain())) {
            // store a copy of the record
            hostInfo = new HostInfo(hostInfo);
            // ServerStore discards the record if its local ip value does not match the current
            // network type.
            ServerStore.putCachedRecord(hostInfo.getDomain(), hostInfo);
        }
    }

    private List<String> getCachedIpList(String domain) {
        HostInfo hostInfo = getValidCache(normalizeHost(domain));
        if (hostInfo == null) {
            return null;
        }
        return hostInfo.getAvailableIps();
    }

    /**
     * Orders IPs for records the server did not score, based on the resolver's network mode. Mode
     * 1 keeps only the IPv4 list and mode 2 only the IPv6 list. Mode 3 appends both families, IPv6
     * first when the record prefers "ipv6". Any other mode leaves the list unchanged.
     */
    private void applyIpSortStrategy(HostInfo hostInfo) {
        if (hostInfo == null || TextUtils.isEmpty(hostInfo.getDomain())) {
            return;
        }
        int netWorkMode = HttpDnsResolver.getInstance().getNetworkMode();
        switch (netWorkMode) {
            case 1:
                hostInfo.setAvailableIps(hostInfo.getIpv4List());
                break;
            case 2:
                hostInfo.setAvailableIps(hostInfo.getIpv6List());
                break;
            case 3:
                if (TextUtils.equals(hostInfo.getPrefer(), "ipv6")) {
                    hostInfo.addIpv6ToAvailable();
                    hostInfo.addIpv4ToAvailable();
                } else {
                    hostInfo.addIpv4ToAvailable();
                    hostInfo.addIpv6ToAvailable();
                }
                break;
            default:
                break;
        }
        // Every record handled here gets this flag. Combined with an empty list, for example mode
        // 2 with no IPv6 addresses, it makes resolveDomains ask the server again next time.
        hostInfo.setIpv6Enabled(true);
        // cache the ip list
        cacheRecord(hostInfo);
    }

    /**
     * Reads the current network type's records straight from ServerStore's map and returns the
     * domains whose isRefreshDue is true. It returns null when nothing is cached for this network
     * type.
     */
    private List<String> getCachedDomainsForNetwork() {
        String networkType = NetworkUtils.getNetworkType();
        Map<String, HostInfo> recordMap = ServerStore.getCacheMap().get(networkType);
        if (recordMap == null || recordMap.size() == 0) {
            return null;
        }
        List<String> requestList = new ArrayList<String>(recordMap.size());
        for (String key : recordMap.keySet()) {
            final HostInfo hostInfo = recordMap.get(key);
            if (hostInfo == null || !hostInfo.isRefreshDue()) {
                continue;
            }
            // add qualified items to refresh list
            requestList.add(hostInfo.getDomain());
        }
        return requestList;
    }

    /**
     * Get ip by given domain from the cache and start a fresh lookup in the background.
     *
     * @param domain            domain to be request
     * @param dnsResultCallback receives the result of the background lookup
     * @return the first cached ip, or null if there is no usable cached ip
     */
    public String getIp(final String domain, final DnsResultCallback dnsResultCallback) {
        String firstIp = null;
        // Only the cache is consulted here, so the first call for a new domain returns null. The
        // background task always performs a full resolution, even on a cache hit, and reports
        // through the callback.
        List<String> ipList = getCachedIpList(domain);
        if (ipList != null && ipList.size() > 0) {
            firstIp = ipList.get(0);
        }
        TaskExecutor.execute(new Runnable() {
            public void run() {
                getFirstIp(domain, dnsResultCallback);
            }
        });
        return firstIp;
    }

    /**
     * Initialize HttpDns library
     *
     * @param context context
     * @param config  the configuration of this module
     */
    public void init(Context context, DnsConfig config) {
        // A null context returns without storing anything or starting monitoring.
        if (context == null) {
            return;
        }
        this.context = context.getApplicationContext();
        if (config == null) {
            config = DnsConfig.Builder.createDefault();
        }
        this.config = config;

        // The network preparer runs only for HTTPS without an event listener. It and the monitor
        // get the context as passed, not the application context.
        if (this.config.getEventListener() == null && this.config.isHttpsEnabled()) {
            NetworkPreparer.getInstance().prepare(context);
        }

        this.networkMonitor = new NetworkMonitor();
        this.networkMonitor.start(context);

        scheduleRefresh(0);
    }

    /**
     * Return configuration of this module.
     */
    public DnsConfig getConfig() {
        // Creates a default config lazily, so ServerStore.isHttpDnsDomain works even before init
        // has run.
        if (config == null) {
            config = DnsConfig.Builder.createDefault();
        }
        return config;
    }

    /**
     * Retrieve application's context
     *
     * @return context
     */
    public Context getContext() {
        return context;
    }

    /**
     * Handles a change of the network type
     */
    public void onNetworkChanged() {
        final String newNetworkType = NetworkUtils.getNetworkType();
        // Empty types and repeats of the current type are ignored.
        if (TextUtils.isEmpty(newNetworkType) || newNetworkType.equals(networkType)) {
            return;
        }
        if (firstRun) {
            firstRun = false;
            networkType = newNetworkType;
            return;
        }
        Logger.info("networkType : " + newNetworkType + "  preNetworkType : " + networkType);
        // Example: a switch from wifi to mobile stores wifi as previousNetworkType. Refreshing of
        // wifi's domains is then requested, the runtime server lists are emptied, and the resolver
        // runs again after 500 ms.
        previousNetworkType = networkType;
        networkType = newNetworkType;
        preloading = false;
        clearCache(previousNetworkType);
        ServerStore.clearServers();
        scheduleRefresh(500);
    }

    /**
     * Preloads the domains cached for the previous network type, or the hot domains if there are none
     */
    public void preLoadPreviousNetwork() {
        if (preloading) {
            return;
        }
        preloading = true;
        // get cached list, and request these domains if needed
        final List<String> domainList = ServerStore.getCachedDomainList(previousNetworkType);
        if (domainList != null && !domainList.isEmpty()) {
            TaskExecutor.execute(new Runnable() {
                public void run() {
                    fetchDnsRecords(domainList);
                }
            });
        } else {
            preLoadHotDomains();
        }
    }

    /**
     * Retrieve request id of resolver
     *
     * @return request id
     */
    public String getRequestId() {
        return requestId;
    }
}
