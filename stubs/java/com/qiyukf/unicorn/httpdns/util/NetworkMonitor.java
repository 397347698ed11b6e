// Stands in for QiYu HttpDNS's NetworkMonitor: tells HttpDns of every connectivity change.
package com.qiyukf.unicorn.httpdns.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.qiyukf.unicorn.httpdns.HttpDns;

public class NetworkMonitor extends BroadcastReceiver {

    public void start(Context context) {
        context.getApplicationContext().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        HttpDns.getInstance().onNetworkChanged();
    }
}
