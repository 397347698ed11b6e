// Stands in for QiYu's UnicornImageLoader (com.qiyukf.unicorn.api): the image loader the app lends the chat UI.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
