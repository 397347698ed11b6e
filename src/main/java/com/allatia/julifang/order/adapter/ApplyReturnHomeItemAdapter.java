/*
 * Binds each order item of a return request as a read-only row with its title, specification,
 * price, quantity and a rounded image. The rows only display the beans and never change them.
 */
package com.allatia.julifang.order.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.OrderItemsBean;
import com.allatia.julifang.util.BigDecimalUtil;
import com.eldanix.rootlibrary.image.GlideApp;

/***列表适配器**/
public class ApplyReturnHomeItemAdapter extends BaseQuickAdapter<OrderItemsBean, BaseViewHolder> {


    public ApplyReturnHomeItemAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderItemsBean orderItemsBean) {
        ImageView image = baseViewHolder.getView(R.id.iv_order_child_pic);
        baseViewHolder.setText(R.id.tv_order_child_name, orderItemsBean.getTitle());
        baseViewHolder.setText(R.id.tv_order_child_spec, orderItemsBean.getSpecificationString());
        // The price goes through BigDecimalUtil.retainDouble2 and is then passed into the
        // order_money format, so the row always shows that utility's reduced value.
        baseViewHolder.setText(R.id.tv_order_child_price, getContext().getString(R.string.order_money, "" + BigDecimalUtil.retainDouble2(orderItemsBean.getPrice())));
        baseViewHolder.setText(R.id.tv_order_child_number, orderItemsBean.getQuantity() + "");
        // The radius is given in pixels, so the corner rounding does not scale with screen
        // density.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        // Using div_brand as both placeholder and error image means a recycled row never keeps an
        // old picture while the new image loads or after it fails.
        GlideApp.with(getContext()).load(orderItemsBean.getImage()).transform(roundedCorners).placeholder(R.color.div_brand).error(R.color.div_brand).into(image);

    }
}
