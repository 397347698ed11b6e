package com.allatia.julifang;

import android.app.Application;

import com.hjq.toast.ToastUtils;

public class JuLiFangApplication extends Application {

    private static JuLiFangApplication instance;

    public static JuLiFangApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.init(this);
    }
}
