/*
 * Shows one brand per row: a circle-cropped logo, a flag image, the name and the origin. Below
 * them sits a nested 4-column grid of that brand's products. The single childVisible flag is
 * shared by every row and decides whether those grids are shown. Changing it through
 * setChildVisible rebinds all rows. When a row is recycled, the Glide request on its logo is
 * cleared.
 */
package com.allatia.julifang.brand.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.BusinessHomeBean;
import com.eldanix.rootlibrary.image.GlideApp;

/******************************************************************
 *
 *  品牌 精选  adapter
 *
 ******************************************************************/
public class BrandHalAdapter extends BaseQuickAdapter<BusinessHomeBean,BaseViewHolder> {
    /**
     * Defaults to false, so product grids stay hidden until setChildVisible(true) is called.
     */
    private boolean   childVisible;
    public BrandHalAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder holder, BusinessHomeBean business) {
        ImageView ivIcon= holder.getView(R.id.iv_business_icon);
        ImageView ivCountry= holder.getView(R.id.iv_business_country);
        holder.setText(R.id.tv_business_name,business.getName());
        holder.setText(R.id.tv_business_country,business.getOrigin());
        // Skips the memory cache but caches everything on disk, so repeat loads read from disk
        // rather than RAM.
        GlideApp.with(getContext())
                .load(business.getLogo())
                .skipMemoryCache(true)//不缓存到内存
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.color.div_brand)
                .error(R.color.div_brand)
                .into(ivIcon);
        GlideApp.with(getContext())
                .load(business.getNationalFlag())
                .skipMemoryCache(true)//不缓存到内存
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.div_brand)
                .error(R.color.div_brand)
                .into(ivCountry);
        // Each bind creates a fresh child adapter and grid manager, so the nested list always
        // reflects this row's product list rather than a recycled row's data.
        BrandHalChildAdapter childAdapter=new BrandHalChildAdapter(R.layout.item_brand_hal_child);
        RecyclerView rvBusinessChild= holder.getView(R.id.rv_business_child);
        rvBusinessChild.setLayoutManager(new GridLayoutManager(getContext(),4));
        rvBusinessChild.setAdapter(childAdapter);

        childAdapter.setNewData(business.getProducts());
        // Applied on every bind, so a row rebinding after setChildVisible picks up the current
        // flag.
        rvBusinessChild.setVisibility( childVisible?View.VISIBLE :View.GONE);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // getViewOrNull returns null instead of throwing when the layout lacks the id, hence the
        // null check before clearing the Glide request.
        ImageView ivIcon= holder.getViewOrNull(R.id.iv_business_icon);
        if (ivIcon != null) {
            GlideApp.with(getContext()).clear(ivIcon);
        }
    }

    public void setChildVisible(boolean childVisible) {
        this.childVisible = childVisible;
        // A full data-set change makes every visible row run convert again, which is how the new
        // visibility reaches rows already on screen.
        notifyDataSetChanged();
    }
}
