/*
 * Binds recommended goods into a brand-style cell with a price label and a Glide image scaled to
 * 100 by 100. The constructor flag chooses member or ordinary price, and setType chooses what a
 * tap opens: the shop home screen or the shop detail screen for the good.
 */
package com.allatia.julifang.home.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.HomeRecommendBean;
import com.allatia.julifang.shop.activity.ShopDetailActivity;
import com.allatia.julifang.shop.activity.ShopHomeActivity;
import com.eldanix.rootlibrary.image.GlideApp;

public class RecommendBrandAdapter extends BaseQuickAdapter<HomeRecommendBean, BaseViewHolder> {

    /**
     * Must be set through setType before rows bind, because convert calls equals on it.
     */
    private String type;
    private boolean isMemberPrice;  //true 会员价  false 原价

    public RecommendBrandAdapter(int layoutResId, boolean isMemberPrices) {
        super(layoutResId);
        this.isMemberPrice = isMemberPrices;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendBean item) {
        ImageView iv_brand_icon = helper.getView(R.id.iv_brand_icon);
        // Both branches use the original_price string; only the value differs, the member price
        // when the flag is true and the ordinary price when it is false.
        helper.setText(R.id.tv_brand_name, isMemberPrice ? getContext().getResources().getString(R.string.original_price, String.valueOf(item.getMemberPrice())) : getContext().getResources().getString(R.string.original_price, String.valueOf(item.getOrdinaryPrice())));
        // override limits the decoded image to 100 by 100 pixels.
        GlideApp.with(getContext()).load(item.getImage()).override(100, 100).placeholder(R.color.div_brand).error(R.color.div_brand).into(iv_brand_icon);
        // HOME_BRAND_SHOP opens ShopHomeActivity with no extras; SHOP_DETAIL opens the good's
        // detail with shop_detail_false set to true; any other value sets no click listener.
        if (type.equals("HOME_BRAND_SHOP")) {
            helper.itemView.setOnClickListener(v -> {
                getContext().startActivity(new Intent(getContext(), ShopHomeActivity.class));
            });
        } else if (type.equals("SHOP_DETAIL")) {
            helper.itemView.setOnClickListener(v -> {
                getContext().startActivity(new Intent(getContext(), ShopDetailActivity.class).putExtra("id", item.getId()).putExtra("shop_detail_false", true));
            });
        }
    }

    public void setType(String type) {
        this.type = type;
    }
}
