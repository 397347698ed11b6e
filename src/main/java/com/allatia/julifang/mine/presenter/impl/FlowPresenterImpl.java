/*
 * Loads three paged lists and one invite list into the bound view. flowBrandList, flowStoreList
 * and myCouponList share a single page counter and a refresh flag held in fields. A refresh, or
 * the first call, replaces the counter and resets the view; the page number then advances by one
 * before each request. On success, items are appended; an empty result shows an empty layout on
 * refresh or marks the list complete on load-more. Because the state is shared, calling another
 * list without a refresh continues the previous list's page count.
 */
package com.allatia.julifang.mine.presenter.impl;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.BrandListBean;
import com.allatia.julifang.bean.MineInviteRes;
import com.allatia.julifang.bean.StoreListBean;
import com.allatia.julifang.bean.TicketBeanRes;
import com.allatia.julifang.common.bean.PageBean;
import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.allatia.julifang.common.net.netlisenter.NetStringListener;
import com.allatia.julifang.common.net.netunti.BeanNetUnit;
import com.allatia.julifang.common.net.netunti.StringNetUnit;
import com.allatia.julifang.mine.MineCallManager;
import com.allatia.julifang.mine.presenter.FlowPresenter;
import com.allatia.julifang.mine.view.FlowView;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.List;

public class FlowPresenterImpl extends FlowPresenter<FlowView> {
    /**
     * Shared by inviterMember and myCouponList; it holds whichever string request started last.
     */
    private StringNetUnit stringNetUnit;
    /**
     * Shared by the brand and store lists; it holds whichever typed request started last.
     */
    private BeanNetUnit beanNetUnit;
    /**
     * Paging state shared by all three paged lists; it is null until the first of them runs, and
     * myCouponList replaces it wholesale with the server's page data.
     */
    private PageBean pageBean;
    /**
     * Refresh flag of the most recent paged call; success handlers read this field, not their own
     * parameter, so a newer call changes how an older pending response is handled.
     */
    private boolean refresh;

    @Override
    public void cancelBiz() {
        cancelRequest(beanNetUnit,stringNetUnit);
    }

    /**
     * Loads the next page of brands, or starts over from a fresh counter when refresh is true.
     */
    @Override
    public void flowBrandList(boolean refresh) {
        this.refresh=refresh;
        // A refresh or the first call creates a new PageBean and tells the view to reset before
        // anything loads.
        if(refresh || pageBean==null){
            pageBean=new PageBean<>();
            view.onReload();
        }
        // Advance first, so the request asks for the next page: if the counter stands at 2 after
        // two loads, this request asks for page 3.
        pageBean.setPageNo(pageBean.getPageNo()+1);
        beanNetUnit=new BeanNetUnit<List<BrandListBean>>().setCall(MineCallManager.flowBranListCall(pageBean)).request(new NetBeanListener<List<BrandListBean>>() {
            @Override
            public void onLoadStart() {
                view.showProgress();
            }

            @Override
            public void onLoadFinished() {
                view.hideProgress();
                view.onLoadFinished();
            }

            @Override
            public void onSuc(List<BrandListBean> list) {
                // An empty result on refresh means there are no items at all, so an empty layout
                // with an empty callback appears and the end marker is skipped; an empty later
                // page means the end was reached.
                if(CollectionUtil.isEmpty(list)){
                    if(FlowPresenterImpl.this.refresh){
                        view.showNullMessageLayout(()->{

                        });
                        return;
                    }
                    view.onLoadAll();
                }else{
                    view.flowList(list);
                    // A short page also ends the list: with a page size of 10, a page of 7 items
                    // is shown and then onLoadAll is called.
                    if(list.size()<pageBean.getPageSize()){
                        view.onLoadAll();
                    }
                }

            }

            @Override
            public void onFail(String failCode, String failMsg) {
                view.hideProgress();
                // A toast appears only when both the code and the message are present; otherwise
                // progress is just hidden.
                if(!StringUtil.isEmpty(failCode) && !StringUtil.isEmpty(failMsg)){
                    view.toast(failMsg);
                }
            }

            @Override
            public void onNetErr() {
                view.hideProgress();
                // The retry steps the counter back one so the call's own increment requests the
                // same page again: a failed page 3 goes to 2, then back to 3. When refresh is
                // true, the counter is rebuilt anyway.
                view.showNetErrorLayout(()->{
                    pageBean.setPageNo(pageBean.getPageNo()-1);
                    flowBrandList(FlowPresenterImpl.this.refresh);
                });
            }

            @Override
            public void onSysErr(int code, String msg) {
                view.hideProgress();
                if(!StringUtil.isEmpty(msg)){
                    view.toast(msg);
                }
            }
        });
    }

    /**
     * Same paging and result rules as flowBrandList, but for stores, delivered through the view's
     * flowStoreList.
     */
    @Override
    public void flowStoreList(boolean refresh) {
        this.refresh=refresh;
        if(refresh || pageBean==null){
            pageBean=new PageBean<>();
            view.onReload();
        }
        pageBean.setPageNo(pageBean.getPageNo()+1);
        beanNetUnit=new BeanNetUnit<List<StoreListBean>>().setCall(MineCallManager.flowStoreListCall(pageBean)).request(new NetBeanListener<List<StoreListBean>>() {
            @Override
            public void onLoadStart() {
                view.showProgress();
            }

            @Override
            public void onLoadFinished() {
                view.hideProgress();
                view.onLoadFinished();
            }

            @Override
            public void onSuc(List<StoreListBean> list) {
                if(CollectionUtil.isEmpty(list)){
                    if(FlowPresenterImpl.this.refresh){
                        view.showNullMessageLayout(()->{

                        });
                        return;
                    }
                    view.onLoadAll();
                }else{
                    view.flowStoreList(list);
                    if(list.size()<pageBean.getPageSize()){
                        view.onLoadAll();
                    }
                }
            }

            @Override
            public void onFail(String failCode, String failMsg) {
                view.hideProgress();
                if(!StringUtil.isEmpty(failCode) && !StringUtil.isEmpty(failMsg)){
                    view.toast(failMsg);
                }
            }

            @Override
            public void onNetErr() {
                view.hideProgress();
                // The same step-back-then-retry as the brand list, so the failed store page is
                // requested again.
                view.showNetErrorLayout(()->{
                    pageBean.setPageNo(pageBean.getPageNo()-1);
                    flowStoreList(FlowPresenterImpl.this.refresh);
                });
            }

            @Override
            public void onSysErr(int code, String msg) {
                view.hideProgress();
                if(!StringUtil.isEmpty(msg)){
                    view.toast(msg);
                }
            }
        });
    }

    /**
     * Loads the invited members in one request without paging, parsing the raw JSON itself.
     */
    @Override
    public void inviterMember() {
        stringNetUnit=new StringNetUnit().setCall(MineCallManager.inviterMemberCall()).request(new NetStringListener() {
            @Override
            public void onLoadStart() {
                view.showProgress();
            }

            @Override
            public void onLoadFinished() {
                view.hideProgress();
                view.onLoadFinished();
            }

            @Override
            public void onResponse(String json) {
                MineInviteRes mineInviteRes = JSONUtil.jsonToObject(json, MineInviteRes.class);
                // An empty code ends handling silently, and any code other than "200" is ignored
                // as well, so the view gets nothing in either case.
                if(StringUtil.isEmpty(mineInviteRes.getCode())){
                        return;
                }
                if(mineInviteRes.getCode().equals("200")){
                    // With no members, an empty layout is shown, and the member list is still
                    // passed to the view afterwards because there is no return.
                    if(CollectionUtil.isEmpty(mineInviteRes.getMembers())){
                        view.showNullMessageLayout(()->{

                        });
                    }
                    view.inviterMember(mineInviteRes.getMembers());
                }
            }

            @Override
            public void onSysErr(int code, String msg) {
                view.hideProgress();
                if(!StringUtil.isEmpty(msg)){
                    view.toast(msg);
                }
            }

            @Override
            public void onNetErr() {
                view.hideProgress();
                view.toast(context.getResources().getString(R.string.common_neterror_exc));
            }
        });
    }

    /**
     * Loads a page of the user's coupons filtered by isUsed, with the same reset and advance as
     * the other lists but with end detection taken from the server's paging data.
     */
    @Override
    public void myCouponList(boolean refresh,String isUsed) {
        this.refresh=refresh;
        if(refresh || pageBean==null){
            pageBean=new PageBean<>();
            view.onReload();
        }
        pageBean.setPageNo(pageBean.getPageNo()+1);
        stringNetUnit=new StringNetUnit().setCall(MineCallManager.myCouponListCall(pageBean,isUsed)).request(new NetStringListener() {
            @Override
            public void onLoadStart() {
                view.showProgress();
            }

            @Override
            public void onLoadFinished() {
                view.hideProgress();
                view.onLoadFinished();
            }

            @Override
            public void onResponse(String json) {
                TicketBeanRes ticketBeanRes = JSONUtil.jsonToObject(json, TicketBeanRes.class);
                // Success needs a non-empty code equal to "200"; anything else shows the system
                // error layout with the server message and a retry.
                if (!StringUtil.isEmpty(ticketBeanRes.getCode()) && ticketBeanRes.getCode().equals("200")){
                    if(CollectionUtil.isEmpty(ticketBeanRes.getData().getList())){
                        if(FlowPresenterImpl.this.refresh){
                            view.showNullMessageLayout(()->{

                            });
                            return;
                        }
                        view.onLoadAll();
                    }else{
                        // The server's page data replaces the local counter, so the next load
                        // advances from the page the server reports.
                        pageBean=ticketBeanRes.getData();
                        view.myCouponList(ticketBeanRes.getData().getList());
                        // The end is reached when the current page equals the total page count:
                        // page 4 of 4 calls onLoadAll, while page 3 of 4 does not.
                        if(pageBean.getPageNo()==pageBean.getPages()){
                            view.onLoadAll();
                        }
                    }

                }else{
                    // The retry steps back one and calls again with this call's own refresh value,
                    // so the same page is requested again.
                    view.showSysErrLayout(ticketBeanRes.getMsg(),()->{
                        pageBean.setPageNo(pageBean.getPageNo()-1);
                        myCouponList(refresh,isUsed);
                    });
                }
            }

            @Override
            public void onSysErr(int code, String msg) {
                view.hideProgress();
                // A system error offers the same step-back retry, showing the error message in the
                // layout.
                view.showSysErrLayout(msg,()->{
                    pageBean.setPageNo(pageBean.getPageNo()-1);
                    myCouponList(refresh,isUsed);
                });
            }

            @Override
            public void onNetErr() {
                // Network loss here only shows a toast and offers no retry layout.
                view.toast(context.getResources().getString(R.string.common_neterror_exc));
            }
        });
    }
}
