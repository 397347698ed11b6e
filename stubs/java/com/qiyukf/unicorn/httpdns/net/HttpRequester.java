// Stands in for QiYu HttpDNS's HttpRequester: a GET to the HTTP DNS server with DnsConfig's timeouts. The
// answer's body, URL and HTTP status make the DnsRequest; a failed request or a non-200 answer gives null.
package com.qiyukf.unicorn.httpdns.net;

import com.qiyukf.unicorn.httpdns.HttpDns;
import com.qiyukf.unicorn.httpdns.callback.ResolveCallback;
import com.qiyukf.unicorn.httpdns.cache.DnsConfig;
import com.qiyukf.unicorn.httpdns.log.Logger;
import com.qiyukf.unicorn.httpdns.model.DnsRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class HttpRequester {

    public static DnsRequest send(String url, Map<String, String> headers, ResolveCallback callback) {
        DnsConfig config = HttpDns.getInstance().getConfig();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(config.getConnectTimeout());
            connection.setReadTimeout(config.getTimeout());
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                Logger.error(url + " answered " + status);
                return null;
            }
            InputStream in = connection.getInputStream();
            if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
                in = new GZIPInputStream(in);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            DnsRequest request = new DnsRequest(url, body.toString("UTF-8"), status);
            request.setCreatedAt(System.currentTimeMillis());
            return request;
        } catch (Exception e) {
            Logger.error(url + " failed: " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
