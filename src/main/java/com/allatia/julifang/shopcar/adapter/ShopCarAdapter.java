/*
 * Binds one cart row per store: a store checkbox, the store name and logo, and a nested list of
 * that store's items driven by a new ShopCarItemAdapter on every bind. Selection moves both ways
 * through flags on the beans. Checking a store sets every item's flag, and an item checkbox
 * reports whether all items in the store are selected, which sets the store flag. Both paths end
 * in updateSelectAll. Quantity taps change the bean first and then pass the step and cart item id
 * to the add/reduce listener.
 */
package com.allatia.julifang.shopcar.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.CartItemsBean;
import com.allatia.julifang.bean.ShopCarBean;
import com.allatia.julifang.listener.AddReduceShopCarCommonListener;
import com.allatia.julifang.listener.ChoiceSelectAllListener;
import com.eldanix.rootlibrary.image.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class ShopCarAdapter extends BaseQuickAdapter<ShopCarBean, BaseViewHolder> {

    private ChoiceSelectAllListener selectAllListener;
    private AddReduceShopCarCommonListener addReduceListener;

    public ShopCarAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Gathers every store's isSelectShop flag and reports true only when none is false, so an
     * empty list reports true. With store A checked and store B unchecked it reports false. The
     * rebind that follows redraws the store and item checkboxes from the updated flags.
     */
    private void updateSelectAll() {

        List<Boolean> tmpList = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            tmpList.add(getData().get(i).isSelectShop);
        }
        selectAllListener.choiceSelector(tmpList.contains(false) ? false : true);
        notifyDataSetChanged();

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarBean item) {
        CheckBox rbCheckTitle = helper.getView(R.id.ck_shop_title);
        ImageView ivShopIcon = helper.getView(R.id.iv_shop_icon);
        helper.setText(R.id.tv_shop_title, item.getStoreName());
        rbCheckTitle.setChecked(item.isSelectShop);
        GlideApp.with(getContext()).load(item.getLogo()).placeholder(R.color.div_brand).error(R.color.div_brand).into(ivShopIcon);
        // Reads the checkbox after the click has toggled it, then copies that state to every item
        // in the store so the nested rows match when the rebind redraws them.
        rbCheckTitle.setOnClickListener((v) -> {
            item.isSelectShop = rbCheckTitle.isChecked();
            for (int i = 0; i < item.getCartItems().size(); i++) {
                item.getCartItems().get(i).isSelectGoods = rbCheckTitle.isChecked();
            }
            updateSelectAll();
        });

        RecyclerView rvChild = helper.getView(R.id.rv_shop_car_child);
        rvChild.setLayoutManager(new LinearLayoutManager(getContext()));
        ShopCarItemAdapter itemAdapter = new ShopCarItemAdapter(R.layout.item_shop_car_child);
        rvChild.setAdapter(itemAdapter);
        itemAdapter.setNewData(item.getCartItems());
        itemAdapter.setSelectChildListener((isSelect) -> {
            item.isSelectShop = isSelect;

            updateSelectAll();
        });

        itemAdapter.setOnItemChildClickListener((adapter, view, pos) -> {
            CartItemsBean bean = (CartItemsBean) adapter.getData().get(pos);
            int operation = 1;
            switch (view.getId()) {
                case R.id.tv_good_number_add:
                    operation = 1;
                    break;
                case R.id.tv_good_number_reduce:
                    // Reduce never takes quantity below 1. At quantity 3 the step is -1 and the
                    // bean becomes 2. At quantity 1 the step is 0, and the listener is still
                    // called with 0.
                    operation = bean.getQuantity() > 1 ? -1 : 0;
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + view.getId());
            }
            bean.setQuantity(bean.getQuantity() + operation);

            itemAdapter.notifyDataSetChanged();
            addReduceListener.setAddReduceCommon(view, operation, bean.getCartItemId());
        });

    }


    public void setAddReduceShopCarCommonListener(AddReduceShopCarCommonListener addReduceListener) {
        this.addReduceListener = addReduceListener;
    }

    public void setSelectAllListener(ChoiceSelectAllListener selectAllListener) {
        this.selectAllListener = selectAllListener;
    }


}
