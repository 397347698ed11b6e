/*
 * Shows a row of image URLs, and tapping any image opens ShopDetailActivity with the
 * shop_detail_false extra set to false. The launched screen gets no data from the tapped item, so
 * every image opens it the same way.
 */
package com.allatia.julifang.mine.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.shop.activity.ShopDetailActivity;
import com.eldanix.rootlibrary.image.GlideApp;

import java.util.List;

public class MyFlowChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyFlowChildAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivFlowChildIcon = helper.getView(R.id.iv_flow_child_icon);
        GlideApp.with(getContext()).load(item).placeholder(R.color.div_brand).error(R.color.div_brand).into(ivFlowChildIcon);
        View convertView = helper.itemView;
        // The listener is set again on every bind, replacing the one from the item this recycled
        // view showed before; it passes no item data to the new screen.
        convertView.setOnClickListener(v -> {
            getContext().startActivity(new Intent(getContext(),ShopDetailActivity.class).putExtra("shop_detail_false",false));
        });
    }
}
