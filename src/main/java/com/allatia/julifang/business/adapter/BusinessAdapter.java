/*
 * Binds each store row to a list cell: title, country name, logo and flag images, plus a nested
 * four-column product grid parsed from the store's products JSON text. One shared flag, set
 * through setChildVisible, decides whether the nested grids are shown, and changing it rebinds
 * every row.
 */
package com.allatia.julifang.business.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.HomeRecommendBean;
import com.allatia.julifang.bean.StoreBeanRes;
import com.allatia.julifang.brand.adapter.BrandHalChildAdapter;
import com.eldanix.rootlibrary.image.GlideApp;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.List;

public class BusinessAdapter extends BaseQuickAdapter<StoreBeanRes, BaseViewHolder> {

    /**
     * Applies to every row at once, but rows without products keep their grid hidden whatever its
     * value.
     */
    private boolean childVisible;

    public BusinessAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBeanRes item) {
        ImageView ivBusinessIcon = helper.getView(R.id.iv_business_icon);
        ImageView ivBusinessCountry = helper.getView(R.id.iv_business_country);
        helper.setText(R.id.tv_business_name, item.getTitle());
        helper.setText(R.id.tv_business_country, item.getCountryName());
        //logo
        GlideApp.with(getContext())
                .load(item.getLogo())
                .placeholder(R.color.div_brand)
                .error(R.color.div_brand)
                .into(ivBusinessIcon);
        //国家旗帜
        GlideApp.with(getContext())
                .load(item.getCountryIcon())
                .into(ivBusinessCountry);

        RecyclerView rv = helper.getView(R.id.rv_business_child);
        // Visibility is set before the products check, and that check overrides it to GONE when
        // products are empty.
        if (childVisible){
            rv.setVisibility(View.VISIBLE);
        }else{
            rv.setVisibility(View.GONE);
        }

        if (!StringUtil.isEmpty(item.getProducts())){
            List<HomeRecommendBean> recommendBeans = JSON.parseArray(item.getProducts(), HomeRecommendBean.class);
            // Each bind creates a new layout manager and child adapter for the recycled grid,
            // replacing those from the row's previous item.
            rv.setLayoutManager(new GridLayoutManager(getContext(),4));
            BaseQuickAdapter adapter = new BrandHalChildAdapter(R.layout.item_brand_hal_child);
            rv.setAdapter(adapter);
            adapter.setNewData(recommendBeans);
        }else{
            rv.setVisibility(View.GONE);
        }
    }

    public void setChildVisible(boolean childVisible) {
        this.childVisible = childVisible;
        // Rebinds all rows so every visible grid picks up the new flag.
        notifyDataSetChanged();
    }
}
