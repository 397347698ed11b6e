/*
 * Shows a store section whose look and data depend on the type string in the launching intent.
 * onCreate reads that type, sets up a horizontal product list and asks the presenter for tab
 * titles; the titleType callback builds the paged tabs, picks a background and recommendation key
 * from the type and asks for recommended products, which arrive in indexProductRecommend. An app
 * bar listener recolors the header as the bar expands or collapses.
 */
package com.allatia.julifang.brand.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.BillBoardGoodRes;
import com.allatia.julifang.bean.HomeTitleTypeBean;
import com.allatia.julifang.brand.adapter.BranCommonTabPageAdapter;
import com.allatia.julifang.brand.adapter.BrandCommonAdapter;
import com.allatia.julifang.brand.presenter.impl.BrandPresenterImpl;
import com.allatia.julifang.brand.view.BrandView;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.listener.AppBarStateChangeListener;
import com.allatia.julifang.login.manager.UserInfoManager;
import com.allatia.julifang.search.activity.SearchHistoryActivity;
import com.eldanix.rootlibrary.utils.CollectionUtil;

import java.util.List;

//商城常用页面
public class BrandCommonActivity extends JuliFangActivity<BrandView, BrandPresenterImpl> implements BrandView {

    @BindView(R.id.iv_brand_back)
    ImageView ivBrandBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tab_layout)
    SlidingTabLayout stlTitle;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.rv_brand_common)
    RecyclerView rvBrandCommon;
    @BindView(R.id.rl_common_bg)
    RelativeLayout rlCommonBg;
    @BindView(R.id.ll_item_screen)
    LinearLayout llItemScreen;

    @BindView(R.id.view_pager)
    ViewPager vpContainer;

    /**
     * Set once in onCreate from the BRAND_COMMON_TYPE extra and read later in titleType, which
     * calls equals on it, so the extra must be present.
     */
    private String brandType;
    private BrandCommonAdapter brandCommonAdapter;
    /**
     * Null until titleType matches one of the three known types; an unmatched type leaves it null
     * on the first call and that null is still passed to billBoardGood.
     */
    private String recommendType;  //推荐类型

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_common;
    }

    @Override
    protected void initPresenter() {
        presenter = new BrandPresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initViews, because initViews sends the title request whose callback depends
        // on this value.
        brandType = getIntent().getStringExtra("BRAND_COMMON_TYPE");
        initViews();
    }


    @Override
    public void indexProductRecommend(BillBoardGoodRes res) {
        // An empty product list hides the row instead of showing an empty strip; otherwise the
        // adapter's data is replaced wholesale.
        if (!CollectionUtil.isEmpty(res.getProduct())) {
            rvBrandCommon.setVisibility(View.VISIBLE);
            brandCommonAdapter.setNewData(res.getProduct());
        } else {
            rvBrandCommon.setVisibility(View.GONE);

        }
    }

    @Override
    public void titleType(List<HomeTitleTypeBean> res) {
        // The tab adapter gets the title list and the same type string; the pager's adapter is set
        // before setViewPager because the tab strip builds its tabs from that adapter.
        BranCommonTabPageAdapter adapter = new BranCommonTabPageAdapter(getSupportFragmentManager(), res, brandType);
        vpContainer.setAdapter(adapter);
        stlTitle.setViewPager(vpContainer);
        // For example, type "discount" selects DISCOUNT_RECOMMEND and the bg_temai background; any
        // value other than the three listed changes neither.
        if (brandType.equals("advance")) {
            recommendType = "ADVANCE_RECOMMEND";
            rlCommonBg.setBackgroundResource(R.drawable.bg_yushou);
        } else if (brandType.equals("discount")) {
            recommendType = "DISCOUNT_RECOMMEND";
            rlCommonBg.setBackgroundResource(R.drawable.bg_temai);
        } else if (brandType.equals("selfpick")) {
            rlCommonBg.setBackgroundResource(R.drawable.bg_ziti);
            recommendType = "SELFPICK_RECOMMEND";
        }
        presenter.billBoardGood(recommendType);
    }


    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvBrandCommon.setLayoutManager(linearLayoutManager);
        // Whether the user is a black VIP is read once here, so the list keeps that flag for the
        // life of this screen even if the status changes.
        brandCommonAdapter = new BrandCommonAdapter(R.layout.item_brand_common_discount, UserInfoManager.sharedInstance().isBlackVip(context));
        rvBrandCommon.setAdapter(brandCommonAdapter);
        // Started only after the adapter exists, since its callback chain ends in
        // indexProductRecommend writing into brandCommonAdapter.
        presenter.homeTitleTypeList();//tablayout 数据
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanded: transparent strip and tab bar with white text. Collapsed: black strip,
                // white tab bar, dark text. Any in-between state only makes the strip transparent
                // again, so the tab bar keeps whichever colors the last full state set.
                if (state == State.EXPANDED) {
                    //展开状态
                    llItemScreen.setBackgroundColor(getResources().getColor(R.color.translate));
                    stlTitle.setBackgroundColor(getResources().getColor(R.color.translate));
                    stlTitle.setTextSelectColor(getResources().getColor(R.color.white));
                    stlTitle.setTextUnselectColor(getResources().getColor(R.color.white));
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    llItemScreen.setBackgroundColor(getResources().getColor(R.color.black));
                    stlTitle.setBackgroundColor(getResources().getColor(R.color.white));
                    stlTitle.setTextSelectColor(getResources().getColor(R.color.black_26));
                    stlTitle.setTextUnselectColor(getResources().getColor(R.color.black_26));
                } else {
                    //中间状态
                    llItemScreen.setBackgroundColor(getResources().getColor(R.color.translate));
                }
            }
        });
    }

    @OnClick({R.id.iv_brand_back, R.id.tv_search})
    public void onClick(View view) {
        // Back closes the screen through baseFinish; the search label opens the search history
        // screen.
        switch (view.getId()) {
            case R.id.iv_brand_back:
                baseFinish();
                break;
            case R.id.tv_search:
                startActivity(new Intent(context, SearchHistoryActivity.class));
                break;
        }
    }
}
