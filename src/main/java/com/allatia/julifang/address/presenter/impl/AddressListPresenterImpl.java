/*
 * Sends the address list, add, update and delete requests to the server and reports each outcome
 * to the bound AddressListView. Each method builds a BeanNetUnit from the matching MineCallManager
 * call and stores it in netUnit. Its callbacks show progress on start and hide it on finish, pass
 * success to the view, and toast errors. A network failure shows an error layout whose retry
 * repeats the same method with the same argument. All four methods share netUnit, so cancelBiz
 * reaches only the most recently started request.
 */
package com.allatia.julifang.address.presenter.impl;

import com.allatia.julifang.address.presenter.AddressListPresenter;
import com.allatia.julifang.address.view.AddressListView;
import com.allatia.julifang.bean.AddressListBean;
import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.allatia.julifang.common.net.netunti.BeanNetUnit;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.mine.MineCallManager;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

/**
 * @类的用途 地址管理Impl
 */
public class AddressListPresenterImpl  extends AddressListPresenter<AddressListView>  {
    /**
     * Holds only the latest request; starting another overwrites it, so an earlier unit can no
     * longer be cancelled through this field.
     */
    private BeanNetUnit netUnit;

    @Override
    public void cancelBiz() {
        // Cancels whatever unit netUnit currently refers to; before any request has started the
        // field is still null.
        cancelRequest(netUnit);
    }

    /**
     * 地址管理
     */
    @Override
    public void getAddressList() {
        // The response body is parsed as a list of addresses and handed whole to addressListData.
        netUnit = new BeanNetUnit<List<AddressListBean>>()
                .setCall(MineCallManager.addressListCall())
                .request(new NetBeanListener<List<AddressListBean>>() {

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onSuc(List<AddressListBean> bean) {
                        // The list reaches the view unchanged, with no filtering or sorting here.
                        view.addressListData(bean);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        // System errors become a display message through JuLiFangUtils.getErrMsg,
                        // built from both the numeric code and the server text.
                        view.toast(JuLiFangUtils.getErrMsg(code,msg));
                    }

                    @Override
                    public void onFail(String code, String errMsg) {
                        // If either the code or the message is empty, the text comes from
                        // getErrMsg and this branch does not hide progress, e.g. code "" with
                        // errMsg "Timeout" toasts getErrMsg("", "Timeout"). Only when both are
                        // present is progress hidden and errMsg shown directly.
                        if (StringUtil.isEmpty(code) || StringUtil.isEmpty(errMsg)) {
                            view.toast(JuLiFangUtils.getErrMsg(code,errMsg));
                        } else {
                            view.hideProgress();
                            view.toast(errMsg);
                        }
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        // Retry calls getAddressList again, which creates a fresh unit that
                        // replaces netUnit.
                        view.showNetErrorLayout(() -> getAddressList());
                    }
                });
    }

    /**
     * 新增
     */
    @Override
    public void addNewAddress(AddressListBean items) {
        // This endpoint returns a String body that onSuc ignores; success only triggers the view's
        // refresh hook.
        netUnit = new BeanNetUnit<String>()
                .setCall(MineCallManager.addNewAddressCall(items))
                .request(new NetBeanListener<String>() {

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onSuc(String bean) {
                        // Add, update and delete all end in this same view callback, so the view
                        // cannot tell from it which operation succeeded.
                        view.AddOrUpdateAndDeleteAddress();
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        // Unlike the other three methods, this one shows the raw server msg
                        // without passing it through getErrMsg.
                        view.toast(msg);
                    }

                    @Override
                    public void onFail(String code, String errMsg) {
                        if (StringUtil.isEmpty(code) || StringUtil.isEmpty(errMsg)) {
                            view.toast(JuLiFangUtils.getErrMsg(code,errMsg));
                        } else {
                            view.hideProgress();
                            view.toast(errMsg);
                        }
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Retry resends the same AddressListBean instance, so any changes
                                // made to it since the first attempt are sent as well.
                                addNewAddress(items);
                            }
                        });
                    }
                });
    }

    /**
     * 更新
     */
    @Override
    public void updateAddress(AddressListBean items) {
        netUnit = new BeanNetUnit<String>()
                .setCall(MineCallManager.updateAddressCall(items))
                .request(new NetBeanListener<String>() {

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onSuc(String bean) {
                        view.AddOrUpdateAndDeleteAddress();
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        // Uses the same code-plus-message mapping as the list request.
                        view.toast(JuLiFangUtils.getErrMsg(code,msg));
                    }

                    @Override
                    public void onFail(String code, String errMsg) {
                        if (StringUtil.isEmpty(code) || StringUtil.isEmpty(errMsg)) {
                            view.toast(JuLiFangUtils.getErrMsg(code,errMsg));
                        } else {
                            view.hideProgress();
                            view.toast(errMsg);
                        }
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // The captured items reference is reused for the retry, just as in
                                // addNewAddress.
                                updateAddress(items);
                            }
                        });
                    }
                });
    }


    /**
     * 删除
     */
    @Override
    public void deleteAddress(String id) {
        // Deletion sends only the id string, and a network-error retry reuses that same id.
        netUnit = new BeanNetUnit<String>()
                .setCall(MineCallManager.deleteAddressCall(id))
                .request(new NetBeanListener<String>() {

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onSuc(String bean) {
                        view.AddOrUpdateAndDeleteAddress();
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(code,msg));
                    }

                    @Override
                    public void onFail(String code, String errMsg) {
                        if (StringUtil.isEmpty(code) || StringUtil.isEmpty(errMsg)) {
                            view.toast(JuLiFangUtils.getErrMsg(code,errMsg));
                        } else {
                            view.hideProgress();
                            view.toast(errMsg);
                        }
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                deleteAddress(id);
                            }
                        });
                    }
                });
    }
}
