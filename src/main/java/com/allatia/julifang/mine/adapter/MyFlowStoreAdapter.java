/*
 * Lists followed stores, each row with a round logo, the country name and icon, follower and
 * product counts, and a fixed "进入店铺" label. Taps on that label are reported to the adapter's child
 * click listener, and the item title fills the name field.
 */
package com.allatia.julifang.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.StoreListBean;
import com.eldanix.rootlibrary.image.GlideApp;

public class MyFlowStoreAdapter extends BaseQuickAdapter<StoreListBean, BaseViewHolder> {

    public MyFlowStoreAdapter(int layoutResId) {
        super(layoutResId);
        // Registering tv_jin_ru makes taps on the label arrive as child clicks rather than item
        // clicks.
        addChildClickViewIds(R.id.tv_jin_ru);

    }

    @Override
    protected void convert(BaseViewHolder helper, StoreListBean item) {
        ImageView ivFlowIcon = helper.getView(R.id.iv_flow_icon);
        helper.setText(R.id.tv_flow_shop_name, item.getTitle());
        ImageView ivFlowCountry = helper.getView(R.id.iv_flow_country);
        helper.setText(R.id.tv_flow_country, item.getCountryName());
        helper.setText(R.id.tv_jin_ru,"进入店铺");
        // For example, 5 followers and 8 products give "5关注 | 8款产品".
        helper.setText(R.id.tv_flow_content, item.getFollowNum()+"关注 | "+item.getProductNum()+"款产品");
        GlideApp.with(getContext()).load(item.getLogo()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.color.div_brand).error(R.color.div_brand).into(ivFlowIcon);
        // The country icon is loaded with no crop and no placeholder or error image, unlike the
        // logo.
        GlideApp.with(getContext()).load(item.getCountryIcon()).into(ivFlowCountry);
    }
}
