// Part of the XXPermissions stand-in: a headless fragment that makes the system permission request and
// reports granted and denied permissions from its result, then removes itself.
package com.hjq.permissions;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 1025;
    private List<String> permissions;
    private List<String> missing;
    private OnPermissionCallback callback;

    /** Asks for the missing permissions; the others of the whole list are granted already. */
    static void request(FragmentActivity activity, List<String> permissions, List<String> missing,
                        OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.missing = new ArrayList<>(missing);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        List<String> answered = new ArrayList<>();
        for (int i = 0; i < names.length && i < results.length; i++) {
            if (results[i] == PackageManager.PERMISSION_GRANTED) {
                answered.add(names[i]);
            }
        }
        // A permission left out of the result (an interrupted request) counts as denied.
        for (String name : permissions) {
            if (!missing.contains(name) || answered.contains(name)) {
                granted.add(name);
            } else {
                denied.add(name);
                // Denied without a rationale to show: the user chose "don't ask again".
                never |= !shouldShowRequestPermissionRationale(name);
            }
        }
        OnPermissionCallback result = callback;
        callback = null;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (!granted.isEmpty()) {
            result.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            result.onDenied(denied, never);
        }
    }
}
