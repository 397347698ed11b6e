/*
 * Lists followed brands, each row with a round logo, the origin country name and flag, follower
 * and product counts, and a fixed "进入品牌" button label. Taps on that button are reported as child
 * clicks to whatever child click listener the caller sets on the adapter.
 */
package com.allatia.julifang.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.BrandListBean;
import com.eldanix.rootlibrary.image.GlideApp;

public class MyFlowAdapter extends BaseQuickAdapter<BrandListBean, BaseViewHolder> {

    public MyFlowAdapter(int layoutResId) {
        super(layoutResId);
        // Registering tv_jin_ru sends taps on it to the child click listener rather than the item
        // click listener.
        addChildClickViewIds(R.id.tv_jin_ru);

    }

    @Override
    protected void convert(BaseViewHolder helper, BrandListBean item) {
        ImageView ivFlowIcon = helper.getView(R.id.iv_flow_icon);
        helper.setText(R.id.tv_flow_shop_name, item.getName());
        ImageView ivFlowCountry = helper.getView(R.id.iv_flow_country);
        helper.setText(R.id.tv_flow_country, item.getOrigin());
        // For example, 12 followers and 30 products give "12关注 | 30款产品".
        helper.setText(R.id.tv_flow_content, item.getFollowNum()+"关注 | "+item.getProductNum()+"款产品");
        helper.setText(R.id.tv_jin_ru,"进入品牌");
        GlideApp.with(getContext()).load(item.getLogo()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.color.div_brand).error(R.color.div_brand).into(ivFlowIcon);
        // The flag keeps its own shape, with no circle crop, but uses the same color placeholder
        // and error image as the logo.
        GlideApp.with(getContext()).load(item.getNationalFlag()).placeholder(R.color.div_brand).error(R.color.div_brand).into(ivFlowCountry);

    }
}
