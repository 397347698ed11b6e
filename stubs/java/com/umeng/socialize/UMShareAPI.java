// Stands in for Umeng's UMShareAPI (com.umeng.socialize). getPlatformInfo signs in with a fixed identity read
// from a properties file (keys openid, name, iconurl, ...): the path in the system property
// julifang.wechat.identity, else stubs/wechat_identity.properties under the working directory. The result
// reaches the listener on the main looper: onStart, then onComplete with the file's keys, or onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    private UMShareConfig shareConfig = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Nothing is ever started in another app, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setShareConfig(UMShareConfig config) {
        shareConfig = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            Properties identity = new Properties();
            String path = System.getProperty("julifang.wechat.identity", "stubs/wechat_identity.properties");
            try (InputStream in = new FileInputStream(path)) {
                identity.load(new InputStreamReader(in, "UTF-8"));
            } catch (IOException e) {
                listener.onError(platform, ACTION_GET_PROFILE, e);
                return;
            }
            Map<String, String> data = new HashMap<>();
            for (String key : identity.stringPropertyNames()) {
                data.put(key, identity.getProperty(key));
            }
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        });
    }
}
