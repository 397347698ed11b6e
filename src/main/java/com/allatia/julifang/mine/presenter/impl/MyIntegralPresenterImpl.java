/*
 * Handles the integral screen: a sign list, a paged integral list and a sign action, each sent as
 * a StringNetUnit request whose callbacks drive progress and toasts on MyIntegralView. Paging
 * state lives in pageBean across calls to myIntegralList. Only the latest request is kept, for
 * cancelBiz.
 */
package com.allatia.julifang.mine.presenter.impl;

import com.allatia.julifang.R;
import com.allatia.julifang.common.bean.PageBean;
import com.allatia.julifang.common.net.netlisenter.NetStringListener;
import com.allatia.julifang.common.net.netunti.StringNetUnit;
import com.allatia.julifang.mine.MineCallManager;
import com.allatia.julifang.mine.presenter.MyIntegralPresenter;
import com.allatia.julifang.mine.view.MyIntegralView;
import com.eldanix.rootlibrary.utils.StringUtil;

public class MyIntegralPresenterImpl extends MyIntegralPresenter<MyIntegralView> {
    /**
     * Shared by all three methods, so it refers to whichever request was started last.
     */
    private StringNetUnit stringNetUnit;
    private boolean refresh;
    /**
     * Acts as the paging cursor kept between myIntegralList calls; it is null until the first
     * call.
     */
    private PageBean pageBean;
    @Override
    public void signIntegralList() {
        stringNetUnit = new StringNetUnit()
                .setCall(MineCallManager.integralSignListCall())
                .request(new NetStringListener() {
                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        // The network-error text is resolved through context into a String before
                        // it is toasted, rather than passed as a resource id.
                        view.toast(context.getResources().getString(R.string.common_neterror_exc));
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        if(!StringUtil.isEmpty(msg)){
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onResponse(String s) {
                        // The response body is ignored; the view is only told that the sign list
                        // request succeeded.
                        view.signIntegralList();
                    }
                });
    }

    @Override
    public void myIntegralList(boolean isRefresh) {
        refresh = isRefresh;
        // A refresh or the first call starts over with a new PageBean and tells the view to
        // reload; otherwise paging continues from the stored page.
        if(isRefresh || pageBean==null){
            pageBean = new PageBean();
            view.onReload();
        }
        // The page number is raised before the request, so each call asks for the next page. After
        // page 2, a non-refresh call requests page 3, while a refresh asks for the new PageBean's
        // starting number plus one.
        pageBean.setPageNo(pageBean.getPageNo() + 1);
        stringNetUnit = new StringNetUnit()
                .setCall(MineCallManager.myIntegralListCall(pageBean))
                .request(new NetStringListener() {
                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                        // Passes the end of loading on to the view in addition to hiding the
                        // progress indicator.
                        view.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        view.toast(context.getResources().getString(R.string.common_neterror_exc));
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        if(!StringUtil.isEmpty(msg)){
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onResponse(String s) {
                    }
                });
    }

    @Override
    public void myIntegralSign() {
        stringNetUnit = new StringNetUnit()
                .setCall(MineCallManager.myIntegralSignCall())
                .request(new NetStringListener() {
                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        view.toast(context.getResources().getString(R.string.common_neterror_exc));
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        if(!StringUtil.isEmpty(msg)){
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onResponse(String s) {
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels only the last of the requests, since every method overwrites stringNetUnit.
        cancelRequest(stringNetUnit);
    }
}
