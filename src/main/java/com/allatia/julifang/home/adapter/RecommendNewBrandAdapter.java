/*
 * Binds brand logos with their names, and routes a tap by the type string set through setType.
 * HOME_BRAND_SHOP opens the brand home screen and SHOP_DETAIL opens the shop detail screen, each
 * with the brand's id.
 */
package com.allatia.julifang.home.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.BrandLogoBean;
import com.allatia.julifang.shop.activity.ShopBrandHomeActivity;
import com.allatia.julifang.shop.activity.ShopDetailActivity;
import com.eldanix.rootlibrary.image.GlideApp;

public class RecommendNewBrandAdapter extends BaseQuickAdapter<BrandLogoBean, BaseViewHolder> {

    /**
     * Needs setType before binding, since convert calls equals on it; any value other than the two
     * known strings leaves the row without a tap handler.
     */
    private String type;

    public RecommendNewBrandAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, BrandLogoBean item) {
        ImageView iv_brand_icon = helper.getView(R.id.iv_brand_icon);
        helper.setText(R.id.tv_brand_name, item.getName());
        GlideApp.with(getContext()).load(item.getLogo()).placeholder(R.color.div_brand).error(R.color.div_brand).into(iv_brand_icon);
        if (type.equals("HOME_BRAND_SHOP")) {
            helper.itemView.setOnClickListener(v -> {
                // The id is sent as a String, whatever its numeric type on the bean.
                getContext().startActivity(new Intent(getContext(), ShopBrandHomeActivity.class).putExtra("id", String.valueOf(item.getId())));
            });
        } else if (type.equals("SHOP_DETAIL")) {
            helper.itemView.setOnClickListener(v -> {
                // This route passes the same id as a String and adds shop_detail_false set to
                // false.
                getContext().startActivity(new Intent(getContext(), ShopDetailActivity.class).putExtra("id", String.valueOf(item.getId())).putExtra("shop_detail_false", false));
            });
        }
    }

    public void setType(String type) {
        this.type = type;
    }
}
