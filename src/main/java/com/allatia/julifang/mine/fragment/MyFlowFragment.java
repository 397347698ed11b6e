/*
 * Lists either followed brands or followed stores, chosen by the "FLOW_TYPE" argument ("brand" or
 * "shop"), with pull-to-refresh and load-more. Both adapters are always built and given click
 * handlers, but only the one matching the type is attached to the list and fed by loadFlowList.
 * Tapping a child view of a row opens the brand or store home screen with that item's id. Setup
 * runs from initView, and the presenter replies through flowList or flowStoreList plus the finish
 * callbacks.
 */
package com.allatia.julifang.mine.fragment;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.BrandListBean;
import com.allatia.julifang.bean.StoreListBean;
import com.allatia.julifang.common.JuLiFangFragment;
import com.allatia.julifang.mine.adapter.MyFlowAdapter;
import com.allatia.julifang.mine.adapter.MyFlowStoreAdapter;
import com.allatia.julifang.mine.presenter.impl.FlowPresenterImpl;
import com.allatia.julifang.mine.view.FlowView;
import com.allatia.julifang.shop.activity.ShopBrandHomeActivity;
import com.allatia.julifang.shop.activity.ShopHomeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class MyFlowFragment extends JuLiFangFragment<FlowView, FlowPresenterImpl> implements FlowView {

    @BindView(R.id.rv_order_fragment) SwipeRecyclerView rvCommon;
    @BindView(R.id.sml_order_fragment) SmartRefreshLayout smlFlow;
    /**
     * Hold the last tapped item; they are only read inside the click handlers that set them.
     */
    private BrandListBean selectedBrand = null;
    private StoreListBean selectedStore = null;

    private String flowType;

    /**
     * True for the first load and for pull-down, so replies replace the list; false for load-more,
     * so replies are appended.
     */
    private boolean refreshing;
    private MyFlowAdapter brandAdapter;
    private MyFlowStoreAdapter storeAdapter;

    private void setBrandClickListener() {
        // Fires for a row's child views; position indexes the adapter's current data list.
        brandAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            selectedBrand = (BrandListBean) adapter.getData().get(position);
            Intent intent = new Intent(activity, ShopBrandHomeActivity.class);
            // The numeric id travels as a string under "id", e.g. id 42 becomes "42".
            intent.putExtra("id", String.valueOf(selectedBrand.getId()));
            startActivity(intent);
        });
    }

    private void initData() {
        refreshing = true;
        initExtras();
        // Arguments must hold FLOW_TYPE; the value is used with equals here and in loadFlowList.
        flowType = getArguments().getString("FLOW_TYPE");
        rvCommon.setLayoutManager(new LinearLayoutManager(activity));
        storeAdapter = new MyFlowStoreAdapter(R.layout.item_my_flow_old);
        brandAdapter = new MyFlowAdapter(R.layout.item_my_flow_old);
        // For any value other than "brand" or "shop", no adapter is attached and loadFlowList
        // sends no request.
        if (flowType.equals("brand")) {
            rvCommon.setAdapter(brandAdapter);
        } else if (flowType.equals("shop")) {
            rvCommon.setAdapter(storeAdapter);
        }
        // Both adapters must exist before these calls, which is why both are built above whatever
        // the type.
        setStoreClickListener();
        setBrandClickListener();
        smlFlow.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshing = false;
                loadFlowList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshing = true;
                loadFlowList();
            }
        });
        // Initial request, made with refreshing set to true at the top of this method.
        loadFlowList();
    }

    private void initExtras() {
    }

    private void setStoreClickListener() {
        storeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            selectedStore = (StoreListBean) adapter.getData().get(position);
            Intent intent = new Intent(activity, ShopHomeActivity.class);
            intent.putExtra("id", String.valueOf(selectedStore.getId()));
            startActivity(intent);
        });
    }

    private void loadFlowList() {
        if (flowType.equals("brand")) {
            presenter.flowBrandList(refreshing);
        } else if (flowType.equals("shop")) {
            presenter.flowStoreList(refreshing);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flow;
    }

    @Override
    protected void initView() {
        initData();
    }

    @Override
    protected void initPresenter() {
        presenter = new FlowPresenterImpl();
    }

    /**
     * Brand replies always go to brandAdapter, which is shown only when the type is "brand".
     */
    @Override
    public void flowList(List<BrandListBean> data) {
        if (refreshing) {
            brandAdapter.setNewData(data);
        } else {
            brandAdapter.addData(data);
        }
    }

    /**
     * Store replies always go to storeAdapter, which is shown only when the type is "shop".
     */
    @Override
    public void flowStoreList(List<StoreListBean> data) {
        if (refreshing) {
            storeAdapter.setNewData(data);
        } else {
            storeAdapter.addData(data);
        }
    }

    /**
     * Stops the load-more spinner and marks the list as fully loaded, so the layout shows no
     * further load-more.
     */
    @Override
    public void onLoadAll() {
        smlFlow.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onLoadFinished() {
        smlFlow.finishLoadMore();
    }

    @Override
    public void onReload() {
        smlFlow.finishRefresh();
    }

}
