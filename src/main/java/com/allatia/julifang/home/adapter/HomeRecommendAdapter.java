/*
 * Binds recommended goods into a card showing name, price, commission, activity label, type icon
 * and image. convert first reads the current login user; a black card value of "1" selects the
 * member layout with the member price, and any other user or no user selects the regular layout
 * with the ordinary price. After that branch it fills the struck-through original price, the goods
 * type icon and a rounded Glide image, and sets a tap that opens ShopDetailActivity.
 * onViewRecycled clears the Glide request for the picture when a row leaves the screen.
 */
package com.allatia.julifang.home.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.HomeRecommendBean;
import com.allatia.julifang.bean.PerSonUserInfoRes;
import com.allatia.julifang.login.manager.UserInfoManager;
import com.allatia.julifang.shop.activity.ShopDetailActivity;
import com.allatia.julifang.util.BigDecimalUtil;
import com.allatia.julifang.util.SpanUtils;
import com.eldanix.rootlibrary.image.GlideApp;
import com.eldanix.rootlibrary.utils.DisplayUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

public class HomeRecommendAdapter extends BaseQuickAdapter<HomeRecommendBean, BaseViewHolder> {

    /**
     * Passed unchanged to ShopDetailActivity as shop_detail_false on every tap.
     */
    private boolean shopDetailFlag;

    public HomeRecommendAdapter(int layoutResId, boolean shopDetailFlag) {
        super(layoutResId);
        this.shopDetailFlag = shopDetailFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendBean item) {
        LinearLayout rl_home_new = helper.getView(R.id.rl_home_new);
        ImageView iv_recommend_pic = helper.getView(R.id.iv_recommend_pic);
        TextView tv_recommend_name = helper.getView(R.id.tv_recommend_name);
        tv_recommend_name.setText(item.getName());
        TextView tv_recommend_make_money = helper.getView(R.id.tv_recommend_make_money);
        TextView tv_recommend_now_price = helper.getView(R.id.tv_recommend_now_price);
        TextView tv_reduce_money = helper.getView(R.id.tv_reduce_money);
        TextView tv_recommend_black_card = helper.getView(R.id.tv_recommend_black_card);
        ImageView icon_sale_title = helper.getView(R.id.icon_sale_title);
        TextView tv_recommend_act_name = helper.getView(R.id.tv_recommend_act_name);
        TextView tv_recommend_old_price = helper.getView(R.id.tv_recommend_old_price);

        //标识是否为会员 为会员 1
        PerSonUserInfoRes userInfoRes = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getContext());
        // Member check: a user must exist and have a black card equal to "1"; a null user, an
        // empty value or any other value falls to the regular branch.
        if (null != userInfoRes && !StringUtil.isEmpty(userInfoRes.getBlackCard()) && userInfoRes.getBlackCard().equals("1")) {
            // Members never see the rl_home_new block; only the regular branch can show it.
            rl_home_new.setVisibility(View.GONE);
            // A commission proportion that is empty or exactly the string "0" counts as no
            // commission, so the original price is shown instead of the earnings labels.
            if (StringUtil.isEmpty(item.getProductCommissionProportion()) || item.getProductCommissionProportion().equals("0")) {
                tv_recommend_black_card.setVisibility(View.GONE);
                tv_recommend_make_money.setVisibility(View.GONE);
                tv_recommend_old_price.setVisibility(View.VISIBLE);
            } else {
                tv_recommend_black_card.setVisibility(View.VISIBLE);
                tv_recommend_make_money.setVisibility(View.VISIBLE);
                // 会员赚共****元
                tv_recommend_make_money.setText(getContext().getResources().getString(R.string.earn_money, "" + item.getCommissionPrice()));
                // Even with a nonzero proportion the earnings text is hidden when the commission
                // price is 0; for example proportion "5" with commission 0 shows the black card
                // label but no earn text and no original price.
                if (item.getCommissionPrice() == 0) {
                    tv_recommend_make_money.setVisibility(View.GONE);
                } else {
                    tv_recommend_make_money.setVisibility(View.VISIBLE);
                }
                tv_recommend_old_price.setVisibility(View.GONE);
            }

            //是否有活动活动   活动名称
            if (StringUtil.isEmpty(item.getCustomizeDiscount()) || Double.valueOf(item.getCustomizeDiscount()) == 0.0) {
                tv_recommend_act_name.setVisibility(View.GONE);
            } else {
                tv_recommend_act_name.setVisibility(View.VISIBLE);
                tv_recommend_name.setText(getContext().getResources().getString(R.string.shop_home_empty, item.getName()));
            }

            // Members see the member price, with the currency sign at 11dp and the amount at 14dp.
            SpanUtils.with(tv_recommend_now_price)
                    .append("¥ ")
                    .setFontSize(DisplayUtil.dp2px(getContext(), 11))
                    .append(String.valueOf(item.getMemberPrice()))              //黑卡价格
                    .setFontSize(DisplayUtil.dp2px(getContext(), 14))
                    .create();
        } else {   //非黑卡
            // Without commission, regular users see the original price and no rl_home_new block;
            // the activity check below can still show the label again.
            if (StringUtil.isEmpty(item.getProductCommissionProportion()) || item.getProductCommissionProportion().equals("0")) {
                tv_recommend_act_name.setVisibility(View.GONE);
                rl_home_new.setVisibility(View.GONE);
                tv_recommend_old_price.setVisibility(View.VISIBLE);
            } else {
                rl_home_new.setVisibility(View.VISIBLE);
                tv_recommend_old_price.setVisibility(View.GONE);
                // With commission, regular users see the member price inside rl_home_new instead
                // of the original price.
                tv_reduce_money.setText(getContext().getResources().getString(R.string.order_money, "" + item.getMemberPrice()));
            }
            // 没有活动
            if (StringUtil.isEmpty(item.getCustomizeDiscount()) || Double.valueOf(item.getCustomizeDiscount()) == 0.0) {
                tv_recommend_act_name.setVisibility(View.GONE);
            } else {
                //有活动
                tv_recommend_act_name.setVisibility(View.VISIBLE);
                tv_recommend_name.setText(getContext().getResources().getString(R.string.shop_home_empty, item.getName()));
            }
            // Regular users see the ordinary price in the same two font sizes.
            SpanUtils.with(tv_recommend_now_price)
                    .append("¥ ")
                    .setFontSize(DisplayUtil.dp2px(getContext(), 11))
                    .append(String.valueOf(item.getOrdinaryPrice()))
                    .setFontSize(DisplayUtil.dp2px(getContext(), 14))
                    .create();
        }
        // Always filled, but visible only where an earlier branch left it visible: a gray,
        // struck-through original price rounded by retainDouble2.
        SpanUtils.with(tv_recommend_old_price)
                .append(getContext().getString(R.string.original_price, "" + BigDecimalUtil.retainDouble2(item.getAppMarketPrice())))
                .setFontSize(DisplayUtil.dp2px(getContext(), 11))
                .setForegroundColor(getContext().getResources().getColor(R.color.gray_87))
                .setStrikethrough()
                .setLineHeight(DisplayUtil.dp2px(getContext(), 2))
                .create();


        // 普通SKU商品：normal），减价：discount,）， 降价：flaw），预售/定金：advance），自提商品：selfpick）
        boolean normal = item.getGoodsType().equals("normal");
        //处理标题图标
        if (normal) {
            icon_sale_title.setVisibility(View.GONE);
        } else {
            icon_sale_title.setVisibility(View.VISIBLE);
            // Each non-normal type picks its own icon; normal hides the icon altogether.
            if (item.getGoodsType().equals("discount")) {
                icon_sale_title.setImageResource(R.mipmap.product_icon_temai);
            } else if (item.getGoodsType().equals("flaw")) {
                icon_sale_title.setImageResource(R.mipmap.product_icon_shexia);
            } else if (item.getGoodsType().equals("advance")) {
                icon_sale_title.setImageResource(R.mipmap.product_icon_yushou);
            } else if (item.getGoodsType().equals("selfpick")) {
                icon_sale_title.setImageResource(R.mipmap.product_icon_ziti);
            }
        }

        //推荐列表的图片
        GlideApp.with(getContext())
                .load(item.getImage())
                .thumbnail(0.5f)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.div_brand)
                .error(R.color.div_brand)
                .transform(new RoundedCorners(10))
                .into(iv_recommend_pic);


        // The Glide load above uses a 0.5 thumbnail, skips the memory cache and caches all
        // variants on disk, with 10px rounded corners and div_brand as placeholder and error.
        helper.itemView.setOnClickListener(v -> {
            getContext().startActivity(new Intent(getContext(), ShopDetailActivity.class).putExtra("id", item.getId()).putExtra("shop_detail_false", shopDetailFlag));
        });
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // getViewOrNull guards against holders whose layout lacks the picture, so the clear runs
        // only when the view exists.
        ImageView iv_recommend_pic = holder.getViewOrNull(R.id.iv_recommend_pic);
        if (iv_recommend_pic != null) {
            GlideApp.with(getContext()).clear(iv_recommend_pic);
        }
    }
}
