// Stands in for QiYu HttpDNS's LatencyTester: times a TCP connect to a server's HTTPS port (443, the port
// ServerStore gives every server). Slower than the threshold (DnsConfig's connect timeout) counts as down.
package com.qiyukf.unicorn.httpdns.probe.speed.tester;

import android.text.TextUtils;

import com.qiyukf.unicorn.httpdns.HttpDns;

import java.net.InetSocketAddress;
import java.net.Socket;

public class LatencyTester {

    public int getThreshold() {
        return HttpDns.getInstance().getConfig().getConnectTimeout();
    }

    /** Milliseconds to connect, or -1 when the server can't be reached within the threshold. */
    public int ping(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return -1;
        }
        long start = System.currentTimeMillis();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ip, 443), getThreshold());
            return (int) (System.currentTimeMillis() - start);
        } catch (Exception e) {
            return -1;
        }
    }
}
