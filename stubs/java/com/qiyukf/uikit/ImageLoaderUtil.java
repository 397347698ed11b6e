// Stands in for QiYu's ImageLoaderUtil: loads a picture from an http(s) or file URL off the main thread,
// sampled down toward the asked size, and hands it over on the main thread.
package com.qiyukf.uikit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.qiyukf.unicorn.api.ImageLoaderListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class ImageLoaderUtil {
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void displayImage(String url, final ImageView view, int width, int height) {
        loadImage(url, width, height, new ImageLoaderListener() {
            @Override
            public void onLoadComplete(Bitmap bitmap) {
                view.setImageBitmap(bitmap);
            }

            @Override
            public void onLoadFailed(Throwable e) {
            }
        });
    }

    public static void loadImage(final String url, final int width, final int height, final ImageLoaderListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] bytes = read(url);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                    options.inSampleSize = Math.max(1, Math.min(options.outWidth / Math.max(width, 1),
                            options.outHeight / Math.max(height, 1)));
                    options.inJustDecodeBounds = false;
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                    if (bitmap == null) {
                        throw new IllegalArgumentException("not a picture: " + url);
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoadComplete(bitmap);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoadFailed(e);
                        }
                    });
                }
            }
        }).start();
    }

    private static byte[] read(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
