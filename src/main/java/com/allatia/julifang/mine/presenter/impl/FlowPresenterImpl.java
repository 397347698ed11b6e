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
    private StringNetUnit stringNetUnit;
    private BeanNetUnit beanNetUnit;
    private PageBean pageBean;
    private boolean refresh;

    @Override
    public void cancelBiz() {
        cancelRequest(beanNetUnit,stringNetUnit);
    }

    @Override
    public void flowBrandList(boolean refresh) {
        this.refresh=refresh;
        if(refresh || pageBean==null){
            pageBean=new PageBean<>();
            b.onReload();
        }
        pageBean.setPageNo(pageBean.getPageNo()+1);
        beanNetUnit=new BeanNetUnit<List<BrandListBean>>().setCall(MineCallManager.flowBranListCall(pageBean)).request(new NetBeanListener<List<BrandListBean>>() {
            @Override
            public void onLoadStart() {
                b.showProgress();
            }

            @Override
            public void onLoadFinished() {
                b.hideProgress();
                b.onLoadFinished();
            }

            @Override
            public void onSuc(List<BrandListBean> list) {
                if(CollectionUtil.isEmpty(list)){
                    if(FlowPresenterImpl.this.refresh){
                        b.showNullMessageLayout(()->{

                        });
                        return;
                    }
                    b.onLoadAll();
                }else{
                    b.flowList(list);
                    if(list.size()<pageBean.getPageSize()){
                        b.onLoadAll();
                    }
                }

            }

            @Override
            public void onFail(String failCode, String failMsg) {
                b.hideProgress();
                if(!StringUtil.isEmpty(failCode) && !StringUtil.isEmpty(failMsg)){
                    b.toast(failMsg);
                }
            }

            @Override
            public void onNetErr() {
                b.hideProgress();
                b.showNetErrorLayout(()->{
                    flowBrandList(FlowPresenterImpl.this.refresh);
                });
            }

            @Override
            public void onSysErr(int code, String msg) {
                b.hideProgress();
                if(!StringUtil.isEmpty(msg)){
                    b.toast(msg);
                }
            }
        });
    }

    @Override
    public void flowStoreList(boolean refresh) {
        this.refresh=refresh;
        if(refresh || pageBean==null){
            pageBean=new PageBean<>();
            b.onReload();
        }
        pageBean.setPageNo(pageBean.getPageNo()+1);
        beanNetUnit=new BeanNetUnit<List<StoreListBean>>().setCall(MineCallManager.flowStoreListCall(pageBean)).request(new NetBeanListener<List<StoreListBean>>() {
            @Override
            public void onLoadStart() {
                b.showProgress();
            }

            @Override
            public void onLoadFinished() {
                b.hideProgress();
                b.onLoadFinished();
            }

            @Override
            public void onSuc(List<StoreListBean> list) {
                if(CollectionUtil.isEmpty(list)){
                    b.showNullMessageLayout(()->{

                    });
                }else{
                    b.flowStoreList(list);
                    if(list.size()<pageBean.getPageSize()){
                        b.onLoadAll();
                    }
                }
            }

            @Override
            public void onFail(String failCode, String failMsg) {
                b.hideProgress();
                if(!StringUtil.isEmpty(failCode) && !StringUtil.isEmpty(failMsg)){
                    b.toast(failMsg);
                }
            }

            @Override
            public void onNetErr() {
                b.hideProgress();
                b.showNetErrorLayout(()->{
                    flowStoreList(FlowPresenterImpl.this.refresh);
                });
            }

            @Override
            public void onSysErr(int code, String msg) {
                b.hideProgress();
                if(!StringUtil.isEmpty(msg)){
                    b.toast(msg);
                }
            }
        });
    }

    @Override
    public void inviterMember() {
        stringNetUnit=new StringNetUnit().setCall(MineCallManager.inviterMemberCall()).request(new NetStringListener() {
            @Override
            public void onLoadStart() {
                b.showProgress();
            }

            @Override
            public void onLoadFinished() {
                b.hideProgress();
                b.onLoadFinished();
            }

            @Override
            public void onResponse(String json) {
                MineInviteRes mineInviteRes = JSONUtil.jsonToObject(json, MineInviteRes.class);
                if(StringUtil.isEmpty(mineInviteRes.getCode())){
                        return;
                }
                if(mineInviteRes.getCode().equals("200")){
                    if(CollectionUtil.isEmpty(mineInviteRes.getMembers())){
                        b.showNullMessageLayout(()->{

                        });
                    }
                    b.inviterMember(mineInviteRes.getMembers());
                }
            }

            @Override
            public void onSysErr(int code, String msg) {
                b.hideProgress();
                if(!StringUtil.isEmpty(msg)){
                    b.toast(msg);
                }
            }

            @Override
            public void onNetErr() {
                b.hideProgress();
                b.toast(a.getResources().getString(R.string.common_neterror_exc));
            }
        });
    }

    @Override
    public void myCouponList(boolean refresh,String isUsed) {
        this.refresh=refresh;
        if(refresh || pageBean==null){
            pageBean=new PageBean<>();
            b.onReload();
        }
        pageBean.setPageNo(pageBean.getPageNo()+1);
        stringNetUnit=new StringNetUnit().setCall(MineCallManager.myCouponListCall(pageBean,isUsed)).request(new NetStringListener() {
            @Override
            public void onLoadStart() {
                b.showProgress();
            }

            @Override
            public void onLoadFinished() {
                b.hideProgress();
                b.onLoadFinished();
            }

            @Override
            public void onResponse(String json) {
                TicketBeanRes ticketBeanRes = JSONUtil.jsonToObject(json, TicketBeanRes.class);
                if (!StringUtil.isEmpty(ticketBeanRes.getCode()) && ticketBeanRes.getCode().equals("200")){
                    if(CollectionUtil.isEmpty(ticketBeanRes.getData().getList())){
                        b.showNullMessageLayout(()->{

                        });
                    }else{
                        pageBean=ticketBeanRes.getData();
                        b.myCouponList(ticketBeanRes.getData().getList());
                        if(pageBean.getPageNo()==pageBean.getPages()){
                            b.onLoadAll();
                        }
                    }

                }else{
                    b.showSysErrLayout(ticketBeanRes.getMsg(),()->{
                        myCouponList(refresh,isUsed);
                    });
                }
            }

            @Override
            public void onSysErr(int code, String msg) {
                b.hideProgress();
                b.showSysErrLayout(msg,()->{
                    myCouponList(refresh,isUsed);
                });
            }

            @Override
            public void onNetErr() {
                b.toast(a.getResources().getString(R.string.common_neterror_exc));
            }
        });
    }
}
