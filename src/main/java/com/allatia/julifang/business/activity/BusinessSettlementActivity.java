/*
 * Shows a fixed web page inside a titled screen, with the progress indicator shown while the page
 * loads and hidden at full progress. Back presses step back through the page history before
 * leaving the screen, and the web view is detached and destroyed when the screen is destroyed.
 */
package com.allatia.julifang.business.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.allatia.julifang.R;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.common.net.manager.HttpManager;
import com.allatia.julifang.util.WebViewUtil;

public class BusinessSettlementActivity extends JuliFangActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        setTitle(getString(R.string.business_insert));
        initWebView();
    }

    private void initWebView() {
        WebViewUtil.setWebView(webView);
        webView.loadUrl(HttpManager.baseUrl() + getString(R.string.merchant_check_in_page));
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any value below 100 calls showProgress again, so it runs on every progress step
                // until loading completes.
                if (newProgress==100){
                    hideProgress();
                }else{
                    showProgress();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.clearHistory();
            // The view is removed from its parent before destroy, so the layout no longer holds it
            // once it is destroyed.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first, non-repeated back press goes to the page history, and only while the
        // page can go back; otherwise the key is handled as usual.
        if (webView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
