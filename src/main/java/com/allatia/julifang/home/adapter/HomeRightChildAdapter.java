/*
 * Binds child categories as a name plus an image loaded by Glide, for the innermost grid of the
 * classify screen.
 */
package com.allatia.julifang.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.ClassificationChildBean;
import com.eldanix.rootlibrary.image.GlideApp;

import java.util.List;

public class HomeRightChildAdapter extends BaseQuickAdapter<ClassificationChildBean, BaseViewHolder> {

    public HomeRightChildAdapter(int layoutResId, @Nullable List<ClassificationChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassificationChildBean item) {
        ImageView iv_right_classify_child_pic = helper.getView(R.id.iv_right_classify_child_pic);
        helper.setText(R.id.tv_right_classify_child_name, item.getName());
        // div_brand fills the image both while loading and when the load fails.
        GlideApp.with(getContext()).load(item.getImg()).placeholder(R.color.div_brand).error(R.color.div_brand).into(iv_right_classify_child_pic);
    }
}
