/*
 * Holds static no-op counterparts of ApplyPostSaleView's default callbacks; each takes the view as
 * its first argument and does nothing, so calling one has the same effect as leaving the default
 * in place.
 */
package com.allatia.julifang.order.view;

import com.allatia.julifang.bean.AfterSaleDetailBeanRes;
import com.allatia.julifang.bean.FastMailBean;

import java.util.List;

public final class ApplyPostSaleViewDefaults {
    public static void $default$logisticsInfo(ApplyPostSaleView _this, List logisticsInfoBeans) {
    }

    public static void $default$fastMailList(ApplyPostSaleView _this, FastMailBean bean) {
    }

    public static void $default$refuseBackMoney(ApplyPostSaleView _this, String refundReason) {
    }

    public static void $default$saleDetail(ApplyPostSaleView _this, AfterSaleDetailBeanRes bean) {
    }
}
