// Stands in for QiYu HttpDNS's NetworkPreparer: readies HTTPS before the first lookup by loading the
// default TLS context in the background.
package com.qiyukf.unicorn.httpdns.strategy;

import android.content.Context;

import com.qiyukf.unicorn.httpdns.cache.TaskExecutor;
import com.qiyukf.unicorn.httpdns.log.Logger;

import javax.net.ssl.SSLContext;

public class NetworkPreparer {
    private static final NetworkPreparer instance = new NetworkPreparer();

    public static NetworkPreparer getInstance() {
        return instance;
    }

    public void prepare(Context context) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SSLContext.getDefault();
                } catch (Exception e) {
                    Logger.error("TLS not ready: " + e);
                }
            }
        });
    }
}
