/*
 * Shows a bundled HTML page in an AgentWeb view placed inside llWebContainer. The page is chosen
 * by matching the "common_title" intent extra against the user-agreement and privacy-policy
 * strings, and the same title is shown in the title bar. Pause, resume and destroy are forwarded
 * to AgentWeb's lifecycle before the superclass handles them.
 */
package com.allatia.julifang.login.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.allatia.julifang.R;
import com.allatia.julifang.common.JuliFangActivity;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.eldanix.rootlibrary.utils.StringUtil;

public class AgreementActivity extends JuliFangActivity {
    private AgentWeb mAgentWeb;

    @BindView(R.id.ll_web_container)
    LinearLayout llWebContainer;
    private String title;
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("common_title");
        initTitleBar();
        setTitle(title);

        // With an empty title no web view is created and mAgentWeb stays null, which the lifecycle
        // overrides check for.
        if (!StringUtil.isEmpty(title)) {
            if (title.equals(getString(R.string.user_agreement)) ) {
                //用户协议
                url = "file:///android_asset/service_agreement.html";
            }else if (title.equals(getString(R.string.privacy_policy))){
                //隐私政策
                url = "file:///android_asset/privacy_policy.html";
            }
            initAgentWeb();
        }
    }

    private void initAgentWeb() {
        // Clearing the container first leaves AgentWeb as its only child.
        llWebContainer.removeAllViews();
        // The -1 values in the LayoutParams mean MATCH_PARENT in both directions, so the web view
        // fills the container.
        mAgentWeb = AgentWeb.with(activity)
                .setAgentWebParent(llWebContainer, -1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(-1, 3)//这个-1是颜色 3是宽度 设置进度条的颜色和宽度
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//禁止其他应用的打开
                .interceptUnkownUrl()//拦截找不到的相关页面
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void onDestroy() {
        // Null when the title was empty, because initAgentWeb never ran.
        if (null != mAgentWeb) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (null != mAgentWeb) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (null != mAgentWeb) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }
}
