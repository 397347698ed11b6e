// Stands in for Umeng's UMImage (com.umeng.socialize.media): a picture to share, by URL, resource, bitmap or
// file, and its bytes for the share (fetched, drawn or encoded through ImageUtils on first use).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.socialize.image.ImageUtils;

import java.io.File;

public class UMImage {
    /** Largest size a file picture is decoded at before sharing (ImageUtils samples bigger ones down). */
    public static final float MAX_WIDTH = 768f;
    public static final float MAX_HEIGHT = 1024f;
    public static final int STYLE_BINARY = 0;
    public static final int STYLE_FILE = 1;

    /** How ImageUtils.compressImage shrinks a picture: by scaling it, or by lowering the encoding quality. */
    public enum CompressStyle { SCALE, QUALITY }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private final Context context;
    private final Object source;
    private byte[] bytes;

    public UMImage(Context context, String url) {
        this(context, (Object) url);
    }

    public UMImage(Context context, int resId) {
        this(context, (Object) resId);
    }

    public UMImage(Context context, Bitmap bitmap) {
        this(context, (Object) bitmap);
    }

    public UMImage(Context context, File file) {
        this(context, (Object) file);
    }

    private UMImage(Context context, Object source) {
        this.context = context;
        this.source = source;
    }

    /** The URL, resource id, Bitmap or File the picture came from. */
    public Object getSource() {
        return source;
    }

    /** The encoded picture (a URL is downloaded, so not on the main thread); null when it can't be had. */
    public byte[] asBinImage() {
        if (bytes == null) {
            if (source instanceof String) {
                bytes = ImageUtils.downloadBytes((String) source);
            } else if (source instanceof Integer) {
                bytes = ImageUtils.getResourceBytes(context, (Integer) source, false, compressFormat);
            } else if (source instanceof Bitmap) {
                bytes = ImageUtils.bitmapToBytes((Bitmap) source, compressFormat);
            } else {
                bytes = ImageUtils.fileToBytes((File) source, compressFormat);
            }
        }
        return bytes;
    }

    public File asFileImage() {
        return source instanceof File ? (File) source : null;
    }

    public int getImageStyle() {
        return source instanceof File ? STYLE_FILE : STYLE_BINARY;
    }
}
