/*
 * Fills each hot-search row with its keyword, left-aligned, and opens SearchResultActivity for
 * that keyword when the row is tapped.
 */
package com.allatia.julifang.search.adapter;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.SearchHotBean;
import com.allatia.julifang.search.activity.SearchResultActivity;

/**
 * @describe :	热搜标签
 */
public class SearchHotAdapter extends BaseQuickAdapter<SearchHotBean, BaseViewHolder> {

    public SearchHotAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHotBean item) {
        TextView view = helper.getView(R.id.tv_search_hot_name);
        view.setText(item.getKeyWord());
        view.setGravity(Gravity.LEFT);
        // The whole row is clickable, and the keyword travels in the "search_title" extra that
        // SearchResultActivity reads.
        helper.itemView.setOnClickListener((View v)->{
            getContext().startActivity(new Intent(getContext(), SearchResultActivity.class).putExtra("search_title",item.getKeyWord()));
        });
    }

}
