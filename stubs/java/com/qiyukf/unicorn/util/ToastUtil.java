// Stands in for QiYu's ToastUtil: a short toast through the app's toaster (hjq ToastUtils, given the app at start).
package com.qiyukf.unicorn.util;

import com.hjq.toast.ToastUtils;

public class ToastUtil {

    public static void showToast(int resId) {
        ToastUtils.show(resId);
    }
}
