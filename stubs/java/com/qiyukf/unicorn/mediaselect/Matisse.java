// Stands in for QiYu's media picker (Matisse): opens the system picker for the given types; the picked URIs
// come back to the activity's onActivityResult under requestCode.
package com.qiyukf.unicorn.mediaselect;

import android.app.Activity;
import android.content.Intent;

import java.util.Set;

public class Matisse {

    public static void startSelectMediaFile(Activity activity, Set<MimeType> types, int maxCount, int requestCode) {
        String[] mimeTypes = new String[types.size()];
        int i = 0;
        for (MimeType type : types) {
            mimeTypes[i++] = type.mimeType;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
