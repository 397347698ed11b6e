/*
 * Shows one product's detail page. It reads the product id from the launching intent, asks the
 * presenter for the detail, and when the presenter calls back it fills the banner, price block,
 * store row, parameters, special-counter prices and HTML introduction. A product with SKUs starts
 * a second chain of presenter calls that fills the spec list and then the SKU stock list, which
 * the spec dialog reads later. The buy and add-to-cart buttons open that dialog, which either
 * sends an add-to-cart request or builds a one-item cart for the order confirmation screen. Share,
 * coupon and customer-service actions run from the same click handler, and lifecycle callbacks
 * start, stop and release the banner and its video.
 */
package com.allatia.julifang.shop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.allatia.julifang.R;
import com.allatia.julifang.banner.MultipleBannerAdapter;
import com.allatia.julifang.banner.viewholder.VideoHolder;
import com.allatia.julifang.bean.BannerBean;
import com.allatia.julifang.bean.CartItemsBean;
import com.allatia.julifang.bean.ShopCarBean;
import com.allatia.julifang.bean.ShopDetailBean;
import com.allatia.julifang.bean.ShopDetailPriceBean;
import com.allatia.julifang.bean.ShopDetailRes;
import com.allatia.julifang.bean.SkuStockBean;
import com.allatia.julifang.bean.SpecBean;
import com.allatia.julifang.bean.SpecificationItemsBean;
import com.allatia.julifang.bean.TicketBean;
import com.allatia.julifang.chart.YSFoCustomService;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.common.bean.EventNoticeBean;
import com.allatia.julifang.common.utils.EventBusUtil;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.home.activity.HomeActivity;
import com.allatia.julifang.login.activity.LoginActivity;
import com.allatia.julifang.login.manager.UserInfoManager;
import com.allatia.julifang.login.manager.UserManager;
import com.allatia.julifang.mine.activity.AddMemberActivity;
import com.allatia.julifang.order.activity.ConfirmOrderActivity;
import com.allatia.julifang.preview.PreviewImageActivity;
import com.allatia.julifang.shop.adapter.CommodityParametersAdapter;
import com.allatia.julifang.shop.adapter.SpecialCounterAdapter;
import com.allatia.julifang.shop.presenter.impl.ShopDetailPresenterImpl;
import com.allatia.julifang.shop.view.ShopDetailView;
import com.allatia.julifang.util.BigDecimalUtil;
import com.allatia.julifang.util.CopyUtils;
import com.allatia.julifang.util.FileSaveUtils;
import com.allatia.julifang.util.SpanUtils;
import com.allatia.julifang.util.UmShareUtils;
import com.allatia.julifang.widget.DialogCouponView;
import com.allatia.julifang.widget.DialogGoodShopCarView;
import com.allatia.julifang.widget.DialogShareView;
import com.allatia.julifang.widget.HtmlView;
import com.lxj.xpopup.XPopup;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.eldanix.rootlibrary.image.CircleCornerTransform;
import com.eldanix.rootlibrary.image.GlideApp;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.DisplayUtil;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.allatia.julifang.common.widget.ObservableScrollView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：商品详情
 */
public class ShopDetailActivity extends JuliFangActivity<ShopDetailView, ShopDetailPresenterImpl> implements ShopDetailView {

    @BindView(R.id.iv_detail_back)
    ImageView ivDetailBack;
    @BindView(R.id.tv_detail_title)
    TextView tvCommonTitle;
    @BindView(R.id.toolbar_common)
    Toolbar toolbarCommon;
    @BindView(R.id.iv_common_share)
    ImageView ivCommonShare;
    @BindView(R.id.xb_shop_detail)
    Banner mXBanner;
    @BindView(R.id.ob_scroll)
    ObservableScrollView obScroll;
    @BindView(R.id.rv_item_detail)
    RecyclerView recyclerView;
    @BindView(R.id.tv_shop_title)
    TextView tvShopDetailTitle;
    @BindView(R.id.tv_shop_sign_title)
    TextView tvShopSignTitle;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_shop_detail_country)
    ImageView ivShopDetailCountry;
    @BindView(R.id.tv_shop_detail_country)
    TextView tvShopDetailCountry;
    @BindView(R.id.tv_shop_detail_price)
    TextView tvShopDetailPrice;
    @BindView(R.id.tv_detail_discount)
    TextView tvDetailDiscount;
    @BindView(R.id.tv_detail_act_name)
    TextView tvDetailActName;
    @BindView(R.id.tv_detail_discount_money)
    TextView tvDetailDiscountMoney;
    @BindView(R.id.tv_recommend_black_card)
    TextView tvRecommendBlackCard;
    @BindView(R.id.tv_detail_store_name)
    TextView tvDetailStoreName;
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.tv_shop_content_tip)
    TextView tvShopContentTip;
    @BindView(R.id.rl_store)
    RelativeLayout rlStore;
    @BindView(R.id.ll_recommend_brand)
    RecyclerView llRecommendBrand;
    @BindView(R.id.tv_shop)
    ImageView tvShop;
    @BindView(R.id.rl_store_brand)
    RelativeLayout rlStoreBrand;
    @BindView(R.id.tv_customer_service)
    ImageView tvCustomerService;
    @BindView(R.id.tv_good_car)
    ImageView tvGoodCar;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;
    @BindView(R.id.htv)
    HtmlView htmlView;
    @BindView(R.id.tv_sell_out)
    TextView tvSellOut;
    @BindView(R.id.tv_add_good_car)
    TextView tvAddGoodCar;
    @BindView(R.id.tv_at_one_buy)
    TextView tvAtOneBuy;
    @BindView(R.id.tv_collect_coupons)
    TextView tvCollectCoupons;
    @BindView(R.id.rv_special_counter)
    RecyclerView rvSpecialCounter;
    @BindView(R.id.rl_black_card_vip)
    RelativeLayout rlBlackCardVip;
    @BindView(R.id.tv_black_vip_price)
    TextView tvBlackVipPrice;

    /**
     * Rebuilt on every share tap; its listener closes it before acting on the chosen option.
     */
    private DialogShareView shareDialog = null;
    /**
     * Stays null until the banner first reports a page selection, when it is taken from the
     * current view holder if that holder is a VideoHolder. Every lifecycle method null-checks it,
     * because a product without a video never sets it.
     */
    private StandardGSYVideoPlayer videoPlayer = null;
    private MultipleBannerAdapter bannerAdapter = null;
    // 商品id
    private String productId = null;
    /**
     * Created in bindProductInfo, so it is null until the first detail response arrives; the share
     * dialog also receives it.
     */
    private List<BannerBean> bannerList = null;
    // 商品规格参数
    private List<SpecBean> specList = null;
    // 商品详情bean
    private ShopDetailBean productBean = null;
    // 添加到商品购物车dialog
    private DialogGoodShopCarView shopCarDialog = null;
    // 商品规格库存列表
    private List<SkuStockBean> skuStockList = null;
    // 品牌或者商品  true 是品牌
    private boolean isBrand = false;
    // 分享方 url
    private String shareUrl = null;
    /**
     * Holds the formatted market price, which is appended with a strikethrough after the selling
     * price.
     */
    private String originalPriceText = "";
    private CommodityParametersAdapter commodityParamsAdapter = null;
    /**
     * The price shown as the selling price: the member price for a logged-in black-card member,
     * otherwise the ordinary price. It is chosen before the price span is built.
     */
    private double currentPrice = 0;
    /**
     * Assigned in shopDetail before bindProductInfo runs, because initSpecialCounter reads it
     * during binding; a null or empty list hides the special-counter block.
     */
    private List<ShopDetailPriceBean> specialCounterPrices;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void initPresenter() {
        presenter = new ShopDetailPresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productId = getIntent().getStringExtra("id");
        // A missing extra means false, so the store button opens the store home rather than the
        // brand home.
        isBrand = getIntent().getBooleanExtra("shop_detail_false", false);
        // Starts the detail request; nothing else on the screen is filled until the presenter
        // calls shopDetail.
        presenter.shopDetail(productId);
    }

    /**
     * 绑定商品数据
     */
    private void bindProductInfo() {
        // Both lists are recreated on each binding. specList must exist before the presenter's
        // specList callback appends to it, which holds because shopDetail binds before it requests
        // specs.
        bannerList = new ArrayList<>();
        specList = new ArrayList<>();
        // Fades the toolbar in as the page scrolls. Alpha is 0 at the top, grows linearly with the
        // offset up to the toolbar height, and stays at 255 beyond it, where the title is also
        // shown. For a toolbar 200 px high, y = 50 gives scale 0.25 and alpha 63, and y = 100
        // gives alpha 127.
        obScroll.setOnScrollListener((x, y, flag) -> {
            int height = toolbarCommon.getHeight();
            if (y <= 0) {
                toolbarCommon.setBackgroundColor(Color.argb(0, 0, 0, 1));
                // Clearing the title at the top means it reappears only after the page has
                // scrolled past the full toolbar height.
                tvCommonTitle.setText("");
            } else if (y > 0 && y <= height) {
                float scale = (float) y / height;
                toolbarCommon.setBackgroundColor(Color.argb((int) (scale * 255), 0, 0, 1));
            } else {
                toolbarCommon.setBackgroundColor(Color.argb(255, 0, 0, 1));
                tvCommonTitle.setTextColor(getResources().getColor(R.color.white));
                tvCommonTitle.setText(getResources().getString(R.string.shop_detail));
            }
        });

        tvShopSignTitle.setText(getResources().getString(R.string.shop_params));
        tvShopName.setText(productBean.getName());
        // The flag and country name are left untouched when the product has no country.
        if (productBean.getCountry() != null) {
            GlideApp.with(context).load(productBean.getCountry().getNationalFlag()).into(ivShopDetailCountry);
            tvShopDetailCountry.setText(productBean.getCountry().getTitle());
        }

        // Only a stock of exactly zero hides the buy and add-to-cart buttons and shows the
        // sold-out label.
        if (productBean.getStock() == 0) {
            tvAddGoodCar.setVisibility(View.GONE);
            tvAtOneBuy.setVisibility(View.GONE);
            tvSellOut.setVisibility(View.VISIBLE);
        }

        if (productBean.getStore() != null) {
            rlStore.setVisibility(View.VISIBLE);
            tvDetailStoreName.setText(productBean.getStore().getTitle());
            GlideApp.with(context)
                    .load(productBean.getStore().getLogo())
                    .transform(new CircleCornerTransform(DisplayUtil.px2dp(context, 30)))
                    .into(ivStore);

            // An empty store promise falls back to the fixed guarantee text.
            tvShopContentTip.setText(StringUtil.isEmpty(productBean.getStore().getStorePromise()) ?
                    "正品保障&海外发货不支持七天无理由退换" : productBean.getStore().getStorePromise());
        } else {
            rlStore.setVisibility(View.GONE);
        }


        // There are three price cases. A logged-in black-card member sees the member price and the
        // commission info, with the upsell row hidden. A logged-in non-member and a logged-out
        // user both go through refreshBlackVipPrice and see the ordinary price, with the
        // black-card row shown only when the ordinary and member prices differ.
        if (UserManager.sharedInstance().isUserLogin(context)) {
            if (UserInfoManager.sharedInstance().isBlackVip(context)) {
                rlBlackCardVip.setVisibility(View.GONE);
                currentPrice = productBean.getMemberPrice();
                tvDetailDiscountMoney.setText(getString(R.string.earn_money, "" + productBean.getCommissionPrice()));
                // The commission text is always set, then hidden when the commission is exactly 0.
                if (productBean.getCommissionPrice() != 0) {
                    tvDetailDiscountMoney.setVisibility(View.VISIBLE);
                } else {
                    tvDetailDiscountMoney.setVisibility(View.GONE);
                }

                // The recommend label needs a commission proportion that is neither empty nor the
                // string "0".
                if (!StringUtil.isEmpty(productBean.getProductCommissionProportion()) && !productBean.getProductCommissionProportion().equals("0")) {
                    tvRecommendBlackCard.setVisibility(View.VISIBLE);
                } else {
                    tvRecommendBlackCard.setVisibility(View.GONE);
                }

            } else {
                refreshBlackVipPrice();
                // The prices are compared as exact doubles: ordinary 100 and member 88 show the
                // row, while equal prices hide it.
                if (productBean.getOrdinaryPrice() != productBean.getMemberPrice()) {
                    rlBlackCardVip.setVisibility(View.VISIBLE);
                } else {
                    rlBlackCardVip.setVisibility(View.GONE);
                }

            }

        } else {
            refreshBlackVipPrice();
            if (productBean.getOrdinaryPrice() != productBean.getMemberPrice()) {
                rlBlackCardVip.setVisibility(View.VISIBLE);
            } else {
                rlBlackCardVip.setVisibility(View.GONE);
            }
        }


        // The activity label is hidden for an empty discount string and for the zero strings
        // "0.00" and "0.0000". Any other text, including another zero format, shows it.
        if (!StringUtil.isEmpty(productBean.getCustomizeDiscount()) && !productBean.getCustomizeDiscount().equals("0.00") && !productBean.getCustomizeDiscount().equals("0.0000")) {
            tvDetailActName.setVisibility(View.VISIBLE);
        } else {
            tvDetailActName.setVisibility(View.GONE);
        }


        originalPriceText = getString(R.string.original_price, "" + productBean.getAppMarketPrice());

        // Builds one span: a bold small currency sign, the larger current price, then after two
        // tabs the gray struck-through market price. currentPrice must already be chosen above, so
        // this step has to follow the member branch.
        SpanUtils.with(tvShopDetailPrice)
                .append("¥ ").setBold().setFontSize(DisplayUtil.dp2px(context, 14))
                .append("" + currentPrice).setFontSize(DisplayUtil.dp2px(context, 22))
                .append("\t\t" + originalPriceText).setForegroundColor(getResources().getColor(R.color.gray_87)).setStrikethrough().setLineHeight(DisplayUtil.dp2px(context, 2))
                .create();

        // Runs after specialCounterPrices was set in shopDetail.
        initSpecialCounter();

        llRecommendBrand.setLayoutManager(new LinearLayoutManager(context));
        commodityParamsAdapter = new CommodityParametersAdapter(R.layout.item_commodity_parameters);
        llRecommendBrand.setAdapter(commodityParamsAdapter);
        // With no parameters the adapter is left empty.
        if (!CollectionUtil.isEmpty(productBean.getProductParameters())) {
            commodityParamsAdapter.setNewData(productBean.getProductParameters());
        }

        // 添加商品视频
        if (!StringUtil.isEmpty(productBean.getVideo())) {
            // The video, if present, is added first so it always sits at banner position 0;
            // onPageSelected and the banner click handler both depend on that order. Type 2 marks
            // the video entry and type 1 marks an image.
            bannerList.add(new BannerBean(productBean.getVideo(), 2));
        }

        // 添加商品主图
        if (!StringUtil.isEmpty(productBean.getImage())) {
            bannerList.add(new BannerBean(productBean.getImage(), 1));
        }
        // 添加商品图片

        if (!StringUtil.isEmpty(productBean.getPic1())) {
            bannerList.add(new BannerBean(productBean.getPic1(), 1));
        }
        if (!StringUtil.isEmpty(productBean.getPic2())) {
            bannerList.add(new BannerBean(productBean.getPic2(), 1));
        }
        if (!StringUtil.isEmpty(productBean.getPic3())) {
            bannerList.add(new BannerBean(productBean.getPic3(), 1));
        }
        if (!StringUtil.isEmpty(productBean.getPic4())) {
            bannerList.add(new BannerBean(productBean.getPic4(), 1));
        }

        if (!StringUtil.isEmpty(productBean.getPic5())) {
            bannerList.add(new BannerBean(productBean.getPic5(), 1));
        }
        // The banner is configured only when at least one entry was added.
        initBanner(bannerList);
        showIntroduction();
    }

    /**
     * Used for everyone who is not a logged-in black-card member. The selling price becomes the
     * ordinary price, and the black-card row shows the member price and the saving, which is
     * ordinary minus member computed through BigDecimalUtil. With ordinary 100 and member 88, the
     * saving shown is 12. The commission and recommend labels are hidden because they apply only
     * to members.
     */
    private void refreshBlackVipPrice() {
        currentPrice = productBean.getOrdinaryPrice();
        tvBlackVipPrice.setText("黑卡价 " + getString(R.string.order_money, "" + productBean.getMemberPrice()) + "，可节省" +
                getString(R.string.order_money, "" + BigDecimalUtil.retainDouble2(BigDecimalUtil.sub(productBean.getOrdinaryPrice(), productBean.getMemberPrice()).doubleValue())));
        tvRecommendBlackCard.setVisibility(View.GONE);
        tvDetailDiscountMoney.setVisibility(View.GONE);
    }

    /**
     * 初始化banner图
     */
    private void initBanner(List<BannerBean> bannerLists) {
        if (!CollectionUtil.isEmpty(bannerLists)) {
            // Auto looping is off, so the banner moves only when the user swipes.
            mXBanner.isAutoLoop(false);
            bannerAdapter = new MultipleBannerAdapter(context, bannerLists);
            mXBanner.setAdapter(bannerAdapter, false)
                    .setIndicator(new RectangleIndicator(context))
                    .setIndicatorGravity(1)
                    .addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // The first page selection only captures the video player from the
                            // current view holder and returns, so it neither pauses nor resumes.
                            // Later selections pause the video on any page except 0 and resume it
                            // on page 0, where a video entry is placed.
                            if (videoPlayer == null) {
                                RecyclerView.ViewHolder holder = mXBanner.getAdapter().getViewHolder();
                                if (holder instanceof VideoHolder) {
                                    VideoHolder videoHolder = (VideoHolder) holder;
                                    videoPlayer = videoHolder.videoPlayer;
                                }
                                return;
                            }
                            if (position != 0) {
                                videoPlayer.onVideoPause();
                            } else {
                                videoPlayer.onVideoResume();
                            }
                        }


                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }

                    })
                    .setOnBannerListener((data, position) -> {
                        // Rebuilds the preview list on every tap from the non-.mp4 entries, and
                        // shifts the tapped position down once for each .mp4 entry skipped, so the
                        // index points into the image-only list. With a video at 0 and images at 1
                        // and 2, tapping position 2 gives index 1, the second image.
                        imageUrls = new ArrayList<>();
                        if (!CollectionUtil.isEmpty(bannerLists)) {
                            for (int i = 0; i < bannerLists.size(); i++) {
                                if (!bannerLists.get(i).imageUrl.endsWith(".mp4")) {
                                    imageUrls.add(bannerLists.get(i).imageUrl);
                                } else {
                                    position--;
                                }
                            }
                            startActivity(new Intent(context, PreviewImageActivity.class)
                                    .putStringArrayListExtra("imageUrls", imageUrls)
                                    .putExtra("curImageUrl", imageUrls.get(position)));
                        }
                    });
        }

    }

    /**
     * Filled by the banner click handler and passed to the preview screen.
     */
    private ArrayList<String> imageUrls;

    /**
     * 分享
     */
    private void showShareDialog() {
        // A missing store gives an empty title through getNotNullStr instead of null.
        String storeTitle = null;
        if (productBean != null && productBean.getStore() != null) {
            storeTitle = productBean.getStore().getTitle();
        }
        // Any exception while building or showing the dialog is printed and the share is dropped.
        try {
            shareDialog = new DialogShareView(context, bannerList, StringUtil.getNotNullStr(storeTitle), productBean.getName());
            new XPopup.Builder(context).asCustom(shareDialog).show();
            // Each option closes the dialog first. Copy and both share targets use shareUrl, which
            // onClick sets just before calling this method.
            shareDialog.setShareListener((view, data) -> {
                shareDialog.dismiss();
                switch (view.getId()) {
                    case R.id.tv_copy_url:
                        // 复制链接
                        CopyUtils.setCopyUrl(context, shareUrl);
                        toast(getString(R.string.copy_successful));
                        break;
                    // The dialog passes the picture to save as a String in data.
                    case R.id.tv_save_picture:
                        // 保存图片
                        saveImageWithPermission((String) data);
                        break;
                    case R.id.tv_share_wx_friend:
                        // 分享好友
                        UmShareUtils umShareUtils = new UmShareUtils(context);
                        // Sends a web card with the product name, the invite text and the main
                        // image; the next case differs only in its SHARE_MEDIA target.
                        umShareUtils.shareWeb(shareUrl,
                                SHARE_MEDIA.WEIXIN,
                                productBean.getName(),
                                getResources().getString(R.string.mine_share_invite), productBean.getImage());
                        break;
                    case R.id.tv_share_friend:
                        // 分享朋友圈
                        new UmShareUtils(context).shareWeb(shareUrl,
                                SHARE_MEDIA.WEIXIN_CIRCLE,
                                productBean.getName(),
                                getResources().getString(R.string.mine_share_invite), productBean.getImage());
                        break;
                    default:
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 获取保存图片权限
     */
    private void saveImageWithPermission(String url) {
        // The image is saved only when every permission in the storage group is granted; a partial
        // grant does nothing. A permanent denial opens the app's permission settings, and any
        // other denial only shows a toast.
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // 已经全部同意
                            // 保存图片
                            FileSaveUtils.saveImg(url);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            toast("被永久拒绝授权，请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(context, permissions);
                        } else {
                            toast("获取存储权限失败");
                        }
                    }
                });

    }


    /**
     * The coupon picked in the coupon dialog, kept so getCouponSuf can tell the dialog which entry
     * was claimed.
     */
    private String couponId;

    /**
     * Cases that finish their own work return early. The rest set an Intent and break to the
     * shared startActivity at the end, so every path that breaks must leave intent non-null.
     */
    @OnClick({R.id.tv_at_one_buy, R.id.iv_common_share, R.id.iv_detail_back, R.id.tv_customer_service, R.id.tv_good_car, R.id.tv_shop, R.id.tv_add_car,
            R.id.tv_open_card, R.id.tv_add_good_car, R.id.tv_collect_coupons})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_common_share:
                // 分享
                if (!UserManager.sharedInstance().isUserLogin(context)) {
                    intent = new Intent(context, LoginActivity.class);
                } else {
                    // The share link carries the product id and the current user's member id, so
                    // it is built only after the login check.
                    shareUrl = "https://shop.example/product/index.html?id=" + productId + "&type=brand&memberId=" + JuLiFangUtils.currentUser.getMemberId() + "&julifang=julifang";
                    showShareDialog();
                    return;
                }
                break;
            // The coupon dialog appears later, when the presenter returns the list through
            // couponList.
            case R.id.tv_collect_coupons:
                // 优惠券
                presenter.shopDetailCouponList(productId);
                return;
            case R.id.tv_add_car: // 添加到购物车
            case R.id.tv_add_good_car: // 加入购物车
                // Both cart buttons open the same dialog in add mode; the black-card flag decides
                // which price is passed into it.
                boolean isBlackVip = UserInfoManager.sharedInstance().isBlackVip(context);
                showShopCarDialog("ADD_GOOD_CAR", isBlackVip);
                return;
            case R.id.tv_at_one_buy: // 立即购买
                isBlackVip = UserInfoManager.sharedInstance().isBlackVip(context);
                showShopCarDialog("ALREADY_BUY_GOOD", isBlackVip);
                return;
            case R.id.tv_open_card: // 开卡
                if (UserManager.sharedInstance().isUserLogin(context)) {
                    intent = new Intent(context, AddMemberActivity.class).putExtra("common_title", getResources().getString(R.string.add_member));
                } else {
                    intent = new Intent(context, LoginActivity.class);
                }
                break;
            case R.id.iv_detail_back: // 返回
                baseFinish();
                return;
            case R.id.tv_shop: // 进入店铺
                if (productBean.getStore() != null) {
                    // isBrand, taken from the launching intent, decides whether this opens the
                    // brand home by brand id or the store home by store id. With no store, the tap
                    // does nothing.
                    if (isBrand) {
                        intent = new Intent(context, ShopBrandHomeActivity.class).putExtra("id", String.valueOf(productBean.getBrandId()));
                    } else {
                        intent = new Intent(context, ShopHomeActivity.class).putExtra("id", String.valueOf(productBean.getStore().getId()));
                    }
                } else {
                    return;
                }
                break;
            case R.id.tv_customer_service:
                // 联系客服

                if (productBean != null) {
                    YSFoCustomService.getInstance().shopDetailCustom(context, productBean);
                }
                return;
            case R.id.tv_good_car:
                // 购物车
                EventBusUtil.post(new EventNoticeBean(12295));
                // After posting an event notice, opens the home screen and then closes this page.
                startActivity(new Intent(context, HomeActivity.class));
                baseFinish();
                return;
            default:
                return;
        }
        startActivity(intent);
    }


    /**
     * 规格
     */
    private void showShopCarDialog(String action, boolean isBlackVip) {
        if (productBean != null) {
            // The dialog starts from the member price for black-card members and the ordinary
            // price otherwise. It also receives the stock, specs and SKU stock list loaded
            // earlier. If the spec requests have not returned yet, the spec list is empty and the
            // stock list is null.
            double price = isBlackVip ? productBean.getMemberPrice() : productBean.getOrdinaryPrice();
            shopCarDialog = new DialogGoodShopCarView(context,
                    specList,
                    productBean.getImage(),
                    productBean.getSn(),
                    price,
                    productBean.getStock(),
                    action,
                    skuStockList,
                    isBlackVip);
            new XPopup.Builder(context).asCustom(shopCarDialog).show();
            // The callback's currentPrice parameter is the price picked in the dialog, and it
            // shadows the field. The dialog is dismissed before any branch, and a missing user or
            // member id routes to login.
            shopCarDialog.setOnShopCarListener((dialog, count, currentPrice, bean) -> {
                shopCarDialog.dismiss();
                Intent intent;
                if (JuLiFangUtils.currentUser == null || StringUtil.isEmpty(JuLiFangUtils.currentUser.getMemberId())) {
                    intent = new Intent(context, LoginActivity.class);
                } else {
                    if (action.equals("ADD_GOOD_CAR")) {
                        // Sends the merchant, product, store, quantity and SKU id to the
                        // presenter; when the request succeeds, addCarSuf dismisses the dialog
                        // again and confirms.
                        if (productBean.getStore() != null) {
                            presenter.addShopCar(String.valueOf(productBean.getStore().getMerchantId()), String.valueOf(productBean.getId()), String.valueOf(productBean.getStore().getId()), String.valueOf(count), bean.getId());
                        }
                        return;
                    }

                    if (action.equals("ALREADY_BUY_GOOD")) { // 立即购买
                        // Buy-now skips the server cart: it builds a one-item cart locally and
                        // passes it, with the total, to order confirmation. For example, a price
                        // of 49.9 and a count of 2 give a total of 99.8.
                        List<ShopCarBean> shopCarList = buildCartItems(count, currentPrice, bean);
                        intent = new Intent(context, ConfirmOrderActivity.class)
                                .putExtra("car_shop_bean", (Serializable) shopCarList)
                                .putExtra("totalCount", String.valueOf(count))
                                .putExtra("totalMoney", String.valueOf(BigDecimalUtil.retainDouble2(Double.valueOf(currentPrice * count).doubleValue())))
                                .putExtra("CAR_TYPE", "ALREADY_BUY_GOOD");
                    } else {
                        return;
                    }
                }
                startActivity(intent);
            });
        }
    }

    /**
     * Wraps the chosen SKU in the same ShopCarBean and CartItemsBean shape the cart uses: one
     * store entry holding one selected item with the quantity, price and SKU id from the dialog.
     * The store fields stay unset when the product has no store.
     */
    private List<ShopCarBean> buildCartItems(int count, double currentPrice, SpecificationItemsBean bean) {
        List<ShopCarBean> shopCarList = new ArrayList<>();
        List<CartItemsBean> cartItems = new ArrayList<>();
        shopCarList.clear();
        cartItems.clear();
        ShopCarBean shopCarBean = new ShopCarBean();
        if (productBean.getStore() != null) {
            shopCarBean.setStoreId(productBean.getStore().getId());
            shopCarBean.setStoreName(productBean.getStore().getTitle());
            shopCarBean.setLogo(productBean.getStore().getLogo());
        }
        CartItemsBean cartItemsBean = new CartItemsBean();
        cartItemsBean.setProductId(productBean.getId());
        cartItemsBean.setProductName(productBean.getName());
        cartItemsBean.setProductImage(productBean.getImage());
        cartItemsBean.setQuantity(count);
        cartItemsBean.setSelectGoods(true);
        // A null SKU title becomes an empty string.
        cartItemsBean.setSpecificationString(StringUtil.getNotNullStr(bean.getTitle()));
        cartItemsBean.setProductPrice(currentPrice);
        cartItemsBean.setProductSkuId(String.valueOf(bean.getId()));
        cartItemsBean.setCartItemId(productBean.getBrandId());

        cartItems.add(cartItemsBean);
        shopCarBean.setCartItems(cartItems);
        shopCarList.add(shopCarBean);
        return shopCarList;
    }

    /**
     * 商品详情图片
     */
    private void showIntroduction() {
        // 商品图片详情
        if (!StringUtil.isEmpty(productBean.getIntroduction())) {
            // An empty introduction hides the section title. Otherwise, tapping an image in the
            // HTML opens the preview at the tapped index in the URL list the view supplies.
            tvShopDetailTitle.setVisibility(View.VISIBLE);
            htmlView.setHtml(productBean.getIntroduction());
            htmlView.imageClick((maxUrl, currentUrls) -> {
                Intent intent = new Intent(context, PreviewImageActivity.class);
                intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) maxUrl);
                intent.putExtra("curImageUrl", maxUrl.get(currentUrls));
                startActivity(intent);
            });
        } else {
            tvShopDetailTitle.setVisibility(View.GONE);
        }
    }


    private DialogCouponView couponDialog;

    @Override
    public void couponList(List<TicketBean> ticketBeans) {
        // A new dialog is built for every coupon list. Its listener stores the picked coupon id
        // before the login check, and only logged-in users claim through the presenter.
        couponDialog = new DialogCouponView(context, ticketBeans);
        new XPopup.Builder(context).asCustom(couponDialog).show();
        couponDialog.setCouponListener((view, data) -> {
            couponId = (String) data;
            if (UserManager.sharedInstance().isUserLogin(context)) {
                presenter.getCoupon(couponId, productId);
            } else {
                couponDialog.dismiss();
                startActivity(new Intent(context, LoginActivity.class));
            }
        });
    }

    @Override
    public void getCouponSuf() {
        // Reuses the id stored by the coupon listener to update that entry.
        couponDialog.updateCouponList(couponId);
    }

    @Override
    public void shopDetail(ShopDetailRes shopDetailRes) {
        // specialCounterPrices is set before bindProductInfo, which needs it. Binding also happens
        // before specs are requested, because specList is created during binding. The coupon
        // button is shown only when the response lists coupons.
        productBean = shopDetailRes.getProduct();
        this.specialCounterPrices = shopDetailRes.getSpecialCounterPrice();
        if (!CollectionUtil.isEmpty(shopDetailRes.getCoupon())) {
            tvCollectCoupons.setVisibility(View.VISIBLE);
        } else {
            tvCollectCoupons.setVisibility(View.GONE);
        }
        bindProductInfo();
        // 请求商品规格参数
        if (productBean.isHasSku()) {
            // The SKU section and the spec request depend on the same flag; without SKUs, specList
            // stays empty and skuStockList stays null.
            llSku.setVisibility(View.VISIBLE);
            presenter.shopSpecList(productId);
        } else {
            llSku.setVisibility(View.GONE);
        }
    }

    @Override
    public void specList(List<SpecBean> specs) {
        // Second step of the SKU chain: the specs are appended to the list created in
        // bindProductInfo, and only then is stock requested, so specStore always follows specList.
        specList.addAll(specs);
        presenter.shopSpecStock(productId);
    }

    @Override
    public void specStore(List<SkuStockBean> skuStocks) {
        // Replaces the list reference; showShopCarDialog passes whatever is here at the moment of
        // the tap.
        skuStockList = skuStocks;
    }


    @Override
    public void addCarSuf() {
        // The listener already dismissed the dialog; this call repeats the dismissal before the
        // confirmation toast.
        shopCarDialog.dismiss();
        toast("添加成功");
    }


    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            // Resumes only a video captured from the banner; products without one skip this.
            videoPlayer.onVideoResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The banner's start and stop are paired with onStart and onStop.
        mXBanner.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mXBanner.stop();
    }

    @Override
    public void onBackPressed() {
        if (videoPlayer != null) {
            // Removes the player's callbacks before the activity is left.
            videoPlayer.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every GSY video and destroys the banner, then clears the Glide caches. The disk
        // cache is cleared on a new thread because Glide requires that off the main thread, and
        // the memory cache is cleared on the main thread, as Glide requires.
        GSYVideoManager.releaseAllVideos();
        if (mXBanner != null) {
            mXBanner.destroy();
        }
        new Thread(() -> GlideApp.get(context).clearDiskCache()).start();
        GlideApp.get(this).clearMemory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so share flows started from the share dialog receive
        // their result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @BindView(R.id.ll_sku)
    LinearLayout llSku;
    @BindView(R.id.ll_detail_price)
    LinearLayout llDetailPrice;
    private SpecialCounterAdapter specialCounterAdapter;

    /**
     * Shows the special-counter prices in a four-column grid, or hides the whole block when there
     * are none.
     */
    private void initSpecialCounter() {
        if (CollectionUtil.isEmpty(specialCounterPrices)) {
            llDetailPrice.setVisibility(View.GONE);
        } else {
            llDetailPrice.setVisibility(View.VISIBLE);

            specialCounterAdapter = new SpecialCounterAdapter(R.layout.item_special_counter_price);
            rvSpecialCounter.setLayoutManager(new GridLayoutManager(context, 4));
            rvSpecialCounter.setAdapter(specialCounterAdapter);
            specialCounterAdapter.setNewData(specialCounterPrices);
        }
    }
}
