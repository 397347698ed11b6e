/*
 * Applies one set of settings to any WebView: JavaScript and DOM storage on, pages scaled to the
 * screen width, scripts allowed to open windows, and HTTP resources on HTTPS pages blocked by
 * MIXED_CONTENT_NEVER_ALLOW.
 */
package com.allatia.julifang.util;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewUtil {

    /**
     * WebView通用设置：开启js、本地存储、自适应屏幕，页面内链接在当前WebView中打开
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void setWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setWebViewClient(new WebViewClient());
    }
}
