/*
 * Declares the three cart operations a presenter must offer to a loading-capable view: fetching
 * the list, deleting items by id, and changing an item's quantity, with ids and quantity passed as
 * strings.
 */
package com.allatia.julifang.shopcar.presenter;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseLoadView;

public abstract class ShopCarListPresenter<V extends IBaseLoadView> extends BasePresenter<V> {

    public abstract void shopCarList();

    public abstract void deleteShopCarGoods(String cartItemId);

    public abstract void updateShopCarQuantity(String cartItemId,String quantity);
}
