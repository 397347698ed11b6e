/*
 * Shows one store's home page, driven by the shop id passed in the launching Intent. initData
 * starts a chain of presenter requests that the ShopHomeListView callbacks continue: store info
 * comes first, its callback asks for recommended brands, and that callback loads the first page of
 * products. The fields sortField, sortOrder, selectedCategoryId and isRefresh hold the current
 * product query. Every filter, sort or paging action updates them and then calls loadProductList.
 * The click handler covers following the store, sharing, and opening the login, search and
 * store-introduction screens.
 */
package com.allatia.julifang.shop.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.HomeRecommendBean;
import com.allatia.julifang.bean.SelectBean;
import com.allatia.julifang.bean.StoreHomeInfoBean;
import com.allatia.julifang.brand.activity.BrandInfoActivity;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.config.MapDateUtil;
import com.allatia.julifang.home.adapter.HomeRecommendAdapter;
import com.allatia.julifang.home.adapter.RecommendBrandAdapter;
import com.allatia.julifang.listener.AppBarStateChangeListener;
import com.allatia.julifang.login.activity.LoginActivity;
import com.allatia.julifang.login.manager.UserInfoManager;
import com.allatia.julifang.login.manager.UserManager;
import com.allatia.julifang.search.activity.SearchHistoryActivity;
import com.allatia.julifang.shop.presenter.impl.ShopHomeListPresenterImpl;
import com.allatia.julifang.shop.view.ShopHomeListView;
import com.allatia.julifang.util.CopyUtils;
import com.allatia.julifang.util.UmShareUtils;
import com.allatia.julifang.widget.DialogMineShareView;
import com.allatia.julifang.widget.DialogPopCommonView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.eldanix.rootlibrary.image.GlideApp;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.LogUtils;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述： 店铺首页
 */
public class ShopHomeActivity extends JuliFangActivity<ShopHomeListView, ShopHomeListPresenterImpl> implements ShopHomeListView {
    @BindView(R.id.iv_shop_bg)
    ImageView ivShopBg;
    @BindView(R.id.iv_shop_head)
    ImageView ivShopHead;
    @BindView(R.id.tv_flow_store)
    TextView tvFlowStore;
    @BindView(R.id.rv_all_shop)
    RecyclerView rvAllShop;
    @BindView(R.id.srl_shop_home)
    SmartRefreshLayout srlShopHome;
    @BindView(R.id.rl_store_brand)
    RelativeLayout rlStoreBrand;
    @BindView(R.id.tv_shop_home_name)
    TextView tvShopHomeName;
    @BindView(R.id.iv_country_logo)
    ImageView ivCountryLogo;
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    @BindView(R.id.tv_shop_brand_introduce)
    TextView tvShopBrandIntroduce;
    @BindView(R.id.tv_check_brand_info)
    TextView tvCheckBrandInfo;
    @BindView(R.id.iv_shop_share)
    ImageView ivShopShare;
    @BindView(R.id.tv_shop_sign_title)
    TextView tvShopSignTitle;
    @BindView(R.id.ll_recommend_brand)
    RecyclerView rvShopRecommendBrand;
    @BindView(R.id.tv_brand_title)
    TextView tvBrandTitle;
    @BindView(R.id.iv_shop_back)
    ImageView ivShopBack;
    @BindView(R.id.rl_shop_home_title)
    RelativeLayout rlShopHomeTitle;
    @BindView(R.id.rl_select_common_one)
    LinearLayout rlSelectCommonOne;               //筛选器
    @BindView(R.id.tv_select_all_one)
    TextView tvSelectAllOne;            //全部宝贝 一级
    @BindView(R.id.tv_select_price_one)
    TextView tvSelectPriceOne;          //价格 一级
    @BindView(R.id.tv_select_search_one)
    TextView tvSelectSearchOne;         //精细搜索
    @BindView(R.id.rl_content_price)
    RelativeLayout rlContentPrice;
    @BindView(R.id.iv_up)
    ImageView ivUP;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    private String logoUrl;
    private String shopTitle;
    /**
     * When true, the next product response replaces the grid; when false, it is appended. Set it
     * before each loadProductList call, because shopHomeProductList reads it when the data
     * arrives.
     */
    private boolean isRefresh;
    /**
     * Read from the "id" extra in initData and sent with every presenter request, the share link
     * and the store-introduction Intent.
     */
    private String shopId;

    private HomeRecommendAdapter productAdapter = null;                 //商铺推荐
    private RecommendBrandAdapter brandAdapter = null;                  //店铺详情 推荐的品牌列表

    private String sortOrder = "asc";                                                   //排序 升序：asc 降序：desc
    private boolean isFollowed = false;                                                 //店铺是否已经关注
    /**
     * Sent as the category filter on every product request; it changes only when a category is
     * picked in the popup.
     */
    private String selectedCategoryId = "";                                             //选择的分类id
    private boolean isPriceDesc = false;                                                //是否降序
    /**
     * Starts as "modify_date" and becomes "price" on the first price tap; no shown path sets it
     * back.
     */
    private String sortField = "modify_date";                                           //排序字段
    /**
     * Built once in initData from MapDateUtil data and reused by every category popup.
     */
    private DialogPopCommonView storePopView;

    private DialogMineShareView shareView = null;
    /**
     * Rebuilt on each share tap, so it always carries the current member id.
     */
    private String shareUrl;                           //分享的url

    @Override
    protected void initPresenter() {
        presenter = new ShopHomeListPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_home;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initData touches bound views, the presenter and context, so it stays after the base
        // setup calls.
        initTitleBar();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so that share flows started from showShareDialog can
        // finish their callbacks.
        UMShareAPI.get(ShopHomeActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 加载商铺推荐
     */
    private void loadProductList() {
        // Sends the whole current query each time, so whatever filter or sort was changed last is
        // combined with the others already set.
        if (isRefresh) {
            srlShopHome.setEnableLoadMore(true);
        }
        presenter.shopHomeProductList(isRefresh, shopId, sortField, sortOrder, selectedCategoryId);
    }

    /**
     * 重置排序筛选
     */
    private void resetSortColors() {
        // Turns all three filter labels grey so the caller can then highlight one. The price
        // handler highlights tvSelectPriceOne and the fine-search handler tvSelectSearchOne.
        tvSelectPriceOne.setTextColor(getResources().getColor(R.color.gray_7f));
        tvSelectAllOne.setTextColor(getResources().getColor(R.color.gray_7f));
        tvSelectSearchOne.setTextColor(getResources().getColor(R.color.gray_7f));
    }

    /**
     * 更新关注按钮文字
     */
    private void updateFollowText() {
        // Reads only isFollowed, so callers must set the flag before calling this.
        tvFlowStore.setText(isFollowed ? "\u5df2\u5173\u6ce8" : "\u5173\u6ce8");
    }

    /**
     * 展示商铺分类弹框
     */
    private void showCategoryPopup() {
        new XPopup.Builder(context).asCustom(storePopView).show();
        // The listener is set again on every call, so only the latest one is active. The popup is
        // reused, so this does not stack handlers.
        storePopView.setPopCommonListener((view, extra) -> {
            storePopView.dismiss();
            try {
                // If extra is not a SelectBean, the exception is caught and printed, and the
                // filter and the list stay unchanged.
                SelectBean selectBean = (SelectBean) extra;
                tvSelectAllOne.setText(selectBean.getName());
                selectedCategoryId = selectBean.getId();
                // A new category restarts from the first page, replacing the grid.
                isRefresh = true;
                loadProductList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 绑定商铺信息
     */
    private void bindStoreInfo(StoreHomeInfoBean storeHomeInfoBean) {
        // Logo and title are kept in fields because showShareDialog later uses them as the share
        // thumbnail and title.
        logoUrl = storeHomeInfoBean.getLogo();
        shopTitle = storeHomeInfoBean.getTitle();
        tvShopSignTitle.setText("\u7cbe\u54c1\u4f18\u9009");
        tvShopSignTitle.setGravity(Gravity.CENTER);
        GlideApp.with(context).load(logoUrl).into(ivShopBg);
        GlideApp.with(context).load(logoUrl).into(ivShopHead);
        tvShopHomeName.setText(shopTitle);
        GlideApp.with(context).load(storeHomeInfoBean.getCountryIcon()).into(ivCountryLogo);
        tvCountryName.setText(storeHomeInfoBean.getCountryName());
        tvShopBrandIntroduce.setText(storeHomeInfoBean.getIntroduction());
        // The line count is only known after layout, so it is checked in a global-layout callback.
        // With more than two lines, the text is cut to two with an ellipsis, the
        // check-introduction link is shown, and the listener removes itself. Otherwise the link is
        // hidden and the listener stays registered.
        tvShopBrandIntroduce.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtils.e("\u884c\u6570" + tvShopBrandIntroduce.getLineCount());
                if (tvShopBrandIntroduce.getLineCount() > 2) {
                    tvShopBrandIntroduce.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    tvShopBrandIntroduce.setMaxLines(2);
                    tvShopBrandIntroduce.setEllipsize(TextUtils.TruncateAt.END);
                    tvCheckBrandInfo.setVisibility(View.VISIBLE);
                } else {
                    tvCheckBrandInfo.setVisibility(View.GONE);
                }
            }
        });
        // The server's follow flag is forced to false when no user is logged in, so the label then
        // always shows the unfollowed text.
        isFollowed = storeHomeInfoBean.isIsInterested();
        if (!(UserManager.sharedInstance().isUserLogin(context))) {
            isFollowed = false;
        }
        updateFollowText();
    }

    private void initViews() {
        // Products are shown in a two-column grid.
        rvAllShop.setLayoutManager(new GridLayoutManager(context, 2));
        productAdapter = new HomeRecommendAdapter(R.layout.item_home_common_recommend_one, true);
        rvAllShop.setAdapter(productAdapter);
        // Load-more appends the next page. Refresh replaces the list, but initData disables
        // pull-to-refresh before this is set.
        srlShopHome.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                loadProductList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                loadProductList();
            }
        });

        //标题显示 将标题加白色样式
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanded: no title text, a transparent bar and dark icons. Both collapsed and
                // idle (part-scrolled) use the white style.
                if (state == State.EXPANDED) {//展开状态
                    //3个按钮的样式
                    tvBrandTitle.setText("");
                    ivShopBack.setImageResource(R.mipmap.icon_common_back);
                    rlShopHomeTitle.setBackgroundColor(getResources().getColor(R.color.translate));
                    ivShopShare.setImageResource(R.mipmap.icon_share_black);
                    ivSearch.setImageResource(R.mipmap.icon_search_black);
                } else if (state == State.COLLAPSED || state == State.IDLE) {
                    setTitleWhiteStyle();
                }
            }
        });
    }

    /**
     * 初始化品牌数据
     */
    private void initBrandList() {
        // Brands are shown in a four-column grid. The black-VIP flag is read once, when the
        // adapter is created.
        rvShopRecommendBrand.setLayoutManager(new GridLayoutManager(context, 4));
        brandAdapter = new RecommendBrandAdapter(R.layout.item_home_recommend_brand, UserInfoManager.sharedInstance().isBlackVip(context));
        brandAdapter.setType("SHOP_DETAIL");
        rvShopRecommendBrand.setAdapter(brandAdapter);
    }

    private void showUnFlowConfirm() {
        new XPopup.Builder(context).asConfirm("\u63d0\u793a", "\u662f\u5426\u53d6\u6d88\u5173\u6ce8\u8be5\u5e97\u94fa", () -> {
            // Unfollowing is sent only if the user confirms in the dialog.
            isFollowed = false;
            presenter.unFlowStore(shopId);
        }).show();
    }

    /**
     * 显示分享
     */
    private void showShareDialog() {
        new XPopup.Builder(context).asCustom(shareView).show();
        // As with the category popup, this replaces the previous listener on the reused dialog.
        shareView.setShareListener((viewId, extra) -> {
            shareView.dismiss();
            // Both share targets use shareUrl, shopTitle and logoUrl, which are set by the share
            // click and bindStoreInfo. Copy puts shareUrl on the clipboard and shows a toast.
            switch (viewId.getId()) {
                case R.id.tv_share_friend:
                    new UmShareUtils(context).shareWeb(shareUrl, SHARE_MEDIA.WEIXIN_CIRCLE, shopTitle, getString(R.string.mine_share_invite), logoUrl);
                    break;
                case R.id.tv_share_wx_friend:
                    new UmShareUtils(context).shareWeb(shareUrl, SHARE_MEDIA.WEIXIN, shopTitle, getString(R.string.mine_share_invite), logoUrl);
                    break;
                case R.id.tv_copy_url:
                    CopyUtils.setCopyUrl(context, shareUrl);
                    toast(getString(R.string.copy_successful));
                    break;
                case R.id.tv_share_cancel:     //取消
                    shareView.dismiss();
                    break;
                default:
                    break;
            }
        });
    }

    protected void initData() {
        // An id of "0" shows an error toast and finishes the screen. The return stops any request
        // from being made. A null or empty id skips this check and is used as it is.
        shopId = getIntent().getStringExtra("id");
        if (!StringUtil.isEmpty(shopId)) {
            if (shopId.equals("0")) {
                toast(getString(R.string.common_syserror_exc));
                baseFinish();
                return;
            }
        }
        //商品分享弹窗
        shareView = new DialogMineShareView(context, false);

        // With refresh off, only load-more can start paging from the layout. Sort and filter
        // changes reload the list through isRefresh.
        srlShopHome.setEnableRefresh(false);
        tvCheckBrandInfo.setText(getString(R.string.check_store_introduce));
        tvCheckBrandInfo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //构建商铺筛选的分类弹框
        List<SelectBean> categoryTagList = new ArrayList<>();
        // Makes one SelectBean per map entry, with the key as id and the value as name. The entry
        // that matches the current selectedCategoryId starts selected.
        for (Map.Entry<String, String> entry : MapDateUtil.getStorePopData().entrySet()) {
            SelectBean bean = new SelectBean();
            bean.setName(entry.getValue());
            bean.setId(entry.getKey());
            if (bean.getId().equals(selectedCategoryId)) {
                bean.setSelect(true);
            }
            categoryTagList.add(bean);
        }
        // The first product page must replace, not append.
        isRefresh = true;
        storePopView = new DialogPopCommonView(context, categoryTagList);

        // Starts the chain: store info, then recommendations, then products. The adapters are set
        // up by the two calls that follow.
        presenter.storeProductInfo(shopId);
        initBrandList();
        initViews();
    }

    private void setTitleWhiteStyle() {
        // The style for the collapsed or idle bar: white icons and title text over a dark
        // background.
        ivShopBack.setImageResource(R.mipmap.icon_common_back_white);
        ivShopShare.setImageResource(R.mipmap.icon_share_white);
        tvBrandTitle.setText("\u5546\u5bb6\u8be6\u60c5");
        tvBrandTitle.setTextColor(getResources().getColor(R.color.white));
        ivSearch.setImageResource(R.mipmap.icon_search_white);
        rlShopHomeTitle.setBackgroundColor(getResources().getColor(R.color.black_26));
    }

    @Override
    public void onReload() {
        // Ends the refresh indicator after a response.
        srlShopHome.finishRefresh();
    }

    @Override
    public void onLoadFinished() {
        // Ends the load-more indicator after a page arrives.
        srlShopHome.finishLoadMore();
    }

    @Override
    public void onLoadAll() {
        // Ends the refresh and marks that no more data is left.
        srlShopHome.finishRefreshWithNoMoreData();
    }

    @Override
    public void empty() {
        // Clears the grid, stops further load-more requests and shows the common empty layout.
        productAdapter.setNewData(null);
        srlShopHome.setEnableLoadMore(false);
        View empty = LayoutInflater.from(context).inflate(R.layout.common_empty, null);
        productAdapter.setEmptyView(empty);
    }

    @OnClick({R.id.tv_flow_store, R.id.tv_check_brand_info, R.id.rl_content_price, R.id.iv_shop_share, R.id.iv_shop_back,
            R.id.tv_select_all_one, R.id.tv_select_search_one, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_flow_store:   //关注
                // Following sets the flag and calls the presenter at once; unfollowing asks for
                // confirmation first and clears the flag there. The label itself is updated in the
                // flowStore and unFlowStore callbacks. A user who is not logged in is sent to
                // login, and the flag is left unchanged.
                if (UserManager.sharedInstance().isUserLogin(context)) {
                    if (!isFollowed) {                                                                  //关注操作
                        isFollowed = true;
                        presenter.flowStore(shopId);
                    } else {                                                                            //取消关注操作
                        showUnFlowConfirm();
                    }
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.tv_check_brand_info: //查看店铺简介
                // Opens the introduction screen with shopId and the type "Store".
                startActivity(new Intent(context, BrandInfoActivity.class)
                        .putExtra("id", shopId).putExtra("common_type", "Store"));
                break;
            case R.id.iv_shop_share:     //分享
                // Sharing needs a logged-in user because the link includes the current member id.
                if (!UserManager.sharedInstance().isUserLogin(context)) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                // The share link is built from shopId and the member id of
                // JuLiFangUtils.currentUser.
                shareUrl = "https://app.merchant.example/merchant/index.html?id=" + shopId + "&type=brand&memberId=" + JuLiFangUtils.currentUser.getMemberId() + "&julifang=julifang";
                showShareDialog();
                break;
            case R.id.iv_shop_back:    //返回
                baseFinish();
                break;
            case R.id.tv_select_all_one:  //筛选
                showCategoryPopup();
                break;
            case R.id.tv_select_search_one://精细搜索
                // Fine search opens the same category popup as the category filter and highlights
                // the fine-search label.
                showCategoryPopup();
                resetSortColors();
                tvSelectSearchOne.setTextColor(getResources().getColor(R.color.black_26));
                break;
            case R.id.rl_content_price:     //价格
                // Closes an open category popup first, then flips the price order and reloads.
                if (storePopView != null && storePopView.isShow()) {
                    storePopView.dismiss();
                }
                priceUpDown();
                resetSortColors();
                tvSelectPriceOne.setTextColor(getResources().getColor(R.color.black_26));
                break;
            case R.id.iv_search:      //搜索
                startActivity(new Intent(context, SearchHistoryActivity.class));
                break;
        }
    }

    @Override
    public void shopHomeProductList(List<HomeRecommendBean> outPourList) {
        // isRefresh was set by whichever action asked for this page.
        if (isRefresh) {
            productAdapter.setNewData(outPourList);
        } else {
            productAdapter.addData(outPourList);
        }
    }

    @Override
    public void storeProductInfo(StoreHomeInfoBean storeHomeInfoBean) {
        bindStoreInfo(storeHomeInfoBean);
        // Continues the chain: recommendations are requested only after the store info has been
        // bound.
        presenter.storeRecommendList(shopId);
    }

    @Override
    public void flowStore() {
        // After a successful follow, store detail is requested again and the label is redrawn from
        // isFollowed, which onClick already flipped.
        presenter.storeBrandDetail(shopId);
        updateFollowText();
    }

    @Override
    public void unFlowStore() {
        // The same as flowStore; isFollowed was already set to false when the unfollow was
        // confirmed.
        presenter.storeBrandDetail(shopId);
        updateFollowText();
    }

    @Override
    public void storeRecommendList(List<HomeRecommendBean> recomList) {
        // A null or empty list hides the brand section; either way, the first product page is
        // loaded next.
        if (!CollectionUtil.isEmpty(recomList)) {
            brandAdapter.setNewData(recomList);
            rlStoreBrand.setVisibility(View.VISIBLE);
        } else {
            rlStoreBrand.setVisibility(View.GONE);
        }
        // The last step of the chain started in initData; this is where the first product page is
        // requested.
        loadProductList();
    }

    /**
     * 切换升降序
     */
    public void priceUpDown() {
        // isPriceDesc starts false, so the first tap gives "desc" with the down arrow dark, and
        // the second tap gives "asc" with the up arrow dark. Each tap switches the field to price
        // and reloads from the first page.
        isPriceDesc = !isPriceDesc;
        if (isPriceDesc) {
            sortOrder = "desc";
            ivUP.setImageResource(R.mipmap.icon_up_gray);
            ivDown.setImageResource(R.mipmap.icon_down_black);
        } else {
            sortOrder = "asc";
            ivUP.setImageResource(R.mipmap.icon_up_black);
            ivDown.setImageResource(R.mipmap.icon_down_gray);
        }
        isRefresh = true;
        sortField = "price";
        loadProductList();
    }
}
