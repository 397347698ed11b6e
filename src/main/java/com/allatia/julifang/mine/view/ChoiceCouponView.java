/*
 * Marker view contract for the coupon choice screen. It adds nothing to IBaseView.
 */
package com.allatia.julifang.mine.view;

import com.eldanix.rootlibrary.mvp.view.IBaseView;

public interface ChoiceCouponView extends IBaseView {

}
