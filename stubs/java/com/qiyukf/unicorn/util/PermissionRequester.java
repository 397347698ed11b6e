// Stands in for QiYu's PermissionRequester: asks for permissions through the XXPermissions stand-in and
// reports granted (all of them) or denied.
package com.qiyukf.unicorn.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * Set permissions() and callback() before request(); onGranted runs only when every permission is
 * granted, a partial grant calls nothing, and a denial calls onDenied.
 */
public class PermissionRequester {
    private final Activity activity;
    private String[] permissions;
    private Callback callback;

    public interface Callback {
        void onGranted();

        void onDenied();
    }

    private PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public static PermissionRequester with(Activity activity) {
        return new PermissionRequester(activity);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public PermissionRequester permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequester callback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                if (all) {
                    callback.onGranted();
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                callback.onDenied();
            }
        });
    }
}
