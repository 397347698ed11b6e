/*
 * Sends a coupon-choice request for a goods id and pkRid as a string request, keeping it so
 * cancelBiz can cancel it. Every callback of its listener has an empty body, so the view sees no
 * progress, result or error from this request.
 */
package com.allatia.julifang.mine.presenter.impl;

import com.allatia.julifang.common.net.netlisenter.NetStringListener;
import com.allatia.julifang.common.net.netunti.StringNetUnit;
import com.allatia.julifang.mine.MineCallManager;
import com.allatia.julifang.mine.presenter.ChoiceCouponPresenter;
import com.allatia.julifang.mine.view.ChoiceCouponView;

public class ChoiceCouponPresenterImpl extends ChoiceCouponPresenter<ChoiceCouponView> {
    private StringNetUnit stringNetUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(stringNetUnit);
    }

    @Override
    public void choiceCouponSelect(String goodsId, String pkRid) {
        // Each call replaces the stored request, so only the latest one can be cancelled.
        stringNetUnit = new StringNetUnit().setCall(MineCallManager
                .choiceCouponListCall(goodsId, pkRid)).request(new NetStringListener() {
            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoadFinished() {
            }

            @Override
            public void onResponse(String json) {
            }

            @Override
            public void onSysErr(int code, String msg) {
            }

            @Override
            public void onNetErr() {
            }
        });
    }
}
