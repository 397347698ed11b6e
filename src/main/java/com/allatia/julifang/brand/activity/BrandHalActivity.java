/*
 * Shows a brand hall screen: a four-column grid of recommended brands above a tabbed pager of
 * title-type pages. Loading is chained through the shared HomePresenterImpl. onCreate requests the
 * PRODUCT_RECOMMEND billboard, indexProductRecommend fills the grid and only then asks for the
 * title types, and titleType builds the tabs. The tabs therefore appear only after the
 * recommendation response has been handled.
 */
package com.allatia.julifang.brand.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.BillBoardGoodRes;
import com.allatia.julifang.bean.HomeTitleTypeBean;
import com.allatia.julifang.brand.adapter.BrandTabPageAdapter;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.home.adapter.RecommendNewBrandAdapter;
import com.allatia.julifang.home.presenter.impl.HomePresenterImpl;
import com.allatia.julifang.home.view.HomeView;
import com.eldanix.rootlibrary.utils.DisplayUtil;
import com.eldanix.rootlibrary.widget.diliver.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BrandHalActivity extends JuliFangActivity<HomeView, HomePresenterImpl> implements HomeView {
    private BrandTabPageAdapter tabPageAdapter = null;
    /**
     * Backing list for the pager tabs. It is cleared and rebuilt on every titleType call, so
     * repeated responses never stack duplicate tabs.
     */
    private List<HomeTitleTypeBean> titleTypes = new ArrayList<>();
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager vpContainer;

    @BindView(R.id.rv_brand_one)
    RecyclerView rvBrandOne;
    private RecommendNewBrandAdapter recommendAdapter;


    private void initRecyclerView() {
        // Four columns, with 15dp horizontal gaps and no divider under the last row.
        rvBrandOne.setLayoutManager(new GridLayoutManager(context, 4));
        GridDividerItemDecoration itemDecoration = new GridDividerItemDecoration.Builder(context).setHorizontalSpan(DisplayUtil.dp2px(context, 15.0F)).setShowLastLine(false).build();
        rvBrandOne.addItemDecoration(itemDecoration);
        recommendAdapter = new RecommendNewBrandAdapter(R.layout.item_home_recommend_brand_new);
        recommendAdapter.setType("HOME_BRAND_SHOP");
        rvBrandOne.setAdapter(recommendAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_hal;
    }

    @Override
    protected void initPresenter() {
        presenter = new HomePresenterImpl();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initRecyclerView();
        setTitle(getResources().getString(R.string.brand_hal));

        // Must come after initRecyclerView, because the response handler writes into
        // recommendAdapter.
        presenter.billBoardGood("PRODUCT_RECOMMEND");


    }

    @Override
    public void titleType(List<HomeTitleTypeBean> titleTypeBeans) {
        titleTypes.clear();
        // Leading tab with an empty id, followed by the loaded title types
        HomeTitleTypeBean bean = new HomeTitleTypeBean();
        bean.setId("");
        bean.setName("为你推荐");
        titleTypes.add(bean);
        titleTypes.addAll(titleTypeBeans);


        // A fresh adapter is made on each call so the pager picks up the rebuilt list. With one
        // type loaded, the pager has two pages: the recommend tab at index 0 and that type at
        // index 1.
        tabPageAdapter = new BrandTabPageAdapter(getSupportFragmentManager(), titleTypes);
        vpContainer.setAdapter(tabPageAdapter);
        // Attached after the pager has its adapter, because the tab strip takes its titles and
        // page count from it.
        tabLayout.setViewPager(vpContainer);
    }

    @Override
    public void indexProductRecommend(BillBoardGoodRes bean) {
        recommendAdapter.setNewData(bean.getBrand());
        // Second step of the chain; its titleType callback builds the tabs.
        presenter.homeTitleTypeList();
    }
}
