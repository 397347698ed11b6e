/*
 * Shows product attribute name and value pairs from ProductParametersBean items in two text views
 * per row.
 */
package com.allatia.julifang.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.ProductParametersBean;

public class CommodityParametersAdapter extends BaseQuickAdapter<ProductParametersBean, BaseViewHolder> {
    public CommodityParametersAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductParametersBean item) {
        // When the text starts with a newline, every newline in it is removed, not just the first:
        // "\nColor\nRed" becomes "ColorRed", while "Color\nRed" stays as is; a null name throws
        // NullPointerException.
        helper.setText(R.id.tv_shop_detail_brand_name,item.getAttributeName().startsWith("\n") ? item.getAttributeName().replace("\n", "") : item.getAttributeName());
        helper.setText(R.id.tv_shop_detail_brand_value, item.getAttributeValue().startsWith("\n") ? item.getAttributeValue().replace("\n", "") : item.getAttributeValue());
    }
}
