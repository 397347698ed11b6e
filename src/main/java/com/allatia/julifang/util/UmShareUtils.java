/*
 * Shares a web page with a title, description and thumbnail to one chosen platform through Umeng's
 * ShareAction, and reports how the share ended as a toast on the activity.
 */
package com.allatia.julifang.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享
 */
public class UmShareUtils {
    private final Activity activity;

    public UmShareUtils(Context context) {
        // The context must be an Activity; any other context throws ClassCastException here.
        this.activity = (Activity) context;
    }

    /**
     * 分享网页链接
     */
    public void shareWeb(String url, SHARE_MEDIA platform, String title, String description, String thumbUrl) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        // The thumbnail is an UMImage built from thumbUrl, and the web card carries it together
        // with the title and description.
        web.setThumb(new UMImage(activity, thumbUrl));
        // onStart shows nothing; success, error and cancel each show their own toast.
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
            }
        }).share();
    }
}
