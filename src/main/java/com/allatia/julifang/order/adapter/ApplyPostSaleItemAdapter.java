/*
 * Lists order items that can be chosen for an after-sale request, each with a checkbox and a plus
 * and minus quantity stepper. Taps write the checked flag or the new quantity straight into the
 * item bean and then call notifyDataSetChanged, so the beans hold all selection state and convert
 * redraws from them. getSelectList later reads that same state back to build the list of chosen
 * items.
 */
package com.allatia.julifang.order.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.OrderItemsBean;
import com.allatia.julifang.util.BigDecimalUtil;
import com.eldanix.rootlibrary.image.GlideApp;
import com.eldanix.rootlibrary.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ApplyPostSaleItemAdapter extends BaseQuickAdapter<OrderItemsBean, BaseViewHolder> {

    /**
     * Reassigned on every convert call, so it only ever points at the quantity view of the row
     * bound most recently.
     */
    private TextView goodNumberText;

    public ApplyPostSaleItemAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderItemsBean orderItemsBean) {
        CheckBox box = baseViewHolder.getView(R.id.rb_item_check);
        ImageView carImage = baseViewHolder.getView(R.id.iv_shop_car_pic);
        baseViewHolder.setText(R.id.tv_shop_car_name, orderItemsBean.getTitle());
        baseViewHolder.setText(R.id.tv_shop_spec, orderItemsBean.getSpecificationString());
        baseViewHolder.setText(R.id.tv_ship_car_price, getContext().getString(R.string.order_money, String.valueOf(BigDecimalUtil.retainDouble2(orderItemsBean.getPrice()))));
        goodNumberText = baseViewHolder.getView(R.id.tv_good_number);
        goodNumberText.setText(orderItemsBean.getQuantity() + "");
        GlideApp.with(getContext()).load(orderItemsBean.getImage()).placeholder(R.color.div_brand).error(R.color.div_brand).into(carImage);
        // Views are recycled, so the box state is restored from the bean on each bind; the click
        // handler then copies the box's new state back into the bean.
        box.setChecked(orderItemsBean.isChecked());
        box.setOnClickListener( v->{
            orderItemsBean.setChecked(box.isChecked());
            notifyDataSetChanged();
        });
        baseViewHolder.getView(R.id.tv_good_number_add).setOnClickListener(v -> {
                    // Increments only while quantity is below getMaxQuantity; with quantity 2 and
                    // max 3 one tap gives 3, and further taps do nothing.
                    if (orderItemsBean.getQuantity() < orderItemsBean.getMaxQuantity()) {
                        orderItemsBean.setQuantity(orderItemsBean.getQuantity() + 1);
                        notifyDataSetChanged();
                    }
                });
        baseViewHolder.getView(R.id.tv_good_number_reduce).setOnClickListener(v -> {
                    // Stops at 1, so this stepper can never bring a quantity down to zero.
                    if (orderItemsBean.getQuantity() > 1) {
                        orderItemsBean.setQuantity(orderItemsBean.getQuantity() - 1);
                        notifyDataSetChanged();
                    }
                });



    }
    /**
     * Walks getData() in order and collects the beans whose checked flag is set. The result is a
     * fresh list holding the same bean objects, and it is empty rather than null when nothing is
     * checked or there is no data.
     */
    public List<OrderItemsBean> getSelectList() {
        List<OrderItemsBean> orderItemsBeans = new ArrayList<>();
        orderItemsBeans.clear();
        if( !CollectionUtil.isEmpty(getData())) {
            for (OrderItemsBean orderItemsBean : getData()) {
                if (orderItemsBean.isChecked()) {
                    orderItemsBeans.add(orderItemsBean);
                }
            }

        }
        return orderItemsBeans;
    }

}
