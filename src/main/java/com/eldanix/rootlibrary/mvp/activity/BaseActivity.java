/*
 * Base MVP activity. onCreate stores the activity as context, calls the setStatusBar hook, lets
 * the subclass create its presenter in initPresenter, and then attaches this activity as the
 * presenter's view. onDestroy asks the presenter to cancel its requests. Subclasses must assign
 * presenter inside initPresenter, and the activity must implement the V view type for the cast in
 * attachView to hold.
 */
package com.eldanix.rootlibrary.mvp.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.eldanix.rootlibrary.activity.RootActivity;
import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseView;

public abstract class BaseActivity<V extends IBaseView, P extends BasePresenter<V>> extends RootActivity {

    protected P presenter;

    protected Activity context;

    protected abstract void initPresenter();

    /**
     * 子类在onCreate中按需调用
     */
    protected void initView() {
    }

    /**
     * 标题栏：默认返回键；标题文字由setTitle设置
     */
    protected void initTitleBar() {
        initDefaultBack();
    }

    /**
     * 沉浸式：内容延伸到透明状态栏下
     */
    protected void initImmersionBar() {
        View decorView = getWindow().getDecorView();
        // The flags are OR-ed into the current visibility so flags that are already set are kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    protected void setStatusBar() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setStatusBar();
        initPresenter();
        presenter.attachView((V) this, context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancelBiz();
    }
}
