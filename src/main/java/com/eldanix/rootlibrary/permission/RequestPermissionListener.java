/*
 * Callback with two outcomes of a permission request, each given the permissions it concerns.
 */
package com.eldanix.rootlibrary.permission;

public interface RequestPermissionListener {

    void onPass(String[] permissions);

    void onUnPass(String[] permissions);
}
