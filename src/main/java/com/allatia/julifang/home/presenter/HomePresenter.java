/*
 * Declares the four home-screen requests a presenter must provide: title types, recommended
 * brands, the ad banner, and billboard goods of a given type.
 */
package com.allatia.julifang.home.presenter;

import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseView;

public abstract class HomePresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void homeTitleTypeList();
    public abstract void indexBrandRecommend();
    public abstract void adBannerList();
    public abstract void billBoardGood(String type);

}
