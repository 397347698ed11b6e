/*
 * Base MVP fragment that also implements the shared IBaseView contract. onCreateView inflates the
 * layout, binds ButterKnife and looks up the optional throw_layout view. It then creates and
 * attaches the presenter and calls initView last, so views and presenter are ready by then.
 * Progress, error and empty states are shown by passing ThrowLayout status codes through
 * setThrowStatus. onDestroyView cancels the presenter's requests and unbinds the views.
 */
package com.eldanix.rootlibrary.mvp.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldanix.rootlibrary.R;
import com.eldanix.rootlibrary.config.ApplicationConfig;
import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseView;
import com.eldanix.rootlibrary.utils.CToast;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

public abstract class BaseFragment<V extends IBaseView, P extends BasePresenter<V>> extends Fragment implements IBaseView {

    protected P presenter;

    protected Context context;

    protected Activity activity;

    @Nullable
    protected ThrowLayout throwLayout;

    /**
     * Kept from ButterKnife.bind so the bindings can be released in onDestroyView.
     */
    private Unbinder unbinder;

    protected abstract
    @LayoutRes
    int getLayoutId();

    protected abstract void initPresenter();

    /**
     * 视图绑定、presenter就绪后调用
     */
    protected abstract void initView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // toast and baseFinish use this activity field, so they need the fragment to be attached
        // first.
        activity = getActivity();
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Looked up by id rather than bound, so a layout without it leaves throwLayout null.
        throwLayout = view.findViewById(R.id.throw_layout);
        initPresenter();
        // The cast relies on the subclass implementing V, and presenter must already be set by
        // initPresenter.
        presenter.attachView((V) this, context);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.cancelBiz();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void setThrowStatus(int status, ThrowLayout.OnRetryListener listener) {
        // With no throw_layout, these calls throw a NullPointerException that is caught here. The
        // developer toast appears only when ApplicationConfig.enableExceptionToast is on.
        try {
            throwLayout.setEmptyStatus(status);
            throwLayout.setRetryListener(listener);
        } catch (Exception e) {
            if (ApplicationConfig.enableExceptionToast) {
                CToast.showShort(activity, "未引入相关异常和loading布局");
            }
        }
    }

    @Override
    public void toast(CharSequence message) {
        CToast.showShort(activity, message);
    }

    @Override
    public void toast(@StringRes int stringId) {
        toast(getString(stringId));
    }

    @Override
    public void showProgress() {
        setThrowStatus(1002, null);
    }

    @Override
    public void hideProgress() {
        setThrowStatus(1001, null);
    }

    @Override
    public void hideExpectionPages() {
        if (throwLayout != null) {
            throwLayout.hide();
        }
    }

    @Override
    public void showNetErrorLayout(ThrowLayout.OnRetryListener clickRetry) {
        setThrowStatus(1003, clickRetry);
    }

    @Override
    public void showNullMessageLayout(ThrowLayout.OnRetryListener clickListener) {
        setThrowStatus(1004, clickListener);
    }

    @Override
    public void showSysErrLayout(String msgErr, ThrowLayout.OnRetryListener clickRetry) {
        // The message is toasted only when enabled in ApplicationConfig and not empty, but the
        // error layout is shown either way.
        if (ApplicationConfig.enableSysErrorToast && !StringUtil.isEmpty(msgErr)) {
            toast(msgErr);
        }
        setThrowStatus(1005, clickRetry);
    }

    @Override
    public void baseFinish() {
        activity.finish();
    }

    /**
     * Sets the result code on the host activity before finishing it, for pages started for a
     * result.
     */
    public void baseFinish(int resultCode) {
        activity.setResult(resultCode);
        activity.finish();
    }
}
