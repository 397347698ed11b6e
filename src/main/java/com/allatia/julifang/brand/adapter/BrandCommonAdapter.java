/*
 * Binds one product per grid cell: brand name, product name, a formatted price and an image loaded
 * with Glide. Tapping a cell opens the product detail screen. One flag, fixed when the adapter is
 * built, decides whether each row shows the member price or the ordinary price.
 */
package com.allatia.julifang.brand.adapter;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.BillBoardGoodBean;
import com.allatia.julifang.shop.activity.ShopDetailActivity;
import com.eldanix.rootlibrary.image.GlideApp;

/******************************************************************
 *
 *  品牌列表adapter
 *
 ******************************************************************/
public class BrandCommonAdapter extends BaseQuickAdapter<BillBoardGoodBean, BaseViewHolder> {
    /**
     * Chosen once in the constructor and never changed, so one adapter shows either member prices
     * or ordinary prices for all its rows.
     */
    private boolean memberFlag;

    public BrandCommonAdapter(int layoutResId,boolean flag) {
        super(layoutResId);
        this.memberFlag=flag;

    }

    @Override
    protected void convert(BaseViewHolder holder, BillBoardGoodBean business) {
        holder.setText(R.id.tv_brand_title, business.getBrandName());
        holder.setText(R.id.tv_brand_name, business.getName());
        TextView tvBrandPrice = holder.getView(R.id.tv_brand_price);
        // Both branches format through R.string.order_money; the price is turned into text with
        // String.valueOf, with no rounding applied.
        tvBrandPrice.setText(memberFlag?getContext().getResources().getString(R.string.order_money, String.valueOf(business.getMemberPrice())):getContext().getResources().getString(R.string.order_money, String.valueOf(business.getOrdinaryPrice())));
        ImageView ivBrandImage = holder.getView(R.id.iv_brand_image);

        // The same colour resource serves as placeholder and as error image, so a missing or
        // failed image shows as a plain block.
        GlideApp.with(getContext()).load(business.getImage())
                .placeholder(R.color.div_brand)
                .error(R.color.div_brand)
                .into(ivBrandImage);
        // The bean's id is passed as the "id" extra; the detail screen identifies the product by
        // it.
        holder.itemView.setOnClickListener(v -> {

            getContext().startActivity(new Intent(getContext(), ShopDetailActivity.class)
                    .putExtra("id", business.getId()));
        });
    }
}
