/*
 * Binds a left-hand category list, showing each title type's name and colouring the row by its
 * selected flag.
 */
package com.allatia.julifang.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.HomeTitleTypeBean;

public class HomeLeftTypeAdapter extends BaseQuickAdapter<HomeTitleTypeBean, BaseViewHolder> {

    /**
     * Holds the tv_classify_bg view of the most recently bound row only; every convert call
     * overwrites it.
     */
    TextView backgroundView;

    public HomeLeftTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTitleTypeBean item) {
        backgroundView = helper.getView(R.id.tv_classify_bg);
        TextView tv_classify_mame = helper.getView(R.id.tv_classify_mame);
        tv_classify_mame.setText(item.getName());
        // Selected rows get a red_30 marker and a white row; unselected rows paint both the marker
        // and the row gray_f4, so the marker blends in.
        if (item.isSelect()) {
            backgroundView.setBackgroundColor(getContext().getResources().getColor(R.color.red_30));
            helper.itemView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        } else {
            backgroundView.setBackgroundColor(getContext().getResources().getColor(R.color.gray_f4));
            helper.itemView.setBackgroundColor(getContext().getResources().getColor(R.color.gray_f4));
        }
    }
}
