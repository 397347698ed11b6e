/*
 * Shows one category's products in a two-column grid that pages by load-more only. The category id
 * and toolbar title arrive as intent extras. Each load asks the presenter for a page, which
 * answers through classifyList, and there the refreshing flag decides whether results replace or
 * extend the adapter's data. onLoadFinished ends the footer's loading state; onLoadAll also marks
 * that no more pages exist.
 */
package com.allatia.julifang.home.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.HomeRecommendBean;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.home.adapter.HomeRecommendAdapter;
import com.allatia.julifang.home.presenter.impl.ClassifyListPresenterImpl;
import com.allatia.julifang.home.view.ClassifyListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class ClassifyListActivity extends JuliFangActivity<ClassifyListView, ClassifyListPresenterImpl> implements ClassifyListView {
    private HomeRecommendAdapter adapter;
    private String commonId = null;
    private String title = null;
    /**
     * True for the first load and false for every load-more; set before each request so
     * classifyList knows whether to replace or append.
     */
    private boolean refreshing = false;

    @BindView(R.id.rv_order_fragment)
    RecyclerView rvClassify;
    @BindView(R.id.sml_order_fragment)
    SmartRefreshLayout smlClassifyFragment;


    private void initRecyclerView() {
        refreshing = true;

        loadData();

        rvClassify.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new HomeRecommendAdapter(R.layout.item_home_common_recommend_one, true);
        rvClassify.setAdapter(adapter);

        // Pull-down refresh is disabled; later pages come only from the load-more gesture, which
        // clears refreshing so results append.
        smlClassifyFragment.setEnableRefresh(false);
        smlClassifyFragment.setOnLoadMoreListener(refreshLayout -> {
            refreshing = false;
            loadData();
        });
    }

    private void loadData() {
        // commonId is null when the common_id extra was not supplied.
        presenter.classifyProductList(refreshing, commonId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_classify;
    }

    @Override
    public void classifyList(List<HomeRecommendBean> homeRecommendBeanList) {
        // setNewData replaces the list on the first load; addData appends each later page.
        if (refreshing) adapter.setNewData(homeRecommendBeanList);
        else adapter.addData(homeRecommendBeanList);
    }

    @Override
    protected void initPresenter() {
        presenter = new ClassifyListPresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before initRecyclerView because the first request, sent there, uses
        // commonId.
        title = getIntent().getStringExtra("common_title");
        commonId = getIntent().getStringExtra("common_id");
        initTitleBar();
        setTitle(title);

        initRecyclerView();
    }

    @Override
    public void onLoadAll() {
        smlClassifyFragment.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onLoadFinished() {
        // The null check covers a callback that arrives after unbinding has cleared the view
        // fields.
        if (smlClassifyFragment != null) smlClassifyFragment.finishLoadMore();
    }

    @Override
    public void onReload() {
        smlClassifyFragment.finishRefresh();
    }
}
