package com.qiyukf.unicorn.httpdns.cache;

import com.qiyukf.unicorn.httpdns.selector.DnsSelector;
import com.qiyukf.unicorn.httpdns.interceptor.DnsInterceptor;
import com.qiyukf.unicorn.httpdns.callback.DnsEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the module's settings, copied field by field from a Builder when build() runs. HttpDns
 * reads the cache, async, https, event-listener and hot-domain settings, and ServerStore reads the
 * http-dns domain list. createDefault gives a config that carries only the builder's initial
 * values, which HttpDns uses whenever no config is supplied.
 */
public class DnsConfig {
    private boolean cacheEnabled;
    private boolean asyncEnabled;
    private boolean localDnsFallback;
    private long cacheTimeout;
    private List<String> httpDnsDomains;
    private List<String> hotDomains;
    private int timeout;
    private DnsSelector selector;
    private DnsInterceptor interceptor;
    private DnsEventListener eventListener;
    private int connectTimeout;
    private int retryCount;
    private boolean preloadOnStart;
    private boolean httpsEnabled;
    private boolean reuseConnection;
    private boolean ipv6Enabled;
    private String userAgent;
    private boolean scoped;

    /**
     * The two lists are the builder's own list objects, so configs built from the same builder
     * share them and see each other's changes.
     */
    private DnsConfig(Builder builder) {
        cacheEnabled = builder.cacheEnabled;
        asyncEnabled = builder.asyncEnabled;
        localDnsFallback = builder.localDnsFallback;
        cacheTimeout = builder.cacheTimeout;
        httpDnsDomains = builder.httpDnsDomains;
        hotDomains = builder.hotDomains;
        timeout = builder.timeout;
        selector = builder.selector;
        interceptor = builder.interceptor;
        connectTimeout = builder.connectTimeout;
        retryCount = builder.retryCount;
        preloadOnStart = builder.preloadOnStart;
        httpsEnabled = builder.httpsEnabled;
        eventListener = builder.eventListener;
        ipv6Enabled = builder.ipv6Enabled;
        userAgent = builder.userAgent;
        reuseConnection = builder.reuseConnection;
        scoped = builder.scoped;
    }

    /**
     * When true, HttpDns.getValidCache still returns expired records that have IPs, instead of
     * null.
     */
    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    /**
     * Chooses the preload path for hot domains: true refetches all of them, false fetches only the
     * missing or expired ones.
     */
    public boolean isAsyncEnabled() {
        return asyncEnabled;
    }

    public boolean isLocalDnsFallback() {
        return localDnsFallback;
    }

    public boolean isHttpsEnabled() {
        return httpsEnabled;
    }

    public long getCacheTimeout() {
        return cacheTimeout;
    }

    /**
     * Preloaded by HttpDns when nothing is cached for the previous network type.
     */
    public List<String> getHotDomains() {
        return hotDomains;
    }

    /**
     * Matched exactly with List.contains by ServerStore.isHttpDnsDomain; HttpDns resolves matching
     * domains only through LocalDnsResolver.
     */
    public List<String> getHttpDnsDomains() {
        return httpDnsDomains;
    }

    public int getTimeout() {
        return timeout;
    }

    public DnsInterceptor getInterceptor() {
        return interceptor;
    }

    /**
     * HttpDns.init prepares the network for HTTPS only when this is null.
     */
    public DnsEventListener getEventListener() {
        return eventListener;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isPreloadOnStart() {
        return preloadOnStart;
    }

    public boolean isReuseConnection() {
        return reuseConnection;
    }

    public boolean isScoped() {
        return scoped;
    }

    public static class Builder {
        private int timeout = 12000;
        private boolean cacheEnabled = false;
        private boolean localDnsFallback = false;
        private boolean asyncEnabled = false;
        private long cacheTimeout = -2;
        private List<String> httpDnsDomains = new ArrayList<String>(8);
        private List<String> hotDomains = new ArrayList<String>(8);
        private int connectTimeout = 3000;
        private int retryCount = 5;
        private DnsSelector selector;
        private DnsInterceptor interceptor;
        private DnsEventListener eventListener;
        private boolean preloadOnStart = false;
        private boolean httpsEnabled = false;
        private boolean ipv6Enabled = false;
        private boolean reuseConnection = false;
        private String userAgent;
        private boolean scoped = false;

        /**
         * Used by HttpDns.init and getConfig when no config is supplied.
         */
        public static DnsConfig createDefault() {
            return new Builder().build();
        }

        public DnsConfig build() {
            return new DnsConfig(this);
        }

        /**
         * Returns the builder so calls can be chained before build().
         */
        public Builder setCacheTimeout(long cacheTimeout) {
            this.cacheTimeout = cacheTimeout;
            return this;
        }

        /**
         * See DnsConfig.isCacheEnabled for how this changes the handling of expired records.
         */
        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }
    }

}
