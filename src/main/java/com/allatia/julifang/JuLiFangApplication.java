/*
 * Sets up process-wide state when the app starts: the default refresh header and footer for every
 * SmartRefreshLayout, the toast helper, and a new customer-service options object in
 * ConstantValue.
 */
package com.allatia.julifang;

import android.app.Application;

import com.allatia.julifang.config.ConstantValue;
import com.hjq.toast.ToastUtils;
import com.qiyukf.unicorn.api.YSFOptions;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JuLiFangApplication extends Application {

    private static JuLiFangApplication instance;

    static {
        // The lists pull down to refresh and up for the next page through these header and footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static JuLiFangApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the other setup calls. getInstance() returns null until this line has run,
        // and HttpManager.baseUrl() and its token interceptor read resources and the login user
        // through it.
        instance = this;
        ToastUtils.init(this);
        ConstantValue.ysfOptions = new YSFOptions();
    }
}
