/*
 * Callback handing an implementer a view, a list position and an item count.
 */
package com.allatia.julifang.listener;

import android.view.View;

public interface AddReduceShopCarCommonListener {

    public void setAddReduceCommon(View v, int position, int itemNum);
}
