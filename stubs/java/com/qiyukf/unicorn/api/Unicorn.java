// Stands in for QiYu's Unicorn (com.qiyukf.unicorn.api). No customer-service server can be reached: the
// visitor's info is kept in memory and openServiceActivity opens the local chat screen ServiceChatActivity.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.RequestCallback;

public class Unicorn {
    private static YSFUserInfo userInfo;

    public static void setUserInfo(YSFUserInfo info) {
        userInfo = info;
    }

    /** The callback hears onSuccess on the main looper, as from a finished network call. */
    public static void setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        userInfo = info;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(null));
        }
    }

    /** Forgets the kept visitor info. */
    public static void clearCache() {
        userInfo = null;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ServiceChatActivity.class).putExtra(ServiceChatActivity.TITLE, title);
        if (source != null) {
            intent.putExtra(ServiceChatActivity.SOURCE_TITLE, source.title);
            if (source.productDetail != null) {
                intent.putExtra(ServiceChatActivity.PRODUCT_TITLE, source.productDetail.getTitle())
                        .putExtra(ServiceChatActivity.PRODUCT_DESC, source.productDetail.getDesc())
                        .putExtra(ServiceChatActivity.PRODUCT_PICTURE, source.productDetail.getPicture());
            }
        }
        if (userInfo != null) {
            intent.putExtra(ServiceChatActivity.USER_ID, userInfo.userId);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
