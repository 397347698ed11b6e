/*
 * Shows plain strings as centered price reference labels, drawn as one gray 12dp span in the row's
 * text view.
 */
package com.allatia.julifang.shop.adapter;

import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.util.SpanUtils;
import com.eldanix.rootlibrary.utils.DisplayUtil;

public class PriceReferenceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PriceReferenceAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_search_item_name);
        textView.setGravity(Gravity.CENTER);
        // SpanUtils applies the color and the size to the appended text as spans, so these
        // override the text view's own style only for this string.
        SpanUtils.with(textView)
                .append(item)
                .setForegroundColor(getContext().getResources().getColor(R.color.gray_87))
                .setFontSize(DisplayUtil.dp2px(getContext(), 12))
                .create();
    }
}
