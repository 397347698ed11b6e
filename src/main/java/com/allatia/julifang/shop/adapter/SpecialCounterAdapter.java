/*
 * Lists the price of a product in several selling regions, one styled two-part text per
 * ShopDetailPriceBean.
 */
package com.allatia.julifang.shop.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.ShopDetailPriceBean;
import com.allatia.julifang.util.SpanUtils;
import com.eldanix.rootlibrary.utils.DisplayUtil;

public class SpecialCounterAdapter extends BaseQuickAdapter<ShopDetailPriceBean, BaseViewHolder> {
    public SpecialCounterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailPriceBean item) {
        TextView textView = helper.getView(R.id.tv_china_price);

        // The price is cut to an int, not rounded, so 1299.9 shows as "1299", and anything below
        // 1, such as 0.5, shows "暂无".
        String price = ((int) item.getPrice()) == 0 ? "暂无" : String.valueOf((int) item.getPrice());

        // The currency type and price form the first line in yellow; the extra newline, sized 2dp,
        // adds a thin gap before the region name, which is drawn in gray.
        SpanUtils.with(textView)
                .append(item.getCurrencyType() + "" + price + "\n")
                .setForegroundColor(getContext().getResources().getColor(R.color.yellow_d6))
                .append("\n")
                .setFontSize(DisplayUtil.dp2px(getContext(), 2))
                .append(item.getSellingRegion())
                .setForegroundColor(getContext().getResources().getColor(R.color.gray_87))
                .create();
    }
}
