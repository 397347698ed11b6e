/*
 * Binds the cart items of one store: name, spec text, a price with a smaller currency prefix,
 * quantity, image and a selection checkbox. The checkbox handler updates the item's isSelectGoods
 * and tells the listener set by setSelectChildListener whether every item in this list is now
 * selected. Tapping the row opens ShopDetailActivity for the product. Add and reduce taps go to
 * whoever sets the item child click listener.
 */
package com.allatia.julifang.shopcar.adapter;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.CartItemsBean;
import com.allatia.julifang.listener.ChoiceSelectAllListener;
import com.allatia.julifang.shop.activity.ShopDetailActivity;
import com.allatia.julifang.util.SpanUtils;
import com.eldanix.rootlibrary.image.GlideApp;
import com.eldanix.rootlibrary.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopCarItemAdapter extends BaseQuickAdapter<CartItemsBean, BaseViewHolder> {
    private ChoiceSelectAllListener selectChildListener;

    public ShopCarItemAdapter(int layoutResId) {
        super(layoutResId);
        // Only these two view ids raise item child clicks, which is why the store adapter's switch
        // expects no other id.
        addChildClickViewIds(R.id.tv_good_number_reduce, R.id.tv_good_number_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartItemsBean item) {
        CheckBox rbCheck = helper.getView(R.id.rb_item_check);
        ImageView ivShopPic = helper.getView(R.id.iv_shop_car_pic);
        helper.setText(R.id.tv_shop_car_name, item.getProductName());
        helper.setText(R.id.tv_shop_spec, item.getSpecificationString());

        SpanUtils.with(helper.getView(R.id.tv_ship_car_price))
                .append("¥ ").setFontSize(DisplayUtil.dp2px(getContext(), 10))
                .append(String.valueOf(item.getProductPrice()))
                .create();

        TextView tvGoodNumber = helper.getView(R.id.tv_good_number );
        tvGoodNumber.setText(String.valueOf(item.getQuantity()));
        GlideApp.with(getContext()).load(item.getProductImage()).placeholder(R.color.div_brand).error(R.color.div_brand).into(ivShopPic);
        rbCheck.setChecked(item.isSelectGoods);
        rbCheck.setOnClickListener((v) -> {
            item.isSelectGoods = rbCheck.isChecked();
            // 点击子商品的事件，需要回调到 父商品列表
            List<Boolean> tmpList = new ArrayList<>();
            for (int i = 0; i < getData().size(); i++) {
                tmpList.add(getData().get(i).isSelectGoods);
            }
            // Any unchecked item makes the result false. With three items and one unchecked the
            // listener gets false, and with all three checked it gets true.
            selectChildListener.choiceSelector(tmpList.contains(false) ? false : true);
            notifyDataSetChanged();
        });

        helper.itemView.setOnClickListener(v -> {
            // The product id is passed as a string under the extra key "id".
            getContext().startActivity(new Intent(getContext(), ShopDetailActivity.class).putExtra("id",String.valueOf(item.getProductId())));
        });
    }

    public void setSelectChildListener(ChoiceSelectAllListener selectChildListener) {
        this.selectChildListener = selectChildListener;
    }
}
