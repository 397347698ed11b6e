/*
 * Binds a billboard list of goods into four row layouts, choosing the layout from each item's view
 * type. convert switches on the holder's view type and hands the row to one of three private
 * binders. Each binder reads the nested billboard good from the item: two of them load its image
 * with Glide into an ImageView, and all three open ShopDetailActivity with the good's id when the
 * row is tapped.
 */
package com.allatia.julifang.home.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.BillBoardGoodIndexBean;
import com.allatia.julifang.shop.activity.ShopDetailActivity;
import com.eldanix.rootlibrary.image.GlideApp;

import java.util.List;

public class HomeBillBoardGoodMultiAdapter extends BaseMultiItemQuickAdapter<BillBoardGoodIndexBean, BaseViewHolder> {

    public HomeBillBoardGoodMultiAdapter(List<BillBoardGoodIndexBean> list) {
        super(list);
        // Item types 0 to 3 map to four layouts; the type each bean reports picks the layout and
        // also the branch in convert.
        addItemType(0, R.layout.home_bill_board_good_first);
        addItemType(1, R.layout.home_bill_board_good_second);
        addItemType(2, R.layout.home_bill_board_good_image);
        addItemType(3, R.layout.home_bill_board_good_third);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillBoardGoodIndexBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                bindFirstItem(helper, item);
                break;
            case 1:
            // Types 1 and 3 share one binder, so both layouts must contain iv_brand_pic.
            case 3:
                bindThirdItem(helper, item);
                break;
            case 2:
                // Type 2 is the only one bound through iv_brand_image, which its layout must
                // provide.
                bindSecondItem(helper, item);
                break;
        }
    }

    /**
     * Type 0 loads no image; it only wires the tap to the shop detail screen with
     * shop_detail_false set to false.
     */
    private void bindFirstItem(BaseViewHolder helper, BillBoardGoodIndexBean item) {
        helper.itemView.setOnClickListener(v -> {
            getContext().startActivity(new Intent(getContext(), ShopDetailActivity.class).putExtra("id", item.getBillBoardGoodBean().getId()).putExtra("shop_detail_false", false));
        });
    }

    private void bindSecondItem(BaseViewHolder helper, BillBoardGoodIndexBean item) {
        ImageView iv_brand_image = helper.getView(R.id.iv_brand_image);
        GlideApp.with(getContext()).load(item.getBillBoardGoodBean().getImage()).placeholder(R.color.div_brand).error(R.color.div_brand).into(iv_brand_image);
        helper.itemView.setOnClickListener(v -> {
            getContext().startActivity(new Intent(getContext(), ShopDetailActivity.class).putExtra("id", item.getBillBoardGoodBean().getId()).putExtra("shop_detail_false", false));
        });
    }

    private void bindThirdItem(BaseViewHolder helper, BillBoardGoodIndexBean item) {
        ImageView iv_brand_pic = helper.getView(R.id.iv_brand_pic);
        GlideApp.with(getContext()).load(item.getBillBoardGoodBean().getImage()).placeholder(R.color.div_brand).error(R.color.div_brand).into(iv_brand_pic);
        helper.itemView.setOnClickListener(v -> {
            // Unlike the other two binders, this intent carries only the id and no
            // shop_detail_false extra.
            getContext().startActivity(new Intent(getContext(), ShopDetailActivity.class).putExtra("id", item.getBillBoardGoodBean().getId()));
        });
    }
}
