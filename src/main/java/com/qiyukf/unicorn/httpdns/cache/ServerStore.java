/*
 * Process-wide static store for DNS records cached per network type and for the pools of resolver
 * server addresses. Records live in cacheMap, keyed first by NetworkUtils.getNetworkType() and
 * then by domain, so reads and writes always target the current network type. Default server lists
 * are filled from ipv4Hosts and ipv6Hosts at class load, with port 443. The runtime lists are
 * replaced through setters and emptied by clearServers. Most methods are static synchronized on
 * the class, but getCacheMap returns the outer map itself.
 */
package com.qiyukf.unicorn.httpdns.cache;

import android.text.TextUtils;

import com.qiyukf.unicorn.httpdns.HttpDns;
import com.qiyukf.unicorn.httpdns.log.Logger;
import com.qiyukf.unicorn.httpdns.model.HostInfo;
import com.qiyukf.unicorn.httpdns.model.ServerAddress;
import com.qiyukf.unicorn.httpdns.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class ServerStore implements DnsServerSource {
    /**
     * The outer map is a plain HashMap and relies on the class lock; each inner per-network map is
     * a ConcurrentHashMap created on first write.
     */
    private static final Map<String, Map<String, HostInfo>> cacheMap = new HashMap<String, Map<String, HostInfo>>(8);

    /**
     * Filled once by the static block and used by getServerAddress and getServerHost.
     */
    private static final List<ServerAddress> defaultIpv4Servers = new ArrayList<>(8);

    private static final List<ServerAddress> defaultIpv6Servers = new ArrayList<>(8);
    /**
     * Runtime pools used by pickRandomServer; the setters replace them only with non-empty lists.
     */
    private static final List<ServerAddress> ipv4Servers = new ArrayList<>(8);
    private static final List<ServerAddress> ipv6Servers = new ArrayList<>(8);

    static {
        loadDefaultIpv4Servers();
        loadDefaultIpv6Servers();
    }

    /**
     * Callers check that range is positive first, since nextInt rejects zero.
     */
    private static synchronized int randomIndex(int range) {
        Random random = new Random();
        return random.nextInt(range);
    }

    /**
     * Looks only in the map for the current network type, so a record cached on another network is
     * not found.
     */
    public static synchronized HostInfo getCachedRecord(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return null;
        }
        String localIp = NetworkUtils.getNetworkType();
        Map<String, HostInfo> recordMap = cacheMap.get(localIp);
        if (recordMap == null) {
            return null;
        }
        return recordMap.get(domain);
    }

    public static synchronized String getServerAddress(boolean isIpv6) {
        String address;
        if (isIpv6) {
            address = buildIpv6Address();
        } else {
            address = buildIpv4Address();
        }
        return address;
    }

    /**
     * Empties only the runtime pools. pickRandomServer returns null until new lists are set, while
     * the default-based getServerAddress keeps working.
     */
    public static synchronized void clearServers() {
        clearIpv4Servers();
        clearIpv6Servers();
    }

    public static synchronized void putCachedRecord(String key, HostInfo hostInfo) {
        if (TextUtils.isEmpty(key) || hostInfo == null) {
            return;
        }
        String localIp = NetworkUtils.getNetworkType();
        // Records whose local ip value differs from the current network type are dropped. For
        // example, a wifi answer arriving after a switch to mobile is not cached.
        if (!TextUtils.equals(hostInfo.getLocalIp(), localIp)) {
            return;
        }
        Map<String, HostInfo> recordMap = cacheMap.get(localIp);
        if (recordMap == null) {
            recordMap = new ConcurrentHashMap<String, HostInfo>();
            cacheMap.put(localIp, recordMap);
        }
        recordMap.remove(key);
        recordMap.put(key, hostInfo);
    }

    public static synchronized void setIpv4Servers(List<ServerAddress> serverList) {
        // A null or empty list is ignored and the previous servers stay.
        if (serverList != null && serverList.size() > 0) {
            ipv4Servers.clear();
            ipv4Servers.addAll(serverList);
        }
    }

    /**
     * Picks a uniformly random entry from the runtime pool for the given family, returning null
     * when that pool is empty or the chosen slot is null.
     */
    public static synchronized String pickRandomServer(boolean isIpv6) {
        List<ServerAddress> serverList;
        if (isIpv6) {
            serverList = ipv6Servers;
        } else {
            serverList = ipv4Servers;
        }
        int len = serverList.size();
        if (len == 0) {
            return null;
        }
        int index = randomIndex(len);
        ServerAddress serverAddress = serverList.get(index);
        if (serverAddress == null) {
            return null;
        }
        return serverAddress.toAddress(isIpv6);
    }

    public static synchronized void clearIpv4Servers() {
        ipv4Servers.clear();
    }

    /**
     * Removes nothing. It sets ipv6Enabled on every record of that network type;
     * HttpDns.resolveDomains then re-requests any of those records that hold no IPs.
     */
    public static synchronized void expireCachedRecords(String localIp) {
        Map<String, HostInfo> recordMap = cacheMap.get(localIp);
        if (recordMap == null || recordMap.isEmpty()) {
            return;
        }
        Collection<HostInfo> recordClc = recordMap.values();
        for (HostInfo hostInfo : recordClc) {
            if (hostInfo == null) {
                continue;
            }
            hostInfo.setIpv6Enabled(true);
        }
    }

    public static synchronized void setIpv6Servers(List<ServerAddress> serverList) {
        if (serverList != null && serverList.size() > 0) {
            ipv6Servers.clear();
            ipv6Servers.addAll(serverList);
        }
    }

    /**
     * Draws only from the default pools and returns the host without a port.
     */
    public static synchronized String getServerHost(boolean isIpv6) {
        String host;
        if (isIpv6) {
            host = getIpv6Host();
        } else {
            host = getIpv4Host();
        }
        return host;
    }

    public static synchronized void clearIpv6Servers() {
        ipv6Servers.clear();
    }

    /**
     * Returns null when nothing is cached at all or nothing for that type. Otherwise it returns a
     * new list copied from the domain keys.
     */
    public static synchronized List<String> getCachedDomainList(String localIp) {
        List<String> retList = null;
        Map<String, Map<String, HostInfo>> networkMap = ServerStore.getCacheMap();
        if (networkMap.size() > 0) {
            Map<String, HostInfo> recordMap = ServerStore.getCacheMap().get(localIp);
            if (recordMap != null) {
                retList = new ArrayList<String>(recordMap.keySet());
                Logger.info("updateCached  domainList : " + retList.toString());
            }
        }
        return retList;
    }

    public static Map<String, Map<String, HostInfo>> getCacheMap() {
        return cacheMap;
    }

    /**
     * Exact, case-sensitive match against the config's list. It goes through HttpDns.getConfig,
     * which creates a default config if none exists yet.
     */
    public static boolean isHttpDnsDomain(String domain) {
        List<String> httpDnsDomainList = HttpDns.getInstance().getConfig().getHttpDnsDomains();
        return httpDnsDomainList != null && httpDnsDomainList.contains(domain);
    }

    private static void loadDefaultIpv4Servers() {
        for (int i = 0, len = ipv4Hosts.length; i < len; i++) {
            defaultIpv4Servers.add(new ServerAddress(ipv4Hosts[i], "443"));
        }
    }

    private static void loadDefaultIpv6Servers() {
        for (int i = 0, len = ipv6Hosts.length; i < len; i++) {
            defaultIpv6Servers.add(new ServerAddress(ipv6Hosts[i], "443"));
        }
    }

    /**
     * Formats a random default server with toAddress(false). When the list is empty or the slot is
     * null it falls back to the first ipv4Hosts entry as "host:443".
     */
    private static String buildIpv4Address() {
        int len = defaultIpv4Servers.size();
        String address;
        if (len == 0) {
            address = ipv4Hosts[0] + ":" + "443";
        } else {
            int safeIndex = randomIndex(len);
            ServerAddress serverAddress = defaultIpv4Servers.get(safeIndex);
            if (serverAddress != null) {
                address = serverAddress.toAddress(false);
            } else {
                address = ipv4Hosts[0] + ":" + "443";
            }
        }
        return address;
    }

    /**
     * The fallback wraps the IPv6 literal in brackets, "[addr]:443", so the colons in the address
     * stay apart from the port separator.
     */
    private static String buildIpv6Address() {
        String address;
        int len = defaultIpv6Servers.size();
        if (len == 0) {
            address = "[" + ipv6Hosts[0] + "]" + ":" + "443";
        } else {
            int safeIndex = randomIndex(len);
            ServerAddress serverAddress = defaultIpv6Servers.get(safeIndex);
            if (serverAddress == null) {
                address = "[" + ipv6Hosts[0] + "]" + ":" + "443";
            } else {
                address = serverAddress.toAddress(true);
            }
        }
        return address;
    }

    /**
     * Like buildIpv4Address but returns only the host, using the first ipv4Hosts entry when
     * nothing can be picked.
     */
    private static String getIpv4Host() {
        int len = defaultIpv4Servers.size();
        if (len == 0) {
            return ipv4Hosts[0];
        }
        int safeIndex = randomIndex(len);
        ServerAddress serverAddress = defaultIpv4Servers.get(safeIndex);
        if (serverAddress == null) {
            return ipv4Hosts[0];
        }
        return serverAddress.getHost();
    }


    /**
     * IPv6 counterpart of getIpv4Host; the host is returned without brackets.
     */
    private static String getIpv6Host() {
        int len = defaultIpv6Servers.size();
        if (len == 0) {
            return ipv6Hosts[0];
        }
        int safeIndex = randomIndex(len);
        ServerAddress serverAddress = defaultIpv6Servers.get(safeIndex);
        if (serverAddress == null) {
            return ipv6Hosts[0];
        }
        return serverAddress.getHost();
    }
}
