/*
 * Full-screen share dialog that shows a banner carousel built from the given BannerBean list,
 * together with the shop name, the price and a card image. Each of the six buttons reports the
 * clicked view and the URL of the current banner page to a ShareCallBackListener. setShareBanner
 * keeps shareUrl in step with the selected page. It also finds the video player on the first page
 * change, then pauses it when the carousel leaves page 0 and resumes it on return.
 */
package com.allatia.julifang.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allatia.julifang.R;
import com.allatia.julifang.banner.MultipleBannerAdapter;
import com.allatia.julifang.banner.viewholder.VideoHolder;
import com.allatia.julifang.bean.BannerBean;
import com.allatia.julifang.listener.ShareCallBackListener;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.eldanix.rootlibrary.image.GlideApp;
import com.eldanix.rootlibrary.utils.LogUtils;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

public class DialogShareView extends FullScreenPopupView implements View.OnClickListener {
    private List<BannerBean> banners;
    private ShareCallBackListener shareListener;
    /**
     * Image URL of the banner page on screen. It is seeded from page 0 and rewritten on every page
     * change.
     */
    private String shareUrl;
    /**
     * Cached from the banner adapter's view holder on the first page change. If that holder is not
     * a VideoHolder it stays null, and the lookup is tried again on the next change.
     */
    private StandardGSYVideoPlayer videoPlayer;
    private String price;
    private String shopName;

    public DialogShareView(@NonNull Context context,List<BannerBean> bannerList, String price, String shopName) {
        super(context);

        this.banners = bannerList;
        this.price = price;
        this.shopName = shopName;

    }

    private void setShareBanner(Banner banner){


        MultipleBannerAdapter adapter = new MultipleBannerAdapter(getContext(), banners);
        // Seeds the URL from the first item, so sharing before any swipe uses page 0.
        shareUrl = adapter.getData(0).imageUrl;

        // The false argument turns off infinite looping, so positions reported to onPageSelected
        // run from 0 to size minus 1 and match adapter.getData.
        banner.setAdapter(adapter,false)
                .setIndicator(new RectangleIndicator(getContext()))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        shareUrl = adapter.getData(position).imageUrl;
                        LogUtils.e("position:"+position);

                        // 首次切换时取出视频播放器，并按页码暂停或恢复
                        if(videoPlayer==null){

                            // The player is taken only when the holder the adapter exposes is a
                            // VideoHolder.
                            RecyclerView.ViewHolder holder = banner.getAdapter().getViewHolder();
                            if(holder instanceof VideoHolder){
                                VideoHolder videoHolder = (VideoHolder) holder;
                                videoPlayer = videoHolder.videoPlayer;
                            }
                            // On the first change there is no earlier pause to undo, so only
                            // leaving page 0 matters, and the method returns before the resume
                            // branch.
                            if(videoPlayer!=null && position!=0){
                                videoPlayer.onVideoPause();
                            }
                            return;
                        }

                        // Page 0 is the only page treated as the video page. For example, a swipe
                        // from 0 to 2 pauses playback, and a swipe from 2 back to 0 resumes it.
                        if(position!=0){
                            videoPlayer.onVideoPause();
                        }
                        else{
                            videoPlayer.onVideoResume();
                        }


                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share;

    }




    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_share_wx_friend).setOnClickListener(this);
        findViewById(R.id.tv_share_friend).setOnClickListener(this);
        findViewById(R.id.tv_copy_url).setOnClickListener(this);
        findViewById(R.id.tv_save_picture).setOnClickListener(this);
        findViewById(R.id.tv_share_cancel).setOnClickListener(this);
        findViewById(R.id.iv_common_back).setOnClickListener(this);
        Banner shareBanner = findViewById(R.id.share_banner);

        TextView shopNameTv = findViewById(R.id.tv_shop_card_name);
        TextView shopPriceTv = findViewById(R.id.tv_shop_card_price);
        ImageView shareCardIv = findViewById(R.id.iv_shop_card_code);

        shopNameTv.setText(shopName);
        shopPriceTv.setText(price);

        // The card image is always the app launcher icon, loaded through Glide.
        GlideApp.with(getContext()).load(R.mipmap.ic_launcher).into(shareCardIv);
        // Runs last in onCreate, after the shop name and price are filled.
        setShareBanner(shareBanner);


    }

    @Override
    public void onClick(View view) {
        // With no listener set, taps do nothing. With one, the clicked view lets it tell the six
        // buttons apart, and shareUrl gives the page that was on screen.
        if(shareListener!=null){
            shareListener.shareDateType(view,shareUrl);
        }
    }


    public void setShareListener(ShareCallBackListener shareListener) {
        this.shareListener = shareListener;
    }

}
