/*
 * Shows a paged vertical list of brands for the brand type read from the fragment arguments, with
 * each row's product grid made visible. Setup and the first request happen the first time the page
 * becomes visible. The load-more gesture requests the next page through onNetBrandHar. The
 * presenter answers through the BusinessHomeListView callbacks. The refreshing flag decides
 * whether a result replaces the list or is appended. Tapping a brand row opens that brand's home
 * screen.
 */
package com.allatia.julifang.brand.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.BusinessHomeBean;
import com.allatia.julifang.brand.adapter.BrandHalAdapter;
import com.allatia.julifang.business.presenter.impl.BusinessListPresenterImpl;
import com.allatia.julifang.business.view.BusinessHomeListView;
import com.allatia.julifang.common.JuLiFangLazyFragment;
import com.allatia.julifang.shop.activity.ShopBrandHomeActivity;
import com.allatia.julifang.util.CopyUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.List;

/******************************************************************
 *
 *  品牌二级fragment
 *
 ******************************************************************/
public class BrandHalFragment extends JuLiFangLazyFragment<BusinessHomeListView,BusinessListPresenterImpl> implements BusinessHomeListView{
    @BindView(R.id.rv_brand_har)
    RecyclerView rvBrandCommon;
    @BindView(R.id.sml_brand_har)
    SmartRefreshLayout smlBrandHar;

    private BrandHalAdapter brandAdapter = null;
    private String brandType=null;
    /**
     * True only for the first request; load-more sets it false, after which results are appended.
     */
    private boolean refreshing;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_har;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initPresenter() {
        presenter=new BusinessListPresenterImpl();
    }

    @Override
    public void brandHomeList(List<BusinessHomeBean> businessHomeList) {
        // The first result replaces the adapter data and later pages are added after it, depending
        // on the refreshing flag at the time the result arrives.
        if (refreshing){
            brandAdapter.setNewData(businessHomeList);
        }else{
            brandAdapter.addData(businessHomeList);
        }

    }

    @Override
    public void empty() {
        // Load-more is switched off so no further pages are requested for this type.
        smlBrandHar.setEnableLoadMore(false);
        View inflate = LayoutInflater.from(context).inflate(R.layout.common_empty, null);
        // The empty layout goes in as a header view, so it sits above any rows already shown
        // rather than replacing them.
        brandAdapter.addHeaderView(inflate);
    }

    @Override
    public void onLoadAll() {
        smlBrandHar.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onFragmentFirstVisible() {
        // Set before the first request so its result replaces the list instead of being appended.
        refreshing=true;
        smlBrandHar.setEnableRefresh(false);
        brandType=getArguments().getString("BRAND_TYPE");
        rvBrandCommon.setLayoutManager(new LinearLayoutManager(context));
        brandAdapter=new BrandHalAdapter(R.layout.item_brand_hal);
        rvBrandCommon.setAdapter(brandAdapter);
        // Called before any data arrives; every row bound later shows its nested product grid.
        brandAdapter.setChildVisible(true);
        CopyUtils.setMaxFlingVelocity(rvBrandCommon,6000);
        brandAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The bean is read from the adapter data at the tapped position, so the position must
            // index the current list.
            BusinessHomeBean businessHomeBean= (BusinessHomeBean) adapter.getData().get(position);
            startActivity(new Intent(context, ShopBrandHomeActivity.class)
                    .putExtra("id",String.valueOf(businessHomeBean.getId())));
        });
        smlBrandHar.setOnLoadMoreListener(refreshLayout -> {
            refreshing=false;
            onNetBrandHar();
        });
        // The first request runs only after the adapter and listeners are in place, so a fast
        // response has somewhere to land.
        onNetBrandHar();
    }

    @Override
    public void onLoadFinished() {
        // Any exception from finishing the load-more state is printed and swallowed, so the
        // callback never propagates it.
        try {
            smlBrandHar.finishLoadMore();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onReload() {
        smlBrandHar.finishRefresh();
    }

    public void onNetBrandHar(){
        // brandType goes through getNotNullStr, so a missing "BRAND_TYPE" argument does not reach
        // the presenter as null.
        presenter.brandStoreList(refreshing, StringUtil.getNotNullStr(brandType));
    }
}
