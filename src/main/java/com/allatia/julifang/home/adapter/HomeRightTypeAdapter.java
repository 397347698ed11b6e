/*
 * Binds second-level categories as a title plus a three-column grid of their children, filled by a
 * new HomeRightChildAdapter on each bind. Tapping a grid cell opens ClassifyListActivity for that
 * child, passing the child's name and id. The click handler reads back the same children list that
 * was handed to the grid, so the tapped index lines up with the shown cell.
 */
package com.allatia.julifang.home.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.ClassificationChildBean;
import com.allatia.julifang.home.activity.ClassifyListActivity;

import java.util.List;

public class HomeRightTypeAdapter extends BaseQuickAdapter<ClassificationChildBean, BaseViewHolder> {

    public HomeRightTypeAdapter(int layoutResId, @Nullable List<ClassificationChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassificationChildBean item) {
        helper.setText(R.id.rv_right_classify_title, item.getName());
        RecyclerView rv_right_classify_item = helper.getView(R.id.rv_right_classify_item);
        // Three columns per row in the child grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rv_right_classify_item.setLayoutManager(gridLayoutManager);
        HomeRightChildAdapter homeRightChildAdapter = new HomeRightChildAdapter(R.layout.item_right_classify_child, item.getChildren());
        rv_right_classify_item.setAdapter(homeRightChildAdapter);

        // The listener is set on the newly created grid adapter, so it captures this row's item
        // and its children.
        homeRightChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // i is the tapped position in the grid; the child's name goes as common_title and
                // its id, turned into a String, as common_id.
                getContext().startActivity(new Intent(getContext(), ClassifyListActivity.class)
                        .putExtra("common_title", item.getChildren().get(i).getName())
                        .putExtra("common_id", String.valueOf(item.getChildren().get(i).getId())));
            }
        });
    }
}
