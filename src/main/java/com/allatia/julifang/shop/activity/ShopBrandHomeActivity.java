/*
 * Shows one brand's store page: a header with the brand's details, a coupon strip, and a
 * two-column product grid that pages, sorts by price and filters by category. Loading runs as a
 * chain. onCreate reads the brand id and requests the store detail. The storeBrandDetail callback
 * fills the header, loads coupons silently and requests the category list. shopTitleType then
 * builds the filter entries and asks for the first product page. Shared fields hold the sort,
 * filter and paging state, and isRefreshing decides whether a result replaces the grid or is
 * appended to it. Following, sharing and claiming coupons each check for a logged-in user.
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
import com.allatia.julifang.bean.HomeTitleTypeBean;
import com.allatia.julifang.bean.SelectBean;
import com.allatia.julifang.bean.StoreDetailBean;
import com.allatia.julifang.bean.TicketBean;
import com.allatia.julifang.brand.activity.BrandInfoActivity;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.home.adapter.HomeRecommendAdapter;
import com.allatia.julifang.listener.AppBarStateChangeListener;
import com.allatia.julifang.login.activity.LoginActivity;
import com.allatia.julifang.login.manager.UserManager;
import com.allatia.julifang.search.activity.SearchHistoryActivity;
import com.allatia.julifang.shop.presenter.impl.ShopHomeListPresenterImpl;
import com.allatia.julifang.shop.view.ShopHomeListView;
import com.allatia.julifang.util.CopyUtils;
import com.allatia.julifang.util.UmShareUtils;
import com.allatia.julifang.widget.DialogCouponView;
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
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ShopHomeListView so the presenter made in initPresenter can hand its results to the
 * overridden callbacks below.
 */
public class ShopBrandHomeActivity extends JuliFangActivity<ShopHomeListView,ShopHomeListPresenterImpl> implements ShopHomeListView{

    @BindView(R.id.tv_brand_title)
    TextView tvBrandTitle;
    @BindView(R.id.tv_shop_home_name)
    TextView tvShopHomeName;
    @BindView(R.id.iv_shop_share)
    ImageView ivShopShare;
    /**
     * Read from the "id" intent extra in initBrandView and passed to every presenter request; it
     * is null if the extra is absent.
     */
    private String brandId;
    @BindView(R.id.iv_shop_bg)
    ImageView ivShopBg;
    @BindView(R.id.rl_shop_home_title)
    RelativeLayout rlShopHomeTitle;
    @BindView(R.id.srl_shop_home)
    SmartRefreshLayout srlShopHome;
    @BindView(R.id.rl_pin_gou)
    RelativeLayout rlPinGou;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.ll_recommend_brand)
    RecyclerView rvShopRecommendBrand;
    @BindView(R.id.rl_store_brand)
    RelativeLayout rlStoreBrand;
    @BindView(R.id.tv_shop_sign_title)
    TextView tvShopSignTitle;
    @BindView(R.id.iv_shop_head)
    ImageView ivShopHead;
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    @BindView(R.id.iv_country_logo)
    ImageView ivCountryLogo;
    @BindView(R.id.tv_flow_store)
    TextView tvFlowStore;
    @BindView(R.id.tv_check_brand_info)
    TextView tvCheckBrandInfo;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_up)
    ImageView ivUP;
    @BindView(R.id.tv_shop_brand_introduce)
    TextView tvShopBrandIntroduce;
    @BindView(R.id.iv_shop_back)
    ImageView ivShopBack;
    @BindView(R.id.rl_coupon_item)
    RelativeLayout rlCouponItem;
    @BindView(R.id.rl_content_price)
    RelativeLayout rlContentPrice;
    @BindView(R.id.ll_container_coupon)
    LinearLayout llContainerCoupon;
    @BindView(R.id.tv_select_price_one)
    TextView tvSelectPriceOne;
    @BindView(R.id.tv_select_all_one)
    TextView tvSelectAllOne;
    @BindView(R.id.tv_select_search_one)
    TextView tvSelectSearchOne;
    @BindView(R.id.rl_select_common_one)
    LinearLayout rlSelectCommonOne;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rv_all_shop)
    RecyclerView rvAllShop;
    /**
     * Created in initListeners; empty() and shopHomeList() use it directly, so those callbacks
     * must not run before initListeners.
     */
    private HomeRecommendAdapter recommendAdapter=null;
    /**
     * True means the next shopHomeList result replaces the grid (first page, refresh, new sort or
     * filter); false means it is appended (load more). It is read when the result arrives, not
     * when the request is sent.
     */
    private boolean isRefreshing;
    /**
     * Sent as the sort direction; only priceUpDown changes it, to "desc" or "asc".
     */
    private String sortOrder = "asc";
    private String brandFilterId = "";
    /**
     * Starts false, so the first price tap flips it to true and sorts descending.
     */
    private boolean isPriceDesc =false;
    /**
     * Starts as "modify_date" and becomes "price" on the first price tap; nothing in this class
     * sets it back.
     */
    private String sortField = "modify_date";
    private String shareUrl;
    private DialogMineShareView shareDialog=null;
    private String shopLogoUrl;
    private String brandName ;
    private DialogPopCommonView filterPopup;
    /**
     * Only shopTitleType fills this list; each run of that callback clears it and adds its
     * categories afresh.
     */
    private List<SelectBean> filterList=new ArrayList<>();
    private DialogCouponView couponDialog;
    /**
     * Holds the id from the last coupon-dialog click so that getCouponSuf can tell the dialog
     * which coupon was claimed.
     */
    private String selectedCouponId;
    /**
     * Taken from the server's isInterested flag and forced to false for guests; onClick sets it
     * before it sends a follow request, and the unfollow prompt clears it only on confirm.
     */
    private boolean isFollowed;
    /**
     * Tells a user-started coupon load (true, from the get-coupons tap) apart from the silent load
     * after the store detail (false). Only a user-started load opens the coupon dialog.
     */
    private boolean isCouponRequested=false;

    private void loadShopHomeList(){
        // Sends the current sort field, direction and category filter. An empty brandFilterId is
        // sent as it is until a category is picked.
        presenter.shopHomeList(isRefreshing,brandId,sortField,sortOrder,brandFilterId);
    }
    private void resetFilterColors(){
        // Greys all three filter labels; callers then highlight the active one.
        tvSelectPriceOne.setTextColor(getResources().getColor(R.color.gray_7f));
        tvSelectAllOne.setTextColor(getResources().getColor(R.color.gray_7f));
        tvSelectSearchOne.setTextColor(getResources().getColor(R.color.gray_7f));
    }
    private void refreshFollowText(){
        tvFlowStore.setText(isFollowed ? "已关注" : "关注");
    }

    private void showFilterDialog(){
        // Does nothing until shopTitleType has filled filterList. A new popup is built on every
        // open.
        if(!CollectionUtil.isEmpty(filterList)){
            filterPopup = new DialogPopCommonView(context,filterList);
            new XPopup.Builder(context).asCustom(filterPopup).show();
            // Picking a category sets the label and filter id, then reloads from the first page.
            // The cast sits in a try, so an item that is not a SelectBean is only logged.
            filterPopup.setPopCommonListener((view, o) -> {
                filterPopup.dismiss();
                try{
                    SelectBean selectBean = (SelectBean) o;
                    tvSelectAllOne.setText(selectBean.getName());
                    brandFilterId = selectBean.getId();
                    isRefreshing = true;
                    loadShopHomeList();
                }catch (Exception e){
                    e.printStackTrace();
                }
            });
        }
    }
    private void bindBrandDetail(StoreDetailBean data){
        shopLogoUrl = data.getLogo();
        brandName = data.getName();
        tvShopSignTitle.setGravity(Gravity.CENTER);
        // Uses the banner as the background and falls back to the logo when the banner is empty.
        GlideApp.with(context).load(StringUtil.isEmpty(data.getBanner()) ? data.getLogo() : data.getBanner()).into(ivShopBg);
        GlideApp.with(context).load(data.getLogo()).into(ivShopHead);
        tvShopHomeName.setText(data.getName());
        GlideApp.with(context).load(data.getNationalFlag()).into(ivCountryLogo);
        tvCountryName.setText(data.getOrigin());
        tvShopBrandIntroduce.setText(data.getIntroduction());
        // Waits for layout so that getLineCount is valid, then removes itself. If there are more
        // than two lines, it clamps to two with an ellipsis and shows the brand-info link;
        // otherwise it hides the link.
        tvShopBrandIntroduce.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvShopBrandIntroduce.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if(tvShopBrandIntroduce.getLineCount() > 2){
                    tvShopBrandIntroduce.setMaxLines(2);
                    tvShopBrandIntroduce.setEllipsize(TextUtils.TruncateAt.END);
                    tvCheckBrandInfo.setVisibility(View.VISIBLE);
                }else{
                    tvCheckBrandInfo.setVisibility(View.GONE);
                }
            }
        });
        tvShopBrandIntroduce.setEllipsize(TextUtils.TruncateAt.END);
        isFollowed = data.isIsInterested();
        // A guest never sees the followed label, whatever the server reports.
        if(!UserManager.sharedInstance().isUserLogin(context)){
            isFollowed = false;
        }
        refreshFollowText();
    }

    private void initListeners(){
        rvAllShop.setLayoutManager(new GridLayoutManager(context,2));
        recommendAdapter=new HomeRecommendAdapter(R.layout.item_home_common_recommend_one,false);
        rvAllShop.setAdapter(recommendAdapter);
        // Pull-to-refresh is turned off in initBrandView, so in practice only onLoadMore fires,
        // and it appends the next page.
        srlShopHome.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefreshing = false;
                loadShopHomeList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefreshing = true;
                loadShopHomeList();
            }
        });
        // Expanded shows a transparent bar with dark icons and no title. Collapsed and IDLE
        // (part-way through a scroll) both use resetTitleBar's dark bar with white icons.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if(state == State.EXPANDED){
                    tvBrandTitle.setText("");
                    ivShopBack.setImageResource(R.mipmap.icon_common_back);
                    rlShopHomeTitle.setBackgroundColor(getResources().getColor(R.color.translate));
                    ivSearch.setImageResource(R.mipmap.icon_search_black);
                    ivShopShare.setImageResource(R.mipmap.icon_share_black);
                }else if(state == State.COLLAPSED||state==State.IDLE){
                    resetTitleBar();
                }
            }
        });
    }
    private void showUnfollowConfirm(){
        // Only the confirm button sends unFlowBrand; dismissing the prompt sends nothing.
        new XPopup.Builder(context).asConfirm("提示", "是否取消关注该品牌", ()->{
            isFollowed = false;
            presenter.unFlowBrand(brandId);
        }).show();
    }
    private void showShareDialog(){
        // shareDialog is built once in initBrandView and reused; its listener is set again on
        // every open. Any button first dismisses the dialog. The two WeChat options send the same
        // title, text and logo thumbnail, to moments or to a chat.
        new XPopup.Builder(context).asCustom(shareDialog).show();
        shareDialog.setShareListener((view, o) -> {
            shareDialog.dismiss();
            switch (view.getId()){
                case R.id.tv_share_cancel:
                    shareDialog.dismiss();
                    break;
                case R.id.tv_copy_url:
                    CopyUtils.setCopyUrl(context,shareUrl);
                    toast(getString(R.string.copy_successful));
                    break;
                case R.id.tv_share_friend:
                    new UmShareUtils(context).shareWeb(shareUrl, SHARE_MEDIA.WEIXIN_CIRCLE,
                            brandName,
                            getString(R.string.mine_share_invite),
                            shopLogoUrl);
                    break;
                case R.id.tv_share_wx_friend:
                    new UmShareUtils(context).shareWeb(shareUrl, SHARE_MEDIA.WEIXIN,
                            brandName,
                            getString(R.string.mine_share_invite),
                            shopLogoUrl);
                    break;
            }
        });
    }

    private void loadBrandCoupons(){
        presenter.brandCouponList(brandId);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_shop_home;
    }

    @Override
    public void brandCoupon(List<TicketBean> data) {
        // The strip is rebuilt from scratch for each result. A coupon with satisfyAmt 0 reads
        // "无门槛" followed by amt. Otherwise, with values that print as 100 and 20, it reads "满减劵 |
        // 满100减20". An empty or null list hides the strip.
        if(!CollectionUtil.isEmpty(data)){
            rlCouponItem.setVisibility(View.VISIBLE);
            llContainerCoupon.removeAllViews();
            for (int i=0;i<data.size();i++){
                View couponView= LayoutInflater.from(context).inflate(R.layout.item_brand_coupon,null);
                TextView tvBrandCoupon=couponView.findViewById(R.id.tv_brand_coupon);
                tvBrandCoupon.setText(((data.get(i).getSatisfyAmt() == 0) ? "无门槛" : "满减劵 | 满"+(data.get(i).getSatisfyAmt())+"减")+(data.get(i).getAmt()));
                llContainerCoupon.addView(couponView);
            }
        }else{
            rlCouponItem.setVisibility(View.GONE);
        }
        // The dialog is rebuilt for every result, silent loads included, so getCouponSuf finds one
        // after the first result. Claiming needs a login; a guest's dialog is closed and the login
        // screen opens.
        couponDialog=new DialogCouponView(context,data);
        if (isCouponRequested){
            new XPopup.Builder(context).asCustom(couponDialog).show();
            couponDialog.setCouponListener((view, o) -> {
                selectedCouponId=(String)o;
                if (UserManager.sharedInstance().isUserLogin(context)){
                    presenter.getCoupon(selectedCouponId,null);
                }else {
                    couponDialog.dismiss();
                    startActivity(new Intent(context,LoginActivity.class));
                }
            });
        }

    }

    @Override
    public void empty() {
        // The empty layout replaces the grid content when the presenter reports no products.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.common_empty,null);
        recommendAdapter.setEmptyView(emptyView);
    }

    @Override
    public void flowStore() {
        // Reloading the detail rebinds the header with the server's follow state, and through
        // storeBrandDetail it reloads coupons and categories. The label is first refreshed right
        // away from the value already set before the request.
        presenter.storeBrandDetail(brandId);
        refreshFollowText();
    }

    @Override
    public void getCouponSuf() {
        // Uses couponDialog and selectedCouponId as left by the latest coupon-dialog click.
        couponDialog.updateCouponList(selectedCouponId);
    }

    @Override
    protected void initPresenter() {
        presenter=new ShopHomeListPresenterImpl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the Umeng share API, through which the shares started in
        // showShareDialog can return.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_shop_back, R.id.iv_shop_share, R.id.tv_flow_store, R.id.tv_check_brand_info, R.id.tv_select_all_one,
            R.id.tv_select_search_one, R.id.rl_content_price,R.id.iv_search,R.id.tv_get_coupons})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.iv_shop_back:
                baseFinish();
                break;
            case R.id.iv_shop_share:
                // Sharing needs a login because the link includes the member id from
                // JuLiFangUtils.currentUser.
                if(!UserManager.sharedInstance().isUserLogin(context)){
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                shareUrl = "https://app.brandshop.example/brand/index.html?id="+brandId+"&memberId="+ JuLiFangUtils.currentUser.getMemberId()+"&type=brand&shopapp=shopapp";
                showShareDialog();
                break;
            case R.id.tv_flow_store:
                if(!UserManager.sharedInstance().isUserLogin(context)){
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                // If the brand was not followed, isFollowed becomes true and the follow request is
                // sent; if it was followed, the unfollow prompt opens and only confirming clears it.
                if(!isFollowed){//关注
                    isFollowed = true;
                    presenter.flowBrand(brandId);
                }else {//取消关注
                    showUnfollowConfirm();
                }
                break;
            case R.id.tv_check_brand_info:
                intent=new Intent(context,BrandInfoActivity.class);
                intent.putExtra("id",brandId);
                intent.putExtra("common_type","Brand");
                startActivity(intent);
                break;
            case R.id.rl_content_price:
                // Closes an open filter popup before re-sorting, so the popup and the grid cannot
                // show different states.
                if(filterPopup != null && filterPopup.isShow()){
                    filterPopup.dismiss();
                }
                priceUpDown();
                resetFilterColors();
                tvSelectPriceOne.setTextColor(getResources().getColor(R.color.black_26));
                break;
            case R.id.tv_select_search_one:
                showFilterDialog();
                resetFilterColors();
                tvSelectSearchOne.setTextColor(getResources().getColor(R.color.black_26));
                break;
            case R.id.tv_select_all_one:
                showFilterDialog();
                break;
            case R.id.iv_search:
                intent=new Intent(context, SearchHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_get_coupons:
                // Marks this load as user-started so that brandCoupon opens the dialog.
                isCouponRequested=true;
                loadBrandCoupons();
                break;
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base view setup runs first; initBrandView then uses the bound views and the
        // presenter.
        initTitleBar();
        initBrandView();
    }

    @Override
    public void onLoadAll() {
        // Ends the current refresh and marks the list as having no more data, which stops further
        // load-more.
        srlShopHome.finishRefreshWithNoMoreData();
    }

    @Override
    public void onLoadFinished() {
        // Guarded because this callback can come after the bound views are gone.
        if(srlShopHome != null){
            srlShopHome.finishLoadMore();
        }
    }

    @Override
    public void onReload() {
        srlShopHome.finishRefresh();
    }

    /**
     * Toggles the direction. The first call gives "desc" with the down arrow in black, the second
     * "asc" with the up arrow in black, and so on. Each call switches to price sorting and reloads
     * from the first page.
     */
    public void priceUpDown(){
        if(isPriceDesc = !isPriceDesc){//降序
            sortOrder = "desc";
            ivUP.setImageResource(R.mipmap.icon_up_gray);
            ivDown.setImageResource(R.mipmap.icon_down_black);
        }else {//升序
            sortOrder = "asc";
            ivUP.setImageResource(R.mipmap.icon_up_black);
            ivDown.setImageResource(R.mipmap.icon_down_gray);
        }
        isRefreshing = true;
        sortField = "price";
        loadShopHomeList();
    }

    @Override
    public void shopHomeList(List<HomeRecommendBean> data) {
        // A refresh result replaces the adapter data; a load-more result is added after it.
        if(isRefreshing){
            recommendAdapter.setNewData(data);
        }else {
            recommendAdapter.addData(data);
        }
    }

    @Override
    public void shopTitleType(List<HomeTitleTypeBean> data) {
        // The first product request depends on this callback, because the product load is sent
        // only after the categories have been turned into filter entries. Null data would throw
        // here.
        filterList.clear();
        for (HomeTitleTypeBean bean : data){
            SelectBean selectBean = new SelectBean();
            selectBean.setName(bean.getName());
            selectBean.setId(bean.getId());
            filterList.add(selectBean);
        }
        isRefreshing = true;
        loadShopHomeList();
    }

    @Override
    public void storeBrandDetail(StoreDetailBean data) {
        // Order matters: the header is bound first, the flag is cleared so the coupon load stays
        // silent, and then the category request leads on to the products.
        bindBrandDetail(data);
        isCouponRequested=false;
        loadBrandCoupons();
        presenter.homeTitleTypeList();
    }
    private void initBrandView(){
        // Hides the group-buy, store-brand and recommendation sections and turns off
        // pull-to-refresh, leaving load-more only. isRefreshing starts true so that the first page
        // replaces the grid. The brand id is read before the detail request that needs it.
        rlCouponItem.setVisibility(View.VISIBLE);
        shareDialog = new DialogMineShareView(context,false);

        rlPinGou.setVisibility(View.GONE);
        srlShopHome.setEnableRefresh(false);
        rlStoreBrand.setVisibility(View.GONE);
        rvShopRecommendBrand.setVisibility(View.GONE);
        tvCheckBrandInfo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvCheckBrandInfo.setText(getString(R.string.check_brand_introduce));
        isRefreshing = true;
        brandId = getIntent().getStringExtra("id");
        presenter.storeBrandDetail(brandId);
        initListeners();
    }
    private void resetTitleBar(){
        // Collapsed title style: white icons and the brand-detail title on a dark bar.
        ivShopBack.setImageResource(R.mipmap.icon_common_back_white);
        ivSearch.setImageResource(R.mipmap.icon_search_white);
        ivShopShare.setImageResource(R.mipmap.icon_share_white);
        tvBrandTitle.setText(getResources().getString(R.string.brand_detail));
        tvBrandTitle.setTextColor(getResources().getColor(R.color.white));
        rlShopHomeTitle.setBackgroundColor(getResources().getColor(R.color.black_26));
    }
}
