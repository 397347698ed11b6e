/*
 * Shows a product category screen with a title list on the left and a content list on the right,
 * both filled from the same list the presenter returns to titleType. Tapping a left title marks
 * only that title as selected and scrolls the right list so the item at the same position sits at
 * the top. This works because both adapters share one list in one order.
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
import com.allatia.julifang.home.adapter.HomeLeftTypeAdapter;
import com.allatia.julifang.home.adapter.HomeRightContentTypeAdapter;
import com.allatia.julifang.home.presenter.impl.HomePresenterImpl;
import com.allatia.julifang.home.view.HomeView;
import com.allatia.julifang.util.CopyUtils;

import java.util.List;

/**
 * 商品分类
 */
public class HomeClassifyActivity extends JuliFangActivity<HomeView, HomePresenterImpl> implements HomeView {
    @BindView(R.id.rv_left_title)
    RecyclerView rvLeftTitle;
    @BindView(R.id.vp_classify_container)
    RecyclerView rvClassifyRight;

    private HomeLeftTypeAdapter leftTypeAdapter;

    private HomeRightContentTypeAdapter rightContentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_classify;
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

        rvClassifyRight.setLayoutManager(new LinearLayoutManager(activity));
        rightContentAdapter = new HomeRightContentTypeAdapter(R.layout.rv_common);
        rvClassifyRight.setAdapter(rightContentAdapter);

        // 降低滑动阈值
        CopyUtils.setMaxFlingVelocity(rvClassifyRight, 4000);

        leftTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<HomeTitleTypeBean> data = (List<HomeTitleTypeBean>) adapter.getData();
            for (HomeTitleTypeBean typeBean : data) {
                typeBean.setSelect(false);
            }
            data.get(position).setSelect(true);
            leftTypeAdapter.notifyDataSetChanged();
            // scrollToPosition alone only brings the item into view, while the offset call pins it
            // to the top edge; the cast holds because initRecyclerViews set a LinearLayoutManager.
            rvClassifyRight.scrollToPosition(position);
            LinearLayoutManager layoutManager = (LinearLayoutManager) rvClassifyRight.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(position, 0);
        });
    }

    @Override
    protected void onDestroy() {
        // Stops any fling still running before the activity is torn down.
        rvClassifyRight.stopScroll();
        super.onDestroy();
    }

    @Override
    public void titleType(List<HomeTitleTypeBean> titleTypeRes) {
        // Removes the entry named "为你推荐" and selects whatever then sits at index 0. Example:
        // [为你推荐, A, B] becomes [A, B] with A selected.
        for (int index = 0; index < titleTypeRes.size(); index++) {
            if (titleTypeRes.get(index).getName().equals("为你推荐")) {
                titleTypeRes.remove(index);
            }
            if (index == 0 && !titleTypeRes.isEmpty()) {
                titleTypeRes.get(index).setSelect(true);
            }
        }

        // The same list instance goes to both adapters, so selection flags and positions stay
        // shared.
        leftTypeAdapter.setNewData(titleTypeRes);
        rightContentAdapter.setNewData(titleTypeRes);
    }
}
