/*
 * Shows the product categories with a title list on the left and a ControlScrollViewPager of pages
 * on the right. The presenter's reply in titleType fills the left list and builds a
 * HomeClassifyAdapter over the same list, so a title's position is also its page index. Tapping a
 * title marks only that title as selected and moves the pager to that page.
 */
package com.allatia.julifang.home.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.HomeTitleTypeBean;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.home.adapter.HomeClassifyAdapter;
import com.allatia.julifang.home.adapter.HomeLeftTypeAdapter;
import com.allatia.julifang.home.presenter.impl.HomePresenterImpl;
import com.allatia.julifang.home.view.HomeView;
import com.allatia.julifang.widget.ControlScrollViewPager;
import com.allatia.julifang.widget.VerticalPageTransformer;

import java.util.List;

/**
 * 商品分类
 */
public class HomeClassifyActivityF extends JuliFangActivity<HomeView, HomePresenterImpl> implements HomeView {

    @BindView(R.id.rv_left_title) RecyclerView rvLeftTitle;
    @BindView(R.id.vp_classify_container) ControlScrollViewPager viewPager;

    private HomeLeftTypeAdapter leftTypeAdapter;
    private HomeClassifyAdapter classifyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_classifyf;
    }

    @Override
    protected void initPresenter() {
        presenter = new HomePresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();

        setTitle(getString(R.string.classification));

        initRecyclerViews();

        presenter.homeTitleTypeList();
    }

    private void initRecyclerViews() {
        rvLeftTitle.setLayoutManager(new LinearLayoutManager(activity));
        leftTypeAdapter = new HomeLeftTypeAdapter(R.layout.item_left_classify);
        rvLeftTitle.setAdapter(leftTypeAdapter);

        leftTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<HomeTitleTypeBean> data = (List<HomeTitleTypeBean>) adapter.getData();
            for (HomeTitleTypeBean typeBean : data) {
                typeBean.setSelect(false);
            }
            data.get(position).setSelect(true);
            leftTypeAdapter.notifyDataSetChanged();

            // Works because the pages were built from the same list in the same order as the
            // titles.
            viewPager.setCurrentItem(position);
        });
    }

    @Override
    public void titleType(List<HomeTitleTypeBean> titleTypeRes) {
        // Drops the entry named "为你推荐" and selects whatever then sits first. Example: [为你推荐, A]
        // becomes [A] with A selected.
        for (int index = 0; index < titleTypeRes.size(); index++) {
            if (titleTypeRes.get(index).getName().equals("为你推荐")) {
                titleTypeRes.remove(index);
            }
            if (index == 0 && !titleTypeRes.isEmpty()) {
                titleTypeRes.get(index).setSelect(true);
            }
        }

        leftTypeAdapter.setNewData(titleTypeRes);

        // A new adapter is built on every reply, with the activity's fragment manager handling the
        // pages.
        classifyAdapter = new HomeClassifyAdapter(getSupportFragmentManager(), titleTypeRes);
        viewPager.setAdapter(classifyAdapter);

        // 竖向滑动ViewPager
        viewPager.setPageTransformer(true, new VerticalPageTransformer());
    }

}
