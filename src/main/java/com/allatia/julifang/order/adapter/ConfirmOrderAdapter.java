/*
 * Shows one row per store with the store name and logo, and nests a vertical list of that store's
 * cart items inside the row. Each nested list is driven by a ConfirmOrderItemAdapter built for it.
 */
package com.allatia.julifang.order.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.CartItemsBean;
import com.allatia.julifang.bean.ShopCarBean;
import com.eldanix.rootlibrary.image.GlideApp;

/***列表适配器**/
public class ConfirmOrderAdapter extends BaseQuickAdapter<ShopCarBean, BaseViewHolder> {


    public ConfirmOrderAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopCarBean shopCarBean) {
        ImageView shopIcon = baseViewHolder.getView(R.id.iv_shop_icon);
        baseViewHolder.setText(R.id.tv_shop_title, shopCarBean.getStoreName());
        GlideApp.with(getContext()).load(shopCarBean.getLogo()).placeholder(R.color.div_brand).error(R.color.div_brand).into(shopIcon);

        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_shop_car_child);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new child adapter is built on every bind, so a recycled row never keeps the items of
        // the store it showed before.
        BaseQuickAdapter<CartItemsBean, BaseViewHolder> adapter = new ConfirmOrderItemAdapter(R.layout.item_confrim_order_detail_child);
        recyclerView.setAdapter(adapter);
        // setNewData replaces the nested list's content with this store's cart items.
        adapter.setNewData(shopCarBean.getCartItems());

    }


}
