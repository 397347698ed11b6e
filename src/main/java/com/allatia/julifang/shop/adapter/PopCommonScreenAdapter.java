/*
 * Lists filter options from SelectBean items as a title plus a check icon, and keeps at most one
 * of them selected through upScreenDateList.
 */
package com.allatia.julifang.shop.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.SelectBean;

public class PopCommonScreenAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {
    public PopCommonScreenAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectBean item) {
        helper.setText(R.id.tv_screen_title, item.getName());
        ImageView imageView = helper.getView(R.id.iv_screen_icon);
        // An unselected row has the unchecked icon set but hidden with GONE, so only the selected
        // row shows an icon and the title can use the freed space.
        if (item.isSelect()) {
            imageView.setImageResource(R.drawable.ic_checked);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setImageResource(R.drawable.ic_un_checked);
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the flag on every item, then sets it on response and redraws all rows; if response is
     * not in the list, no visible row ends up selected.
     */
    public void upScreenDateList(SelectBean response) {
        for (SelectBean bean : getData()) {
            bean.setSelect(false);
        }
        response.setSelect(true);
        notifyDataSetChanged();
    }
}
