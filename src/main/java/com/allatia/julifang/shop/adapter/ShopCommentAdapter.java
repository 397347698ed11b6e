/*
 * Fills a comment row from a single string: the same item is used as the avatar URL and as the
 * text of every label, and each row builds its own three-column picture grid.
 */
package com.allatia.julifang.shop.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.eldanix.rootlibrary.image.GlideApp;

public class ShopCommentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShopCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imHead = helper.getView(R.id.iv_comment_head);
        GlideApp.with(getContext()).load(item).transform(new CircleCrop()).into(imHead);
        helper.setText(R.id.tv_comment_head_name, item);
        RatingBar ratingBar = helper.getView(R.id.rt_bar);
        // The rating bar is set to 3.5 stars on every row, whatever the item.
        ratingBar.setRating(3.5f);
        helper.setText(R.id.tv_comment_best_recommend, item);
        helper.setText(R.id.tv_comment_content, item);
        helper.setText(R.id.tv_comment_spec, item);

        RecyclerView rvPic=helper.getView(R.id.rv_comment_picture);
        // A new CommentPicAdapter and GridLayoutManager are created on each bind, replacing
        // whatever the recycled row's inner list showed before.
        BaseQuickAdapter<String, BaseViewHolder> picAdapter = new CommentPicAdapter(R.layout.item_comment_pic);
        rvPic.setLayoutManager(new GridLayoutManager(getContext(),3));
        rvPic.setAdapter(picAdapter);
        // setNewData with null gives the inner adapter an empty list, so the picture grid has no
        // rows.
        picAdapter.setNewData(null);
        helper.setText(R.id.tv_comment_time, item);
        helper.setText(R.id.tv_comment_number, item);
        helper.setText(R.id.tv_comment_paras_number, item);

    }
}
