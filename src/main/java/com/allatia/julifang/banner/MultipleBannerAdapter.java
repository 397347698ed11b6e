/*
 * Feeds a banner with a mix of image and video pages, each described by a BannerBean whose
 * viewType picks the page kind. The banner asks getItemViewType for a type, and onCreateHolder
 * turns that type into an ImageHolder or a VideoHolder. onBindView then casts the holder back by
 * the same type and fills it from the item's imageUrl.
 */
package com.allatia.julifang.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.allatia.julifang.R;
import com.allatia.julifang.banner.viewholder.ImageHolder;
import com.allatia.julifang.banner.viewholder.VideoHolder;
import com.allatia.julifang.bean.BannerBean;
import com.eldanix.rootlibrary.image.GlideApp;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MultipleBannerAdapter extends BannerAdapter<BannerBean, RecyclerView.ViewHolder> {
    /**
     * Used only to start Glide loads in onBindView.
     */
    private Context context;

    public MultipleBannerAdapter(Context context, List<BannerBean> dataList) {
        super(dataList);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The adapter position is mapped to a data index with getRealPosition before the item is
        // read.
        return getData(getRealPosition(position)).viewType;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerBean data, int position, int size) {
        // The type comes from the holder rather than from the data, so the cast below matches the
        // class that onCreateHolder built. A type other than 1 or 2 gets an image holder there but
        // is left unbound here.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 1:
                ImageHolder imageHolder = (ImageHolder) holder;
                GlideApp.with(context).load(data.imageUrl).centerInside().into(imageHolder.imageView);
                break;
            case 2:
                VideoHolder videoHolder = (VideoHolder) holder;
                // The same imageUrl string is handed to the player as its source and, below, as
                // its cover image.
                videoHolder.videoPlayer.setUp(data.imageUrl, true, null);
                videoHolder.videoPlayer.getBackButton().setVisibility(View.GONE);
                videoHolder.videoPlayer.setThumbPlay(false);
                videoHolder.videoPlayer.loadCoverImage(data.imageUrl, R.color._xpopup_content_color);
                videoHolder.videoPlayer.getFullscreenButton().setVisibility(View.GONE);

                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_detail_image));
            case 2:
                return new VideoHolder(BannerUtils.getView(parent, R.layout.banner_video));
            default:
                // An unknown type falls back to the image layout, so a holder is always returned.
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_detail_image));
        }
    }
}
