/*
 * Renders an HTML fragment in a WebView with images scaled to the screen width, and reports image
 * taps. setHtml collects every img src into imageUrls. It then wraps the fragment in a page whose
 * script gives each img an onclick that calls the Java object registered as "htmlView".
 * onImageClick relays the tapped index, with the URL list, to the listener set by imageClick.
 */
package com.allatia.julifang.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 显示商品详情的html片段，图片按屏宽缩放，点击图片回调全部图片地址和被点图片的下标
 */
public class HtmlView extends WebView {
    /**
     * Captures the quoted src value of each img tag, case-insensitively; a src written without
     * quotes is not matched.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?src\\s*=\\s*['\"]([^'\"]+)['\"]", Pattern.CASE_INSENSITIVE);
    private final ArrayList<String> imageUrls = new ArrayList<>();
    private OnImageClickListener imageClickListener;

    public interface OnImageClickListener {
        void onImageClick(List<String> imageUrls, int position);
    }

    public HtmlView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public HtmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "htmlView");
    }

    public void setHtml(String html) {
        // Cleared first so URLs from a previously set fragment are not kept.
        imageUrls.clear();
        Matcher matcher = IMG_SRC.matcher(html);
        while (matcher.find()) {
            imageUrls.add(matcher.group(1));
        }
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>body{margin:0}img{max-width:100%;height:auto;display:block}</style></head><body>"
                + html
                + "<script>var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){(function(n){imgs[n].onclick=function(){htmlView.onImageClick(n);};})(i);}</script>"
                + "</body></html>";
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    public void imageClick(OnImageClickListener listener) {
        this.imageClickListener = listener;
    }

    @JavascriptInterface
    public void onImageClick(int position) {
        // JavaScript interface calls arrive off the UI thread, so the listener is posted back to
        // it. The size check drops any index beyond the collected URLs.
        post(() -> {
            if (imageClickListener != null && position < imageUrls.size()) {
                imageClickListener.onImageClick(imageUrls, position);
            }
        });
    }
}
