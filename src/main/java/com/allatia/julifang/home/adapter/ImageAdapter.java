/*
 * Feeds brand banner images to a ViewPager2-based banner. onCreateHolder builds a full-size,
 * stretched ImageView for each page, and onBindView loads the bean's path into it through
 * GlideUtils. Loading is skipped while the stored Activity is finishing.
 */
package com.allatia.julifang.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allatia.julifang.bean.HomeBrandBean;
import com.allatia.julifang.util.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<HomeBrandBean, ImageAdapter.BannerViewHolder> {

    /**
     * Stored at construction and later cast to Activity, so an Activity context must be passed
     * here.
     */
    private Context context;

    public ImageAdapter(Context context, List<HomeBrandBean> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeBrandBean data, int position, int size) {
        //图片加载自己实现
        if ((Activity) context == null || ((Activity) context).isFinishing()) {
        } else {
            // Only reached when the activity is present and not finishing; otherwise the page
            // keeps whatever image it had.
            GlideUtils.loadImageView(context, data.getPath(), holder.imageView);
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to fill the page without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    /**
     * Holds only the ImageView, which is also the holder's root view.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
