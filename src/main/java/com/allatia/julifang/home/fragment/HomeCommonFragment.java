/*
 * Shows a two-column grid of recommended goods for one category and loads more pages when the user
 * pulls up. The category id comes from the "HOME_TYPE" argument, and each request sends it to the
 * presenter with goodsType "normal". Results come back through pageByGrandCategoryList, and the
 * other HomeView callbacks end the refresh or load-more spinners or show the empty state. The
 * isRefresh flag, set before each request, tells the callback whether to replace the list or
 * append to it.
 */
package com.allatia.julifang.home.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.HomeRecommendBean;
import com.allatia.julifang.common.JuLiFangFragment;
import com.allatia.julifang.home.adapter.HomeRecommendAdapter;
import com.allatia.julifang.home.presenter.impl.HomeCommonPresenterImpl;
import com.allatia.julifang.home.view.HomeCommonView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCommonFragment extends JuLiFangFragment<HomeCommonView, HomeCommonPresenterImpl> implements HomeCommonView {


    @BindView(R.id.rv_home_common)
    RecyclerView rvHomeCommon;
    @BindView(R.id.srl_home)
    SmartRefreshLayout srlHome;

    private HomeRecommendAdapter adapter;

    /**
     * True for the first load and false once any load-more has fired; nothing in this class sets
     * it back to true.
     */
    private boolean isRefresh;
    private String homeType = null;
    private View emptyView = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_common;
    }


    @Override
    protected void initPresenter() {
        presenter = new HomeCommonPresenterImpl();
    }

    @Override
    protected void initView() {
        homeType = getArguments().getString("HOME_TYPE");

        rvHomeCommon.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new HomeRecommendAdapter(R.layout.item_home_common_recommend_one, false);
        rvHomeCommon.setAdapter(adapter);
        initData();
    }

    private void initData() {
        isRefresh = true;
        srlHome.setOnLoadMoreListener(layout -> {
            isRefresh = false;
            loadPageData();
        });
        loadPageData();
    }


    private void loadPageData() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsType", "normal");
        // homeType is null when the argument is absent, and a HashMap stores that null as is.
        map.put("categoryId", homeType);

        // The presenter receives the same flag that the callback reads later.
        presenter.pageByGrandCategoryList(isRefresh, map);
    }

    @Override
    public void pageByGrandCategoryList(List<HomeRecommendBean> list) {
        // The first load replaces the adapter data, and load-more pages are appended.
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }


    }

    @Override
    public void empty() {
        // Load-more is switched off so the empty state cannot start more page requests.
        srlHome.setEnableLoadMore(false);
        emptyView = LayoutInflater.from(context).inflate(R.layout.common_empty, null);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void onReload() {
        srlHome.finishRefresh();
    }

    @Override
    public void onLoadFinished() {
        srlHome.finishLoadMore();
    }

    @Override
    public void onLoadAll() {
        srlHome.finishRefreshWithNoMoreData();
    }
}
