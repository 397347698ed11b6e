/*
 * Binds one cart item on the order confirmation screen with its name, specification, price,
 * quantity and image. Tapping the row opens the product detail screen for that item.
 */
package com.allatia.julifang.order.adapter;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.CartItemsBean;
import com.allatia.julifang.shop.activity.ShopDetailActivity;
import com.allatia.julifang.util.SpanUtils;
import com.eldanix.rootlibrary.image.GlideApp;
import com.eldanix.rootlibrary.utils.DisplayUtil;

/***商品列表适配器**/
public class ConfirmOrderItemAdapter extends BaseQuickAdapter<CartItemsBean, BaseViewHolder> {




    public ConfirmOrderItemAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, CartItemsBean cartItemsBean) {
        ImageView carImage = baseViewHolder.getView(R.id.iv_shop_car_pic);
        baseViewHolder.setText(R.id.tv_shop_car_name, cartItemsBean.getProductName());

        baseViewHolder.setText(R.id.tv_shop_spec, cartItemsBean.getSpecificationString());
        TextView priceText = baseViewHolder.getView(R.id.tv_ship_car_price);
        TextView goodNumberText = baseViewHolder.getView(R.id.tv_good_number_confirm);
        // The price text is built with SpanUtils: an empty leading span set to 10dp (converted to
        // pixels by dp2px), followed by the product price joined as plain text. Unlike the order
        // adapters, the price is not rounded by BigDecimalUtil here.
        SpanUtils.with(priceText)
                .append("")
                .setFontSize(DisplayUtil.dp2px(getContext(),10))
                .append(cartItemsBean.getProductPrice() + "")
                .create();
        goodNumberText.setText(cartItemsBean.getQuantity() + "");
        GlideApp.with(getContext()).load(cartItemsBean.getProductImage()).placeholder(R.color.div_brand).error(R.color.div_brand).into(carImage);
        // The product id is sent as a String extra, so the detail screen must read that same key
        // as a String.
        baseViewHolder.itemView.setOnClickListener(v -> {
            getContext().startActivity(new Intent(getContext(), ShopDetailActivity.class)
                    .putExtra("", String.valueOf(cartItemsBean.getProductId())));
        });

    }


}
