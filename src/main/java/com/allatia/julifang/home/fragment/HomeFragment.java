/*
 * Builds the home screen: a banner carousel, two single ad images, a recommended-brand grid, a
 * hot-goods grid, and a tabbed pager of category pages under a collapsing app bar. Loading runs as
 * a chain. initView and every pull-to-refresh request the title types, titleType builds the tabs
 * and requests the banner ads, brandList shows the ads and requests the billboard goods, and
 * indexProductRecommend fills the grids. Banner taps and ad-image clicks write the shared
 * jumpType, jumpId and jumpUrl fields, and jumpToTarget reads them to choose the screen to open.
 */
package com.allatia.julifang.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.BillBoardGoodBean;
import com.allatia.julifang.bean.BillBoardGoodIndexBean;
import com.allatia.julifang.bean.BillBoardGoodRes;
import com.allatia.julifang.bean.HomeNewBrandBean;
import com.allatia.julifang.bean.HomeTitleTypeBean;
import com.allatia.julifang.brand.activity.BrandCommonActivity;
import com.allatia.julifang.brand.activity.BrandHalActivity;
import com.allatia.julifang.common.JuLiFangFragment;
import com.allatia.julifang.home.activity.HomeClassifyActivityF;
import com.allatia.julifang.home.adapter.HomeBillBoardGoodMultiAdapter;
import com.allatia.julifang.home.adapter.HomeTabPageAdapter;
import com.allatia.julifang.home.adapter.ImageAdapter;
import com.allatia.julifang.home.adapter.RecommendNewBrandAdapter;
import com.allatia.julifang.home.presenter.impl.HomePresenterImpl;
import com.allatia.julifang.home.view.HomeView;
import com.allatia.julifang.listener.AppBarStateChangeListener;
import com.allatia.julifang.login.activity.LoginActivity;
import com.allatia.julifang.login.manager.UserManager;
import com.allatia.julifang.search.activity.SearchHistoryActivity;
import com.allatia.julifang.shop.activity.ShopBrandHomeActivity;
import com.allatia.julifang.shop.activity.ShopDetailActivity;
import com.allatia.julifang.shop.activity.ShopHomeActivity;
import com.allatia.julifang.util.SpanUtils;
import com.allatia.julifang.webview.CommonWebViewActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.eldanix.rootlibrary.image.GlideApp;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.DisplayUtil;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends JuLiFangFragment<HomeView, HomePresenterImpl> implements HomeView {

    @BindView(R.id.home_banner)
    Banner banner;
    @BindView(R.id.rv_bill_board_good)
    RecyclerView rvBillBoardGood;
    @BindView(R.id.rv_recommend_brand)
    RecyclerView rvRecommendBrand;
    @BindView(R.id.home_app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tv_home_brand_recommend_title)
    TextView tvRecommendTitle;
    @BindView(R.id.home_sml)
    SmartRefreshLayout homeSml;
    @BindView(R.id.stl_title)
    SlidingTabLayout stlTitle;
    @BindView(R.id.vp_container)
    ViewPager vpContainer;
    @BindView(R.id.tv_search_home)
    TextView llSearch;
    @BindView(R.id.tv_home_good)
    TextView rvHomeGood;
    @BindView(R.id.tv_home_sale)
    TextView tvHomeSale;
    @BindView(R.id.tv_home_group_buy)
    TextView tvHomeGroupBuy;
    @BindView(R.id.tv_home_brand_shop)
    TextView tvHomeBrandShop;
    @BindView(R.id.iv_home_banner)
    ImageView ivHomeBanner;
    @BindView(R.id.iv_group_image)
    ImageView ivGroupImage;

    private HomeTabPageAdapter tabAdapter = null;
    private HomeBillBoardGoodMultiAdapter billBoardAdapter;
    private RecommendNewBrandAdapter brandAdapter;
    /**
     * Kept from the last brandList call so the ad-image click handlers can read ad2 and ad3; it is
     * null until then.
     */
    private HomeNewBrandBean newBrandBean;
    /**
     * Source list for the tabs, rebuilt on every titleType call. It always starts with a locally
     * built recommend entry.
     */
    private List<HomeTitleTypeBean> titleTypes = new ArrayList<>();

    /**
     * These three fields are written just before each jumpToTarget call and describe the ad that
     * was tapped.
     */
    private String jumpType;
    private String jumpId;
    private String jumpUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initPresenter() {
        presenter = new HomePresenterImpl();
    }

    @Override
    protected void initView() {

        rvRecommendBrand.setLayoutManager(new GridLayoutManager(context, 4));
        brandAdapter = new RecommendNewBrandAdapter(R.layout.item_home_recommend_brand_new);
        brandAdapter.setType("HOME_BRAND_SHOP");
        rvRecommendBrand.setAdapter(brandAdapter);

        // Pull-to-refresh restarts the whole load chain from the title types, the same way the
        // first call below does.
        homeSml.setOnRefreshListener(refreshLayout -> presenter.homeTitleTypeList());
        presenter.homeTitleTypeList();
    }

    @Override
    public void brandList(HomeNewBrandBean newBrandBean) {
        this.newBrandBean = newBrandBean;
        ImageAdapter adapter = new ImageAdapter(context, newBrandBean.getAd1());
        banner.setAdapter(adapter);
        banner.setIndicator(new RectangleIndicator(context));
        banner.setIndicatorGravity(1);
        // position indexes ad1, the same list the ImageAdapter shows, so the tapped item's target
        // is read from that list.
        banner.setOnBannerListener((data, position) -> {

            jumpType = newBrandBean.getAd1().get(position).getForWordType();
            jumpId = String.valueOf(newBrandBean.getAd1().get(position).getForWordId());
            jumpUrl = newBrandBean.getAd1().get(position).getUrl();
            jumpToTarget();
        });
        // Only the first ad2 entry is shown. With no entries the image is hidden, and a GONE view
        // receives no clicks.
        if (CollectionUtil.isEmpty(newBrandBean.getAd2())) {
            ivHomeBanner.setVisibility(View.GONE);
        } else {
            ivHomeBanner.setVisibility(View.VISIBLE);
            // 10 dp is converted to pixels for the corner radius of the Glide transform.
            RoundedCorners roundedCorners = new RoundedCorners(DisplayUtil.dp2px(context, 10));
            GlideApp.with(context).load(newBrandBean.getAd2().get(0).getPath())
                    .apply(RequestOptions.bitmapTransform(roundedCorners))
                    .placeholder(R.color.div_brand)
                    .error(R.color.div_brand)
                    .into(ivHomeBanner);
        }

        if (CollectionUtil.isEmpty(newBrandBean.getAd3())) {
            ivGroupImage.setVisibility(View.GONE);
        } else {
            ivGroupImage.setVisibility(View.VISIBLE);
            RoundedCorners roundedCorners = new RoundedCorners(DisplayUtil.dp2px(context, 10));
            GlideApp.with(context).load(newBrandBean.getAd3().get(0).getPath())
                    .apply(RequestOptions.bitmapTransform(roundedCorners))
                    .placeholder(R.color.div_brand)
                    .error(R.color.div_brand)
                    .into(ivGroupImage);
        }

        // The next stage of the home data is requested only after the ads have been applied.
        presenter.billBoardGood("PRODUCT_RECOMMEND");
    }

    /**
     * Maps jumpType to a screen. "store", "brand" and "product" open a page for jumpId.
     * "specialPage" opens jumpUrl in a web view when the user is logged in, or the login screen
     * when not. An empty type, an empty id or url where one is needed, or any other type returns
     * without starting an activity.
     */
    private void jumpToTarget() {
        if (StringUtil.isEmpty(jumpType)) {
            return;
        }
        Intent intent =null;
        if (jumpType.equals("store")) {
            if (StringUtil.isEmpty(jumpId)) {
                return;
            }
            intent = new Intent(context, ShopHomeActivity.class).putExtra("id", jumpId);
        }else if (jumpType.equals("brand")) {
            if (StringUtil.isEmpty(jumpId)) {
                return;
            }
            intent = new Intent(context, ShopBrandHomeActivity.class).putExtra("id", jumpId);
        }else if (jumpType.equals("product")) {
            if (StringUtil.isEmpty(jumpId)) {
                return;
            }
            intent = new Intent(context, ShopDetailActivity.class).putExtra("id", jumpId);
        }else if (jumpType.equals("specialPage")) {
            // Login is checked before the url, so a logged-out user reaches the login screen even
            // when the url is empty.
            if (UserManager.sharedInstance().isUserLogin(context)) {
                if (StringUtil.isEmpty(jumpUrl)) {
                    return;
                }
                intent = new Intent(context, CommonWebViewActivity.class).putExtra("link_url", jumpUrl);
            } else {
                intent = new Intent(context, LoginActivity.class);
            }
        } else {
            return;
        }

        startActivity(intent);
    }

    @Override
    public void indexProductRecommend(BillBoardGoodRes billBoardGood) {
        // The title and brand grid change only when brands are present; otherwise the adapter
        // keeps its earlier data.
        if (!CollectionUtil.isEmpty(billBoardGood.getBrand())) {
            SpanUtils.with(tvRecommendTitle)
                    .append("热门活动")
                    .setFontSize(DisplayUtil.dp2px(context, 14))
                    .setForegroundColor(getResources().getColor(R.color.black_26))
                    .create();
            brandAdapter.setNewData(billBoardGood.getBrand());
        }

        if (!CollectionUtil.isEmpty(billBoardGood.getProduct())) {
            //热门商品
            List<BillBoardGoodIndexBean> indexBeans = new ArrayList<>();
            List<BillBoardGoodIndexBean> rvIndexBeans = new ArrayList<>();
            rvIndexBeans.clear();
            // indexBeans holds an empty placeholder bean at index 0 and then the products at
            // indexes 1 to n.
            indexBeans.add(new BillBoardGoodIndexBean(new BillBoardGoodBean(), 0));
            for (int i = 0; i < billBoardGood.getProduct().size(); i++) {
                indexBeans.add(new BillBoardGoodIndexBean(billBoardGood.getProduct().get(i), i + 1));
            }
            for (int i = 0; i < indexBeans.size(); i++) {
                if (i == 0) {
                    // Slot 0 takes the bean at index min(2, size - 1). With three products,
                    // indexBeans has four entries and slot 0 shows the second product. With one
                    // product, it has two entries and slot 0 shows that product. The chosen bean
                    // also appears again at its own slot.
                    rvIndexBeans.add(new BillBoardGoodIndexBean(indexBeans.get(Math.min(2, indexBeans.size() - 1)).getBillBoardGoodBean(), i));
                } else {
                    rvIndexBeans.add(new BillBoardGoodIndexBean(indexBeans.get(i).getBillBoardGoodBean(), i));
                }
            }
            // A fresh layout manager and adapter are created on every call instead of updating the
            // existing ones.
            rvBillBoardGood.setLayoutManager(new GridLayoutManager(context, 2));
            billBoardAdapter = new HomeBillBoardGoodMultiAdapter(rvIndexBeans);
            rvBillBoardGood.setAdapter(billBoardAdapter);
        }

        // A new listener is added on each call. Every listener keeps load-more off and allows
        // pull-to-refresh only while the app bar is fully expanded.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                homeSml.setEnableLoadMore(false);
                if (state == State.EXPANDED) {
                    //展开状态 
                    homeSml.setEnableRefresh(true);
                } else {
                    //非展开状态 
                    homeSml.setEnableRefresh(false);
                }
            }
        });
    }

    /**
     * Search, category, the three BrandCommonActivity entries and the brand hall each build a
     * fixed intent for the shared startActivity at the end. The two ad images instead copy the
     * target of their first ad2 or ad3 entry into the jump fields and return through jumpToTarget,
     * so they skip that startActivity.
     */
    @OnClick({R.id.tv_search_home, R.id.tv_home_good, R.id.tv_home_sale, R.id.tv_home_group_buy, R.id.tv_home_brand_shop, R.id.iv_home_type, R.id.iv_home_banner, R.id.iv_group_image})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_search_home:
                //搜索
                intent = new Intent(context, SearchHistoryActivity.class);
                break;
            case R.id.iv_home_type:
                //分类
                intent = new Intent(context, HomeClassifyActivityF.class);
                break;
            case R.id.tv_home_good:
                //精品推荐
                intent = new Intent(context, BrandCommonActivity.class).putExtra("BRAND_COMMON_TYPE", "advance");
                break;
            case R.id.tv_home_sale:
                //特卖清仓
                intent = new Intent(context, BrandCommonActivity.class).putExtra("BRAND_COMMON_TYPE", "discount");
                break;
            case R.id.tv_home_group_buy:
                //集合自提
                intent = new Intent(context, BrandCommonActivity.class).putExtra("BRAND_COMMON_TYPE", "selfpick");
                break;
            case R.id.tv_home_brand_shop:
                //品牌馆
                intent = new Intent(context, BrandHalActivity.class);
                break;
            case R.id.iv_home_banner:
                // Reads newBrandBean, so this relies on brandList having run; the image is visible
                // only after that, and only with a non-empty ad2.
                jumpType = newBrandBean.getAd2().get(0).getForWordType();
                jumpId = String.valueOf(newBrandBean.getAd2().get(0).getForWordId());
                jumpUrl = newBrandBean.getAd2().get(0).getUrl();
                jumpToTarget();
                return;
            case R.id.iv_group_image:
                jumpType = newBrandBean.getAd3().get(0).getForWordType();
                jumpId = String.valueOf(newBrandBean.getAd3().get(0).getForWordId());
                jumpUrl = newBrandBean.getAd3().get(0).getUrl();
                jumpToTarget();
                return;
            default:
                return;
        }
        startActivity(intent);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // banner is nulled after destroy, and the guard skips the destroy if it is already null.
        if (banner != null) {
            banner.destroy();
            banner = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only while the fragment is started; onStop stops it again.
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }

    @Override
    public void titleType(List<HomeTitleTypeBean> homeTitleTypeBeans) {
        // The refresh spinner ends as soon as the tabs arrive, even though the ad and goods
        // requests chained from here are still pending.
        homeSml.finishRefresh();


        // The list is rebuilt on every refresh. The local recommend tab always comes first, so
        // server categories start at tab index 1.
        titleTypes.clear();

        HomeTitleTypeBean typeBean = new HomeTitleTypeBean();
        typeBean.setId("");
        typeBean.setName("为你推荐");
        titleTypes.add(typeBean);
        titleTypes.addAll(homeTitleTypeBeans);

        tabAdapter = new HomeTabPageAdapter(getChildFragmentManager(), titleTypes);
        vpContainer.setAdapter(tabAdapter);
        // Keeps up to two pages on each side of the current one alive instead of the default one.
        vpContainer.setOffscreenPageLimit(2);
        stlTitle.setViewPager(vpContainer);

        // Like the app-bar listener, a new page listener is added on every call. It reapplies the
        // unselected text color while pages scroll and the selected color when a page is chosen.
        vpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                stlTitle.setTextUnselectColor(getResources().getColor(R.color.gray_87));
            }

            @Override
            public void onPageSelected(int position) {
                stlTitle.setTextSelectColor(getResources().getColor(R.color.black_26));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts the ad request, which is the next link in the load chain.
        presenter.adBannerList();
    }
}
