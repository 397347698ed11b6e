/*
 * Declares the callbacks the main home screen implements: title categories, brand and product
 * recommendation blocks, toasts, progress toggles and a network-error layout with a retry
 * listener.
 */
package com.allatia.julifang.home.view;

import com.allatia.julifang.bean.BillBoardGoodRes;
import com.allatia.julifang.bean.BrandLogoBean;
import com.allatia.julifang.bean.HomeNewBrandBean;
import com.allatia.julifang.bean.HomeTitleTypeBean;
import com.eldanix.rootlibrary.mvp.view.IBaseView;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

public interface HomeView extends IBaseView {

    @Override
    void hideProgress();

    void showProgress();

    void toast(CharSequence text);

    void toast(int resId);

    /**
     * The three recommendation callbacks have empty default bodies, so an implementer overrides
     * only the blocks it renders.
     */
    default void brandList(HomeNewBrandBean editorRecommendedList) {}

    /**
     * Has no default body, so every implementer must provide it.
     */
    void titleType(List<HomeTitleTypeBean> titleTypeList);

    default void indexProductRecommend(BillBoardGoodRes data) {}

    default void indexBrandRecommend(List<BrandLogoBean> indexBrandRecommend) {}

    /**
     * 显示异常处理界面
     *
     * @param listener 重新加载监听器
     */
    void showNetErrorLayout(ThrowLayout.OnRetryListener listener);
}
