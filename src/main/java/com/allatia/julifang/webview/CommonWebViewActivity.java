/*
 * Shows a web page in its own activity. onCreate sets up the WebView through WebViewUtil and loads
 * the address from the "link_url" intent extra. Page progress then switches the progress indicator
 * and the page title becomes the activity title. The back key first walks back through the
 * WebView's history and only reaches the activity when there is no page to go back to. onDestroy
 * detaches and destroys the WebView.
 */
package com.allatia.julifang.webview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.allatia.julifang.R;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.util.WebViewUtil;

/**
 * 通用网页：加载extra "link_url"的地址，标题取网页标题；返回键先回退网页历史
 */
public class CommonWebViewActivity extends JuliFangActivity {

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        webView = findViewById(R.id.web_view);
        WebViewUtil.setWebView(webView);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress reaches 100 only when loading finishes, so every earlier callback keeps
                // the indicator shown.
                if (newProgress == 100) {
                    hideProgress();
                } else {
                    showProgress();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("link_url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first press, so holding the key down does not
        // step back through several pages.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before destroy() so no destroyed view stays
        // attached to the layout.
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.destroy();
        super.onDestroy();
    }
}
