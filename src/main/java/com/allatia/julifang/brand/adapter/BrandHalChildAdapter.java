/*
 * Binds one product tile inside a brand row's nested grid: an image and a price. Tapping the tile
 * opens the product detail screen. Whether the price is the member price or the ordinary price is
 * checked against the current user on every bind, through UserInfoManager. When a tile is
 * recycled, its image request is cleared.
 */
package com.allatia.julifang.brand.adapter;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.HomeRecommendBean;
import com.allatia.julifang.login.manager.UserInfoManager;
import com.allatia.julifang.shop.activity.ShopDetailActivity;
import com.allatia.julifang.util.BigDecimalUtil;
import com.eldanix.rootlibrary.image.GlideApp;

/******************************************************************
 *
 *  品牌 精选 二级adapter
 *
 ******************************************************************/
public class BrandHalChildAdapter extends BaseQuickAdapter<HomeRecommendBean,BaseViewHolder> {
    public BrandHalChildAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeRecommendBean business) {
        ImageView ivBrandHalChild= holder.getView(R.id.iv_brand_hal_child);
        // The price view is looked up once and filled below with the member or ordinary price.
        TextView  tvBrandHalChildPrice= holder.getView(R.id.tv_brand_hal_child_price);
        GlideApp.with(getContext())
                .load(business.getImage())
                .skipMemoryCache(true)//不缓存到内存
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.div_brand)
                .error(R.color.div_brand)
                .into(ivBrandHalChild);
        // Asked on every bind, so a change in the user's status shows on the next rebind. Either
        // price goes through BigDecimalUtil.retainDouble2 before being formatted with
        // R.string.order_money.
        tvBrandHalChildPrice.setText(UserInfoManager.sharedInstance().isBlackVip(getContext())?
                getContext().getResources().getString(R.string.order_money,""+ BigDecimalUtil.retainDouble2(business.getMemberPrice())):
                getContext().getResources().getString(R.string.order_money,""+BigDecimalUtil.retainDouble2(business.getOrdinaryPrice())));
        // Unlike the plain product list, this launch also passes "shop_detail_false" as true along
        // with the product id.
        holder.itemView.setOnClickListener(v->
                getContext().startActivity(new Intent(getContext(), ShopDetailActivity.class)
                        .putExtra("id", business.getId())
                        .putExtra("shop_detail_false", true)));
    }
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // The view may be absent from the holder, so it is fetched with getViewOrNull and cleared
        // only when found.
        ImageView ivBrandHalChild= holder.getViewOrNull(R.id.iv_brand_hal_child);
        if (ivBrandHalChild!=null){
            GlideApp.with(getContext()).clear(ivBrandHalChild);
        }
    }
}
