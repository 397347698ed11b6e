// Stands in for QiYu HttpDNS's DeviceUtils: the device's Android ID (empty before HttpDns.init).
package com.qiyukf.unicorn.httpdns.util;

import android.content.Context;
import android.provider.Settings;

import com.qiyukf.unicorn.httpdns.HttpDns;

public class DeviceUtils {

    public static String getDeviceId() {
        Context context = HttpDns.getInstance().getContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
