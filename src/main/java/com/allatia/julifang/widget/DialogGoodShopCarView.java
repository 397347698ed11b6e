/*
 * Bottom popup for choosing quantity and specification before adding a product to the cart or
 * buying it at once. The constructor stores the starting SKU code, price, stock, mode and SKU
 * stock list. onCreate binds the views, builds one single-choice tag group per spec and shows the
 * totals. Picking a tag looks up matching SKU stock entries and replaces price, stock and the
 * chosen item's id; refreshInfo then redraws stock, unit price, button text and total. Plus and
 * minus keep quantity between 1 and stock, and commit hands quantity, price and the chosen spec
 * item to the GoodShopCarListener.
 */
package com.allatia.julifang.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.SkuStockBean;
import com.allatia.julifang.bean.SpecBean;
import com.allatia.julifang.bean.SpecificationItemsBean;
import com.allatia.julifang.listener.GoodShopCarListener;
import com.allatia.julifang.util.BigDecimalUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.eldanix.rootlibrary.image.GlideApp;
import com.eldanix.rootlibrary.utils.CollectionUtil;

import java.util.List;

/**
 * 商品详情，加入购物车，弹框
 */

public class DialogGoodShopCarView extends BottomPopupView implements View.OnClickListener {

    private ImageView iconView;
    private TextView priceView;
    private TextView codeView;
    private TextView stockView;
    private TextView countView;
    private TextView totalPriceView;
    private TextView commitView;
    private TagFlowLayout tagLayout = null;
    private GoodShopCarListener listener;
    private List<SpecBean> specs;
    private String imageUrl;
    /**
     * Starts at 1 and is kept at least 1 by the minus button; the plus button stops it at the
     * current stock.
     */
    private int quantity = 1;  //商品数量
    /**
     * Recomputed as price times quantity by updateTotal on every quantity or price change.
     */
    private double totalPrice = 0.00;  //总金额
    private ScrollView scrollView = null;
    private View itemView = null;
    LinearLayout specContainer;    // 为商品加到购物车的时候弹出的商品
    /**
     * Compared against the two mode strings further down. It must be non-null, because those
     * checks call equals on it.
     */
    private String mode;  //模式：加入购物车或立即购买
    /**
     * Starts as the constructor's price. It is replaced by the member or ordinary SKU price when a
     * clicked tag matches a SKU stock entry.
     */
    private double price; //sku价格
    private String code;  //sku编码
    /**
     * Like price, it is overwritten by the matching SKU's stock, so quantity can end up above it
     * after a spec change.
     */
    private int stock;
    private List<SkuStockBean> skuStocks;
    /**
     * Null until a tag is clicked. Commit replaces a null with an empty bean, so the listener
     * never receives null.
     */
    private SpecificationItemsBean selectedSpec;    // 规格商品
    private boolean isMember;  //是否会员

    public DialogGoodShopCarView(@NonNull Context context,List<SpecBean> specs,String image,String code,double price,int stock,String mode,List<SkuStockBean> skuStocks,boolean isMember) {
        super(context);
        this.specs = specs;
        this.code = code;
        this.imageUrl = image;
        this.price = price;
        this.stock = stock;
        this.mode = mode;
        this.skuStocks = skuStocks;
        this.isMember = isMember;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_car;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        iconView = findViewById(R.id.iv_pop_shop_icon);        //订单商品图片
        priceView = findViewById(R.id.tv_pop_shop_price);
        codeView = findViewById(R.id.tv_pop_shop_no);
        stockView = findViewById(R.id.tv_pop_shop_num_surplus);
        countView = findViewById(R.id.tv_pop_shop_number);
        totalPriceView = findViewById(R.id.tv_pop_shop_total_price);
        TextView transportCost = findViewById(R.id.tv_transport_cost); //运费
        specContainer = findViewById(R.id.ll_shop_car_container);   //规格面板
        commitView = findViewById(R.id.tv_pop_shop_commit);         //确认按钮
        scrollView = findViewById(R.id.sl_container);

        //加减号、加入购物车、立即购买
        findViewById(R.id.tv_pop_shop_reduce).setOnClickListener(this);
        findViewById(R.id.tv_pop_shop_add_number).setOnClickListener(this);
        commitView.setOnClickListener(this);

        //根据模式切换加入购物车和立即购买
        updateCommitText();
        // Runs only after every view above is found, because it writes to the stock, price, commit
        // and total views.
        refreshInfo();

        //获取数据，更新界面
        codeView.setText("编码"+this.code);
        countView.setText(quantity+"");
        GlideApp.with(getContext()).load(imageUrl).into(iconView);
        //加载flowLayout显示规格
        if (!CollectionUtil.isEmpty(specs) && specs.size() > 0)
            buildSpecViews();
        else{
            //不存在规格商品，不显示规格书
            scrollView.setVisibility(GONE);
        }
        
        // Shows the starting total for quantity 1, which is the unit price.
        updateTotal();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pop_shop_add_number:      //添加数量
                // The upper limit is stock. With stock 3 the count goes 1, 2, 3 and then stops;
                // with stock 0 it never rises.
                if (quantity >= 1 && quantity < stock)
                    increment();
                break;
            
            case R.id.tv_pop_shop_reduce:   //减少数量
                // Keeps quantity from dropping below 1.
                if (quantity > 1)   //首先要判断商品数量

                    decrement();
                break;
            
            case R.id.tv_pop_shop_commit:   //点击加入购物车/立即购买
                
                if (selectedSpec == null){
                    selectedSpec = new SpecificationItemsBean();
                }

                // This happens after a spec choice lowers stock, for example quantity 4 followed
                // by a SKU with stock 2, or whenever stock is 0. The click is then dropped with no
                // callback.
                if (quantity > stock){
                    return;
                }
                //规格商品、是否选择了规格
                if (scrollView.getVisibility() == VISIBLE){
                    // While the spec panel is visible, every tag group needs a selection;
                    // otherwise the click does nothing. The listener must have been set through
                    // setOnShopCarListener.
                    if (allSpecsSelected()){
                        listener.goodShopCarInfo(v, quantity,price,selectedSpec);
                    }  
                }else{
                    // No spec panel is shown, so the empty bean created above is passed.
                    listener.goodShopCarInfo(v, quantity,price,selectedSpec);
                } 
                break;
        }
    }

    /**
     * 增加数量
     */
    private void increment() {
        quantity++;
        countView.setText(quantity + "");
        updateTotal();
    }

    /**
     * 降低数量
     */
    private void decrement() {
        quantity--;
        countView.setText(quantity + "");
        updateTotal();
    }

    /**
     * 更新总价格
     */
    private void updateTotal() {
        //更新总价
        totalPrice = price * quantity;
        // The raw product is passed through BigDecimalUtil.retainDouble2 before it is displayed.
        totalPriceView.setText(String.valueOf(BigDecimalUtil.retainDouble2(totalPrice)));
    }

    /**
     * 根据模式更新按钮文字：立即购买 or 加入购物车
     */
    private void updateCommitText() {
        // If mode matches neither string, the button keeps its text from the layout.
        if (modeAlreadyBuyGoods()){
            commitView.setText(getContext().getString(R.string.immediately_buy));
        }else if (modeAddGoodShopCar()){
            commitView.setText(getContext().getString(R.string.add_goods_car));
        }
    }

    /**
     * 刷新信息: 所有金额、库存等
     */
    @SuppressLint("SetTextI18n")
    private void refreshInfo() {
        //更新库存
        stockView.setText("库存" + stock);
        
        //更新价格
        priceView.setText("¥" + price);
        
        // Zero stock shows the sold-out text instead of the mode text. Commit still receives
        // clicks, but the quantity check drops them because quantity 1 exceeds stock 0.
        if (stock == 0)
            commitView.setText(getContext().getString(R.string.sale_empty));
        else {
            //根据模式，切换按钮上的文字
            updateCommitText();
        }
        
        //更新几个商品总价
        updateTotal();
    }
    
    /**
     * 创建规格界面
     */
    private void buildSpecViews() {
        // Clears old groups so that building again does not duplicate them.
        specContainer.removeAllViews();
        
        for (SpecBean specBean : specs) {
            
            //1、inflate  布局生成控件
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_flow_view, null);
            // Each inflated item holds a title and one TagFlowLayout; allSpecsSelected later finds
            // that layout again by the same tf_layout id.
            TextView name = itemView.findViewById(R.id.tv_shop_type_name);
            tagLayout = itemView.findViewById(R.id.tf_layout);
            
            //2、绑定规格，类型
            name.setText(specBean.getTitle());
            
            //3、设置样式
            tagLayout.setMaxSelectCount(1);  //设置最大选中个数为1
            // 设置内容
            tagLayout.setAdapter(new TagAdapter<SpecificationItemsBean>(specBean.getSpecificationItems()) {
                @Override
                public View getView(FlowLayout parent, int position, SpecificationItemsBean specificationItemsBean) {
                    TextView tv = (TextView) LayoutInflater.from(getContext())
                            .inflate(R.layout.item_spec_text, tagLayout, false);
                    tv.setText(specificationItemsBean.getTitle());
                    return tv;
                }
            });
            
            //设置点击监听
            tagLayout.setOnTagClickListener((view, position, parent) -> {
                // Only the last click in any group is kept, so picking in a second group replaces
                // the item picked in the first.
                selectedSpec = specBean.getSpecificationItems().get(position);
                // With no SKU stock entries, price and stock stay as they were.
                if (!CollectionUtil.isEmpty(skuStocks)){
                    //遍历规格商品
                    for (SkuStockBean item : skuStocks) {
                        List<String> items = item.getDifference();
                        for (String value : items) {
                            // The match is by title only and does not stop at the first hit. If
                            // several SKUs list this title, the last one in skuStocks sets stock,
                            // price and id; for example, a title found in SKUs with stock 5 and
                            // then stock 2 leaves stock at 2.
                            if (value.equals(selectedSpec.getTitle())){
                                stock = item.getStock();
                                // Member users get the member price; everyone else gets the
                                // ordinary price.
                                price = isMember ? item.getMemberPrice() : item.getOrdinaryPrice();
                                selectedSpec.setId(item.getId());
                                refreshInfo();
                            }
                            
                        }
                        
                    }
                    
                }
                
                return true;
            });
            
            //4、添加到父容器中
            specContainer.addView(itemView);
        }
        // Redraws stock, price and total once all groups are built.
        refreshInfo();
    }
    
    /**
     * 是否每个规格组都已选择
     */
    private boolean allSpecsSelected() {
        // Each child here is one spec group, and an empty container returns true.
        for (int i = 0; i < specContainer.getChildCount(); i++) {
            TagFlowLayout layout = specContainer.getChildAt(i).findViewById(R.id.tf_layout);
            if (layout.getSelectedList().size() == 0) return false;
        }
        return true;
    }

    /**
     * 立即购买
     * @return boolean
     */
    private boolean modeAlreadyBuyGoods(){
        // Only an exact string match counts, and a null mode throws here.
        return mode.equals("ALREADY_BUY_GOOD");
    }

    /**
     * 添加购物车
     */
    private boolean modeAddGoodShopCar(){
        return mode.equals("ADD_GOOD_CAR");
    }
    
    /**
     * 对外暴露的监听者
     * @param listener GoodShopCarListener
     */
    public void setOnShopCarListener(GoodShopCarListener listener){
        this.listener = listener;
    }
}
