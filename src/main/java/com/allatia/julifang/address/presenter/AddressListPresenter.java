/*
 * Declares the four address operations a presenter must supply (fetch the list, add, update,
 * delete) for any view extending the base view.
 */
package com.allatia.julifang.address.presenter;

import com.allatia.julifang.bean.AddressListBean;
import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseView;

public  abstract class  AddressListPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract   void   getAddressList();
    public abstract   void   addNewAddress(AddressListBean items);
    public abstract   void   updateAddress(AddressListBean items);
    public abstract   void   deleteAddress(String id);


}
