/*
 * Models one domain's HTTP DNS answer and the local state kept about it. parseList reads a
 * response whose "data" object maps each domain to an entry, and fromJson turns each entry into a
 * HostInfo holding only well-formed IPv4 and IPv6 strings. Callers then promote addresses into
 * availableIps with addIpv4ToAvailable or addIpv6ToAvailable, and test them with isAvailableIp.
 * isCacheExpired and isRefreshDue compare refreshTime with a lifetime taken from the global
 * config's cache timeout or from the entry's own ttl, and toString writes a JSON form of the IPv4
 * side.
 */
package com.qiyukf.unicorn.httpdns.model;

import android.text.TextUtils;

import com.qiyukf.unicorn.httpdns.HttpDns;
import com.qiyukf.unicorn.httpdns.log.Logger;
import com.qiyukf.unicorn.httpdns.util.IpUtils;
import com.qiyukf.unicorn.httpdns.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HostInfo represent a host in http_dns system. Help to caculate valid ip of host, live time of host. WARNING:this is a
 * Non-thread-safe model
 */
public class HostInfo {

    private String domain;
    private List<String> ipv4List;
    private List<String> ipv6List;
    private int ipv4ScoreDelay;
    private int ipv6ScoreDelay;

    private boolean ipv6Enabled;
    private long ttl;
    private String prefer;
    private boolean score;
    private String localIp;

    /**
     * Addresses accepted for use. Only setAvailableIps and the two add methods fill it, and the
     * add methods keep it free of duplicates.
     */
    private List<String> availableIps;
    private long refreshTime;

    public HostInfo() {

    }

    /**
     * Copies every field. Each list is copied into a new ArrayList only when it is non-empty, so
     * an empty source list leaves the copy's field null. A null argument gives an object with
     * default fields.
     */
    public HostInfo(HostInfo hostInfo) {
        if (hostInfo != null) {
            domain = hostInfo.domain;
            ttl = hostInfo.ttl;
            refreshTime = hostInfo.refreshTime;
            prefer = hostInfo.prefer;
            score = hostInfo.score;
            ipv4ScoreDelay = hostInfo.ipv4ScoreDelay;
            ipv6ScoreDelay = hostInfo.ipv6ScoreDelay;
            ipv6Enabled = hostInfo.ipv6Enabled;
            localIp = hostInfo.localIp;
            if (hostInfo.ipv4List != null && hostInfo.ipv4List.size() > 0) {
                this.ipv4List = new ArrayList<>(hostInfo.ipv4List);
            }
            if (hostInfo.ipv6List != null && hostInfo.ipv6List.size() > 0) {
                this.ipv6List = new ArrayList<>(hostInfo.ipv6List);
            }
            if (hostInfo.availableIps != null && hostInfo.availableIps.size() > 0) {
                this.availableIps = new ArrayList<>(hostInfo.availableIps);
            }
        }
    }

    /**
     * Builds one entry from its JSON object. A missing ttl becomes -1, and a missing or zero
     * refreshTime becomes the current time. Each list is set only when its JSON array is present
     * and non-empty, and only strings that pass the IpUtils format check are kept. Returns null
     * when neither family kept an address, so {"ip":["bad"]} yields null.
     */
    private static HostInfo fromJson(JSONObject json, String domain) {
        if (json == null) {
            return null;
        }
        long ttl = json.optLong("ttl", -1);
        long refreshTime = json.optLong("refreshTime");
        String prefer = json.optString("prefer");
        boolean score = json.optBoolean("score");
        int ipv4ScoreDelay = json.optInt("ipv4ScoreDelay");
        JSONArray ipv4List = json.optJSONArray("ip");
        JSONArray ipv6List = json.optJSONArray("ipv6");
        // localIp is filled from NetworkUtils.getNetworkType() at parse time, not from the JSON.
        String localIp = NetworkUtils.getNetworkType();

        HostInfo hostInfo = new HostInfo();
        hostInfo.setRefreshTime(refreshTime == 0 ? System.currentTimeMillis() : refreshTime);
        hostInfo.setDomain(domain);
        hostInfo.setPrefer(prefer);
        hostInfo.setScore(score);
        hostInfo.setIpv4ScoreDelay(ipv4ScoreDelay);
        hostInfo.setLocalIp(localIp);
        List<String> ipv4Result = new ArrayList<>();
        List<String> ipv6Result = new ArrayList<>();

        hostInfo.setTtl(ttl);
        if (ipv6List != null && ipv6List.length() > 0) {
            int ipv6ListLength = ipv6List.length();
            for (int j = 0; j < ipv6ListLength; j++) {
                String anIpv6List = ipv6List.optString(j);
                if (TextUtils.isEmpty(anIpv6List) || !IpUtils.isIpv6(anIpv6List)) {
                    continue;
                }
                ipv6Result.add(anIpv6List);
            }
            hostInfo.setIpv6List(ipv6Result);
        }
        if (ipv4List != null && ipv4List.length() > 0) {
            int ipv4ListLength = ipv4List.length();
            for (int j = 0; j < ipv4ListLength; j++) {
                String anIpv4List = ipv4List.optString(j);
                if (TextUtils.isEmpty(anIpv4List) || !IpUtils.isIpv4(anIpv4List)) {
                    continue;
                }
                ipv4Result.add(anIpv4List);
            }
            hostInfo.setIpv4List(ipv4Result);
        }

        // The local result lists are checked rather than the fields, so an array holding only
        // invalid strings still counts as empty.
        if (ipv4Result.isEmpty() && ipv6Result.isEmpty()) {
            return null;
        }
        return hostInfo;
    }

    /**
     * Returns null for empty input, unparseable JSON or a missing "data" object. Otherwise it
     * returns a list, possibly empty, with one entry per domain key whose value is an object and
     * whose addresses survive fromJson, in the order the JSON keys are iterated.
     */
    public static List<HostInfo> parseList(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        List<HostInfo> list = new ArrayList<>();

        JSONObject jsonObject = parseDataObject(data);
        if (jsonObject == null) {
            return null;
        }
        Iterator<String> iterator = jsonObject.keys();

        while (iterator.hasNext()) {
            String domain = iterator.next();
            JSONObject firstChild = jsonObject.optJSONObject(domain);
            if (firstChild != null) {
                HostInfo hostInfo = fromJson(firstChild, domain);
                if (hostInfo != null) {
                    list.add(hostInfo);
                }
            }

        }
        return list;
    }

    /**
     * Parse errors are swallowed and reported as null, the same result as an absent "data" key.
     */
    private static JSONObject parseDataObject(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(data);
            return root.optJSONObject("data");
        } catch (JSONException e) {
            return null;
        }
    }

    public String getDomain() {
        return domain;
    }

    public void setIpv4ScoreDelay(int ipv4ScoreDelay) {
        this.ipv4ScoreDelay = ipv4ScoreDelay;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setIpv6List(List<String> ipv6List) {
        this.ipv6List = ipv6List;
    }

    public void setScore(boolean score) {
        this.score = score;
    }


    public HostInfo setPrefer(String prefer) {
        this.prefer = prefer;
        return this;
    }

    public List<String> getIpv4List() {
        return ipv4List;
    }

    public void setIpv6ScoreDelay(int ipv6ScoreDelay) {
        this.ipv6ScoreDelay = ipv6ScoreDelay;
    }

    public void setIpv6Enabled(boolean ipv6Enabled) {
        this.ipv6Enabled = ipv6Enabled;
    }

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

    public void setAvailableIps(List<String> list) {
        availableIps = list;
    }

    public List<String> getIpv6List() {
        return ipv6List;
    }

    public void setIpv4List(List<String> ipv4List) {
        this.ipv4List = ipv4List;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public List<String> getAvailableIps() {
        return availableIps;
    }

    /**
     * Returns false when there is no list or it is empty; otherwise it does a plain equals-based
     * lookup.
     */
    public boolean isAvailableIp(String ip) {
        if (availableIps == null || availableIps.size() == 0) {
            return false;
        }
        return availableIps.contains(ip);
    }

    public String getPrefer() {
        return prefer;
    }

    public boolean isScore() {
        return score;
    }

    public int getIpv4ScoreDelay() {
        return ipv4ScoreDelay;
    }

    public int getIpv6ScoreDelay() {
        return ipv6ScoreDelay;
    }

    public boolean isIpv6Enabled() {
        return ipv6Enabled;
    }

    public String getLocalIp() {
        return localIp;
    }

    /**
     * Appends the IPv4 addresses not already present, keeping their order. It does nothing when
     * domain is empty; otherwise it creates availableIps even when there are no IPv4 addresses.
     * For example, ipv4List [a, b] with availableIps [b] gives [b, a].
     */
    public void addIpv4ToAvailable() {
        if (TextUtils.isEmpty(domain)) {
            return;
        }
        if (availableIps == null) {
            availableIps = new ArrayList<>();
        }
        if (ipv4List != null && ipv4List.size() > 0) {
            for (String s : ipv4List) {
                if (!isAvailableIp(s)) {
                    availableIps.add(s);
                }
            }
        }
    }

    /**
     * Works like addIpv4ToAvailable but on the IPv6 list. Calling both merges the two families
     * into one list, in call order and without duplicates.
     */
    public void addIpv6ToAvailable() {
        if (TextUtils.isEmpty(domain)) {
            return;
        }
        if (availableIps == null) {
            availableIps = new ArrayList<>();
        }
        if (ipv6List != null && ipv6List.size() > 0) {
            for (String s : ipv6List) {
                if (!isAvailableIp(s)) {
                    availableIps.add(s);
                }
            }
        }
    }

    /**
     * whether the cached response from http-dns has expired according to ttl and refresh time
     *
     * @return true if expired; otherwise false
     */
    public boolean isCacheExpired() {
        boolean isCacheExpired = false;
        long userTtl = HttpDns.getInstance().getConfig().getCacheTimeout();
        // A config cache timeout of -1 means the entry never expires.
        if (userTtl == -1) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();

        // A positive config timeout overrides the entry's ttl; both are in seconds. With ttl 60
        // and refreshTime 1,000,000 ms, the entry expires at 1,060,000 ms. A missing ttl of -1
        // gives -1000 ms, so such an entry is already expired when read.
        long ttlInMillis = 1000 * (userTtl > 0 ? userTtl : ttl);

        Logger.info("isCacheExpires  userDefinedTll : " + userTtl + " ,ttl: " + ttl + ", refreshTime : "
                + refreshTime + " , currentTime : " + currentTimeMillis);

        if (refreshTime + ttlInMillis <= currentTimeMillis) {
            isCacheExpired = true;
        }

        return isCacheExpired;
    }

    /**
     * Reports that a refresh is due once 75% of the lifetime has passed, which is earlier than
     * isCacheExpired; -1 in the config means never. With ttl 60 and refreshTime 1,000,000 ms, it
     * is due from 1,045,000 ms.
     */
    public boolean isRefreshDue() {
        long userTtl = HttpDns.getInstance().getConfig().getCacheTimeout();
        if (userTtl == -1) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();

        // Zero or negative config values fall back to ttl here, the same outcome as in
        // isCacheExpired.
        long ttlInMillis = 1000 * (userTtl <= 0 ? ttl : userTtl);

        return !(refreshTime + ttlInMillis * 0.75 > currentTimeMillis);
    }

    @Override
    public String toString() {

        // Returns an empty string when there are no IPv4 addresses, even if IPv6 ones exist.
        if (ipv4List == null || ipv4List.size() == 0) {
            return "";
        }

        // Writes the keys that fromJson reads for ttl, refreshTime, prefer, score, ipv4ScoreDelay
        // and ip. IPv6 addresses, localIp, the IPv6 fields and availableIps are not included.
        JSONObject jsonObject = new JSONObject();
        JSONArray ipv4Array = new JSONArray(ipv4List);
        try {
            jsonObject.put("domain", domain);
            jsonObject.put("refreshTime", refreshTime);

            jsonObject.put("score", score);
            jsonObject.put("prefer", prefer);
            jsonObject.put("ipv4ScoreDelay", ipv4ScoreDelay);

            jsonObject.put("ttl", ttl);
            jsonObject.put("ip", ipv4Array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

}
