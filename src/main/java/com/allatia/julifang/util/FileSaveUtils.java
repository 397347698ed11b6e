/*
 * Saves images into the device gallery, either downloaded from a URL or passed in as a bitmap, and
 * can draw a LinearLayout into a bitmap. Results are shown as toasts posted to the main looper,
 * because saveImg works on a background thread.
 */
package com.allatia.julifang.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.allatia.julifang.JuLiFangApplication;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileSaveUtils {

    /**
     * 下载网络图片并保存到系统相册
     */
    public static void saveImg(String url) {
        // Download and decode run on a new thread. Only a decoded bitmap returns early; a response
        // that is not an image (null bitmap), an I/O error or a bad URL all end at the one failure
        // toast.
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                 InputStream in = response.body().byteStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    saveToSystemGallery(bitmap);
                    return;
                }
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            showToast("保存失败");
        }).start();
    }

    /**
     * 保存图片到系统相册
     */
    public static void saveToSystemGallery(Bitmap bitmap) {
        Context context = JuLiFangApplication.getInstance();
        // insertImage returns null when the insert fails, which selects the failure message; the
        // title carries the current time in milliseconds.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "julifang_" + System.currentTimeMillis(), null);
        showToast(uri != null ? "已保存到相册" : "保存失败");
    }

    /**
     * 将布局截成图片
     */
    public static Bitmap shotLineView(LinearLayout linearLayout) {
        // The bitmap takes the layout's current size, so the layout must already be measured and
        // laid out; Bitmap.createBitmap throws when either size is zero.
        Bitmap bitmap = Bitmap.createBitmap(linearLayout.getWidth(), linearLayout.getHeight(), Bitmap.Config.ARGB_8888);
        linearLayout.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void showToast(String text) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(JuLiFangApplication.getInstance(), text, Toast.LENGTH_SHORT).show());
    }
}
