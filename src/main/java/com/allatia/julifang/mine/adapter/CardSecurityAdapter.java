/*
 * Shows coupon rows, each with a package name and a local image, taking its rows from the list
 * given to the constructor.
 */
package com.allatia.julifang.mine.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.CouponBean;

import java.util.List;

public class CardSecurityAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public CardSecurityAdapter(int layoutResId, @Nullable List<CouponBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        ImageView ivRedPackagerSale = helper.getView(R.id.iv_red_packager_sale);
        helper.setText(R.id.tv_red_packager_sale, item.getPackageName());
        // getLocalPic is passed straight to setImageResource, so it must be a drawable resource id
        // rather than an image address.
        ivRedPackagerSale.setImageResource(item.getLocalPic());
    }
}
