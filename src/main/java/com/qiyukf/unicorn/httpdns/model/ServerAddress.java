/*
 * Holds one HTTP DNS server entry as a host, a port and the response-wide prefer value.
 * parseServers builds the list from a JSON response and filters hosts by address family, toAddress
 * formats a host for connecting, and toString writes the three fields back as JSON.
 */
package com.qiyukf.unicorn.httpdns.model;

import android.text.TextUtils;

import com.qiyukf.unicorn.httpdns.log.Logger;
import com.qiyukf.unicorn.httpdns.util.IpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * refer to each regions of http dns
 */
public class ServerAddress {

    private String host;

    private String port;

    private String prefer;

    public ServerAddress(String host, String port) {
        this.host = host;
        this.port = port;
    }

    public ServerAddress(String host, String port, String prefer) {
        this.host = host;
        this.port = port;
        this.prefer = prefer;
    }

    /**
     * Parses the JSON stored in the request's host string. It expects a "servers" array of {host,
     * port} objects and a top-level "prefer" that is copied into every entry. Returns null for a
     * null request, empty or invalid JSON, or a missing "servers" array; otherwise it returns a
     * list that may be empty after filtering.
     */
    public static List<ServerAddress> parseServers(DnsRequest request, int networkMode) {
        if (request == null) {
            return null;
        }

        String response = request.getHost();
        Logger.debug("/s response:" + response);

        if (TextUtils.isEmpty(response)) {
            return null;
        }

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
        } catch (JSONException e) {
            Logger.error("parse server address failed");
            return null;
        }

        String preferred = jsonObject.optString("prefer");

        JSONArray serverJaArray = jsonObject.optJSONArray("servers");
        if (serverJaArray == null) {
            return null;
        }
        int length = serverJaArray.length();
        List<ServerAddress> serverAddresses = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject1 = serverJaArray.optJSONObject(i);
            String host = jsonObject1.optString("host");
            String port = jsonObject1.optString("port");
            // A networkMode outside 1 to 3 matches no case, so every entry is dropped and the list
            // comes back empty.
            ServerAddress serverAddress = new ServerAddress(host, port, preferred);
            // 1 keeps IPv6 hosts, 2 keeps IPv4 hosts, 3 keeps all hosts
            switch (networkMode) {
                case 1:
                    if (IpUtils.isIpv6(host)) {
                        serverAddresses.add(serverAddress);
                    }
                    break;
                case 2:
                    if (IpUtils.isIpv4(host)) {
                        serverAddresses.add(serverAddress);
                    }
                    break;
                case 3:
                    serverAddresses.add(serverAddress);
                    break;
            }

        }
        return serverAddresses;
    }

    public String getHost() {
        return host;
    }

    public String toAddress(boolean isIpv6) {
        if (TextUtils.isEmpty(getHost())) {
            return null;
        }
        String ip;
        if (isIpv6) {
            ip = "[" + getHost() + "]";
        } else {

            ip = getHost();
        }
        this.port = "443";
        return ip + ":" + this.port;
    }

    public String getPrefer() {
        return prefer;
    }

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("port", port);
            jsonObject.put("host", host);
            jsonObject.put("prefer", prefer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

}
