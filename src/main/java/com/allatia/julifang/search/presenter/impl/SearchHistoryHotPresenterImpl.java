/*
 * Requests the hot or history search terms through the call from SearchCallManager and hands the
 * list to SearchHistoryHotView. It shows progress when the request starts and hides it when the
 * load finishes, on a network error or on a system error. The running request is kept in netUnit
 * so that cancelBiz can cancel it.
 */
package com.allatia.julifang.search.presenter.impl;

import com.allatia.julifang.bean.SearchHotBean;
import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.allatia.julifang.common.net.netunti.BeanNetUnit;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.search.SearchCallManager;
import com.allatia.julifang.search.presenter.SearchHistoryHotPresenter;
import com.allatia.julifang.search.view.SearchHistoryHotView;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

public class SearchHistoryHotPresenterImpl extends SearchHistoryHotPresenter<SearchHistoryHotView>{
    /**
     * Holds the latest request. Each searchHistory call replaces it, and cancelBiz cancels
     * whatever it holds.
     */
    private BeanNetUnit netUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(netUnit);
    }

    @Override
    public void searchHistory() {
        netUnit = new BeanNetUnit<List<SearchHotBean>>().
                setCall(SearchCallManager.searchHistoryHotCall())
                .request(new NetBeanListener<List<SearchHotBean>>() {
                    @Override
                    public void onFail(String code, String errMsg) {
                        // When both the code and the message are present, the server's message is
                        // shown as it is. Otherwise JuLiFangUtils.getErrMsg builds the text from
                        // whichever of the two is available.
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(errMsg)) {
                            view.hideProgress();
                            view.toast(errMsg);
                        } else {
                            view.toast(JuLiFangUtils.getErrMsg(code, errMsg));
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        // Shows the network error layout in place of the content.
                        view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {

                            }
                        });
                    }

                    @Override
                    public void onSuc(List<SearchHotBean> data) {
                        // Passes the list unchanged, including an empty one, to the view.
                        view.searchHistoryHot(data);
                    }

                    @Override
                    public void onSysErr(int code, String errMsg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(code, errMsg));
                    }
                });
    }
}
