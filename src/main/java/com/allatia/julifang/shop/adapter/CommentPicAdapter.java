/*
 * Binds a list of image URL strings to a grid of comment pictures, loading each string with
 * GlideApp into the row's iv_comment_pic image view.
 */
package com.allatia.julifang.shop.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.eldanix.rootlibrary.image.GlideApp;

public class CommentPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CommentPicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_comment_pic);
        // Glide is tied to the adapter's context, so a pending load stops with that context's
        // lifecycle.
        GlideApp.with(getContext()).load(item).into(imageView);
    }
}
