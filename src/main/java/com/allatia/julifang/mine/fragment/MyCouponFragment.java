/*
 * Shows a paged list of the user's coupons in a pull-to-refresh list, filtered by the
 * "COUPON_TYPE" argument. Setup and the first request wait until the fragment is first visible.
 * Pull-down and load-more both go through loadCoupons, and the shared refreshing flag decides
 * whether the presenter's reply replaces or extends the list. The presenter answers through
 * myCouponList and the three finish callbacks, which stop the refresh layout's spinners.
 */
package com.allatia.julifang.mine.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.TicketBean;
import com.allatia.julifang.common.JuLiFangLazyFragment;
import com.allatia.julifang.mine.adapter.MyCouponAdapter;
import com.allatia.julifang.mine.presenter.impl.FlowPresenterImpl;
import com.allatia.julifang.mine.view.FlowView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyCouponFragment extends JuLiFangLazyFragment<FlowView, FlowPresenterImpl> implements FlowView {

    @BindView(R.id.rv_coupon_fragment) RecyclerView rvCoupon;
    @BindView(R.id.sml_coupon_fragment) SmartRefreshLayout smlCoupon;
    /**
     * Set before each request and read when the reply arrives: true replaces the list, false
     * appends to it.
     */
    private boolean refreshing;
    private String couponType;
    private MyCouponAdapter couponAdapter;

    private void initData() {
        refreshing = true;
        // The fragment needs arguments holding COUPON_TYPE, because loadCoupons calls equals on
        // this value.
        couponType = getArguments().getString("COUPON_TYPE");
        rvCoupon.setLayoutManager(new LinearLayoutManager(activity));
        couponAdapter = new MyCouponAdapter(R.layout.item_my_coupon);
        rvCoupon.setAdapter(couponAdapter);
        smlCoupon.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshing = false;
                loadCoupons();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshing = true;
                loadCoupons();
            }
        });
        // First page request; refreshing is already true, so its reply replaces the empty list.
        loadCoupons();
    }

    private void loadCoupons(){
        // "no_use_coupon" sends "0", "use_coupon" sends "1", and any other type sends null to the
        // presenter.
        String status = null;
        if(couponType.equals("no_use_coupon")){
            status = "0";
        }else if(couponType.equals("use_coupon")){
            status = "1";
        }
        presenter.myCouponList(refreshing, status);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initPresenter() {
        presenter = new FlowPresenterImpl();
    }

    @Override
    public void myCouponList(List<TicketBean> data) {
        // After a pull-down, e.g. 10 new coupons replace what is shown; after load-more they are
        // added after the existing rows.
        if(refreshing){
            couponAdapter.setNewData(data);
        }else{
            couponAdapter.addData(data);
        }
    }

    /**
     * initView is empty, so all binding of adapter, listeners and the first load happens here, on
     * first visibility.
     */
    @Override
    public void onFragmentFirstVisible() {
        initData();
    }

    @Override
    public void onLoadAll() {
        smlCoupon.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onLoadFinished() {
        smlCoupon.finishLoadMore();
    }

    @Override
    public void onReload() {
        smlCoupon.finishRefresh();
    }
}
