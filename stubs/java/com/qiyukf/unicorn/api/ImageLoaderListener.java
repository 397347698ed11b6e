// Stands in for QiYu's ImageLoaderListener (com.qiyukf.unicorn.api): the end of an image load.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
