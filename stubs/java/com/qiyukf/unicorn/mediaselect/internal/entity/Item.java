// Stands in for QiYu's media picker Item: one picked picture or video.
package com.qiyukf.unicorn.mediaselect.internal.entity;

import android.net.Uri;

public class Item {
    public Uri uri;
    public String mimeType;

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
