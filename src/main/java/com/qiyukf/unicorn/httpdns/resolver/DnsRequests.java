/*
 * Builds HTTP DNS request URLs and sends them. queryHosts joins the hosts into one comma-separated
 * query against a random server from ServerStore and sends it through HttpDnsClient. queryServers
 * asks a stored server address for the server list through HttpRequester. Both attach the same
 * fixed header set, and both return null without sending when no server is available.
 */
package com.qiyukf.unicorn.httpdns.resolver;

import android.text.TextUtils;

import com.qiyukf.unicorn.httpdns.HttpDns;
import com.qiyukf.unicorn.httpdns.cache.ServerStore;
import com.qiyukf.unicorn.httpdns.net.HttpDnsClient;
import com.qiyukf.unicorn.httpdns.net.HttpRequester;
import com.qiyukf.unicorn.httpdns.callback.ResolveCallback;
import com.qiyukf.unicorn.httpdns.model.DnsRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DnsRequests {

    public static DnsRequest queryHosts(List<String> hosts, boolean isIpv6, ResolveCallback callback) {
        if (hosts == null || hosts.isEmpty()) {
            return null;
        }
        StringBuilder domain = new StringBuilder();
        for (int i = 0; i < hosts.size(); i++) {
            String host = stripScheme(hosts.get(i));
            domain.append(host);
            domain.append(",");
        }
        String hostList = domain.toString();
        if (TextUtils.isEmpty(hostList)) {
            return null;
        }

        // cut last char ","
        hostList = hostList.substring(0, hostList.length() - 1);
        String url = buildDomainUrl(hostList, isIpv6, false, HttpDns.getInstance().getConfig().isScoped());

        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return HttpDnsClient.getInstance().query(url, getHeaders(), callback);
    }

    public static DnsRequest queryServers(boolean isIpv6, ResolveCallback callback) {
        String url = buildServerUrl(isIpv6);

        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return HttpRequester.send(url, defaultHeaders(), callback);

    }

    /**
     * free is always false when called from queryHosts; when scoped, an empty "&scope=" parameter
     * is appended.
     */
    private static String buildDomainUrl(String domain, boolean isIpv6, boolean free, boolean scope) {
        StringBuilder url = new StringBuilder();
        String host = ServerStore.pickRandomServer(isIpv6);
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        url.append("https://").append(host).append("/httpdns/v2/d?domain=").append(domain);
        if (free) {
            url.append("&free=on");
        }
        if (scope) {
            url.append("&scope=");
        }

        return url.toString();
    }

    /**
     * Removes every occurrence of either scheme prefix, not only a leading one. Empty input
     * returns null.
     */
    private static String stripScheme(String origin) {
        if (TextUtils.isEmpty(origin)) {
            return null;
        }
        if (origin.contains("http://")) {
            origin = origin.replace("http://", "");
        }

        if (origin.contains("https://")) {
            origin = origin.replace("https://", "");
        }
        return origin;
    }

    /**
     * Unlike buildDomainUrl, this takes the store's server address rather than a random pick.
     */
    private static String buildServerUrl(boolean isIpv6) {
        String host = ServerStore.getServerAddress(isIpv6);
        if (TextUtils.isEmpty(host)) {
            return null;
        }

        return "https://" + host + "/httpdns/v2/s";
    }

    /**
     * Builds a fresh map on each call. The Host header is fixed regardless of which server host
     * the URL names.
     */
    private static Map<String, String> defaultHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept-Encoding", "gzip");
        headers.put("X-SDK-VERSION", "v1.3.0.2");
        headers.put("X-OS-TYPE", "android");
        headers.put("Host", "httpdns.service.example");
        return headers;
    }

    private static Map<String, String> getHeaders() {
        return defaultHeaders();
    }
}
