/*
 * Shows a paged 2-column grid of products for one category and goods type, both read from the
 * fragment arguments the first time the page becomes visible. loadData builds a query map from the
 * current filter and sort fields and asks the presenter for a page. The presenter answers through
 * the HomeCommonView callbacks. The refreshing flag decides whether a result replaces the list or
 * is appended to it. Each page result also asks for the brand list, which rebuilds the brand
 * filter dialog. Picking a brand or toggling the price sort sets refreshing and reloads from the
 * first page.
 */
package com.allatia.julifang.brand.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.BrandLogoBean;
import com.allatia.julifang.bean.HomeRecommendBean;
import com.allatia.julifang.common.JuLiFangLazyFragment;
import com.allatia.julifang.home.adapter.HomeRecommendAdapter;
import com.allatia.julifang.home.presenter.impl.HomeCommonPresenterImpl;
import com.allatia.julifang.home.view.HomeCommonView;
import com.allatia.julifang.util.CopyUtils;
import com.allatia.julifang.widget.DialogPopTagCommonView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/******************************************************************
 *
 *  品牌 品牌精选 品牌活动 三级fragment
 *
 ******************************************************************/
public class BrandCommonFragment extends JuLiFangLazyFragment<HomeCommonView,HomeCommonPresenterImpl> implements HomeCommonView {
    @BindView(R.id.rv_common)
    RecyclerView rvCommon;
    @BindView(R.id.ll_screen_brand)
    LinearLayout llScreenBrand;
    @BindView(R.id.tv_screen_name)
    TextView tvScreenName;
    @BindView(R.id.iv_screen_up)
    ImageView ivScreenUp;
    @BindView(R.id.iv_screen_down)
    ImageView ivScreenDown;
    @BindView(R.id.rl_screen_price)
    RelativeLayout rlScreenPrice;
    @BindView(R.id.srl_brand_common)
    SmartRefreshLayout srlBrandCommon;
    private HomeRecommendAdapter recommendAdapter;

    /**
     * Filled from "BRAND_COMMON_TYPE" and sent as "goodsType" on every request.
     */
    private String brandCommonType = null;//商品类型
    /**
     * True means the next result replaces the list; false means it is appended. The flag is set by
     * first load, brand pick and price toggle, and cleared by load-more.
     */
    private boolean refreshing = false;
    private String homeType = null;//品牌精选 品牌活动类型 id
    /**
     * Guards the brand filter: true only after a non-empty brand list has arrived.
     */
    private boolean hasBrands = false;
    private DialogPopTagCommonView screenDialog;
    //排序方式
    private boolean priceDescending = false;
    /**
     * Together with orderProperty, this gives the default order: newest modify_date first, until
     * the price control is used.
     */
    private String orderDirection = "desc";//降序
    private String brandId = null;
    private String orderProperty = "modify_date";

    @Override
    protected void initView() {

    }

    private void initData() {
        // Pull-to-refresh is off; new data comes only from the load-more gesture or from the
        // filter and sort actions.
        srlBrandCommon.setEnableRefresh(false);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        rvCommon.setLayoutManager(manager);
        CopyUtils.setMaxFlingVelocity(rvCommon, 6000);
        // Load-more clears refreshing so the presenter fetches the next page and the result is
        // appended.
        srlBrandCommon.setOnLoadMoreListener(refreshLayout -> {
            refreshing = false;
            loadData();
        });

        recommendAdapter = new HomeRecommendAdapter(R.layout.item_home_common_recommend_one, true);
        rvCommon.setAdapter(recommendAdapter);
        // The first request runs with refreshing still true from onFragmentFirstVisible, so it
        // replaces the (empty) list.
        loadData();
    }
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsType",brandCommonType);
        map.put("categoryId",homeType);
        // Only brandId is passed through getNotNullStr; the other values go in as they are,
        // including null.
        map.put("brandId", StringUtil.getNotNullStr(brandId));
        map.put("orderProperty",orderProperty);
        map.put("orderDirection",orderDirection);
        // Starting over re-enables load-more and clears the no-more-data state, which empty() or
        // onLoadAll() may have set for the previous query.
        if (refreshing) {
            srlBrandCommon.setEnableLoadMore(true);
            srlBrandCommon.setNoMoreData(false);
        }
        presenter.pageByGrandCategoryList(refreshing,map);
    }

    @Override
    protected void initPresenter() {
        presenter = new HomeCommonPresenterImpl();
    }

    @Override
    public void brandScreenList(List<BrandLogoBean> brandScreenList) {
        // CollectionUtil.isEmpty decides the flag; an empty or missing list leaves the filter
        // showing only a toast.
        hasBrands = !CollectionUtil.isEmpty(brandScreenList);
        // A new dialog is built each time the brand list arrives, replacing the previous one.
        screenDialog=new DialogPopTagCommonView(context,brandScreenList);
    }

    @Override
    public void empty() {
        // The list is cleared and load-more is disabled, so only the empty layout remains until a
        // new query runs.
        recommendAdapter.setNewData(null);
        srlBrandCommon.setEnableLoadMore(false);
        View inflate = LayoutInflater.from(context).inflate(R.layout.common_empty, null);
        recommendAdapter.setEmptyView(inflate);
    }

    @Override
    public void onLoadAll() {
        srlBrandCommon.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onLoadFinished() {
        srlBrandCommon.finishLoadMore();
    }

    @Override
    public void onReload() {
        srlBrandCommon.finishRefresh();
    }

    @Override
    public void pageByGrandCategoryList(List<HomeRecommendBean> recommendList) {
        if (refreshing) {
            recommendAdapter.setNewData(recommendList);
        } else {
            recommendAdapter.addData(recommendList);
        }
        // Requested after every page result, including appended pages, so the brand list and
        // dialog are rebuilt each time.
        presenter.brandScreenList(homeType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_common;
    }

    @Override
    public void onFragmentFirstVisible() {
        // Both keys are written by the pager adapter; a fragment created without arguments fails
        // here.
        homeType = getArguments().getString("HOME_TYPE");
        brandCommonType = getArguments().getString("BRAND_COMMON_TYPE");
        refreshing = true;
        initData();
    }


    /**
     * Both filter controls are routed here by the view binding class.
     */
    @OnClick({R.id.ll_screen_brand, R.id.rl_screen_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_screen_brand:
                dialogOne();//品牌筛选
                break;
            case R.id.rl_screen_price:
                priceUpDown();
                break;
        }
    }
    //    品牌筛选
    public void dialogOne() {
        if (hasBrands) {
            showBrandDialog();
        } else {
            toast("暂无品牌哦~");
        }
    }
    //    显示品牌筛选弹框
    private void showBrandDialog() {
        new XPopup.Builder(context)
                .asCustom(screenDialog)
                .show();
        // On selection the dialog closes. A non-null brand becomes the filter and its name is
        // shown. A null selection keeps the previous brandId, yet the list still reloads from the
        // start.
        screenDialog.setPopCommonListener((commonView, o) -> {
            screenDialog.dismiss();
            BrandLogoBean commonBean= (BrandLogoBean) o;
            if(commonBean!=null) {
                brandId = commonBean.getId();
                tvScreenName.setText(commonBean.getName());
                tvScreenName.setTextColor(getResources().getColor(R.color.black_26));
            }
            refreshing=true;
            loadData();

        });
    }

    public void priceUpDown() {
        // Each tap flips the direction. From the initial false, the first tap gives "desc" (up
        // icon gray, down icon black) and the second gives "asc" (up icon black, down icon gray).
        priceDescending=!priceDescending;
        if (priceDescending) {
            orderDirection = "desc";
            ivScreenUp.setImageResource(R.mipmap.icon_up_gray);
            ivScreenDown.setImageResource(R.mipmap.icon_down_black);
        } else {
            orderDirection = "asc";
            ivScreenUp.setImageResource(R.mipmap.icon_up_black);
            ivScreenDown.setImageResource(R.mipmap.icon_down_gray);
        }
        refreshing = true;
        // Once the control is used, sorting stays on price for the rest of the fragment's life;
        // only the direction alternates.
        orderProperty="price";
        loadData();
    }
}
