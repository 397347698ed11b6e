/*
 * Shows search results for the title passed in the fragment arguments. An empty result type gives
 * a two-column product grid with a sort bar, and "brand" gives a brand list without one; both
 * support pull-to-refresh and paging. Sort-bar clicks go through setSortType, which sets the
 * highlight and sort fields and then calls loadData, and loadData routes to the presenter's
 * product or brand search. The presenter answers through the SearchView callbacks, which replace
 * or append rows according to the shared isRefresh flag and close the refresh layout's refresh and
 * load-more states.
 */
package com.allatia.julifang.search.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.BusinessHomeBean;
import com.allatia.julifang.bean.HomeRecommendBean;
import com.allatia.julifang.business.adapter.SearchBusinessAdapter;
import com.allatia.julifang.common.JuLiFangFragment;
import com.allatia.julifang.home.adapter.HomeRecommendAdapter;
import com.allatia.julifang.search.presenter.impl.SearchResultPresenterImpl;
import com.allatia.julifang.search.view.SearchView;
import com.allatia.julifang.shop.activity.ShopBrandHomeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * @Describe：搜索结果
 */
public class SearchResultFragment extends JuLiFangFragment<SearchView, SearchResultPresenterImpl> implements SearchView {

    @BindView(R.id.rv_order_fragment)
    RecyclerView rvSearchFragment;
    @BindView(R.id.sml_order_fragment)
    SmartRefreshLayout smlSearchResult;
    @BindView(R.id.ll_search_result)
    RelativeLayout llSearchResult;
    @BindView(R.id.tv_synthesize_recommend)
    TextView tvSynthesizeRecommend;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_search_result_price)
    TextView tvSearchResultPrice;
    @BindView(R.id.iv_search_up)
    ImageView ivSearchUp;
    @BindView(R.id.iv_search_down)
    ImageView ivSearchDown;

    /**
     * Only the adapter that matches searchType is created in initData, so the other one stays null
     * for the life of the fragment.
     */
    private HomeRecommendAdapter productAdapter;
    private SearchBusinessAdapter brandAdapter;

    //是否是刷新
    private boolean isRefresh;
    //true 为从低到高
    private boolean priceAscending = false;

    //搜索结果类型
    private String searchType;
    //搜索结果title
    private String searchTitle;
    //排序方式
    private String sortOrder = "desc";
    //排序字段
    private String sortField = "id";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void initView() {
        // Marks the next load as a first page; setSortType, called at the end of initData, sets it
        // again before loading.
        isRefresh = true;

        initData();
    }

    @Override
    protected void initPresenter() {
        presenter = new SearchResultPresenterImpl();
    }

    private void initData() {
        // The arguments must carry SEARCH_RESULT_TYPE, because searchType.equals is called on it
        // directly here and in loadData.
        searchType = getArguments().getString("SEARCH_RESULT_TYPE");
        searchTitle = getArguments().getString("search_title");

        // An empty type means product mode. A type other than "" or "brand" gets no layout manager
        // or adapter, and loadData sends nothing for it.
        if (searchType.equals("")) {
            llSearchResult.setVisibility(View.VISIBLE);
            rvSearchFragment.setLayoutManager(new GridLayoutManager(activity, 2));
            productAdapter = new HomeRecommendAdapter(R.layout.item_home_common_recommend_one,true);
            rvSearchFragment.setAdapter(productAdapter);
        } else if (searchType.equals("brand")) {
            // Brand mode hides the sort bar. Tapping a brand opens its shop home page with the
            // brand id passed as a string extra.
            llSearchResult.setVisibility(View.GONE);
            rvSearchFragment.setLayoutManager(new LinearLayoutManager(activity));
            brandAdapter = new SearchBusinessAdapter(R.layout.item_business);
            brandAdapter.setChildVisible(true);
            rvSearchFragment.setAdapter(brandAdapter);

            brandAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The position indexes the adapter's current list, which holds every page appended
                // so far.
                List<BusinessHomeBean> data = (List<BusinessHomeBean>) adapter.getData();
                BusinessHomeBean bean = data.get(position);

                startActivity(new Intent(activity, ShopBrandHomeActivity.class).
                        putExtra("id", String.valueOf(bean.getId())));
            });
        }

        //刷新和加载更多
        smlSearchResult.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more clears isRefresh, so the presenter moves on a page and searchBrandResult
            // or searchProductResult appends the rows.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                loadData();
            }

            // Refresh sets isRefresh, so the presenter starts a new PageBean and the callbacks
            // replace the rows.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                loadData();
            }
        });

        // Runs the first load with the default order: id, descending.
        setSortType("SYNTHESIZE_RECOMMEND");
    }

    //切换排序方式
    private void setSortType(String type) {
        // Any change of sort restarts paging and replaces the list.
        isRefresh = true;

        // All three labels are reset to gray, and only the chosen one is then set to the dark
        // color.
        tvSynthesizeRecommend.setTextColor(getResources().getColor(R.color.gray_7f));
        tvSalesVolume.setTextColor(getResources().getColor(R.color.gray_7f));
        tvSearchResultPrice.setTextColor(getResources().getColor(R.color.gray_7f));

        if (type.equals("SYNTHESIZE_RECOMMEND")) {
            sortOrder = "desc";
            sortField = "id";

            tvSynthesizeRecommend.setTextColor(getResources().getColor(R.color.black_26));

        } else if (type.equals("sales_valume")) { //热度(排序)
            sortOrder = "desc";
            sortField = "hits";

            tvSalesVolume.setTextColor(getResources().getColor(R.color.black_26));

        } else if (type.equals("result_price")) {
            sortField = "price";

            // The price direction flips on every price click. It starts false, so the first click
            // gives asc, the second gives desc, and the third gives asc again. The flag is kept
            // while another sort is active.
            priceAscending = !priceAscending;
            if (priceAscending) {//true 为从低到高
                sortOrder = "asc";
                // The two arrow icons swap their gray and black images to show the current
                // direction.
                ivSearchUp.setImageResource(R.mipmap.icon_up_gray);
                ivSearchDown.setImageResource(R.mipmap.icon_down_black);
            } else {
                sortOrder = "desc";
                ivSearchUp.setImageResource(R.mipmap.icon_up_black);
                ivSearchDown.setImageResource(R.mipmap.icon_down_gray);
            }

            tvSearchResultPrice.setTextColor(getResources().getColor(R.color.black_26));
        }

        loadData();
    }

    /**
     * Brand searches pass an empty string instead of sortOrder, so only sortField reaches the
     * brand request.
     */
    private void loadData() {
        if (searchType.equals("")) {
            presenter.searchProductResult(isRefresh, searchTitle, sortField, sortOrder);
        } else if (searchType.equals("brand")) {
            presenter.searchBrandResult(isRefresh, searchTitle, sortField, "");
        }
    }

    /**
     * Clicks arrive through the listeners set in SearchResultFragment_ViewBinding, once per tap on
     * one of these three labels.
     */
    @OnClick({R.id.tv_synthesize_recommend, R.id.tv_sales_volume, R.id.tv_search_result_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_synthesize_recommend:
                setSortType("SYNTHESIZE_RECOMMEND");
                break;
            case R.id.tv_sales_volume:
                setSortType("sales_valume");
                break;
            case R.id.tv_search_result_price:
                setSortType("result_price");
                break;
        }
    }

    @Override
    public void onLoadAll() {
        // Stops further load-more for the current list, after an empty load-more page or a short
        // page.
        smlSearchResult.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onLoadFinished() {
        // unbind sets smlSearchResult to null, so a callback that arrives after the views are
        // unbound finds it null.
        if (smlSearchResult != null)
            smlSearchResult.finishLoadMore();
    }

    @Override
    public void onReload() {
        // The presenter calls this when it starts a fresh page, which ends a running
        // pull-to-refresh before the request goes out.
        smlSearchResult.finishRefresh();
    }

    @Override
    public void searchBrandResult(List<BusinessHomeBean> list) {
        // Reads the fragment's own flag, which is set before the request that produced this list.
        if (isRefresh) {
            brandAdapter.setNewData(list);
        } else {
            brandAdapter.addData(list);
        }
    }

    @Override
    public void searchProductResult(List<HomeRecommendBean> list) {
        if (isRefresh) {
            productAdapter.setNewData(list);
        } else {
            productAdapter.addData(list);
        }
    }
}
