/*
 * Shows banner images as cards with rounded corners, taking the list of BannerBean items when the
 * adapter is built.
 */
package com.allatia.julifang.shop.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.BannerBean;
import com.eldanix.rootlibrary.image.GlideApp;

import java.util.List;

public class FullShopCardAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    public FullShopCardAdapter(int layoutResId, @Nullable List<BannerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {
        ImageView imageView = helper.getView(R.id.iv_full_shop_card_img);

        // RoundedCorners(6) rounds by six pixels, and placeholder and error use the same color, so
        // a card that is still loading looks the same as one whose load failed.
        GlideApp.with(getContext()).load(item.imageUrl).transform(new RoundedCorners(6)).placeholder(R.color.div_brand)
                .error(R.color.div_brand).into(imageView);
    }
}
