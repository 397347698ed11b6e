// Stands in for QiYu's RequestPermissionEventEntry: the permissions the SDK is about to ask for, and the scene.
package com.qiyukf.unicorn.api.event.entry;

import java.util.List;

public class RequestPermissionEventEntry {
    private List<String> permissionList;
    private int scenesType;

    public void setPermissionList(List<String> permissionList) {
        this.permissionList = permissionList;
    }

    public void setScenesType(int scenesType) {
        this.scenesType = scenesType;
    }
}
