// Stands in for Umeng's UMImage (com.umeng.socialize.media): a picture to share, by URL, resource or bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final Object source;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, int resId) {
        source = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        source = bitmap;
    }

    /** The URL, resource id or Bitmap the picture came from. */
    public Object getSource() {
        return source;
    }
}
