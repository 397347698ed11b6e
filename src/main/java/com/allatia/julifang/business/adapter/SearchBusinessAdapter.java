/*
 * Binds each business search result to a list cell: name, origin, a circle-cropped logo, the
 * national flag, and a nested four-column product grid fed directly from the item's product list.
 * A single flag set through setChildVisible shows or hides every row's grid, and setting it
 * rebinds all rows.
 */
package com.allatia.julifang.business.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.BusinessHomeBean;
import com.allatia.julifang.brand.adapter.BrandHalChildAdapter;
import com.eldanix.rootlibrary.image.GlideApp;

public class SearchBusinessAdapter extends BaseQuickAdapter<BusinessHomeBean, BaseViewHolder> {

    private boolean childVisible;

    public SearchBusinessAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessHomeBean item) {
        // The circle crop applies to the logo only; both images fall back to the same placeholder
        // color while loading and on error.
        ImageView ivBusinessIcon = helper.getView(R.id.iv_business_icon);
        ImageView ivBusinessCountry = helper.getView(R.id.iv_business_country);
        helper.setText(R.id.tv_business_name, item.getName());
        helper.setText(R.id.tv_business_country, item.getOrigin());
        //logo
        GlideApp.with(getContext())
                .load(item.getLogo())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.color.div_brand)
                .error(R.color.div_brand)
                .into(ivBusinessIcon);
        //国家旗帜
        GlideApp.with(getContext())
                .load(item.getNationalFlag())
                .placeholder(R.color.div_brand)
                .error(R.color.div_brand)
                .into(ivBusinessCountry);

        RecyclerView rv = helper.getView(R.id.rv_business_child);
        // Unlike BusinessAdapter, the grid is filled for every row with no emptiness check, and
        // its visibility then depends on childVisible alone.
        rv.setLayoutManager(new GridLayoutManager(getContext(),4));
        BaseQuickAdapter adapter = new BrandHalChildAdapter(R.layout.item_brand_hal_child);
        rv.setAdapter(adapter);
        adapter.setNewData(item.getProducts());

        if (childVisible) {
            rv.setVisibility(View.VISIBLE);
        } else {
            rv.setVisibility(View.GONE);
        }
    }

    public void setChildVisible(boolean childVisible) {
        this.childVisible = childVisible;
        // Rebinding all rows is what makes a changed flag reach rows already on screen.
        notifyDataSetChanged();
    }
}
