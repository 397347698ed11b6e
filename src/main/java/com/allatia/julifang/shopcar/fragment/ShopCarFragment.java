/*
 * Shopping cart screen: it loads the user's cart through the presenter, shows it as per-store
 * rows, tracks which items are selected, and keeps totals of selected lines, pieces, money and
 * cart item ids for deleting or submitting an order. initData runs on every resume and every time
 * the fragment is shown again. It re-reads the logged-in user, installs a new adapter, and then
 * either shows a login prompt or requests the cart. When the cart arrives, shopCarList replaces
 * cartShops and applies the select-all state, and every later selection or quantity change goes
 * through refreshTotals.
 */
package com.allatia.julifang.shopcar.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.CartItemsBean;
import com.allatia.julifang.bean.LoginBean;
import com.allatia.julifang.bean.ShopCarBean;
import com.allatia.julifang.common.JuLiFangFragment;
import com.allatia.julifang.config.MapDateUtil;
import com.allatia.julifang.home.activity.HomeActivity;
import com.allatia.julifang.login.activity.LoginActivity;
import com.allatia.julifang.login.manager.UserManager;
import com.allatia.julifang.order.activity.ConfirmOrderActivity;
import com.allatia.julifang.shopcar.adapter.ShopCarAdapter;
import com.allatia.julifang.shopcar.presenter.impl.ShopCarListPresenterImpl;
import com.allatia.julifang.shopcar.view.ShopCarListView;
import com.allatia.julifang.util.BigDecimalUtil;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopCarFragment extends JuLiFangFragment<ShopCarListView, ShopCarListPresenterImpl> implements ShopCarListView {

    @BindView(R.id.rv_good_car)
    RecyclerView rvGoodCar;
    @BindView(R.id.ll_car_empty)
    LinearLayout llCarEmpty;
    @BindView(R.id.sm_shop_car)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_shop_car_manager)
    TextView tvShopCarManager;
    @BindView(R.id.tv_car_delete)
    TextView tvCarDelete;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_go_shopping)
    TextView tvGoShopping;

    @BindView(R.id.rb_check_all)
    CheckBox rbCheckAll;
    @BindView(R.id.tv_good_all_price)
    TextView tvGoodAllPrice;
    @BindView(R.id.tv_submit_account)
    TextView tvSubmitAccount;
    @BindView(R.id.rl_shop_car_bottom)
    RelativeLayout rlShopCarBottom;
    private boolean editMode;
    private LoginBean loginUser;
    private ShopCarAdapter shopAdapter = null;
    /**
     * Holds the stores from the last load; the beans in it carry the selection flags that every
     * totals calculation reads.
     */
    private List<ShopCarBean> cartShops = new ArrayList<>();
    /**
     * These totals are strings left by the last refreshTotals. totalCount is the number of
     * selected lines, and its value "0" blocks both deleting and checkout. totalNumber stays null
     * until the first refresh.
     */
    private String totalCount = "0";
    private String totalMoney = "0";
    private String totalNumber;
    private String cartItemIds = null;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_car;
    }

    @Override
    protected void initView() {

    }

    /**
     * After the presenter reports a deletion, the whole cart is reloaded rather than rows being
     * removed locally.
     */
    @Override
    public void deleteCartItemId() {
        loadShopCar();
    }

    @Override
    protected void initPresenter() {
        presenter = new ShopCarListPresenterImpl();
    }

    @Override
    public void emptyShopCar() {

        showEmptyLayout(true);

    }

    /**
     * Builds new store beans holding only the selected items of each store, copying name, logo and
     * store id; a store with no selected item is left out. For example, a store with items A and B
     * selected and another store with nothing selected give one store holding A and B. The item
     * beans themselves are the same objects, not copies.
     */
    public List<ShopCarBean> getSelectDeleteDate() {
        List<ShopCarBean> tmplist = new ArrayList<>();
        tmplist.clear();
        for (int j = 0; j < cartShops.size(); j++) {
            ShopCarBean shopBean = new ShopCarBean();
            shopBean.setStoreName(cartShops.get(j).getStoreName());
            shopBean.setLogo(cartShops.get(j).getLogo());
            shopBean.setStoreId(cartShops.get(j).getStoreId());

            List<CartItemsBean> cartBeans = new ArrayList<>();
            for (int i = 0; i < cartShops.get(j).getCartItems().size(); i++) {

                if (cartShops.get(j).getCartItems().size() > 0 && cartShops.get(j).getCartItems().get(i).isSelectGoods) {
                    cartBeans.add(cartShops.get(j).getCartItems().get(i));
                }
            }

            if (cartBeans.size() > 0) {
                shopBean.setCartItems(cartBeans);
                tmplist.add(shopBean);
            }

        }

        return tmplist;

    }

    /**
     * Runs again on every resume and unhide, so each call builds a new adapter and registers its
     * listeners again. The select-all box is set checked only for a logged-in user, and
     * shopCarList applies that state to the loaded items.
     */
    public void initData() {

        loginUser = UserManager.sharedInstance().getCurrentLoginUser(context);

        rvGoodCar.setLayoutManager(new LinearLayoutManager(context));
        shopAdapter = new ShopCarAdapter(R.layout.item_shop_car);
        rvGoodCar.setAdapter(shopAdapter);

        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            loadShopCar();

        });

        if (loginUser == null) {

            showEmptyLayout(false);

        } else {
            loadShopCar();
            rbCheckAll.setChecked(true);
        }

        rbCheckAll.setOnClickListener((v) -> {
            toggleAllSelection();
        });

        // A store or item checkbox change recomputes the totals and mirrors whether every store is
        // selected onto the select-all box.
        shopAdapter.setSelectAllListener(isSelect -> {
            refreshTotals();
            rbCheckAll.setChecked(isSelect);
            shopAdapter.notifyDataSetChanged();
        });
        // The adapter has already applied the step to the bean, so refreshTotals sees the new
        // quantity before the presenter is asked to update it.
        shopAdapter.setAddReduceShopCarCommonListener((view, operation, cartItemIdId) -> {
            refreshTotals();
            presenter.updateShopCarQuantity(String.valueOf(cartItemIdId), String.valueOf(operation));
        });
    }

    /**
     * Pushes the select-all box state down to every store and every item, then recomputes the
     * totals and redraws.
     */
    private void toggleAllSelection() {
        boolean singleState = rbCheckAll.isChecked();
        for (int i = 0; i < cartShops.size(); i++) {
            cartShops.get(i).isSelectShop = singleState;

            for (int j = 0; j < cartShops.get(i).getCartItems().size(); j++) {
                cartShops.get(i).getCartItems().get(j).isSelectGoods = singleState;
            }
        }
        refreshTotals();
        shopAdapter.notifyDataSetChanged();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 8193 is the request code used when starting login below. The reload happens only if
        // loginUser, as read by the last initData, is set.
        if (requestCode == 8193 && loginUser != null) {

            loadShopCar();

        }

    }

    @OnClick({R.id.tv_shop_car_manager, R.id.tv_car_delete, R.id.tv_go_shopping, R.id.tv_submit_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shop_car_manager:
                // Edit mode hides the price and checkout button and shows delete, and leaving it
                // restores them; selection flags are kept across the switch.
                editMode = !editMode;
                if (editMode) {
                    tvShopCarManager.setText(getString(R.string.car_complete));
                    tvSubmitAccount.setVisibility(View.GONE);
                    tvGoodAllPrice.setVisibility(View.GONE);
                    tvCarDelete.setVisibility(View.VISIBLE);
                } else {
                    tvShopCarManager.setText(getString(R.string.car_manager));
                    tvSubmitAccount.setVisibility(View.VISIBLE);
                    tvGoodAllPrice.setVisibility(View.VISIBLE);
                    tvCarDelete.setVisibility(View.GONE);
                }

                break;
            case R.id.tv_car_delete:
                new XPopup.Builder(context).asConfirm("提示", "是否删除选中商品", () -> {

                    // Nothing is deleted while no line is selected, because cartItemIds can still
                    // hold ids from an earlier selection.
                    if (!"0".equals(totalCount)) {
                        presenter.deleteShopCarGoods(cartItemIds);
                    }

                }).show();

                break;
            case R.id.tv_go_shopping:
                if (loginUser == null) {
                    startActivityForResult(new Intent(context, LoginActivity.class), 8193);
                } else {
                    ((HomeActivity) getActivity()).toggleTab(0);
                }
                break;
            case R.id.tv_submit_account:
                // Checkout passes the selected stores with their items, the piece count and the
                // money total, and is skipped when no line is selected.
                if (!"0".equals(totalCount)) {

                    startActivity(new Intent(context, ConfirmOrderActivity.class).
                            putExtra("car_shop_bean", (Serializable) getSelectDeleteDate()).
                            putExtra("totalCount", totalNumber).
                            putExtra("totalMoney", totalMoney).
                            putExtra("CAR_TYPE", "ADD_GOOD_CAR"));

                }
                break;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * login picks the message: true for a logged-in user with an empty cart, false for the login
     * prompt. The bottom bar and the list are hidden in both cases.
     */
    private void showEmptyLayout(boolean login) {
        rlShopCarBottom.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.GONE);
        llCarEmpty.setVisibility(View.VISIBLE);

        if (login) {
            tvContent.setText(getString(R.string.shop_car_empty_message));
            tvGoShopping.setText(getString(R.string.go_shopping));
        } else {
            tvContent.setText(getString(R.string.login_to_view));
            tvGoShopping.setText(getString(R.string.go_login));
        }

    }


    private void loadShopCar() {

        presenter.shopCarList();

    }

    @Override
    public void shopCarList(List<ShopCarBean> shopCarBeans) {
        rlShopCarBottom.setVisibility(View.VISIBLE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
        llCarEmpty.setVisibility(View.GONE);

        cartShops.clear();
        cartShops.addAll(shopCarBeans);
        shopAdapter.setNewData(cartShops);


        toggleAllSelection();

    }


    public void onLoadFinished() {

        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }

    }


    public void onLoadAll() {

    }


    public void onReload() {
        smartRefreshLayout.finishRefresh();
    }


    /**
     * 统计选中商品的金额、条目数、件数及购物车条目 id
     */
    private Map<String, String> calculateTotals() {

        // Only selected items count. The count is the number of lines, the number is the sum of
        // quantities, and the price is the sum of price times quantity for each line, each passed
        // through retainDouble2. A line at 12.5 with quantity 2 and one at 3.2 with quantity 1
        // give count 2, number 3 and price 28.2.
        List<ShopCarBean> submitList = getSelectDeleteDate();

        int totalCount = 0;
        int totalNumber = 0;
        double totalPrice = 0.0;

        StringBuffer cartId = new StringBuffer();
        for (ShopCarBean bean : submitList) {

            totalCount += bean.getCartItems().size();

            List<CartItemsBean> itemsBeans = bean.getCartItems();
            for (CartItemsBean cartItemsBean : itemsBeans) {
                totalNumber += cartItemsBean.getQuantity();
                double itemPrice = BigDecimalUtil.retainDouble2(BigDecimalUtil.mul(cartItemsBean.getProductPrice(), cartItemsBean.getQuantity()).doubleValue());

                totalPrice += itemPrice;
                // Each id is followed by a comma, so the last one is cut below: ids 11 and 12
                // become "11,12".
                cartId.append(cartItemsBean.getCartItemId() + ",");
            }


        }

        String cartItemIds = cartId.toString();

        // 没有选中条目时保留上一次的 id
        if (cartItemIds.length() > 0) {
            this.cartItemIds = cartItemIds.substring(0, cartItemIds.length() - 1);
        }

        return MapDateUtil.moneyCount(
                String.valueOf(BigDecimalUtil.retainDouble2(totalPrice)),
                String.valueOf(totalCount),
                String.valueOf(totalNumber),
                this.cartItemIds);

    }

    private void refreshTotals() {
        // Picks fields out of the map by key and updates the price and checkout labels; a key that
        // matches none of the four names is ignored.
        for (Map.Entry<String, String> entry : calculateTotals().entrySet()) {
            if (entry.getKey().equals("totalMoney")) {
                this.totalMoney = entry.getValue();
                tvGoodAllPrice.setText(getResources().getString(R.string.total_price, totalMoney));
            } else if (entry.getKey().equals("totalCount")) {
                this.totalCount = entry.getValue();
                tvSubmitAccount.setText(getResources().getString(R.string.shop_car_account, totalCount));
            } else if (entry.getKey().equals("cart_items_id")) {
                this.cartItemIds = entry.getValue();
            } else if (entry.getKey().equals("totalNumber")) {
                this.totalNumber = entry.getValue();
            }
        }
    }
}
