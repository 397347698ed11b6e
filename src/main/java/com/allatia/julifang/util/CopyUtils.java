/*
 * Two unrelated helpers: one puts text on the clipboard as plain text labelled "url", the other
 * caps how fast a RecyclerView can fling.
 */
package com.allatia.julifang.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

public class CopyUtils {

    /**
     * 复制链接到剪贴板
     */
    public static void setCopyUrl(Context context, String url) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("url", url));
    }

    /**
     * 限制RecyclerView的最大惯性滑动速度
     */
    public static void setMaxFlingVelocity(RecyclerView recyclerView, int velocity) {
        try {
            // The cap is applied by writing RecyclerView's private mMaxFlingVelocity field through
            // reflection; if the field cannot be found or written, the error is logged and the
            // view keeps its own limit.
            Field field = RecyclerView.class.getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            field.set(recyclerView, velocity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
