/*
 * Shows the introduction page of either a brand or a store, chosen by the launch intent. onCreate
 * reads the id and common_type extras and asks ShopHomeListPresenterImpl for either brand detail
 * or store info. The matching callback loads the logo into both the background and logo images,
 * then fills the title, the follower and product counts, and the introduction text. The
 * list-loading callbacks of the view interface do nothing here.
 */
package com.allatia.julifang.brand.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.StoreDetailBean;
import com.allatia.julifang.bean.StoreHomeInfoBean;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.shop.presenter.impl.ShopHomeListPresenterImpl;
import com.allatia.julifang.shop.view.ShopHomeListView;
import com.eldanix.rootlibrary.image.GlideApp;
import com.eldanix.rootlibrary.utils.StringUtil;

public class BrandInfoActivity extends JuliFangActivity<ShopHomeListView, ShopHomeListPresenterImpl> implements ShopHomeListView {
    @BindView(R.id.iv_brand_info_bg)
    ImageView ivBrandInfoBg;
    @BindView(R.id.iv_brand_info_logo)
    ImageView ivBrandInfoLogo;
    @BindView(R.id.tv_info_title)
    TextView tvInfoTitle;
    @BindView(R.id.tv_info_flow)
    TextView tvInfoFlow;
    @BindView(R.id.tv_info_content)
    TextView tvInfoContent;
    @BindView(R.id.iv_brand_info_back)
    ImageView ivBrandInfoBack;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;

    private String brandId;
    private String commonType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_info;
    }

    @Override
    protected void initPresenter() {
        presenter = new ShopHomeListPresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        brandId = getIntent().getStringExtra("id");
        commonType = getIntent().getStringExtra("common_type");

        // With a null or empty common_type no request is sent, and the heading and content fields
        // stay as the layout defines them.
        if (!StringUtil.isEmpty(commonType)) {
            // Matching is exact and case-sensitive. Only Brand loads brand detail; any other
            // non-empty value loads store info with the same id.
            if (commonType.equals("Brand")) {
                tvBrandName.setText(getString(R.string.brand_history));
                presenter.storeBrandDetail(brandId);
            } else {
                presenter.storeProductInfo(brandId);
                tvBrandName.setText(getString(R.string.store_introduce));
            }
        }
        ivBrandInfoBack.setImageResource(R.mipmap.icon_detail_back);
        // Tapping the back arrow closes the page through baseFinish.
        ivBrandInfoBack.setOnClickListener(v -> baseFinish());

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void storeProductInfo(StoreHomeInfoBean storeHomeInfoBean) {
        GlideApp.with(context)
                .load(storeHomeInfoBean.getLogo())
                .into(ivBrandInfoBg);
        GlideApp.with(context)
                .load(storeHomeInfoBean.getLogo())
                .into(ivBrandInfoLogo);

        tvInfoContent.setText(storeHomeInfoBean.getIntroduction());
        tvInfoTitle.setText(storeHomeInfoBean.getTitle());
        // Counts are joined into one line, e.g. 12 followers and 30 products show as 12关注 | 30产品.
        tvInfoFlow.setText(storeHomeInfoBean.getFollowNum() + "关注" + " | " + storeHomeInfoBean.getProductNum() + "产品");
    }

    @Override
    public void storeBrandDetail(StoreDetailBean storeDetailBean) {
        GlideApp.with(context)
                .load(storeDetailBean.getLogo())
                .into(ivBrandInfoBg);
        GlideApp.with(context)
                .load(storeDetailBean.getLogo())
                .into(ivBrandInfoLogo);

        tvInfoContent.setText(storeDetailBean.getIntroduction());
        // Unlike the store view, the brand view takes its heading from getName rather than
        // getTitle.
        tvInfoTitle.setText(storeDetailBean.getName());
        tvInfoFlow.setText(storeDetailBean.getFollowNum() + "关注" + " | " + storeDetailBean.getProductNum() + "产品");
    }
}
