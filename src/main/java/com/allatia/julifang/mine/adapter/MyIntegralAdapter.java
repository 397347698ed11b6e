/*
 * Binds each String item to a row by writing that same string into the name, time and number text
 * views of the supplied layout.
 */
package com.allatia.julifang.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;

public class MyIntegralAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyIntegralAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_integral_name,item);
        helper.setText(R.id.tv_integral_time,item);
        helper.setText(R.id.tv_integral_number,item);
    }
}
