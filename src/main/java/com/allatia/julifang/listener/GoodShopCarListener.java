/*
 * Callback handing over a view, goods count, total price and chosen specification item.
 */
package com.allatia.julifang.listener;

import android.view.View;

import com.allatia.julifang.bean.SpecificationItemsBean;

/**
 * 加入购物中商品数据
 */
public interface GoodShopCarListener {

    public void goodShopCarInfo(View v, int goodsCount, double totalPrice, SpecificationItemsBean itemsBean);
}
