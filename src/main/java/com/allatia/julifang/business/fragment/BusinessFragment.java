/*
 * Shows a paged list of stores in a pull-to-refresh list, filterable by a country picked from a
 * popup, and opens a store's home screen on tap. On first visibility it asks the presenter for
 * countries, then builds the list and loads the first page. Refresh and load-more both go through
 * loadBusinessList. The isRefresh flag tells the presenter whether to restart paging and tells
 * businessHomeList whether to replace or append rows. The presenter answers through the view
 * callbacks at the end of the class, which also stop the refresh and load-more indicators.
 */
package com.allatia.julifang.business.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.SelectBean;
import com.allatia.julifang.bean.StoreBeanRes;
import com.allatia.julifang.business.adapter.BusinessAdapter;
import com.allatia.julifang.business.presenter.impl.BusinessListPresenterImpl;
import com.allatia.julifang.business.view.BusinessHomeListView;
import com.allatia.julifang.common.JuLiFangLazyFragment;
import com.allatia.julifang.home.activity.HomeClassifyActivityF;
import com.allatia.julifang.search.activity.SearchHistoryActivity;
import com.allatia.julifang.shop.activity.ShopHomeActivity;
import com.allatia.julifang.widget.DialogPopCommonView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessFragment extends JuLiFangLazyFragment<BusinessHomeListView, BusinessListPresenterImpl> implements BusinessHomeListView {

    @BindView(R.id.rv_business)
    RecyclerView rvBusiness;

    @BindView(R.id.srl_business)
    SmartRefreshLayout srlBusiness;

    @BindView(R.id.iv_rv_visible)
    ImageView ivRvVisible;

    @BindView(R.id.tv_business_sai_choice)
    TextView tvBusinessSaiChoice;

    private BusinessAdapter adapter = null;

    /**
     * Set before each request and read again when results arrive, so it must still match the
     * request in flight: true replaces the adapter data, false appends to it.
     */
    private boolean isRefresh;//是否为刷新

    private DialogPopCommonView countryDialog = null;

    /**
     * Whether each row's child views are shown. It is toggled by the iv_rv_visible click and
     * pushed to both the icon and the adapter by updateClassifyIcon.
     */
    private boolean classifyExpanded = false;

    /**
     * Null until a country is chosen in the dialog, and passed through StringUtil.getNotNullStr
     * before each list request.
     */
    private String countryId = null;

    /**
     * Runs once, from onFragmentFirstVisible, after the views are bound. The adapter must exist
     * before updateClassifyIcon runs, because that method calls into it.
     */
    private void initData() {
        isRefresh = true;
        rvBusiness.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BusinessAdapter(R.layout.item_business);
        rvBusiness.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The store's numeric id is sent to the next screen as a string extra named id.
            StoreBeanRes bean = (StoreBeanRes) adapter.getData().get(position);
            startActivity(new Intent(context, ShopHomeActivity.class).putExtra("id", String.valueOf(bean.getId())));
        });
        //下拉刷新
        srlBusiness.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                loadBusinessList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                loadBusinessList();
            }
        });
        updateClassifyIcon();
        loadBusinessList();
    }

    /**
     * Filled by countryList and handed to each new dialog. Until countries arrive it is empty, so
     * a dialog opened earlier gets an empty list.
     */
    private List<SelectBean> countries = new ArrayList<>();

    /**
     * 加载列表
     */
    private void loadBusinessList() {
        // Uses whatever isRefresh holds at call time, so every caller sets the flag first.
        presenter.businessList(isRefresh, StringUtil.getNotNullStr(countryId));
    }

    /**
     * A new dialog is built on each open, over the current countries list. Picking an entry closes
     * it, forces a refresh with the chosen id, shows the chosen name in the filter label and
     * reloads the list from the start.
     */
    private void showCountryDialog() {
        countryDialog = new DialogPopCommonView(context, countries);
        new XPopup.Builder(context).asCustom(countryDialog).show();
        countryDialog.setPopCommonListener((v, bean) -> {
            countryDialog.dismiss();
            try {
                isRefresh = true;
                SelectBean result = (SelectBean) bean;
                countryId = result.getId();
                tvBusinessSaiChoice.setText(result.getName());
                tvBusinessSaiChoice.setTextColor(getResources().getColor(R.color.black_26));
                loadBusinessList();
            } catch (Exception ex) {
            }
        });
    }

    private void updateClassifyIcon() {
        ivRvVisible.setImageResource(classifyExpanded ? R.mipmap.icon_business_classify_select : R.mipmap.icon_business_classify_un_select);
        adapter.setChildVisible(classifyExpanded);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initPresenter() {
        presenter = new BusinessListPresenterImpl();
    }

    /**
     * The country request and the first list request are both started here. They run side by side,
     * and the dialog only has entries once countryList has come back.
     */
    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        presenter.countryList();
        initData();
    }

    @Override
    public void businessHomeList(List<StoreBeanRes> beans) {
        // Called once per page of results. On refresh the page replaces all rows; on load-more it
        // is appended after them.
        if (isRefresh) {
            adapter.setNewData(beans);
        } else {
            adapter.addData(beans);
        }
    }

    @Override
    public void countryList(List<SelectBean> beans) {
        // The list is rebuilt on each call rather than added to. Each entry's title is copied into
        // its name, which the dialog listener later shows in the filter label.
        countries.clear();
        for (SelectBean bean : beans) {
            bean.setName(bean.getTitle());
            countries.add(bean);
        }
    }

    @OnClick({R.id.iv_home_type, R.id.tv_search_home, R.id.tv_business_sai_choice, R.id.iv_rv_visible})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home_type:
                startActivity(new Intent(context, HomeClassifyActivityF.class));
                break;
            case R.id.tv_search_home:
                startActivity(new Intent(context, SearchHistoryActivity.class));
                break;
            case R.id.tv_business_sai_choice:
                showCountryDialog();
                break;
            case R.id.iv_rv_visible:
                classifyExpanded = !classifyExpanded;
                updateClassifyIcon();
                break;
        }
    }

    @Override
    public void onLoadFinished() {
        srlBusiness.finishLoadMore();
    }

    @Override
    public void onLoadAll() {
        srlBusiness.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onReload() {
        srlBusiness.finishRefresh();
    }
}
