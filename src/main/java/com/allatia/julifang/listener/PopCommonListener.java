/*
 * Callback passing a view and an untyped selected value for the implementer to cast.
 */
package com.allatia.julifang.listener;

import android.view.View;

public interface PopCommonListener {

    public void selectCommonDate(View v, Object dateObject);
}
