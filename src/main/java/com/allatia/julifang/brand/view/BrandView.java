/*
 * Callbacks a brand screen implements so the presenter can show title types, recommended products,
 * short messages, and an error layout whose retry listener reruns the failed request.
 */
package com.allatia.julifang.brand.view;

import com.allatia.julifang.bean.BillBoardGoodRes;
import com.allatia.julifang.bean.HomeTitleTypeBean;
import com.eldanix.rootlibrary.mvp.view.IBaseView;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

public interface BrandView extends IBaseView {

    void titleType(List<HomeTitleTypeBean> homeTitleTypes);
    void toast(CharSequence info);
    void showNetErrorLayout(ThrowLayout.OnRetryListener retryListener);
    void indexProductRecommend(BillBoardGoodRes netBean);

}
