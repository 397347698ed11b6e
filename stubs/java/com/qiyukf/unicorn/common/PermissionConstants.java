// Stands in for QiYu's PermissionConstants: the permissions needed to pick photos from storage.
package com.qiyukf.unicorn.common;

import android.Manifest;

public class PermissionConstants {
    public static final String[] PHOTO_PERMISSIONS =
            {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
