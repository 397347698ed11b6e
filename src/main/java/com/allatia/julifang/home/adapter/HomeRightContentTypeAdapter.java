/*
 * Binds each top-level title type into a row that holds its own vertical RecyclerView, filled with
 * that type's children through a new HomeRightTypeAdapter.
 */
package com.allatia.julifang.home.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.HomeTitleTypeBean;

public class HomeRightContentTypeAdapter extends BaseQuickAdapter<HomeTitleTypeBean, BaseViewHolder> {

    public HomeRightContentTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTitleTypeBean item) {
        RecyclerView rv_common_classify = helper.getView(R.id.rv_common_classify);
        // Nested scrolling is turned off so the inner list scrolls with the outer one rather than
        // on its own.
        rv_common_classify.setNestedScrollingEnabled(false);
        rv_common_classify.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new inner adapter and layout manager are created on every bind, so a recycled row
        // shows only the current item's children.
        HomeRightTypeAdapter homeRightTypeAdapter = new HomeRightTypeAdapter(R.layout.item_right_classify, item.getChildren());
        rv_common_classify.setAdapter(homeRightTypeAdapter);
    }

}
