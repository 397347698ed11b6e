// Stands in for QiYu HttpDNS's NetworkUtils: the active network's type name ("WIFI", "MOBILE" ...; empty when
// there is none or before HttpDns.init), which keys the record cache.
package com.qiyukf.unicorn.httpdns.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qiyukf.unicorn.httpdns.HttpDns;

public class NetworkUtils {

    public static String getNetworkType() {
        NetworkInfo info = activeNetwork();
        return info == null ? "" : info.getTypeName();
    }

    public static boolean isNetworkDisabled() {
        return activeNetwork() == null;
    }

    private static NetworkInfo activeNetwork() {
        Context context = HttpDns.getInstance().getContext();
        if (context == null) {
            return null;
        }
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected() ? info : null;
    }
}
