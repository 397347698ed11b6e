/*
 * Loads the image at the given path into an ImageView through GlideApp, generated by
 * RootGlideModule.
 */
package com.allatia.julifang.util;

import android.content.Context;
import android.widget.ImageView;

import com.eldanix.rootlibrary.image.GlideApp;

public class GlideUtils {

    public static void loadImageView(Context context, String path, ImageView imageView) {
        GlideApp.with(context).load(path).into(imageView);
    }
}
