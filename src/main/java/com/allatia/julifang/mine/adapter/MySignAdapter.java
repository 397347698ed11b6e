/*
 * Binds each String item to a sign-in row. The string is shown as both the number and the
 * week-name text, and every row gets the same checked icon, yellow background and text colours.
 */
package com.allatia.julifang.mine.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;

public class MySignAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MySignAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout llSignBg = helper.getView(R.id.ll_sign_bg);
        ImageView ivSign = helper.getView(R.id.iv_sign);
        TextView tvSignNumber = helper.getView(R.id.tv_integral_sign_number);
        tvSignNumber.setText(item);
        TextView tvWeekName = helper.getView(R.id.tv_integral_week_name);
        tvWeekName.setText(item);

        // These styles are applied unconditionally, so no row differs in look; only the item text
        // varies between rows.
        ivSign.setImageResource(R.mipmap.icon_sign_check);
        llSignBg.setBackgroundResource(R.drawable.yellow_sign_shape_10);
        tvSignNumber.setTextColor(getContext().getResources().getColor(R.color.white));
        tvWeekName.setTextColor(getContext().getResources().getColor(R.color.yellow_fb));
    }
}
