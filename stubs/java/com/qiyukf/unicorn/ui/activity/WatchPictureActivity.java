// Stands in for QiYu's picture viewer: shows the chosen picture or video in the system viewer.
package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.qiyukf.unicorn.mediaselect.internal.entity.Item;

import java.util.ArrayList;

public class WatchPictureActivity {

    public static void start(Activity activity, ArrayList<Item> items, int index, int requestCode) {
        Item item = items.get(index);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(item.uri, item.mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
